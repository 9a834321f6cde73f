/*
 * Decides, each time the app process comes back to the foreground, whether to open
 * FullVideoActivity. onStop records when the app left; every onStart after the first runs check,
 * which requires full video to be enabled, the time away to exceed the hot-start interval, the
 * current activity not to be in limitName and no full-video screen already showing. When all hold
 * it posts the launch 500 ms later, and any exception inside check is printed and swallowed.
 */
package com.cytedex.decibel

import android.content.Intent
import android.os.Handler
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.dotools.switchmodel.SMHolder
import com.cytedex.decibel.adv.ADVConstant

class ProcessLifecycleObserver constructor(val application: DecibelApp) : DefaultLifecycleObserver {

    /**
     * Zero until the first onStop, and only compared on later starts.
     */
    private var lastTime: Long = 0
    var nowShowActivityName: String? = null
    /**
     * The first onStart is the cold launch, which never triggers an ad.
     */
    private var isColdStart = true
    var limitName = arrayOf("SplashActivity")
    private var limitTime = 1
    /**
     * Built during the lazy init in Application.onCreate, so it posts to the main thread's looper.
     */
    var mHandler = Handler()


    override fun onCreate(owner: LifecycleOwner) {
        Log.e("AppObserver", "onCreate")
    }

    override fun onStart(owner: LifecycleOwner) {
        if (isColdStart) isColdStart = false else check()
        Log.e("AppObserver", "onStart")
    }

    override fun onResume(owner: LifecycleOwner) {
        Log.e("AppObserver", "onResume")
    }

    override fun onPause(owner: LifecycleOwner) {
        Log.e("AppObserver", "onPause")
    }

    override fun onStop(owner: LifecycleOwner) {
        Log.e("AppObserver", "onStop")
        // Start of the time away that check measures.
        lastTime = System.currentTimeMillis()
    }

    private fun check() {
        try {
            if (!ADVConstant.getFullVideoOpen(application)) return
            // Interval in seconds, since check divides the elapsed milliseconds by 1000.
            limitTime = SMHolder.getInstance().getHot().getHotIntervalTime(application, "full_video_more")
            // With a limit of 30, returning after 40 s gives 40 > 30 and continues; after 30 s it
            // stops, and a limit of 0 or below turns the ad off entirely.
            if ((System.currentTimeMillis() - lastTime) / 1000 <= limitTime || limitTime <= 0) return
            if (nowShowActivityName != null && nowShowActivityName!!.isNotEmpty()) {
                // "sleep.SleepActivity" yields "SleepActivity"; a name without dots is used as it
                // is.
                val nameStrings = nowShowActivityName!!.split(".")
                var name: String? = null
                if (nameStrings.isNotEmpty()) {
                    name = if (nameStrings.size > 1) nameStrings[nameStrings.size - 1] else nameStrings[0]
                }
                if (name != null) {
                    var isLimit = false
                    for (s in limitName) {
                        // Exact, case-sensitive match against the short class name.
                        if (name == s) {
                            isLimit = true
                            break
                        }
                    }
                    if (!isLimit) {
                        // Checked only when the launch is scheduled; the delayed block does not
                        // check again.
                        if (DecibelApp.isFullVideoShowing) return
                        mHandler.postDelayed({
                            val intent = Intent(application, FullVideoActivity::class.java)
                            // Required because the activity is started from the application
                            // context, which has no task of its own.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            application.startActivity(intent)
                        }, 500)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
