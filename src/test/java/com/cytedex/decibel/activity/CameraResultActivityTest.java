/*
 * Checks CameraResultActivity end to end with a real JPEG on disk. A landscape photo tagged with a
 * 90 degree EXIF rotation and four readings go in through the intent. The test then checks the
 * rotated preview, the formatted readings, the composed picture written next to the photo, and
 * that the raw photo lasts until the screen is destroyed.
 */
package com.cytedex.decibel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytedex.decibel.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraResultActivityTest {

    /** A 40 x 20 photo taken with the phone turned: EXIF says rotate by 90 degrees. */
    private static File photo(File dir) throws Exception {
        dir.mkdirs();
        File file = new File(dir, "photo_1.jpg");
        // Landscape: 40 wide, 20 high, one flat colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        // The tag is written after the pixels, so only the EXIF data carries the rotation.
        exif.saveAttributes();
        return file;
    }

    @Test
    public void showsRotatedPhotoWithReadingsAndSavesTheComposedPicture() throws Exception {
        // The raw photo and the composed output share this DCIM folder, which is where the saved
        // picture is looked for.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Asyido/decibel");
        File raw = photo(dir);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraResultActivity.class)
                .putExtra("file_path", raw.getPath()).putExtra("cur_db", 61.6f)
                .putExtra("avg_db", 55).putExtra("min_db", 50).putExtra("max_db", 70);
        ActivityController<CameraResultActivity> controller = Robolectric.buildActivity(CameraResultActivity.class, intent).setup();
        controller.recreate(); // e.g. the phone turned: the photo stays for the new screen
        assertTrue(raw.exists());
        CameraResultActivity activity = controller.get();

        // 61.6 is shown rounded to 62.
        assertEquals("62", ((TextView) activity.findViewById(R.id.txt_cur_db)).getText().toString());
        assertEquals("MIN:50", ((TextView) activity.findViewById(R.id.min_db)).getText().toString());
        assertEquals("MAX:70", ((TextView) activity.findViewById(R.id.max_db)).getText().toString());
        assertEquals("AVG:55", ((TextView) activity.findViewById(R.id.avg_db)).getText().toString());
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_result)).getDrawable()).getBitmap();
        // Width and height are swapped, so the EXIF rotation was applied.
        assertEquals(20, shown.getWidth());
        assertEquals(40, shown.getHeight());

        activity.findViewById(R.id.btn_save).performClick();
        // Only the composed picture carries this prefix; the raw photo_1.jpg is not matched.
        File[] saved = dir.listFiles((d, name) -> name.startsWith("photo_ovler_"));
        assertEquals(1, saved.length);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), bounds);
        // The saved picture is as wide as result_layout, so it is drawn from that layout.
        assertEquals(activity.findViewById(R.id.result_layout).getWidth(), bounds.outWidth);
        // The file is passed to the media scanner so it shows up in the gallery.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertEquals("已保存在相册中", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // The raw photo survives saving and finishing and is removed only on destroy, while the
        // composed picture stays.
        assertTrue(raw.exists());
        controller.pause().stop().destroy();
        assertFalse(raw.exists());
        assertTrue(saved[0].exists());
    }
}
