// Working replacement for the page-indicator view of a page-indicator library, which no registry
// serves: one dot per ViewPager page, the current page's dot in the checked colour.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.zhpan.indicator.base.BaseIndicatorView;

public class IndicatorView extends BaseIndicatorView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Dots are sliderWidth wide with one dot width between them. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageSize();
        int width = (int) Math.ceil(count > 0 ? (2 * count - 1) * sliderWidth : 0);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) Math.ceil(sliderHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageSize();
        float radius = Math.min(sliderWidth, sliderHeight) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == currentPosition ? checkedColor : normalColor);
            // Every dot is drawn as a circle, with no slide animation; the library draws by
            // indicatorStyle and slideMode.
            canvas.drawCircle(sliderWidth / 2f + i * 2 * sliderWidth, cy, radius, paint);
        }
    }
}
