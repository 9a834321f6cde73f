/*
 * Keeps only the application context, so the static reference outlives any activity; init must run
 * before either show, which passes that context to Toast.
 */
package com.cytedex.decibel.sleep.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from anywhere; {@link #init} (in the Application) supplies the context.
 */
public class ToastUtils {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
