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
     * Length of an audio file as HH:mm:ss; the duration in ms is cut to whole seconds.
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
        mediaPlayer.release();
        TimeMethod timeMethod = TimeMethod.timeSpanSecond(duration / 1000);
        return String.format("%02d:%02d:%02d", timeMethod.mSpanHour, timeMethod.mSpanMinute, timeMethod.mSpanSecond);
    }
}
