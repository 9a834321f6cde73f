/*
 * getTime opens the file with a temporary MediaPlayer only to read its length, then formats it
 * through formatTime, which splits whole seconds with TimeMethod.
 */
package com.cytedex.decibel.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.cytedex.decibel.activity.MainActivity;

import java.io.IOException;

public class Utils {

    /**
     * Starts the third-party SDKs that may run only after the privacy agreement: the sleep-sound
     * content SDK and its player.
     */
    public static void initThirdSDK(Context context) {
        MainActivity.initXimalaya(context);
    }

    /**
     * Length of an audio file as HH:mm:ss (see formatTime).
     */
    public static String getTime(String filePath) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int duration = mediaPlayer.getDuration();
        // Released right after reading, so no player outlives the call.
        mediaPlayer.release();
        return formatTime(duration);
    }

    /**
     * Milliseconds as HH:mm:ss, cut to whole seconds; 125400 ms gives 00:02:05.
     */
    public static String formatTime(int millis) {
        // Integer division drops leftover milliseconds: 999 ms shows 00:00:00, and 100 hours or
        // more widen the hour field past two digits.
        TimeMethod timeMethod = TimeMethod.timeSpanSecond(millis / 1000);
        return String.format("%02d:%02d:%02d", timeMethod.mSpanHour, timeMethod.mSpanMinute, timeMethod.mSpanSecond);
    }
}
