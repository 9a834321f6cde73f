// Working replacement for the device helper of the maker's common library, which no registry
// serves: the ROM is told by Build.MANUFACTURER.
package com.dotools.dtcommon.utils;

import android.os.Build;

public class DevicesUtils_HuaWei {

    public static boolean isHuaWeiRom() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHonorRom() {
        return "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
