/*
 * Installs a page transformer that shifts only the page leaving to the left, pulling it back
 * toward the centre so it lags behind the swipe. setOverlapPercentage stores the factor, replaces
 * the transformer and returns the pager for chaining.
 */
package com.cytedex.decibel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages overlap while swiping: the page being left moves only by
 * (1 - overlapPercentage) of its width, so the incoming page slides over it.
 */
public class ParallaxViewPager extends ViewPager {

    private float overlapPercentage;

    public ParallaxViewPager(@NonNull Context context) {
        super(context);
    }

    public ParallaxViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param percentage 0 (no overlap) to 1 (the leaving page stands still)
     */
    public ParallaxViewPager setOverlapPercentage(float percentage) {
        overlapPercentage = percentage;
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // position is 0 for the centred page, -1 fully left; only the leaving page shifts.
                if (position < 0 && position > -1) {
                    // Example: at position -0.5 with width 1000 and factor 0.6 the shift is +300,
                    // so the page sits at -200 instead of -500.
                    page.setTranslationX(-position * page.getWidth() * overlapPercentage);
                } else {
                    // Pages at rest or to the right drop any shift left over from an earlier
                    // swipe.
                    page.setTranslationX(0);
                }
            }
        });
        return this;
    }
}
