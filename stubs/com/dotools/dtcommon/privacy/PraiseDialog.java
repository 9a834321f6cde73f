// Working replacement for the rating request dialog of the maker's common library, which no
// registry serves: thumbs-up, complain, "don't show again" and close (views built in code).
package com.dotools.dtcommon.privacy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PraiseDialog extends Dialog {

    public interface PraiseBtnClickListener {
        void onThumbUpClick();

        void onComplainClick();

        void onCheckedClick(boolean checked);

        void onCloseClick();
    }

    public PraiseDialog(Context context, PraiseBtnClickListener listener) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(Color.WHITE);

        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            dismiss();
            listener.onCloseClick();
        });
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.END;
        layout.addView(close, closeParams);

        TextView message = new TextView(context);
        message.setTextColor(Color.BLACK);
        message.setText("喜欢这个应用吗？给我们点个赞吧！");
        layout.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        Button complain = new Button(context);
        complain.setText("吐槽");
        complain.setOnClickListener(v -> {
            dismiss();
            listener.onComplainClick();
        });
        Button thumbUp = new Button(context);
        thumbUp.setText("点赞");
        thumbUp.setOnClickListener(v -> {
            dismiss();
            listener.onThumbUpClick();
        });
        buttons.addView(complain, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(thumbUp, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);

        CheckBox noMore = new CheckBox(context);
        noMore.setTextColor(Color.BLACK);
        noMore.setText("不再提示");
        noMore.setOnCheckedChangeListener((button, checked) -> listener.onCheckedClick(checked));
        layout.addView(noMore);
        setContentView(layout);
    }
}
