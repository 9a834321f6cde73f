/*
 * Sets up process-wide state at launch and arranges for a full-screen video ad to be offered when
 * the app returns from the background. onCreate stores the application context in a static field,
 * pre-initialises analytics and the switch model, counts the run and starts third-party SDKs only
 * when allowed, then wires the lifecycle hooks. Activity callbacks keep ProcessLifecycleObserver
 * told which activity is current, and that observer decides whether to launch FullVideoActivity.
 * getResources also forces the default font scale.
 */
package com.cytedex.decibel

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import com.dotools.dtcommon.adv_close_button.AdvActivityLifecycleManager
import com.dotools.dtcommon.utils.ChannelMgr
import com.dotools.dtcommon.utils.PackageUtils
import com.dotools.switchmodel.SMHolder
import com.dotools.umlibrary.UMPostUtils
import com.cytedex.decibel.sleep.utils.ToastUtils
import com.cytedex.decibel.utils.QuitTimer
import com.cytedex.decibel.utils.SharedPrefsUtils
import com.cytedex.decibel.utils.TempADSwitchManager
import com.cytedex.decibel.utils.Utils

import org.litepal.LitePalApplication

class DecibelApp : LitePalApplication() {

    companion object {
        /**
         * Holds the Application itself, set first in onCreate; the `!!` uses that follow rely on
         * that ordering.
         */
        @SuppressLint("StaticFieldLeak")
        var sContext: Context? = null
        /**
         * Set and cleared by FullVideoActivity, and read by ProcessLifecycleObserver so a second
         * ad screen is not stacked on one already open.
         */
        var isFullVideoShowing = false
        var sRunCount: Int = 0
        /**
         * Read by getPosId in both full-video activities to choose a position id.
         */
        var umengChannel: String = ""
    }

    override fun onCreate() {
        super.onCreate()
        sContext = this
        // Analytics pre-init runs on every launch, before and regardless of the agreement check
        // below.
        UMPostUtils.preInit(sContext!!, ChannelMgr.getUmengKey(this), ChannelMgr.getUmengChannel(this))
        SMHolder.getInstance().init(this, packageName, PackageUtils.getVersionCode(this), PackageUtils.getUmengChannel(this))
        TempADSwitchManager.countRun()
        // Third-party SDK setup runs only once the privacy agreement has been accepted.
        if (SharedPrefsUtils.isAgreementAccepted(sContext!!)) {
            Utils.initThirdSDK(sContext!!)
        }

        QuitTimer.get().init(this)
        ToastUtils.init(this)

        initSplashProcessLife()
    }

    private fun initSplashProcessLife() {
        // First access to the lazy observer here builds it with its limitName list.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                AdvActivityLifecycleManager.getInstance().pushActivity(activity)
                Log.e("onActivityCreated", activity.localClassName)
                // localClassName is relative to the package, so a subpackage activity arrives as a
                // dotted path; the observer keeps only the last dot segment.
                lifecycleObserver.nowShowActivityName = activity.localClassName
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                Log.e("onActivityResumed", activity.localClassName)
                // Updating on resume as well as on create keeps the name on whichever activity
                // came to the front last.
                lifecycleObserver.nowShowActivityName = activity.localClassName
            }

            override fun onActivityPaused(activity: Activity) {
                Log.e("onActivityPaused", activity.localClassName)
            }

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                // Pairs with pushActivity in onActivityCreated so the manager's list drops
                // destroyed activities.
                AdvActivityLifecycleManager.getInstance().removeActivity(activity)
            }
        })
    }

    private val lifecycleObserver: ProcessLifecycleObserver by lazy {
        ProcessLifecycleObserver(this).apply {
            // Replaces the observer's default list; a return to the foreground while any of these
            // is current launches no ad.
            limitName= arrayOf("SplashActivity", "FullVideoActivity", "TTFsEpVkActivity",
                "TTFsVkActivity", "TTDelegateActivity", "TTLPActivity", "TastefulThemeActivity",
                "Stub_Standard_Portrait_Activity", "TTFullScreenVideoActivity", "WXEntryActivity")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1.0f) {
            // Reading resources runs the getResources override, which resets the scale before the
            // configuration change is passed on.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        // Checked on every call, so a user font-size setting of 1.3 is replaced by a default
        // Configuration whose fontScale is 1.0 and text keeps its designed size.
        if (res.configuration.fontScale != 1.0f) { // 非默认值
            val newConfig = Configuration()
            newConfig.setToDefaults() // 设置默认
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

    override fun onTerminate() {
        super.onTerminate()
    }

}
