/*
 * Shows one full-screen video ad in the same way as FullVideoActivity, but takes its ad order from
 * the switch model under the key "interaction_more" and uses separate config and position ids. It
 * shows no loading dialog and never touches DecibelApp.isFullVideoShowing, so the foreground check
 * cannot see it. The manager is created with the activity, and onResume and onPause track whether
 * it is in front for the cache-ready callback.
 */
package com.cytedex.decibel

import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import com.dotools.dtcommon.adv_close_button.AdvCloseButtonUtil
import com.dotools.dtcommon.utils.ChannelMgr
import com.dotools.dtcommon.utils.PackageUtils
import com.dotools.switchmodel.SMHolder
import com.dotools.umlibrary.UMPostUtils
import com.cytedex.decibel.adv.ADVFullVideoManage

class MainFullVideoActivity : AppCompatActivity() {

    private var isActivityShow = false
    /**
     * Created eagerly, so onDestroy can release it without a null check even when no ad was
     * requested.
     */
    private var advFullVideoManage: ADVFullVideoManage = ADVFullVideoManage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showFullVideo()
    }

    private fun getPosId(): String{
        return when(DecibelApp.umengChannel)  {
            "huawei"-> {
                "HUAWEI_MAIN_FULLVIDEO_POS_ID" // 华为
            }
            else->{
                ""
            }
        }
    }

    private fun showFullVideo() {
        val key= "interaction_more"
        val advOrder = SMHolder.getInstance().getADVModeOrder(this, key)
        // No order for the key means no ad source, so the activity finishes immediately.
        if (advOrder != null) {
            val configCode = if (ChannelMgr.getUmengChannel(this) == "huawei") {
                "HUAWEI_MAIN_FULLVIDEO_AD_ID" // 华为
            } else {
                "MAIN_FULLVIDEO_AD_ID"
            }
            // Passes false where FullVideoActivity passes true, and sets no loading dialog.
            advFullVideoManage.showFullVideoADV(this, getPosId(), configCode,"",false, 1, advOrder,object : ADVFullVideoManage.FullVideoManageListener {
                override fun onClose() {
                    finish()
                }

                override fun onShow() {
                    val channel = PackageUtils.getUmengChannel(applicationContext)
                    if (channel == "xiaomi") {
                        // Unlike FullVideoActivity, the close button is attached with the activity
                        // as its context.
                        Handler().postDelayed({ AdvCloseButtonUtil.showFullVideoCloseButton(this@MainFullVideoActivity, R.drawable.ic_save_bg) }, 300)
                    }
                }

                override fun onFullScreenVideoCachedReady() {
                    if (!isActivityShow) {
                        // Only finishes here; the manager is released by onDestroy rather than by
                        // onTTDestroy.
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
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called on every destroy, whether or not an ad was shown.
        advFullVideoManage.onDestroy()
    }

}
