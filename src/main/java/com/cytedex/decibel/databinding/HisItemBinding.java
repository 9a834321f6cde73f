/*
 * Binds the his_item layout, whose RelativeLayout root serves both as the view returned by getRoot
 * and as itemClick. bind looks up five text views and two images beneath the root, taking
 * itemClick from the root between the image and text lookups. It throws NullPointerException
 * naming the first id it cannot find. inflate builds the tree first and then delegates to bind.
 */
package com.cytedex.decibel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytedex.decibel.R;

public final class HisItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView avgTxtItem;

    /**
     * bar and imageView share the ImageView type and are told apart only by their ids.
     */
    @NonNull
    public final ImageView bar;

    @NonNull
    public final ImageView imageView;

    /**
     * This is the same object as rootView and getRoot(), not a separately found child.
     */
    @NonNull
    public final RelativeLayout itemClick;

    @NonNull
    public final TextView longsTxtItem;

    @NonNull
    public final TextView maxTxtItem;

    @NonNull
    public final TextView minTxtItem;

    @NonNull
    public final TextView timeTxtItem;

    private HisItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView avgTxtItem,
            @NonNull ImageView bar, @NonNull ImageView imageView,
            @NonNull RelativeLayout itemClick, @NonNull TextView longsTxtItem,
            @NonNull TextView maxTxtItem, @NonNull TextView minTxtItem,
            @NonNull TextView timeTxtItem) {
        this.rootView = rootView;
        this.avgTxtItem = avgTxtItem;
        this.bar = bar;
        this.imageView = imageView;
        this.itemClick = itemClick;
        this.longsTxtItem = longsTxtItem;
        this.maxTxtItem = maxTxtItem;
        this.minTxtItem = minTxtItem;
        this.timeTxtItem = timeTxtItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HisItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HisItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attachment is done by addView below when it is
        // requested.
        View root = inflater.inflate(R.layout.his_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HisItemBinding bind(@NonNull View rootView) {
        int id;
        // Seven child lookups share the id variable. If avg_txt_item, bar and imageView exist but
        // longs_txt_item does not, id holds R.id.longs_txt_item at the break, and the max, min and
        // time views are never searched.
        missingId: {
            id = R.id.avg_txt_item;
            TextView avgTxtItem = ViewBindings.findChildViewById(rootView, id);
            if (avgTxtItem == null) {
                break missingId;
            }

            id = R.id.bar;
            ImageView bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Taken from the root without a search, because the child lookup skips rootView
            // itself. The cast throws ClassCastException if the root is not a RelativeLayout, and
            // it runs only after the three earlier lookups succeed.
            RelativeLayout itemClick = (RelativeLayout) rootView;

            id = R.id.longs_txt_item;
            TextView longsTxtItem = ViewBindings.findChildViewById(rootView, id);
            if (longsTxtItem == null) {
                break missingId;
            }

            id = R.id.max_txt_item;
            TextView maxTxtItem = ViewBindings.findChildViewById(rootView, id);
            if (maxTxtItem == null) {
                break missingId;
            }

            id = R.id.min_txt_item;
            TextView minTxtItem = ViewBindings.findChildViewById(rootView, id);
            if (minTxtItem == null) {
                break missingId;
            }

            id = R.id.time_txt_item;
            TextView timeTxtItem = ViewBindings.findChildViewById(rootView, id);
            if (timeTxtItem == null) {
                break missingId;
            }

            return new HisItemBinding((RelativeLayout) rootView, avgTxtItem, bar, imageView,
                    itemClick, longsTxtItem, maxTxtItem, minTxtItem, timeTxtItem);
        }
        // Converts the id left by the break into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
