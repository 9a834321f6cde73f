/*
 * Opens the main screen, drops the ad screen intent started on launch, clicks the about entry, and
 * builds AboutActivity from the intent that click sent. All TextView texts of the about screen are
 * then collected in view-tree order. The first three must be the app name, a line containing the
 * installed versionName, and the fixed record number.
 */
package com.cytedex.decibel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytedex.decibel.R;
import com.cytedex.decibel.activity.MainActivity;
import com.idoabout.body.AboutActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About page from the decibel page. */
@RunWith(RobolectricTestRunner.class)
public class DBFragmentAboutTest {

    /**
     * Collects depth-first, parent before children, so list indexes follow layout order. A
     * TextView's children are never visited, and subclasses such as Button count as text.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void aboutOpensAboutPageWithNameVersionAndRecordNumber() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Taking this intent first makes the next one read the about screen's intent.
        shadowOf(main).getNextStartedActivity(); // the full-screen ad screen opened on start
        main.findViewById(R.id.about).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        Activity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        List<String> shown = new ArrayList<>();
        texts(about.getWindow().getDecorView(), shown);
        // versionName is read from the package manager so the check follows the build's own value;
        // String.valueOf turns a null into the text "null".
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        assertEquals(main.getString(R.string.app_name), shown.get(0));
        // The line itself is the failure message, so a mismatch shows what was displayed.
        assertTrue(shown.get(1), shown.get(1).contains(String.valueOf(version)));
        assertEquals("京ICP备17043845号-10A", shown.get(2));
    }
}
