/*
 * A VideoView that sizes itself from the parent's offer alone.
 */
package com.cytedex.decibel.sleep.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Background video of the player screen: fills the space it is given instead of keeping the
 * video's aspect ratio.
 */
public class PlayView extends VideoView {

    public PlayView(Context context) {
        super(context);
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 takes the spec size for EXACTLY and AT_MOST, so the video
        // stretches to fill; only UNSPECIFIED gives 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
