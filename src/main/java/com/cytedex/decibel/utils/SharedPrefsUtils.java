/*
 * Five single values with a getter and a setter each; four live in files named like their keys and
 * the run count in global_setting as run_time. Getters never fail on a missing value and setters
 * replace the stored value outright.
 */
package com.cytedex.decibel.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtils {
    //保存计数
    public static int getDeleteNumber(Context context) {
        // Each value lives in its own preferences file named after its key.
        SharedPreferences sporder = context.getSharedPreferences("DeleteNumber", Context.MODE_PRIVATE);
        // A count never saved reads 0.
        return sporder.getInt("DeleteNumber", 0);
    }

    /**
     * Overwrites the count; nothing is added here, the caller passes the new total.
     */
    public static void saveDeleteNumber(Context context, int number) {
        SharedPreferences sporder = context.getSharedPreferences("DeleteNumber", Context.MODE_PRIVATE);
        // commit() writes synchronously on the calling thread; its success result is ignored, as
        // in the other setters.
        sporder.edit().putInt("DeleteNumber", number).commit();
    }

    //保存时间
    public static int getSaveTimeID(Context context) {
        SharedPreferences sporder = context.getSharedPreferences("SaveTimeID", Context.MODE_PRIVATE);
        // 0 until saveSaveTimeID runs; ids are ints, like SaveTime.getId.
        return sporder.getInt("SaveTimeID", 0);
    }

    public static void saveSaveTimeID(Context context, int id) {
        // Writes to the SaveTimeID file; the last write wins.
        SharedPreferences sporder = context.getSharedPreferences("SaveTimeID", Context.MODE_PRIVATE);
        sporder.edit().putInt("SaveTimeID", id).commit();
    }

    public static int getDeleteID(Context context) {
        SharedPreferences sporder = context.getSharedPreferences("DeleteID", Context.MODE_PRIVATE);
        // Unlike the other counters, DeleteID starts at 1 when nothing is stored.
        return sporder.getInt("DeleteID", 1);
    }

    public static void saveDeleteID(Context context, int id) {
        SharedPreferences sporder = context.getSharedPreferences("DeleteID", Context.MODE_PRIVATE);
        // Stored as given; DeleteID's own default of 1 applies only while nothing is saved.
        sporder.edit().putInt("DeleteID", id).commit();
    }


    public static boolean isAgreementAccepted(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("is_db_first", Context.MODE_PRIVATE);
        // Reads false until setAgreementAccepted stores a value.
        return sharedPreferences.getBoolean("is_db_first", false);
    };

    /**
     * Stores the choice in the is_db_first file under the same key; false can be stored to reset
     * it.
     */
    public static void setAgreementAccepted(Context context, boolean accepted){
        context.getSharedPreferences("is_db_first", Context.MODE_PRIVATE).edit()
                .putBoolean("is_db_first", accepted).commit();
    }

    public static void setVersionRunCount(Context context,int count){
        // Writes run_time in global_setting, the key getVersionRunCount reads and
        // TempADSwitchManager increments each start.
        SharedPreferences sharedPreferences = context.getSharedPreferences("global_setting", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt("run_time",count).commit();
    }
    /**
     * Defaults to 0 when run_time has never been stored.
     */
    public static int getVersionRunCount(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("global_setting", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("run_time",0);
    }
}
