/*
 * Binds the dialog_offset layout to public typed fields: a ConstraintLayout root with four
 * buttons, a value container and three text views. inflate builds the view tree and hands it to
 * bind. bind searches the eight ids in the order listed and returns a binding only when all of
 * them are present. Nothing here changes the text or listeners of these views; callers work with
 * the fields directly.
 */
package com.cytedex.decibel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytedex.decibel.R;

public final class DialogOffsetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The four fields share the Button type, so only their ids in bind determine which view each
     * one holds.
     */
    @NonNull
    public final Button btnOffsetCannel;

    @NonNull
    public final Button btnOffsetDown;

    @NonNull
    public final Button btnOffsetSure;

    @NonNull
    public final Button btnOffsetUp;

    @NonNull
    public final LinearLayout offsetValueLayout;

    @NonNull
    public final TextView txtContext;

    /**
     * Found by searching from rootView, not from offsetValueLayout, so this lookup does not
     * require it to sit inside that container.
     */
    @NonNull
    public final TextView txtOffsetValue;

    @NonNull
    public final TextView txtTitle;

    /**
     * The constructor is private, so instances come only from bind, which passes a non-null value
     * for every argument.
     */
    private DialogOffsetBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnOffsetCannel, @NonNull Button btnOffsetDown,
            @NonNull Button btnOffsetSure, @NonNull Button btnOffsetUp,
            @NonNull LinearLayout offsetValueLayout, @NonNull TextView txtContext,
            @NonNull TextView txtOffsetValue, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnOffsetCannel = btnOffsetCannel;
        this.btnOffsetDown = btnOffsetDown;
        this.btnOffsetSure = btnOffsetSure;
        this.btnOffsetUp = btnOffsetUp;
        this.offsetValueLayout = offsetValueLayout;
        this.txtContext = txtContext;
        this.txtOffsetValue = txtOffsetValue;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOffsetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOffsetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView rather than by the inflater. Passing true with a
        // null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.dialog_offset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOffsetBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups share one id variable, and the first that returns null breaks out. For
        // example, with the four buttons present but offset_value_layout missing, the message
        // names offset_value_layout and the three text views are never searched.
        missingId: {
            id = R.id.btn_offset_cannel;
            Button btnOffsetCannel = ViewBindings.findChildViewById(rootView, id);
            if (btnOffsetCannel == null) {
                break missingId;
            }

            id = R.id.btn_offset_down;
            Button btnOffsetDown = ViewBindings.findChildViewById(rootView, id);
            if (btnOffsetDown == null) {
                break missingId;
            }

            id = R.id.btn_offset_sure;
            Button btnOffsetSure = ViewBindings.findChildViewById(rootView, id);
            if (btnOffsetSure == null) {
                break missingId;
            }

            id = R.id.btn_offset_up;
            Button btnOffsetUp = ViewBindings.findChildViewById(rootView, id);
            if (btnOffsetUp == null) {
                break missingId;
            }

            id = R.id.offset_value_layout;
            LinearLayout offsetValueLayout = ViewBindings.findChildViewById(rootView, id);
            if (offsetValueLayout == null) {
                break missingId;
            }

            id = R.id.txt_context;
            TextView txtContext = ViewBindings.findChildViewById(rootView, id);
            if (txtContext == null) {
                break missingId;
            }

            id = R.id.txt_offset_value;
            TextView txtOffsetValue = ViewBindings.findChildViewById(rootView, id);
            if (txtOffsetValue == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. Any other root type throws
            // ClassCastException after all eight lookups have succeeded.
            return new DialogOffsetBinding((ConstraintLayout) rootView, btnOffsetCannel,
                    btnOffsetDown, btnOffsetSure, btnOffsetUp, offsetValueLayout, txtContext,
                    txtOffsetValue, txtTitle);
        }
        // Runs only after a break, turning the id left in place into its resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
