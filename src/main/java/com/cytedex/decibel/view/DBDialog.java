/*
 * A full-screen popup that inflates the dbdialog layout, anchors it at the bottom of the
 * activity's decor view and dims the whole activity window while it is open. Tapping the close
 * image dismisses it, and the dismiss listener restores full window opacity 290 ms later. The
 * context passed to show must be an Activity.
 */
package com.cytedex.decibel.view;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cytedex.decibel.R;

public class DBDialog extends PopupWindow {


    private Context context;
    ImageView dissmiss_img;

    public DBDialog(Context context) {
        super(context);

    }

    /**
     * The context is cast to Activity to get the window used both as the anchor and for dimming;
     * each call inflates a new view.
     */
    public void show(Context cxt) {
        context = cxt;
        Activity activity = (Activity) context;

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dbdialog, null);

        this.setContentView(view);
        this.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.Animation);
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the whole activity window to 65% opacity while the popup is shown.
        backgroundAlpha(0.65f, activity);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlphaDismissdelay();
            }

            private void backgroundAlphaDismissdelay() {
                // The Handler is created on the dismissing thread's looper, and full opacity
                // returns 290 ms after dismissal.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backgroundAlpha(1.0f, activity);
                    }
                }, 290);
            }
        });
        // The close image dismisses the popup, which triggers the delayed opacity restore.
        dissmiss_img = view.findViewById(R.id.dissmiss_img);
        dissmiss_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha, Activity activity) {
        // Changes the alpha of the activity window itself, so all of its content fades, not only
        // the area behind the popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

}
