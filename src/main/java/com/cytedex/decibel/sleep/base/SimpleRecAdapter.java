/*
 * Subclasses supply the item layout, the holder factory and onBindViewHolder; the base owns the
 * list, inflates rows and reports the count from it.
 */
package com.cytedex.decibel.sleep.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: each item is inflated from {@link #getLayoutId()} and
 * wrapped by {@link #newViewHolder(View)}.
 */
public abstract class SimpleRecAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<F> {
    protected Context context;
    protected List<T> data = new ArrayList<>();

    public SimpleRecAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract F newViewHolder(View itemView);

    public void setData(List<T> data) {
        this.data.clear();
        // Copies the items into the adapter's own list, so later changes to the caller's list do
        // not show until setData runs again.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public F onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return newViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
