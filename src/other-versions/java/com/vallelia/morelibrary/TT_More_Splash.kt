/*
 * Loads a splash ad sized to the device screen and shows it in a caller-supplied container as soon
 * as it loads. Load success, load failure and render failure are reported to the caller's
 * listener, along with the show, click and close events of the displayed ad. The isClose and
 * isSkip flags are reset at the start of every load.
 */
package com.vallelia.morelibrary

import android.app.Activity
import android.util.Log
import android.view.ViewGroup

import api.splash.Splash_API_TT_MORE

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.vallelia.morelibrary.util.TTUIUtils

class TT_More_Splash : Splash_API_TT_MORE() {

    private var isClose = false //是否关闭，比如静默关闭
    private var isSkip = false //是否跳过

    override fun LoadSplash(
        activity: Activity,
        adposid:String,
        container: ViewGroup,
        listener:TTSplashListener
    ){
        // Both flags go back to false, so a new load does not inherit the state of the previous
        // splash.
        isClose = false
        isSkip = false

        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity)

        // The image size is given in screen pixels and the express size in dp, with the height
        // converted from pixels by px2dip.
        adNativeLoader.loadSplashAd(
            AdSlot.Builder()
                .setCodeId(adposid)
                .setImageAcceptedSize(
                    TTUIUtils.getScreenWidthInPx(activity.applicationContext),
                    TTUIUtils.getScreenHeightInPx(activity.applicationContext)
                )
                .setExpressViewAcceptedSize(
                    TTUIUtils.getScreenWidthDp(activity.applicationContext).toFloat(),
                    TTUIUtils.px2dip(
                        activity.applicationContext,
                        TTUIUtils.getScreenHeight(activity.applicationContext)
                    )
                        .toFloat()
                )
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(true) // 模板视频的默认静音；
                        .setVolume(0.5f) //模板视频的初始音量，0-1
                        .setBidNotify(true)
                        .build() as MediationAdSlot
                )
                .setAdCount(1)
                .build(),
            object : TTAdNative.CSJSplashAdListener{
                // The container is cleared and onLoaded is reported even if splashAd is null; only
                // a non-null ad is shown and gets the event listener.
                override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {
                    container.removeAllViews()
                    if (splashAd != null) {
                        splashAd.showSplashView(container)
                    }

                    splashAd?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                        override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
                            listener.onShow()
                        }

                        override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {
                            listener.onClicked()
                        }

                        // Every close is reported as onTimeOver, whatever its int argument.
                        override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, i: Int) {
                            listener.onTimeOver()
                        }
                    })

                    listener.onLoaded()
                }

                // Load failures forward the code and message of the error unchanged.
                override fun onSplashLoadFail(csjAdError: CSJAdError) {
                    listener.onError(csjAdError.code,csjAdError.msg)
                }

                // A successful render reports something only when the ad is null, because showing
                // already happened in onSplashLoadSuccess.
                override fun onSplashRenderSuccess(splashAd: CSJSplashAd?) {
                    if (splashAd == null) {
                        listener.onError(222,"CSJSplashAd is null")
                    }
                }

                // Render failures are logged under the tag DOSP and forwarded with the error's
                // code and message.
                override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError) {
                    Log.e("DOSP",""+error.code+"--"+error.msg)
                    listener.onError(error.code,error.msg)
                }
            },3500)
    }
}
