/*
 * Stores a session's summary: time and totalTime as text, avg, max and min as whole levels, and
 * amrPath as the recording's path. dbValues starts as an empty list, never null, so samples can be
 * added without a check.
 */
package com.cytedex.decibel.litepal;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * LitePal row of one measuring session. Its samples are saved one by one while measuring and added
 * to dbValues; saving this row links them to it. The id travels to ChartsActivity as the int extra
 * "his_position".
 */
public class SaveTime extends LitePalSupport {
    /**
     * Assigned by LitePal on save and 0 before, which is why a sample's save_id reads 0 for an
     * unsaved session.
     */
    int id;
    String time;
    int avg;
    int max;
    int min;
    String amrPath;
    String totalTime;
    /**
     * getDbValues hands out this list itself, not a copy.
     */
    List<DBValue> dbValues = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getAvg() {
        return avg;
    }

    public void setAvg(int avg) {
        this.avg = avg;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public String getAmrPath() {
        return amrPath;
    }

    public void setAmrPath(String amrPath) {
        this.amrPath = amrPath;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public List<DBValue> getDbValues() {
        return dbValues;
    }
}
