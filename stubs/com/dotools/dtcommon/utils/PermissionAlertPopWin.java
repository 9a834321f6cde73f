// Working replacement for the permission explanation popup of the maker's common library, which no
// registry serves: a popup window with the explanation and an agree button (views built in code).
package com.dotools.dtcommon.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class PermissionAlertPopWin extends PopupWindow {

    public interface onClickCallback {
        void onClickAgree();
    }

    public PermissionAlertPopWin(Context context, String text, onClickCallback callback) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(Color.WHITE);
        TextView message = new TextView(context);
        message.setTextColor(Color.BLACK);
        message.setText(text);
        layout.addView(message);
        Button agree = new Button(context);
        agree.setText("同意");
        agree.setOnClickListener(v -> callback.onClickAgree());
        layout.addView(agree);
        setContentView(layout);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
