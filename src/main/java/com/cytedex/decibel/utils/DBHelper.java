/*
 * One lookup: the level is divided by ten and truncated to a band number, and the switch returns a
 * fixed text for the case constant equal to it, with any other number falling to the last text.
 */
package com.cytedex.decibel.utils;

import android.content.Context;

import com.cytedex.decibel.constant.Constant;

/**
 * Describes a sound level, one text per 10 dB band: 0-9 dB is band Constant.DBZERO, 10-19 dB
 * band DBONE, and so on; 120 dB and above is DBTWELVE.
 */
public class DBHelper {

    public static String getDbText(Context context, float db) {
        // The cast truncates toward zero: 45.7 gives 4, 9.99 gives 0, and -5 gives 0 as well.
        switch ((int) (db / 10)) {
            case Constant.DBZERO:
                return "刚能听到的声音";
            case Constant.DBONE:
                return "树叶沙沙声，极其安静";
            case Constant.DBTWO:
                return "轻声耳语，非常安静";
            case Constant.DBTHREE:
                return "安静的卧室，适合睡眠";
            case Constant.DBFOUR:
                return "安静的办公室，较安静";
            case Constant.DBFIVE:
                return "正常交谈的声音";
            case Constant.DBSIX:
                return "大声说话，有些吵闹";
            case Constant.DBSEVEN:
                return "繁忙的街道，很吵";
            case Constant.DBEIGHT:
                return "重型卡车，长时间会损伤听力";
            case Constant.DBNINE:
                return "电钻作业，非常吵闹";
            case Constant.DBTEN:
                return "摩托车轰鸣，难以忍受";
            case Constant.DBELEVEN:
                return "演唱会现场，耳朵不适";
            // Any band number equal to no case constant lands here.
            default:
                return "飞机起飞，可致耳痛";
        }
    }
}
