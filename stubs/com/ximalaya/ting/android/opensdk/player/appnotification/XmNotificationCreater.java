/*
 * Stand-in for the audio platform's Android SDK, which no registry serves: the player's
 * notification, here a plain Notification.
 */
package com.ximalaya.ting.android.opensdk.player.appnotification;

import android.app.Notification;
import android.content.Context;

public class XmNotificationCreater {
    private static final XmNotificationCreater instance = new XmNotificationCreater();

    public static XmNotificationCreater getInstanse(Context context) {
        return instance;
    }

    public Notification initNotification(Context context, Class<?> activityClass) {
        return new Notification();
    }
}
