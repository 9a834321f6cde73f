/*
 * Exposes the deletedialog layout's db_dialog_lyt container and its resultKnow and resultNo
 * buttons as typed fields over a RelativeLayout root. The inflate overloads build the tree and
 * pass it to bind. bind resolves the three ids in order and throws NullPointerException naming the
 * first missing one, so it never returns a partly filled binding.
 */
package com.cytedex.decibel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytedex.decibel.R;

public final class DeletedialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Uses the same db_dialog_lyt id as the dbdialog container. Lookups are scoped to this root,
     * so the two do not clash.
     */
    @NonNull
    public final RelativeLayout dbDialogLyt;

    @NonNull
    public final Button resultKnow;

    @NonNull
    public final Button resultNo;

    private DeletedialogBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout dbDialogLyt, @NonNull Button resultKnow,
            @NonNull Button resultNo) {
        this.rootView = rootView;
        this.dbDialogLyt = dbDialogLyt;
        this.resultKnow = resultKnow;
        this.resultNo = resultNo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeletedialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeletedialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params here. The addView below attaches the view when
        // requested and needs parent to be non-null.
        View root = inflater.inflate(R.layout.deletedialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeletedialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.db_dialog_lyt;
            RelativeLayout dbDialogLyt = ViewBindings.findChildViewById(rootView, id);
            if (dbDialogLyt == null) {
                break missingId;
            }

            id = R.id.result_know;
            Button resultKnow = ViewBindings.findChildViewById(rootView, id);
            if (resultKnow == null) {
                break missingId;
            }

            id = R.id.result_no;
            Button resultNo = ViewBindings.findChildViewById(rootView, id);
            if (resultNo == null) {
                break missingId;
            }

            // All three children are non-null at this point, which matches the NonNull annotations
            // on the fields.
            return new DeletedialogBinding((RelativeLayout) rootView, dbDialogLyt, resultKnow,
                    resultNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
