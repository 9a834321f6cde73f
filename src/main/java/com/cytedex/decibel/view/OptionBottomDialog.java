/*
 * A full-screen bottom popup that offers sleep-timer lengths. show() inflates the layout, looks up
 * the option rows, attaches this class as their click handler, dims the activity window and
 * restores it 290 ms after dismissal. Each timer row starts QuitTimer with its minutes, shows a
 * toast, logs an analytics event and dismisses. The cancel row does the same with 0 minutes, while
 * the retract and review rows only dismiss. The context given to the constructor must be an
 * Activity.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.decibel.R;
import com.cytedex.decibel.sleep.utils.ToastUtils;
import com.cytedex.decibel.utils.QuitTimer;

public class OptionBottomDialog extends PopupWindow implements View.OnClickListener {


    private View contentView;

    private Context context;

    private RelativeLayout cancel;
    private RelativeLayout tenLayout;
    private RelativeLayout twentyLayout;
    private RelativeLayout thirtyLayout;
    private RelativeLayout sixtyLayout;
    private RelativeLayout ninetyLayout;

    private TextView retract;
    private RelativeLayout review;

    private String path;
    private boolean isExists;

    public OptionBottomDialog(Context context) {
        super(context);
        // Kept for show() and for the delayed opacity restore, both of which cast it to Activity.
        this.context = context;
    }


    /**
     * initViews and initClickListeners read contentView, so inflation must come before them; every
     * call inflates a fresh layout and rebinds the listeners.
     */
    public void show() {
        Activity activity = (Activity) context;

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.pupview, null);
        initViews();
        initClickListeners();
        this.setContentView(contentView);
        this.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.Animation);
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.65f, activity);
        // After dismissal, the window alpha returns to 1.0 following a 290 ms delay.
        this.setOnDismissListener(() -> {
            backgroundAlphaDismissdelay();
        });

    }

    private void initViews() {
        cancel = contentView.findViewById(R.id.cancel);
        tenLayout = contentView.findViewById(R.id.ten_layout);
        twentyLayout = contentView.findViewById(R.id.twenty_layout);
        thirtyLayout = contentView.findViewById(R.id.thirty_layout);
        sixtyLayout = contentView.findViewById(R.id.sixty_layout);
        ninetyLayout = contentView.findViewById(R.id.ninety_layout);

        retract = contentView.findViewById(R.id.retract);
        review = contentView.findViewById(R.id.review);
    }


    /**
     * 初始化界面的点击监听器
     */
    private void initClickListeners() {
        cancel.setOnClickListener(this);
        tenLayout.setOnClickListener(this);
        twentyLayout.setOnClickListener(this);
        thirtyLayout.setOnClickListener(this);
        sixtyLayout.setOnClickListener(this);
        ninetyLayout.setOnClickListener(this);
        retract.setOnClickListener(this);
        review.setOnClickListener(this);
    }

    /**
     * 复原界面
     */

    private void backgroundAlphaDismissdelay() {
        // Casts the stored context again, so it must still be the Activity the popup was shown
        // over.
        new Handler().postDelayed(() -> backgroundAlpha(1.0f, (Activity) context), 290);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        // Only the listed ids do anything; any other view falls through to default and leaves the
        // popup open.
        switch (v.getId()) {
            case R.id.cancel:
                startTimer(0, context);
                UMPostUtils.INSTANCE.onEvent(context, "cancle_off_click");
                dismiss();
                break;
            case R.id.retract:
                dismiss();
                break;
            case R.id.review:
                dismiss();
                break;
            case R.id.ten_layout:
                startTimer(10, context);
                dismiss();
                UMPostUtils.INSTANCE.onEvent(context, "10min_click");
                break;
            case R.id.twenty_layout:
                startTimer(20, context);
                dismiss();
                UMPostUtils.INSTANCE.onEvent(context, "20min_click");
                break;
            case R.id.thirty_layout:
                startTimer(30, context);
                dismiss();
                UMPostUtils.INSTANCE.onEvent(context, "30min_click");
                break;
            case R.id.sixty_layout:
                startTimer(60, context);
                dismiss();
                UMPostUtils.INSTANCE.onEvent(context, "60min_click");
                break;
            case R.id.ninety_layout:
                startTimer(90, context);
                dismiss();
                UMPostUtils.INSTANCE.onEvent(context, "90min_click");
                break;
            default:
                break;
        }
    }

    private void startTimer(int time, Context context) {
        // Minutes become milliseconds, so 10 gives 600000; a positive value shows the set message
        // with the minute count, and 0 shows the cancel message.
        QuitTimer.get().start(time * 60 * 1000);
        if (time > 0) {
            ToastUtils.show(context.getString(R.string.timer_set, String.valueOf(time)));
        } else {
            ToastUtils.show(R.string.timer_cancel);
        }
    }


}
