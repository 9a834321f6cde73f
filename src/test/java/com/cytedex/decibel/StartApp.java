/*
 * Runs the app under Robolectric with native graphics so a screen can be drawn to a bitmap. start
 * launches SplashActivity, idles the main looper, then follows every Activity each screen starts.
 * It finally hands the last screen that stayed open, and any dialog still showing, to show, which
 * writes a PNG and walks the views through printTexts.
 */
package com.cytedex.decibel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytedex.decibel.activity.SplashActivity;
import com.ximalaya.ting.android.opensdk.server.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README, "Start"): the host's part only. Robolectric creates the application
 * and launches SplashActivity as the launcher does, with the content server stand-in running; the
 * app runs for -Dstart.seconds (default 3), then what shows is saved under target/screens/ and its
 * visible texts are printed. Not part of the default test run (the name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server runs for the whole session and is stopped in finally even when a step throws.
        ContentServer server = new ContentServer();
        server.start();
        try {
            // MAIN with the LAUNCHER category, as a home screen sends it.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("start.seconds", 3)));
            // The host starts what the app asks for: follow the screens it opens (splash -> guide or main).
            Activity shown = activity;
            // Each started intent is taken off the queue of the newest Activity, which is then
            // built, set up and idled for one second. The loop ends when a screen starts nothing.
            for (Intent next; (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("Opened: " + next.getComponent().getClassName());
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // A screen already finishing after its second, such as one that only forwards, is
                // not kept as the one to show.
                shown = activity.isFinishing() ? shown : activity;
            }
            show("activity", shown.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                show("dialog", dialog.getWindow().getDecorView());
            }
        } finally {
            server.stop();
        }
    }

    private static void show(String name, View root) throws Exception {
        // The bitmap is at least 1 x 1, since one of zero width or height cannot be created.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen (" + name + "): " + file.getPath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so whole hidden branches are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
