/*
 * Shows the sleep cards for one topic, whose id the parent sets through setTopic_id before the
 * page is attached. onActivityCreated gets SleepTopiclistViewModel, observes its cards, requests
 * them for the topic id and subscribes to network events. Each card emission is split by card type
 * into a two-column track grid and a vertical album list. The bus subscription toggles the error
 * panel, and the fragment is registered on the bus in onResume and unregistered in onStop.
 */
package com.cytedex.decibel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.blankj.rxbus.RxBus;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.decibel.R;
import com.cytedex.decibel.sleep.adapter.SleepCardsAdapter;
import com.cytedex.decibel.sleep.bean.SleepCardBean;
import com.cytedex.decibel.sleep.blankj.BusProvider;
import com.cytedex.decibel.sleep.event.NetEvent;
import com.cytedex.decibel.sleep.viewModel.SleepTopiclistViewModel;

import java.util.ArrayList;
import java.util.List;

public class SleepTopiclistFragment extends Fragment {

    private XRecyclerView trackLayout;
    private XRecyclerView albumLayout;
    private TextView trackTxt;
    private TextView albumTxt;
    private TextView trackXTxt;
    private TextView albumXTxt;
    private View rootView;
    private ImageView errClick;
    private SleepTopiclistViewModel mViewModel;
    private RelativeLayout netErr;
    private SleepCardsAdapter sleepCardsAdapter;
    /**
     * Defaults to 0 until setTopic_id runs; it is held only in this field and is converted to a
     * string for each card request.
     */
    private int topic_id;

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public static SleepTopiclistFragment newInstance() {
        return new SleepTopiclistFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sleep_topiclist_fragment, container, false);
        initViews();
        initClickListeners();
        return rootView;
    }

    private void initViews() {
        trackLayout = rootView.findViewById(R.id.track_layout);
        albumLayout = rootView.findViewById(R.id.album_layout);
        trackTxt = rootView.findViewById(R.id.tarck_txt);
        albumTxt = rootView.findViewById(R.id.album_txt);
        trackXTxt = rootView.findViewById(R.id.tarck_x_txt);
        albumXTxt = rootView.findViewById(R.id.album_x_txt);
        errClick = rootView.findViewById(R.id.err_click);
        netErr = rootView.findViewById(R.id.net_err);
    }

    private void initClickListeners() {
        // Retry repeats the same topic request; the error panel itself is hidden only by a
        // successful NetEvent.
        errClick.setOnClickListener(v -> {
            mViewModel.requestSleepCards(String.valueOf(topic_id));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only ids 1, 2, 3 and 6 send a show event and other topic pages send none; since the
        // parent pager resumes only the visible page, this fires each time the page becomes
        // current.
        if (topic_id == 1) {
            UMPostUtils.INSTANCE.onEvent(getActivity(), "relexsleep_focus_show");
        } else if (topic_id == 2) {
            UMPostUtils.INSTANCE.onEvent(getActivity(), "relexsleep_meditation_show");
        } else if (topic_id == 3) {
            UMPostUtils.INSTANCE.onEvent(getActivity(), "relexleep_relexs_show");
        } else if (topic_id == 6) {
            UMPostUtils.INSTANCE.onEvent(getActivity(), "relexsleep_sleep_show");
        }

        // Registration here pairs with unregister in onStop; the subscription from initEventNet is
        // set up earlier, in onActivityCreated.
        BusProvider.getBus().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getBus().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(SleepTopiclistViewModel.class);
        mViewModel.getSleepCards().observe(getViewLifecycleOwner(), new Observer<SleepCardBean>() {
            @Override
            public void onChanged(SleepCardBean sleepCardBean) {
                // Every emission rebuilds the adapters from scratch.
                initAdapter(sleepCardBean);
            }
        });
        mViewModel.requestSleepCards(String.valueOf(topic_id));
        initEventNet();
    }

    /**
     * Runs once per onActivityCreated; the callback shows or hides this page's error panel
     * according to NetEvent objects posted on the shared bus.
     */
    private void initEventNet() {

        BusProvider.getBus().subscribe(this, new RxBus.Callback<NetEvent>() {
            @Override
            public void onEvent(NetEvent netEvent) {
                if (netEvent.isSuccess())
                    netErr.setVisibility(View.GONE);
                else
                    netErr.setVisibility(View.VISIBLE);
            }
        });

    }

    private void initAdapter(SleepCardBean sleepCardBean) {
        List<SleepCardBean> trackCards = new ArrayList<>();
        List<SleepCardBean> albumCards = new ArrayList<>();
        // Type 1 cards go to tracks and any other type to albums; e.g. types 1, 1, 2, 1, 3 give
        // three track cards and two album cards, order kept within each list.
        for (SleepCardBean card : sleepCardBean.getCardBeanList()) {
            if (card.getCard_type() == 1)
                trackCards.add(card);
            else
                albumCards.add(card);
        }
        // The track section has no else branch, so with no type 1 cards its views keep whatever
        // state they already had.
        if (trackCards.size() > 0) {
            sleepCardsAdapter = new SleepCardsAdapter(getActivity(), trackCards);
            trackLayout.gridLayoutManager(getActivity(), 2);
            trackLayout.setAdapter(sleepCardsAdapter);
        }
        if (albumCards.size() > 0) {
            albumXTxt.setVisibility(View.VISIBLE);
            albumTxt.setVisibility(View.VISIBLE);
            albumLayout.setVisibility(View.VISIBLE);
            // The field is overwritten here, so after a page with both kinds of cards it refers to
            // the album adapter.
            sleepCardsAdapter = new SleepCardsAdapter(getActivity(), albumCards);
            albumLayout.verticalLayoutManager(getActivity());
            albumLayout.setAdapter(sleepCardsAdapter);
        } else {
            // With no album cards the album heading, label and list are all hidden.
            albumXTxt.setVisibility(View.GONE);
            albumTxt.setVisibility(View.GONE);
            albumLayout.setVisibility(View.GONE);
        }
    }

}
