/*
 * Holds typed references into the dbdialog layout under a RelativeLayout root: the db_dialog_lyt
 * container, the dbDialogTitleTxt text view and the dissmissImg image. Callers either use inflate,
 * which builds the tree and calls bind, or call bind on an existing view. bind searches the ids in
 * declaration order and stops at the first one that is absent.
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

public final class DbdialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up as a child by id, so it is a separate view from rootView even though both are
     * RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout dbDialogLyt;

    @NonNull
    public final TextView dbDialogTitleTxt;

    @NonNull
    public final ImageView dissmissImg;

    private DbdialogBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout dbDialogLyt, @NonNull TextView dbDialogTitleTxt,
            @NonNull ImageView dissmissImg) {
        this.rootView = rootView;
        this.dbDialogLyt = dbDialogLyt;
        this.dbDialogTitleTxt = dbDialogTitleTxt;
        this.dissmissImg = dissmissImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DbdialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root has no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DbdialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dbdialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DbdialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.db_dialog_lyt;
            RelativeLayout dbDialogLyt = ViewBindings.findChildViewById(rootView, id);
            if (dbDialogLyt == null) {
                break missingId;
            }

            id = R.id.db_dialog_title_txt;
            TextView dbDialogTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (dbDialogTitleTxt == null) {
                break missingId;
            }

            // If both earlier views were found but dissmiss_img is absent, id is R.id.dissmiss_img
            // at the break. The exception text then ends with that resource name.
            id = R.id.dissmiss_img;
            ImageView dissmissImg = ViewBindings.findChildViewById(rootView, id);
            if (dissmissImg == null) {
                break missingId;
            }

            return new DbdialogBinding((RelativeLayout) rootView, dbDialogLyt, dbDialogTitleTxt,
                    dissmissImg);
        }
        // getResourceName turns the stored id into the package:type/entry form that appears in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
