/*
 * Measures sound levels while showing a live back-camera preview, and lets the user take a photo
 * that opens CameraResultActivity with the current decibel readings. Camera and microphone each
 * need their own permission set; when one is missing, a button appears that explains the need and
 * requests it, and a grant leads to preview() or initAudio(). Once audio starts, startRecordDB
 * begins listening and a Handler loop refreshes the readings from Constant every 500 ms, saving
 * each positive reading as a DBValue tied to a SaveTime. onPause halts the loop and releases
 * audio, onResume restarts it, and onDestroy stores the SaveTime summary when the run lasted over
 * two seconds.
 */
package com.cytedex.decibel.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.Log
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat

import com.dotools.dtcommon.utils.PermissionAlertPopWin
import com.dotools.dtcommon.utils.PopwindowsManager
import com.dotools.dtcommon.utils.TimeUtils
import com.dotools.umlibrary.UMPostUtils
import com.cytedex.decibel.R
import com.cytedex.decibel.base.BaseActivity
import com.cytedex.decibel.constant.Constant
import com.cytedex.decibel.control.MyAudioRecord
import com.cytedex.decibel.control.VoiceCallBack
import com.cytedex.decibel.litepal.DBValue
import com.cytedex.decibel.litepal.SaveTime
import com.cytedex.decibel.utils.Utils
import com.cytedex.decibel.view.CircleProgressView
import com.tools.permissions.library.DOPermissions

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class CameraActivity : BaseActivity(), DOPermissions.DOPermissionsCallbacks {
    private var progressView: CircleProgressView? = null
    private var imgBack: ImageView? = null
    private var cameraView: PreviewView? = null
    private var mPreView: Preview? = null
    private var myAudioRecord: MyAudioRecord? = null
    private var isRecording = false
    private var df: SimpleDateFormat? = null
    var mTxtCurDb: TextView? = null
    var mTxtMinDb: TextView? = null
    var mTxtMaxDb: TextView? = null
    var mTxtAvgDb: TextView? = null
    var mTxtDbUnit: TextView? = null
    var mTxtTime: TextView? = null
    var mBtnStartTest: Button? = null
    var mBtnOpenCamera: Button? = null
    var mImageCapture: ImageCapture? = null
    private var mProcessCameraProvider: ProcessCameraProvider? = null
    var mImageAnalysis: ImageAnalysis? = null

    /**
     * Message code for the refresh loop; onPause and stopRecordDB remove it by this code to stop
     * the loop.
     */
    private val msgWhat = 0x1001
    var saveTime: SaveTime? = null
    var startTime: Long = 0
    var recordingPath = ""
    /**
     * Request codes passed to DOPermissions and matched in onPermissionsGranted to choose between
     * preview() and initAudio().
     */
    var PERMISSION_CAMERA = 1
    var PERMISSION_RECORD = 2
    /**
     * Guards startRecordDB so a second call during a run does nothing; onPause and stopRecordDB
     * clear it.
     */
    var isMeasuring = false
    var endTime: Long = 0
    /**
     * The camera needs storage access too, because takePicture writes the JPEG to external
     * storage.
     */
    private val mCameraPers = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    private val mRecordPers = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    private val mLocationPers = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Refresh period in milliseconds, used both as the loop delay and as the step of secsX.
     */
    private val refreshTime = 500
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // If another refresh is already queued, this one ends without rescheduling, so at most
            // one loop runs even when startListenAudio sends a fresh message during a run.
            if (hasMessages(msgWhat)) {
                return
            }
            mTxtCurDb!!.text = "" + Math.round(Constant.dbCount)
            mTxtAvgDb!!.text = "AVG:${Constant.avg}"
            mTxtMinDb!!.text = "MIN:${Constant.minDb}"
            mTxtMaxDb!!.text = "MAX:${Constant.maxDb}"
            mTxtTime!!.text = TimeUtils.getyyyyMMddHHmmss(Date())
            // Posted so the database write runs after this UI update, on the same looper, instead
            // of inside the redraw.
            // The x coordinate advances in milliseconds to match refreshTime, after the point is
            // saved. Saved points get 500, 1000, 1500, and so on.
            post {
                saveDb(DBValue(), saveTime)
                secsX += refreshTime
            }
            sendEmptyMessageDelayed(msgWhat, refreshTime.toLong())
        }
    }
    /**
     * X value for the next saved point; stopRecordDB resets it to 500, but onPause does not, so a
     * resumed run continues the sequence.
     */
    var secsX = refreshTime
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record)
        cameraView = findViewById(R.id.camera_view)
        progressView = findViewById(R.id.circle_progress)
        imgBack = findViewById(R.id.img_back)
        mTxtCurDb = findViewById(R.id.txt_cur_db)
        mTxtMinDb = findViewById(R.id.min_db)
        mTxtMaxDb = findViewById(R.id.max_db)
        mTxtAvgDb = findViewById(R.id.avg_db)
        mTxtDbUnit = findViewById(R.id.txt_cur_db_unit)
        mTxtTime = findViewById(R.id.txt_time)
        mBtnStartTest = findViewById(R.id.btn_start_test)
        mBtnOpenCamera = findViewById(R.id.btn_open_camera)
        progressView?.setStartAngle(-90f)
        progressView?.setMaxTime(60)
        imgBack?.setOnClickListener { finish() }
        // Captured by the click lambda below, so it keeps its value between clicks for the life of
        // this activity.
        var lastTime: Long = 0
        progressView?.setOnClickStateListener {
            if (!DOPermissions.getInstance().hasPermission(this@CameraActivity, *mCameraPers)) {
                return@setOnClickStateListener
            }

            // Debounce: with a click accepted at 0 ms, a click at 800 ms is ignored and one at
            // 1200 ms is accepted.
            if (System.currentTimeMillis() - lastTime <= 1000) {
                return@setOnClickStateListener
            }
            lastTime = System.currentTimeMillis()

            UMPostUtils.onEvent(this@CameraActivity, "camera_shot_click")
            takePicture()
        }
        initPermissionButton()
    }

    /**
     * Camera and audio are set up on their own, so the activity can run with only one of the two
     * permission sets granted.
     */
    private fun initPermissionButton() {
        if (DOPermissions.getInstance().hasPermission(this@CameraActivity, *mCameraPers)) {
            preview()
        } else {
            mBtnOpenCamera?.setVisibility(View.VISIBLE)
        }
        if (DOPermissions.getInstance().hasPermission(this@CameraActivity, *mRecordPers)) {
            initAudio()
        } else {
            mBtnStartTest?.setVisibility(View.VISIBLE)
            mTxtCurDb?.setVisibility(View.INVISIBLE)
            mTxtDbUnit?.setVisibility(View.INVISIBLE)
        }

        // The explanation popup comes first; the system request starts only after the user agrees,
        // and the result arrives through onPermissionsGranted or onPermissionsDenied.
        mBtnStartTest?.setOnClickListener {
            PopwindowsManager.getInstance().showPermissionPopWin(this@CameraActivity, "录音权限：测量分贝需要使用麦克风环节音量，为保证功能正常运行，请在系统权限提示窗口选择同意或允许。", object : PermissionAlertPopWin.onClickCallback {
                override fun onClickAgree() {
                    PopwindowsManager.getInstance().dismissPermissionPopWin()
                    DOPermissions.getInstance().getPermissions(this@CameraActivity, "录音权限：测量分贝需要使用麦克风环节音量", PERMISSION_RECORD, *mRecordPers)
                }
            })
        }

        mBtnOpenCamera?.setOnClickListener {
            PopwindowsManager.getInstance().showPermissionPopWin(this@CameraActivity, "摄像头权限：拍摄环境照片，同时保存分贝信息，可用于噪音污染记录，举报等场景；请在系统权限提示窗口选择同意或允许。",
                    object : PermissionAlertPopWin.onClickCallback {
                        override fun onClickAgree() {
                            PopwindowsManager.getInstance().dismissPermissionPopWin()
                            DOPermissions.getInstance().getPermissions(this@CameraActivity, "摄像头权限：拍摄环境照片，同时保存分贝信息", PERMISSION_CAMERA, *mCameraPers)
                        }
                    })
        }
    }

    private fun initAudio() {
        mBtnStartTest?.setVisibility(View.GONE)
        mTxtCurDb?.setVisibility(View.VISIBLE)
        mTxtDbUnit?.setVisibility(View.VISIBLE)
        // The voicePath callback keeps the path that stopRecordDB later stores as the AMR path and
        // uses for the total time.
        myAudioRecord = MyAudioRecord(this@CameraActivity)
        myAudioRecord?.setVoiceCallBack(object : VoiceCallBack {
            override fun voicePath(path: String) {
                recordingPath = path
                Log.e("joker", "voicePath: $path")
            }

            override fun recFinish() {}
        })
        // Measuring starts one second after setup; the delay goes through the same handler, but
        // removing msgWhat messages does not cancel this runnable.
        handler.postDelayed({ startRecordDB() }, 1000)
    }

    private fun preview() {
        mBtnOpenCamera?.setVisibility(View.GONE)

        // The provider future completes later, so all binding happens in the listener, which runs
        // on the main thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            try {
                mProcessCameraProvider = cameraProviderFuture.get()

                //预览
                val rotation = if (cameraView!!.display != null) cameraView!!.display.rotation else 0
                mPreView = Preview.Builder()
                        .setTargetResolution(Size(1280, 720))
                        .setTargetRotation(rotation)
                        .build()
                mPreView?.setSurfaceProvider(cameraView!!.createSurfaceProvider())

                //拍照
                mImageCapture = ImageCapture.Builder()
                        .setTargetRotation(rotation).build()

                //分析
                mImageAnalysis = ImageAnalysis.Builder()
                        .setTargetRotation(rotation)
                        .build()

                //绑定
                mProcessCameraProvider?.bindToLifecycle(this@CameraActivity, CameraSelector.DEFAULT_BACK_CAMERA, mPreView!!, mImageAnalysis!!, mImageCapture!!)

            } catch (e: Exception) {
                // Any failure while getting the provider or binding ends here, and the camera
                // stays unbound.
                e.printStackTrace()
                Toast.makeText(this@CameraActivity, "相机启动失败", Toast.LENGTH_SHORT).show()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePicture() {
        // On Android 10 and later the folder is placed under the public DCIM folder; older
        // versions use the root of external storage.
        val path: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + Constant.RECORD_PATH + File.separator
        } else {
            Environment.getExternalStorageDirectory().toString() + Constant.RECORD_PATH + File.separator
        }
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // Named with whole seconds: at 12345678 ms the file is photo_12345.jpg.
        val fileName = "photo_" + System.currentTimeMillis() / 1000 + ".jpg"
        val file = File(path, fileName)
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file).build()
        Log.e("aabb", "图片路径: " + file.path)
        mImageCapture?.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                val intent = Intent(this@CameraActivity, CameraResultActivity::class.java)
                intent.putExtra("file_path", file.path)
                // The readings are taken when the image is saved, not when the button was pressed.
                intent.putExtra("cur_db", Constant.dbCount)
                intent.putExtra("avg_db", Constant.avg)
                intent.putExtra("min_db", Constant.minDb)
                intent.putExtra("max_db", Constant.maxDb)
                intent.putExtra("time_db", TimeUtils.getyyyyMMddHHmmss(Date()))
                startActivity(intent)
            }

            override fun onError(exception: ImageCaptureException) {
                Log.e("aabb", "拍照失败")
                Toast.makeText(this@CameraActivity, "拍照失败", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun startRecorder(file: File) {
        isRecording = true
    }

    private fun startRecordDB() {
        if (isMeasuring) {
            return
        }
        isMeasuring = true
        // A SaveTime left over from a run whose save failed is reused, so its points stay
        // attached.
        if (saveTime == null) {
            saveTime = SaveTime()
        }
        // Min, max and average start again for each run, including a run that restarts in
        // onResume.
        Constant.reset()
        startListenAudio()
        startTime = System.currentTimeMillis()
    }

    private fun stopRecordDB() {
        if (saveTime == null) {
            return
        }

        // Duration counts from the latest startRecordDB, so after a resume it covers only the time
        // since that resume.
        endTime = System.currentTimeMillis()
        handler.removeMessages(msgWhat)
        df = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        myAudioRecord!!.releaseAudio()
        myAudioRecord = null
        isMeasuring = false
        secsX = refreshTime

        // Runs of two seconds or less are dropped; for example, 1500 ms saves nothing, while 2500
        // ms saves the summary.
        if (endTime - startTime > 2000) {
            saveTime!!.setTime(df!!.format(Date()))
            saveTime!!.setAvg(Constant.avg)
            saveTime!!.setMax(Constant.maxDb)
            saveTime!!.setMin(Constant.minDb)
            saveTime!!.setAmrPath(recordingPath)
            saveTime!!.setTotalTime(Utils.getTime(recordingPath))
            // On success the reference is cleared so the next run builds a new SaveTime; on
            // failure it is kept.
            if (saveTime!!.save()) {
                saveTime = null
            } else {
                Toast.makeText(this@CameraActivity, "抱歉:数据过大导致无法存储，请重新测试，确保测试时间不超过10分钟", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun startListenAudio() {
        try {
            myAudioRecord!!.startNoiseLevel()
        } catch (e: Exception) {
            Toast.makeText(this@CameraActivity, R.string.err, Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
        // Starts the refresh loop even if startNoiseLevel threw, so the screen keeps showing
        // whatever Constant holds.
        handler.sendEmptyMessage(msgWhat)
    }

    private fun saveDb(dbValue: DBValue, saveTime: SaveTime?) {
        // Zero or negative readings are skipped, but secsX still advances, which leaves a gap in
        // the x values.
        if (Constant.dbCount > 0) {
            dbValue.setDbY(Constant.dbCount.toInt())
            dbValue.setSecsX(secsX)
            dbValue.setSaveTime(saveTime)
            dbValue.setSave_id(saveTime!!.id)
            // The point is linked on both sides, added to the SaveTime's list and saved with its
            // parent id.
            saveTime.dbValues.add(dbValue)
            dbValue.save()
        }
    }

    /**
     * Created on the first onStart and then reused; onStart and onStop only switch it on and off.
     */
    private val orientationEventListener: OrientationEventListener by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return
                }
                var rotation: Int = 0
                // The device angle maps to the opposite surface rotation: 90 degrees gives
                // ROTATION_270, 180 gives ROTATION_180, 270 gives ROTATION_90, and 350 or 10 gives
                // ROTATION_0.
                when (orientation) {
                    in 45..134 -> rotation = Surface.ROTATION_270
                    in 135..224 -> rotation = Surface.ROTATION_180
                    in 225..314 -> rotation = Surface.ROTATION_90
                    else -> rotation = Surface.ROTATION_0
                }

                //更新摄像头方向
                mImageCapture?.setTargetRotation(rotation)
                // Only capture and analysis follow the device; the preview keeps the rotation it
                // was built with.
                mImageAnalysis?.setTargetRotation(rotation)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        orientationEventListener.enable()
    }


    override fun onStop() {
        super.onStop()
        orientationEventListener.disable()
    }

    override fun onDestroy() {
        // Saves the run summary before teardown, and does nothing if measuring never started.
        stopRecordDB()
        myAudioRecord = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A run stopped by onPause starts again; the first run waits for initAudio's delay.
        if (myAudioRecord != null && startTime != 0L) {
            startRecordDB()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag lets onResume start the run again. The refresh loop is stopped and
        // audio released, while myAudioRecord stays non-null.
        isMeasuring = false
        handler.removeMessages(msgWhat)
        UMPostUtils.onFragmentPause(this@CameraActivity, "DBFragment")
        myAudioRecord?.releaseAudio()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the raw result to DOPermissions, which this activity serves through the granted
        // and denied callbacks below.
        DOPermissions.getInstance().setRequestPermission(this, requestCode, permissions, grantResults)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // A grant for request code 1 starts the camera preview, and one for code 2 starts audio
        // measuring; any other code only closes the popup.
        if (requestCode == PERMISSION_CAMERA) {
            preview()
        } else if (requestCode == PERMISSION_RECORD) {
            initAudio()
        }
        PopwindowsManager.getInstance().dismissPermissionPopWin()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // A denial leaves the matching button visible, so the user can ask again.
        PopwindowsManager.getInstance().dismissPermissionPopWin()
    }
}
