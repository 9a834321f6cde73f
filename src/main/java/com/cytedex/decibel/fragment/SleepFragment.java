/*
 * Hosts the sleep screen: a tab strip over a pager with one page per topic, an error panel shown
 * when the topic request fails, and a now-playing banner. onCreateView inflates and binds the
 * views, then onActivityCreated obtains SleepViewModel, observes its success flag and topic list,
 * and fires the first request. Each topic list emission rebuilds the tabs and pages through
 * initTab. onResume separately checks the audio player and the newest saved PlayHistory row to
 * decide whether the banner shows and where a click on it leads.
 */
package com.cytedex.decibel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.decibel.R;
import com.cytedex.decibel.litepal.PlayHistory;
import com.cytedex.decibel.sleep.PlayActivity;
import com.cytedex.decibel.sleep.bean.SleepTopiclistBean;
import com.cytedex.decibel.sleep.imageloader.ILFactory;
import com.cytedex.decibel.sleep.imageloader.ILoader;
import com.cytedex.decibel.sleep.view.ColorClipTabLayout;
import com.cytedex.decibel.sleep.viewModel.SleepViewModel;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class SleepFragment extends BaseFragment {
    private ColorClipTabLayout typeTab;
    private ImageView playFirstImg;
    private LinearLayout playStateLayout;
    private RelativeLayout netErr;
    private TextView playFirstTitle;
    private View rootView;
    private ViewPager typeViewPager;
    /**
     * Page fragments built by initTab, kept index-aligned with that method's title list and
     * replaced on every topic list emission.
     */
    private List<SleepTopiclistFragment> fragments;
    /**
     * Assigned only in onActivityCreated, so the retry listener set up in onCreateView relies on
     * that having run before a click.
     */
    private SleepViewModel mViewModel;
    private ImageView errClick;
    private TextView errTxt;
    private ImageView errIcon;

    public static SleepFragment newInstance() {
        return new SleepFragment();
    }

    @Override
    public void onFragmentDismiss() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sleep_fragment, container, false);
        initViews();
        initClickListeners();
        return rootView;
    }

    private void initViews() {
        typeTab = rootView.findViewById(R.id.type_tab);
        typeViewPager = rootView.findViewById(R.id.type_viewPager);
        errClick = rootView.findViewById(R.id.err_click);
        netErr = rootView.findViewById(R.id.net_err);
        playFirstImg = rootView.findViewById(R.id.play_first_img);
        playFirstTitle = rootView.findViewById(R.id.play_first_title);
        playStateLayout = rootView.findViewById(R.id.play_state_layout);
        errIcon = rootView.findViewById(R.id.err_icon);
        errTxt = rootView.findViewById(R.id.err_txt);
    }

    private void initClickListeners() {
        // Retry re-requests the topics; the isSuccess observer then swaps the error panel and the
        // tabs.
        errClick.setOnClickListener(v -> {
            mViewModel.requestTopicList();
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(SleepViewModel.class);

        // True hides the error panel and shows tabs and pager, false does the reverse, so only one
        // of the two states is visible at a time.
        mViewModel.isSuccess().observe(getViewLifecycleOwner(), isSuccess -> {
            if (isSuccess) {
                netErr.setVisibility(View.GONE);
                typeTab.setVisibility(View.VISIBLE);
                typeViewPager.setVisibility(View.VISIBLE);
            } else {
                netErr.setVisibility(View.VISIBLE);
                typeTab.setVisibility(View.GONE);
                typeViewPager.setVisibility(View.GONE);
            }
        });

        mViewModel.getTopicList().observe(getViewLifecycleOwner(), sleepTopiclistBean -> initTab(sleepTopiclistBean));
        // The initial request is issued after both observers are attached, so its result reaches
        // both the visibility toggle and initTab.
        mViewModel.requestTopicList();
    }

    protected void initTab(SleepTopiclistBean sleepTopiclistBean) {
        final List<String> tagsList = new ArrayList();
        fragments = new ArrayList<>();
        // Titles and fragments are appended together only for kept topics, so pager position i
        // maps to the same topic in both lists; e.g. six topics that include the two excluded
        // titles give four tabs at positions 0 to 3.
        for (int i = 0; i < sleepTopiclistBean.getSleepTopiclistBeanList().size(); i++) {
            // the member and home topics get no tab
            if (!sleepTopiclistBean.getSleepTopiclistBeanList().get(i).getTopic_title().equals("会员") && !sleepTopiclistBean.getSleepTopiclistBeanList().get(i).getTopic_title().equals("首页")) {
                tagsList.add(sleepTopiclistBean.getSleepTopiclistBeanList().get(i).getTopic_title());
                SleepTopiclistFragment fragment = new SleepTopiclistFragment();
                // The topic id is the only input the page receives; it later drives that page's
                // card request and its analytics event.
                fragment.setTopic_id(sleepTopiclistBean.getSleepTopiclistBeanList().get(i).getId());
                fragments.add(fragment);
            }
        }

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach onResume, which
        // is where SleepTopiclistFragment sends its show event and registers on the bus.
        typeViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {

                return fragments.get(position);

            }

            @Override
            public int getCount() {
                // The count comes from the title list, which always has the same length as
                // fragments because both are filled in the same branch.
                return tagsList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tagsList.get(position);
            }
        });
        typeTab.setupWithViewPager(typeViewPager);
        // Tab strip and pager both start on the first page.
        typeTab.setLastSelectedTabPosition(0);
        typeViewPager.setCurrentItem(0);
        // A limit equal to the page count creates and keeps every topic page at once, so each page
        // requests its cards up front and none is destroyed when switching tabs.
        typeViewPager.setOffscreenPageLimit(tagsList.size());

    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner shows only while the player reports playback, and its content comes from the
        // newest PlayHistory row rather than from the player.
        if (XmPlayerManager.getInstance(getActivity()).isPlaying()) {
            PlayHistory history = LitePal.findLast(PlayHistory.class);
            playStateLayout.setVisibility(View.VISIBLE);
            playFirstTitle.setText(history.getCard_title());
            ILFactory.getLoader().loadResource(playFirstImg, R.drawable.playing, new ILoader.Options(R.drawable.playing, R.drawable.playing));
            // The listener captures the row read at this resume, so a click reopens that track
            // even if newer history is saved before the next onResume.
            playStateLayout.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), PlayActivity.class);
                intent.putExtra("track_id", history.getTrack_id());
                // Under the key track_bg_mp4 the boolean ismp4 flag is passed, not the stored
                // track_bg_mp4 string.
                intent.putExtra("track_bg_mp4", history.isIsmp4());
                intent.putExtra("track_bg", history.getTrack_bg());
                intent.putExtra("card_title", history.getCard_title());
                getActivity().startActivity(intent);
                UMPostUtils.INSTANCE.onEvent(getActivity(), "fp_play_click");
            });
        } else {
            playStateLayout.setVisibility(View.GONE);
        }
    }
}
