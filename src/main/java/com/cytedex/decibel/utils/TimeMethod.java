/*
 * A static factory fills three public fields that Utils.formatTime reads directly.
 */
package com.cytedex.decibel.utils;

/**
 * A span of whole seconds split into hours, minutes and seconds; 3725 gives 1, 2, 5.
 */
public class TimeMethod {
    public int mSpanHour;
    public int mSpanMinute;
    public int mSpanSecond;

    public static TimeMethod timeSpanSecond(int seconds) {
        TimeMethod timeMethod = new TimeMethod();
        // Hours have no cap: 90000 seconds gives 25, 0, 0.
        timeMethod.mSpanHour = seconds / 3600;
        timeMethod.mSpanMinute = seconds % 3600 / 60;
        timeMethod.mSpanSecond = seconds % 60;
        return timeMethod;
    }
}
