/*
 * Shows a captured photo under the decibel readings passed in the launching intent, stamps the
 * current time on it, and on save renders the whole result layout into a JPEG in the shared photo
 * folder. The output path is fixed in onCreate. The save click draws the layout through
 * loadBitmapFromView, writes it, has IntentUtils index it and finishes. onDestroy then removes the
 * source photo named by filePath.
 */
package com.cytedex.decibel.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.dotools.dtcommon.utils.BitmapUtils
import com.dotools.dtcommon.utils.TimeUtils
import com.dotools.umlibrary.UMPostUtils
import com.cytedex.decibel.constant.Constant
import com.cytedex.decibel.databinding.ActivityCameraResultBinding
import com.cytedex.decibel.utils.FileUtils
import com.cytedex.decibel.utils.IntentUtils

import java.io.File
import java.util.Date

import kotlin.math.roundToInt

class CameraResultActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCameraResultBinding
    var filePath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The file name carries the creation time in whole seconds. From Android Q on, the file
        // goes under the public DCIM folder instead of the storage root, and both branches append
        // Constant.RECORD_PATH.
        var overlayPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + Constant.RECORD_PATH + File.separator + "photo_ovler_" + System.currentTimeMillis() / 1000 + ".jpg"
        } else {
            Environment.getExternalStorageDirectory().toString() + Constant.RECORD_PATH + File.separator + "photo_ovler_" + System.currentTimeMillis() / 1000 + ".jpg"
        }

        binding = ActivityCameraResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing file_path extra makes the non-null assertion throw, so the caller must always
        // supply it.
        filePath = intent.getStringExtra("file_path")!!
        val curDb = intent.getFloatExtra("cur_db", 0f)
        val avgDb = intent.getIntExtra("avg_db", 0)
        val minDb = intent.getIntExtra("min_db", 0)
        val maxDb = intent.getIntExtra("max_db", 0)
        // The current level arrives as a Float and is rounded for display, so 63.5 shows as 64,
        // while min, max and average already arrive as Int.
        binding.txtCurDb.text = curDb.roundToInt().toString()
        binding.minDb.text = "MIN:$minDb"
        binding.maxDb.text = "MAX:$maxDb"
        binding.avgDb.text = "AVG:$avgDb"
        binding.txtTime.text = TimeUtils.getyyyyMMddHHmmss(Date())
        val bitmapDegree: Int = BitmapUtils.getBitmapDegree(filePath)
        // The photo is downscaled first and then rotated by its stored orientation, so the preview
        // stands upright.
        val bitmap: Bitmap = BitmapUtils.rotateBitmap(BitmapUtils.getSmallBitmap(filePath), bitmapDegree)
        binding.imgResult.setImageBitmap(bitmap)
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.btnSave.setOnClickListener {
            UMPostUtils.onEvent(this, "camera_save_click")
            // What gets saved is the composed layout as drawn on screen, readings included, not
            // the source file.
            BitmapUtils.saveBitmap(loadBitmapFromView(binding.resultLayout), overlayPath)
            IntentUtils.indexFile(this, overlayPath)
            Toast.makeText(this, "已保存在相册中", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * 将View绘制成bitmap
     *
     * @param v View of the bitmap
     * @return Bitmap
     */
    private fun loadBitmapFromView(v: View?): Bitmap? {
        if (v == null) {
            return null
        }
        // RGB_565 uses two bytes per pixel and keeps no alpha. The view must already be laid out,
        // since a zero width or height cannot make a bitmap.
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.RGB_565)
        val c = Canvas(bitmap)
        // Shifting by the negative scroll offset puts the view's visible area at the bitmap
        // origin.
        c.translate((-v.scrollX).toFloat(), (-v.scrollY).toFloat())
        v.draw(c)
        return bitmap
    }

    override fun onDestroy() {
        super.onDestroy()
        // The source photo is deleted when the screen goes away, whether or not it was saved, but
        // not when a configuration change recreates it; an empty path is skipped.
        if (!isChangingConfigurations && !TextUtils.isEmpty(filePath)) {
            FileUtils.deleteSingleFile(filePath)
        }
    }
}
