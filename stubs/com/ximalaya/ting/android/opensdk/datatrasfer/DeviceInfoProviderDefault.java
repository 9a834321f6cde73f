/*
 * Stand-in for the audio platform's Android SDK, which no registry serves: device details handed
 * to CommonRequest.init. The stand-in sends none of them.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;

public class DeviceInfoProviderDefault {

    public DeviceInfoProviderDefault(Context context) {
    }

    public String oaid() {
        return null;
    }
}
