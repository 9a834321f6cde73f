/*
 * Exercises CameraActivity with a fake microphone: the ShadowAudioRecord source fills every read
 * with one amplitude, so the live level settles at a known value. Tests advance the main looper in
 * small steps with short real sleeps, so the background audio thread and the 500 ms overlay ticks
 * can interleave. The cases cover the path from the main tab to a shutter press, saving a session
 * on leave, and the permission buttons shown when nothing is granted.
 */
package com.cytedex.decibel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytedex.decibel.R;
import com.cytedex.decibel.constant.Constant;
import com.cytedex.decibel.litepal.SaveTime;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
// CameraActivity reads System.currentTimeMillis for the run length: instrumented, it follows the looper clock.
@Config(instrumentedPackages = "com.cytedex.decibel.activity")
public class CameraActivityTest {
    /**
     * Camera, microphone and storage. Granting all of them before creation hides both grant
     * buttons.
     */
    private static final String[] ALL = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Volatile because the audio thread reads it while a test changes it between sessions.
     */
    private static volatile short amplitude;

    @Before
    public void setUp() {
        // Level state lives in static fields of Constant, so it is cleared before each test.
        Constant.offsetValue = 0;
        Constant.reset();
        // A steady tone of amplitude 1000: 10 * log10(1000^2) = 60 dB.
        amplitude = 1000;
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, amplitude);
                try {
                    // Sleeping 20 ms per read paces the audio thread in real time instead of
                    // letting it spin.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Reports the full request as read.
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        // Removes the source so it does not carry into other tests.
        ShadowAudioRecord.clearSource();
    }

    private static String text(CameraActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the looper for the given time while the audio thread reads samples. */
    private static void run(long millis) throws InterruptedException {
        // Each step advances 100 ms of looper time after a 5 ms real sleep; 1500 gives 15 steps,
        // which is 1.5 s of looper time.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Lets the overlay tick (500 ms each) until it shows the level of the tone. */
    private static void waitForLevel(CameraActivity activity) throws InterruptedException {
        waitForLevel(activity, "60");
    }

    private static void waitForLevel(CameraActivity activity, String level) throws InterruptedException {
        // Runs at most 100 ticks, 50 s of looper time, and stops as soon as the text matches. The
        // assert below then reports the last level shown.
        for (int i = 0; i < 100 && !text(activity, R.id.txt_cur_db).equals(level); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(level, text(activity, R.id.txt_cur_db));
    }

    private ActivityController<CameraActivity> openFromMainTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The camera entry on the main screen must start CameraActivity, and its intent is reused
        // to build the screen under test.
        main.findViewById(R.id.camera_ly).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CameraActivity.class, next).setup();
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at (10, 10), so a view that handles raw touches, not just
        // clicks, gets a full tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void measuresLiveAndShutterOpensResultWithPhotoAndReadings() throws Exception {
        shadowOf(app).grantPermissions(ALL);
        ActivityController<CameraActivity> controller = openFromMainTab();
        CameraActivity activity = controller.get();
        assertEquals(View.GONE, activity.findViewById(R.id.btn_open_camera).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_start_test).getVisibility());
        waitForLevel(activity);
        // With a steady tone the maximum equals the current level.
        assertEquals("MAX:60", text(activity, R.id.max_db));

        tap(activity.findViewById(R.id.circle_progress));
        // Runs what the shutter posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraResultActivity.class.getName(), result.getComponent().getClassName());
        File photo = new File(result.getStringExtra("file_path"));
        assertTrue(photo.isFile());
        // The current level travels as a float and the maximum as an int.
        assertEquals(60f, result.getFloatExtra("cur_db", 0), 0f);
        assertEquals(60, result.getIntExtra("max_db", 0));

        // Back from the result screen, measuring goes on: the room got quieter, 10 * log10(100^2) = 40 dB.
        controller.pause().stop();
        // The amplitude changes while the screen is stopped, so the new level proves that
        // measuring restarted on resume.
        amplitude = 100;
        controller.start().resume();
        waitForLevel(activity, "40");
    }

    @Test
    public void leavingSavesTheSessionOnlyAfterMoreThanTwoSeconds() throws Exception {
        shadowOf(app).grantPermissions(ALL);
        // Every media source the player opens reports a length of 4000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        ActivityController<CameraActivity> quick = Robolectric.buildActivity(CameraActivity.class).setup();
        // 1.5 s of looper time is under the two second limit, so leaving saves nothing.
        run(1500);
        quick.pause().stop().destroy();
        assertEquals(0, LitePal.findAll(SaveTime.class).size());

        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        // The tone shows on screen first, then 2.5 s more passes the limit.
        waitForLevel(controller.get());
        run(2500);
        controller.pause().stop().destroy();
        List<SaveTime> saved = LitePal.findAll(SaveTime.class);
        assertEquals(1, saved.size());
        // Loaded eagerly so getDbValues returns the stored samples.
        SaveTime session = LitePal.find(SaveTime.class, saved.get(0).getId(), true);
        assertEquals(60, session.getMax());
        assertEquals(60, session.getAvg());
        assertEquals("00:00:04", session.getTotalTime());
        assertTrue(new File(session.getAmrPath()).getName().endsWith(".wav"));
        assertTrue(session.getDbValues().size() > 0);
    }

    @Test
    public void grantButtonsAskForCameraAndMicrophoneAndStartThem() throws Exception {
        // Nothing is granted: both grant buttons show and the level text is hidden.
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_open_camera).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_start_test).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.txt_cur_db).getVisibility());

        grantThrough(activity, R.id.btn_open_camera, Manifest.permission.CAMERA);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_open_camera).getVisibility());
        // Granting the camera leaves the microphone button in place.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_start_test).getVisibility());

        grantThrough(activity, R.id.btn_start_test, Manifest.permission.RECORD_AUDIO);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_start_test).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_cur_db).getVisibility());
        waitForLevel(activity);
    }

    /** Taps the button, agrees in the explanation popup and answers the system request with a grant. */
    private void grantThrough(CameraActivity activity, int button, String permission) {
        activity.findViewById(button).performClick();
        ViewGroup popup = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        // Child 1 of the popup's content is taken to be the agree control.
        popup.getChildAt(1).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        // The shadow only records the request, so the answer is delivered by calling the callback
        // directly.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // The explanation popup must close once the answer arrives.
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
    }
}
