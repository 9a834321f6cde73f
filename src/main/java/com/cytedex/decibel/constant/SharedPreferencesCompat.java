/*
 * Commits the editor's changes to memory at once; the disk write happens later in the background.
 */
package com.cytedex.decibel.constant;

import android.content.SharedPreferences;

/**
 * Writes preference edits without waiting for the disk.
 */
public class SharedPreferencesCompat {

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
