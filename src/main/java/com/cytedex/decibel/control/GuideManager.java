/*
 * Keeps guide progress in preferences through PreferencesUtil: a splash flag that defaults to
 * true, and a home step that defaults to -1. curStep caches the step. saveHomeGuideStep updates
 * both the cache and storage, while getHomeGuideStep and initGuideStep reload the cache from
 * storage.
 */
package com.cytedex.decibel.control;

import com.cytedex.decibel.utils.PreferencesUtil;

public class GuideManager {
    /**
     * Stays -1 until a read or save runs, matching the stored default.
     */
    public static int curStep = -1;

    public static boolean getSplashGuideStatus() {
        return PreferencesUtil.INSTANCE.getBoolean("is_show_splash_guide", true);
    }

    public static void setSplashGuideStatus(boolean status) {
        PreferencesUtil.INSTANCE.saveValue("is_show_splash_guide", status);
    }

    public static void saveHomeGuideStep(int step) {
        GuideManager.curStep = step;
        PreferencesUtil.INSTANCE.saveValue("home_guide_step", step);
    }

    public static int getHomeGuideStep() {
        GuideManager.curStep = PreferencesUtil.INSTANCE.getInt("home_guide_step", -1);
        return GuideManager.curStep;
    }

    public static void initGuideStep() {
        GuideManager.curStep = PreferencesUtil.INSTANCE.getInt("home_guide_step", -1);
    }

}
