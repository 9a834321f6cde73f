/*
 * Shows a single full-screen video ad and closes as soon as it ends or cannot be shown. onCreate
 * marks the global showing flag, picks the ad config id from the channel, opens a loading dialog
 * and hands it to ADVFullVideoManage together with the ad order from ADVConstant. Listener
 * callbacks drive the activity's lifetime: close finishes it, show adds a delayed close button on
 * one channel, and a cache-ready event while the activity is not in front drops the ad. onDestroy
 * releases the manager, dismisses the dialog and clears the flag.
 */
package com.cytedex.decibel

import android.content.Context
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import com.dotools.dtcommon.adv_close_button.AdvCloseButtonUtil
import com.dotools.dtcommon.utils.ChannelMgr
import com.dotools.dtcommon.utils.PackageUtils
import com.dotools.umlibrary.UMPostUtils
import com.cytedex.decibel.adv.ADVConstant
import com.cytedex.decibel.adv.ADVFullVideoManage
import com.cytedex.decibel.dialog.LoadingDialog

class FullVideoActivity : AppCompatActivity() {

    private var advFullVideoManage: ADVFullVideoManage? = null

    /**
     * Reassigned in onCreate from the channel, so the initial value is only used before that.
     */
    var jrttGromoreFullvideoId:String= "FULLVIDEO_AD_ID"

    /**
     * True only between onResume and onPause; tells onFullScreenVideoCachedReady whether the
     * activity is in front.
     */
    private var isActivityShow = false
    var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marked before any ad loads so the foreground check will not launch another instance;
        // cleared in onDestroy.
        DecibelApp.isFullVideoShowing = true
        jrttGromoreFullvideoId = if (ChannelMgr.getUmengChannel(this) == "huawei") {
            "HUAWEI_FULLVIDEO_AD_ID"
        } else {
            "FULLVIDEO_AD_ID"
        }

        // The dialog must exist before showFullVideo, which hands it to the ad manager.
        showProgressDialog(this, "视频正在加载中,请稍等...")
        showFullVideo()
    }

    private fun getPosId(): String{
        // Every channel but one gets an empty position id.
        return when(DecibelApp.umengChannel)  {
            "huawei"-> {
                "HUAWEI_FULLVIDEO_POS_ID" // 华为
            }
            else->{
                ""
            }
        }
    }

    private fun showFullVideo() {
        val advOrder = ADVConstant.getFullVideoOrder(applicationContext)
        // A null order means no ad source is configured, so the activity finishes at once; the
        // loading dialog already shown is dismissed in onDestroy.
        if (advOrder != null) {
            advFullVideoManage = ADVFullVideoManage()
            advFullVideoManage?.setLoadingDialog(loadingDialog)
            advFullVideoManage?.showFullVideoADV(this, getPosId(), jrttGromoreFullvideoId, "",true, 1, advOrder,object : ADVFullVideoManage.FullVideoManageListener {
                override fun onClose() {
                    finish()
                }

                override fun onShow() {
                    val channel = PackageUtils.getUmengChannel(applicationContext)
                    if (channel == "xiaomi") {
                        // The extra close button is added only on one channel, 300 ms after the ad
                        // appears, using the application context.
                        Handler().postDelayed({ AdvCloseButtonUtil.showFullVideoCloseButton(applicationContext, R.drawable.ic_save_bg) }, 300)
                    }
                }

                override fun onFullScreenVideoCachedReady() {
                    if (!isActivityShow) {
                        // The ad became ready while the activity was paused, so it is torn down
                        // and the activity closes instead of showing the ad late.
                        advFullVideoManage?.onTTDestroy()
                        finish()
                    }
                }
            })
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        UMPostUtils.onActivityResume(this)
        isActivityShow = true
    }

    override fun onPause() {
        super.onPause()
        UMPostUtils.onActivityPause(this)
        isActivityShow = false
    }

    override fun finish() {
        // Every finish path, including the listener callbacks, goes through here and so closes
        // without a transition animation.
        super.finish()
        overridePendingTransition(0, 0)
    }

    private fun showProgressDialog(mContext: Context?, msg: String) {
        // Throws if given a null context; the only caller passes the activity itself.
        loadingDialog = LoadingDialog(mContext!!, msg)
        loadingDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager is null when no ad order was found, hence the guard.
        if (advFullVideoManage != null) {
            advFullVideoManage?.onDestroy()
        }
        loadingDialog?.dismiss()
        DecibelApp.isFullVideoShowing = false
    }

}
