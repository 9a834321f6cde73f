// Stand-in for the ad close button of the maker's common library, which no registry serves: no ad
// is ever shown here, so no close button is laid over one.
package com.dotools.dtcommon.adv_close_button;

import android.content.Context;

public class AdvCloseButtonUtil {

    public static void showFullVideoCloseButton(Context context, int iconRes) {
    }
}
