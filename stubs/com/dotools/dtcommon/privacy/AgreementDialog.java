// Working replacement for the privacy agreement dialog of the maker's common library, which no
// registry serves: the agreement text with agree / decline buttons (views built in code).
package com.dotools.dtcommon.privacy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class AgreementDialog extends Dialog {

    public interface OnBtnClickListener {
        void onOkClick();

        void onUnOKClick();
    }

    private OnBtnClickListener listener;

    public AgreementDialog(Context context, String text) {
        super(context);
        setCancelable(false);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(Color.WHITE);

        ScrollView scroll = new ScrollView(context);
        TextView message = new TextView(context);
        message.setTextColor(Color.BLACK);
        message.setText(text);
        scroll.addView(message);
        int height = context.getResources().getDisplayMetrics().heightPixels / 2;
        layout.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

        LinearLayout buttons = new LinearLayout(context);
        Button decline = new Button(context);
        decline.setText("不同意");
        decline.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onUnOKClick();
            }
        });
        Button agree = new Button(context);
        agree.setText("同意");
        agree.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onOkClick();
            }
        });
        buttons.addView(decline, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(agree, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        setContentView(layout);
    }

    public void setOkClick(OnBtnClickListener listener) {
        this.listener = listener;
    }
}
