/*
 * Holds five string constants that other code reads by name. Being static final literals, they are
 * inlined into callers at compile time.
 */
package com.cytedex.decibel.gp;

public class ConstantGP {

    public static final String SPLASH_INFO_ID = "YOUR_ADMOB_SPLASH_INFO_UNIT_ID";

    public static final String HISTORY_BANNER = "YOUR_ADMOB_HISTORY_BANNER_UNIT_ID";

    public static final String STOP_TEST_SCREEN = "YOUR_ADMOB_STOP_TEST_SCREEN_UNIT_ID";

    public static final String HOT_SCREEN = "YOUR_ADMOB_HOT_SCREEN_UNIT_ID";

    public static final String CAMERA_SAVE_SCREEN = "YOUR_ADMOB_CAMERA_SAVE_SCREEN_UNIT_ID";

}
