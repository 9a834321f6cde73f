// Stand-in for the activity list of the maker's common library (ad close button part), which no
// registry serves: it keeps the live activities in a list.
package com.dotools.dtcommon.adv_close_button;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AdvActivityLifecycleManager {
    private static final AdvActivityLifecycleManager INSTANCE = new AdvActivityLifecycleManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AdvActivityLifecycleManager getInstance() {
        return INSTANCE;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
