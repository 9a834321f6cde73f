// Working replacement for the popup manager of the maker's common library, which no registry
// serves: shows one permission explanation popup at the top of the activity and dismisses it.
package com.dotools.dtcommon.utils;

import android.app.Activity;
import android.view.Gravity;

public class PopwindowsManager {
    private static final PopwindowsManager INSTANCE = new PopwindowsManager();
    private PermissionAlertPopWin permissionPopWin;

    public static PopwindowsManager getInstance() {
        return INSTANCE;
    }

    public void showPermissionPopWin(Activity activity, String text, PermissionAlertPopWin.onClickCallback callback) {
        dismissPermissionPopWin();
        permissionPopWin = new PermissionAlertPopWin(activity, text, callback);
        permissionPopWin.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }

    public void dismissPermissionPopWin() {
        if (permissionPopWin != null) {
            permissionPopWin.dismiss();
            permissionPopWin = null;
        }
    }
}
