/*
 * Binds the dialog_loading layout: a RelativeLayout root holding a LinearLayout, a msgText view
 * and two progress bars. inflate produces the tree and calls bind, which looks up l1, msgText,
 * progressBar and progressHorizontalBar in that order. Both progress bars are required, so bind
 * throws unless the layout contains each of them.
 */
package com.cytedex.decibel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytedex.decibel.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout l1;

    @NonNull
    public final TextView msgText;

    /**
     * Both progress bars share the ProgressBar type, so only their ids tell them apart in bind.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressHorizontalBar;

    private DialogLoadingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout l1,
            @NonNull TextView msgText, @NonNull ProgressBar progressBar,
            @NonNull ProgressBar progressHorizontalBar) {
        this.rootView = rootView;
        this.l1 = l1;
        this.msgText = msgText;
        this.progressBar = progressBar;
        this.progressHorizontalBar = progressHorizontalBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the parent set layout params, while the addView below
        // controls whether the view is attached.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        // Four lookups run before any binding is built. The first one that returns null breaks out
        // with id still set to it; for example, id is R.id.progressBar when l1 and msgText exist.
        missingId: {
            id = R.id.l1;
            LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
            if (l1 == null) {
                break missingId;
            }

            id = R.id.msgText;
            TextView msgText = ViewBindings.findChildViewById(rootView, id);
            if (msgText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressHorizontalBar;
            ProgressBar progressHorizontalBar = ViewBindings.findChildViewById(rootView, id);
            if (progressHorizontalBar == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout root is not a
            // RelativeLayout.
            return new DialogLoadingBinding((RelativeLayout) rootView, l1, msgText, progressBar,
                    progressHorizontalBar);
        }
        // Reached only on a break from the block above. The throw reports the missing view by its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
