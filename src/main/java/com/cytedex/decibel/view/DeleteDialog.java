/*
 * Builds, wires and shows the confirmation in its constructor, so callers only construct it. The
 * confirm path reads the record's id, removes the SaveTime row and then every DBValue row whose
 * savetime_id matches, dismisses the dialog and finishes the host. The cancel path touches no
 * data.
 */
package com.cytedex.decibel.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.cytedex.decibel.databinding.DeletedialogBinding;
import com.cytedex.decibel.litepal.DBValue;
import com.cytedex.decibel.litepal.SaveTime;

import org.litepal.LitePal;

/**
 * Asks before deleting a saved measurement; shows itself on construction. Confirm deletes the
 * record and its samples and closes the screen that showed it (the context must be that
 * Activity); cancel only closes the dialog.
 */
public class DeleteDialog extends Dialog {

    public DeleteDialog(Context context, SaveTime saveTime) {
        super(context);
        // Clears the default window background so only the inflated layout's own shape is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DeletedialogBinding binding = DeletedialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.resultKnow.setOnClickListener(v -> {
            int id = saveTime.getId();
            LitePal.delete(SaveTime.class, id);
            LitePal.deleteAll(DBValue.class, "savetime_id = ?", String.valueOf(id));
            // Dismissing before finish keeps the dialog from outliving its Activity's window.
            dismiss();
            ((Activity) context).finish();
        });
        binding.resultNo.setOnClickListener(v -> dismiss());
        show();
    }
}
