// Stand-in for the maker's remote ad-switch library ("switch model"), which no registry serves.
// No switch server is reached: every switch is closed, no ad order is configured, the hot-start
// interval is 0 and the splash reports onFailed, so the app goes on without ads.
package com.dotools.switchmodel

import android.content.Context
import com.dotools.switchmodel.splash.SMSplash

class SMHolder private constructor() {

    val splash = SMSplash()
    private val hot = SMHot()

    fun init(context: Context, packageName: String, versionCode: Int, channel: String) {}

    fun isOpen(context: Context, key: String): Boolean = false

    fun getADVModeOrder(context: Context, key: String): Array<SMADVTypeEnum>? = null

    fun getHot(): SMHot = hot

    class SMHot {
        fun getHotIntervalTime(context: Context, key: String): Int = 0
    }

    companion object {
        private val instance = SMHolder()

        fun getInstance(): SMHolder = instance
    }
}
