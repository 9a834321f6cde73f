/*
 * Lists saved measurement sessions in a RecyclerView: the constructor reads every SaveTime row
 * from the LitePal database once, and each row shows the session's time, its minimum, average and
 * maximum values and its total length. Tapping a row opens ChartsActivity for that record. The
 * list is read only in the constructor, so rows saved later appear only after a new adapter is
 * created.
 */
package com.cytedex.decibel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.decibel.R;
import com.cytedex.decibel.activity.ChartsActivity;
import com.cytedex.decibel.litepal.SaveTime;

import java.util.List;

import org.litepal.LitePal;

public class HisRecAdapter extends RecyclerView.Adapter<HisRecAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<SaveTime> saveTimes;
    private Context context;

    public HisRecAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        // Read once; later database changes do not reach this list, and getItemCount reports its
        // size as loaded.
        saveTimes = LitePal.findAll(SaveTime.class);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.his_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final SaveTime time = saveTimes.get(i);
        // Concatenating with "" turns the value into text, so setText gets a string rather than an
        // int, which it would take as a resource id.
        viewHolder.timeTxtItem.setText("" + time.getTime());
        viewHolder.minTxtItem.setText("最小值：" + time.getMin());
        viewHolder.avgTxtItem.setText("平均值" + time.getAvg());
        viewHolder.maxTxtItem.setText("最大值：" + time.getMax());
        viewHolder.longsTxtItem.setText(time.getTotalTime() + "");
        viewHolder.itemClick.setOnClickListener(v -> {
            Intent intent = new Intent(context, ChartsActivity.class);
            // Passes the record's database id, not the row index, although the extra key says
            // position; ChartsActivity gets the same record whatever the list order.
            intent.putExtra("his_position", time.getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return saveTimes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout itemClick;
        TextView timeTxtItem;
        TextView longsTxtItem;
        TextView minTxtItem;
        TextView maxTxtItem;
        TextView avgTxtItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            initViews(itemView);
        }

        /**
         * Looks the views up once per holder so binding reuses them for every row it shows.
         */
        private void initViews(View view) {
            itemClick = view.findViewById(R.id.item_click);
            timeTxtItem = view.findViewById(R.id.time_txt_item);
            longsTxtItem = view.findViewById(R.id.longs_txt_item);
            minTxtItem = view.findViewById(R.id.min_txt_item);
            maxTxtItem = view.findViewById(R.id.max_txt_item);
            avgTxtItem = view.findViewById(R.id.avg_txt_item);
        }
    }
}
