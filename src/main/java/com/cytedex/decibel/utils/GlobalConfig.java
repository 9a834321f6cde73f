/*
 * Holds the audio recording constants and the persisted state of the praise prompt flow. The flow
 * state lives in one private SharedPreferences file: a first-start-passed flag, a praise flag, and
 * the time in milliseconds when the prompt was last recorded. Writes build an editor and hand it
 * to SharedPreferencesCompat.apply. isOverDay reads the stored time and tells whether the current
 * moment falls on a later calendar day.
 */
package com.cytedex.decibel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioFormat;

import com.cytedex.decibel.constant.SharedPreferencesCompat;

import java.util.Calendar;
import java.util.Date;

public class GlobalConfig {
    private final static String PREF_NAME = "dbfk_task_config";
    /**
     * At 44100 samples per second, mono and 16 bits per sample, one second of audio is 88200
     * bytes.
     */
    public final static int SAMPLE_RATE_INHZ = 44100;
    public final static int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    public final static int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;


    /*************************************************
     *                                               *
     *                Flow config                    *
     *                                               *
     *************************************************/
    public static boolean getPraiseFirstStartPassed(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Defaults to false until setPraiseFirstStartPassed stores a value.
        return settings.getBoolean("IsFirstPraise", false);
    }

    public static void setPraiseFirstStartPassed(Context context, Boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit().putBoolean("IsFirstPraise", value);
        SharedPreferencesCompat.apply(editor);
    }


    public static boolean getIsPraise(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Unlike the first-start flag, this one defaults to true.
        return settings.getBoolean("IsPraise", true);
    }

    public static void setIsPraise(Context context, Boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit().putBoolean("IsPraise", value);
        SharedPreferencesCompat.apply(editor);
    }

    public static long getLongMillisPraise(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Returns 0 when nothing is stored, and isOverDay treats that as a new day.
        return settings.getLong("LongMillisPraise", 0);
    }

    public static void setLongMillisPraise(Context context, long value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit().putLong("LongMillisPraise", value);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * Compares calendar fields in the default time zone: year first, then month, then day of
     * month. Stored 23:59 and now 00:01 the next day gives true after only two minutes, while
     * stored 00:01 and now 23:59 the same day gives false. A stored time later than now also gives
     * false.
     */
    public static boolean isOverDay(Context context) {
        // Zero means no time was ever stored, so the prompt counts as due.
        if (getLongMillisPraise(context) == 0) return true;
        Date dateOld = new Date(getLongMillisPraise(context));
        Date dateNow = new Date();

        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTime(dateNow);
        Calendar calendarOld = Calendar.getInstance();
        calendarOld.setTime(dateOld);
        if (calendarNow.get(Calendar.YEAR) > calendarOld.get(Calendar.YEAR)) {
            return true;
        } else if (calendarNow.get(Calendar.YEAR) == calendarOld.get(Calendar.YEAR)) {
            // Calendar.MONTH is zero-based, but both sides use it, so the comparison still holds.
            if (calendarNow.get(Calendar.MONTH) > calendarOld.get(Calendar.MONTH)) {
                return true;
            } else if (calendarNow.get(Calendar.MONTH) == calendarOld.get(Calendar.MONTH)) {
                if (calendarNow.get(Calendar.DAY_OF_MONTH) > calendarOld.get(Calendar.DAY_OF_MONTH)) {
                    return true;
                } else return false;
            } else return false;
        } else return false;

    }

}
