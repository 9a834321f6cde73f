/*
 * Small helpers for external storage: checking that it is mounted for reading and writing,
 * building a path under its root, making a directory, and deleting one file.
 */
package com.cytedex.decibel.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class FileUtils {

    /**
     * 判断SDCard是否可用
     */
    public static boolean isSDCardAvailable() {
        // 返回SD卡的当前状态
        String state = android.os.Environment.getExternalStorageState();
        // 只读取状态为有效
        if (android.os.Environment.MEDIA_MOUNTED.equals(state)) {
            // Only MEDIA_MOUNTED counts; a read-only mount or a missing or removed card returns
            // false.
            return true;
        }
        return false;
    }

    /*
     * 录音存储路径
     */
    public static String recAudioPath(String fileName) {

        // The path is the external storage root joined with fileName, so "rec.pcm" gives
        // "<root>/rec.pcm"; no file is created.
        File tempFile = new File(Environment.getExternalStorageDirectory(),
                fileName);
        Log.e("joker", tempFile.getAbsolutePath() + "");

        return tempFile.getAbsolutePath();
    }

    /*
     * 录音存储目录
     */
    public static File recAudioDir(String filePath) {
        File fileDir = new File(filePath);

        // 如果不存在音频录制目录文件夹,则创建该文件夹
        if (!fileDir.exists()) {
            // mkdirs also creates missing parent folders, and the File is returned whether or not
            // creation succeeded.
            fileDir.mkdirs();
        }
        return fileDir;
    }

    /**
     * Deletes one file; returns false when the path is not a file or could not be deleted.
     */
    public static boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        // && short-circuits, so delete is tried only for an existing regular file; directories and
        // missing paths return false.
        return file.isFile() && file.delete();
    }
}
