/*
 * Inherits the layout and inflation of GuideFragment1 and changes only the drawable, bg_guide_2.
 */
package com.cytedex.decibel.fragment;

import com.cytedex.decibel.R;

/**
 * Page 2 of GuideActivity: the page's picture. Its title and message are shown by the activity.
 */
public class GuideFragment2 extends GuideFragment1 {

    @Override
    protected int pictureRes() {
        return R.drawable.bg_guide_2;
    }
}
