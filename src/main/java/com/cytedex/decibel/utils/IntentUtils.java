/*
 * Thin wrapper over MediaScannerConnection.scanFile for one path, with no MIME type, so the
 * scanner infers it, and no completion callback.
 */
package com.cytedex.decibel.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public class IntentUtils {

    /**
     * Asks the media scanner to index a saved file, so it shows in the gallery.
     */
    public static void indexFile(Context context, String filePath) {
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
    }
}
