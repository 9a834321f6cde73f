// Working replacement for the base view of a page-indicator library, which no registry serves:
// keeps the settings, follows a ViewPager and reports the selected page.
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BaseIndicatorView extends View {

    public interface OnPointChangeListener {
        void pointChange(int position);
    }

    protected int normalColor;
    protected int checkedColor;
    protected float sliderWidth;
    protected float sliderHeight;
    protected int slideMode;
    protected int indicatorStyle;
    protected int currentPosition;
    protected ViewPager viewPager;
    private OnPointChangeListener pointChangeListener;

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseIndicatorView setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
        return this;
    }

    public BaseIndicatorView setSliderWidth(float sliderWidth) {
        this.sliderWidth = sliderWidth;
        requestLayout();
        return this;
    }

    public BaseIndicatorView setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        requestLayout();
        return this;
    }

    /**
     * The mode is only stored in this stub and never read, while the library animates the slider
     * by it.
     */
    public BaseIndicatorView setSlideMode(int slideMode) {
        this.slideMode = slideMode;
        return this;
    }

    /**
     * The style is only stored in this stub and never read, while the library draws dashes or
     * rounded rectangles by it.
     */
    public BaseIndicatorView setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        return this;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        currentPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                invalidate();
                if (pointChangeListener != null) {
                    pointChangeListener.pointChange(position);
                }
            }
        });
        requestLayout();
    }

    public void setPointChangeCallBack(OnPointChangeListener listener) {
        this.pointChangeListener = listener;
    }

    protected int getPageSize() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }
}
