// Working replacement for the maker's runtime-permission library, which no registry serves:
// checks permissions, asks the system for them, and hands the system's answer to the callbacks.
package com.tools.permissions.library;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DOPermissions {
    private static final DOPermissions INSTANCE = new DOPermissions();

    public interface DOPermissionsCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static DOPermissions getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks the system; the answer arrives in the activity's onRequestPermissionsResult. */
    public void getPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }

    /**
     * Reports the answer to the host when it implements the callbacks: onPermissionsGranted when all
     * were granted, otherwise onPermissionsDenied with the denied ones (an interrupted request, with no
     * permissions in the answer, counts as denied).
     */
    public void setRequestPermission(Object host, int requestCode, String[] permissions, int[] grantResults) {
        if (!(host instanceof DOPermissionsCallbacks)) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        DOPermissionsCallbacks callbacks = (DOPermissionsCallbacks) host;
        if (permissions.length > 0 && denied.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, Arrays.asList(permissions));
        } else {
            callbacks.onPermissionsDenied(requestCode, denied);
        }
    }
}
