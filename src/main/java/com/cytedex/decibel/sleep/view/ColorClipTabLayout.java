/*
 * A TabLayout with the three standard view constructors, so layouts can inflate it, and one helper
 * that selects a tab by index.
 */
package com.cytedex.decibel.sleep.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Topic tab strip of the sleep page.
 */
public class ColorClipTabLayout extends TabLayout {
    public ColorClipTabLayout(Context context) {
        super(context);
    }

    public ColorClipTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorClipTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Selects the tab at position, e.g. 0 after the tabs are rebuilt.
     */
    public void setLastSelectedTabPosition(int position) {
        Tab tab = getTabAt(position);
        // A position outside the tabs gives null and is ignored, e.g. 3 with three tabs.
        if (tab != null) {
            tab.select();
        }
    }
}
