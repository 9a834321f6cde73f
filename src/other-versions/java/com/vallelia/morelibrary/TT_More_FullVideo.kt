/*
 * Loads a full-screen video ad through the ad SDK and shows it only after its material is cached
 * locally. A load resets the held ad and the cached flag. The load callback stores the ad and
 * attaches the interaction listener, and the cache callback stores the ad again, sets the flag and
 * tells the caller it is ready. show does nothing until both the ad and the flag are set, so the
 * caller has to wait for onFullScreenVideoCachedReady before calling it.
 */
package com.vallelia.morelibrary

import android.app.Activity
import android.util.Log

import api.fullvideo.FullVideo_API_TT_MORE

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

class TT_More_FullVideo : FullVideo_API_TT_MORE() {
    val TAG = "TT_More_FullVideo"

    /**
     * 是否已经缓存
     */
    private var fullScreenVideoCached = false
    /**
     * Set by the load callback and overwritten by the cache callback; show needs it non-null.
     */
    private var mTTFullScreenVideoOb: TTFullScreenVideoAd? = null

    override fun LoadTTFullVideo(
        activity: Activity,
        adposid: String,
        orientation: Int,
        listener: TTFullVideoListener
    ) {
        // A new loader is created from the activity on every call.
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        //step4:创建全屏广告请求参数AdSlot,具体参数含义参考文档
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(adposid)
            .setAdCount(1)
            .setUserID("4444")
            .setOrientation(orientation)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true) // 模板视频的默认静音；
                    .setVolume(0.5f) //模板视频的初始音量，0-1
                    .setUseSurfaceView(true)
                    .setBidNotify(true) //开启bidding竞价成功或失败后-是否回调上报
                    .build() as MediationAdSlot
            )
            .build()

        // Both values are cleared before the request, so show called while loading does nothing
        // and never shows the ad of an earlier load.
        fullScreenVideoCached = false
        mTTFullScreenVideoOb = null
        //step5:请求广告
        mTTAdNative.loadFullScreenVideoAd(
            adSlot,
            object : TTAdNative.FullScreenVideoAdListener {
                // Clearing both here keeps show from doing anything after a failure, even if the
                // load callback had already stored an ad.
                override fun onError(code: Int, message: String?) {
                    mTTFullScreenVideoOb = null
                    fullScreenVideoCached = false
                    Log.e(TAG, "onError code = $code msg = $message")
                    listener.onError(code, message)
                }

                // This parameterless overload is left empty; readiness is tracked only through the
                // overload that receives the ad.
                override fun onFullScreenVideoCached() {

                }

                // A null ad leaves the reference null and registers no interaction listener.
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    //加载成功
                    mTTFullScreenVideoOb = ad
                    mTTFullScreenVideoOb?.let {
                        // The interaction listener is attached whether or not the mediation
                        // manager reports ready at load time, so the events of an ad that caches
                        // later still reach the caller.
                        if (!mTTFullScreenVideoOb!!.mediationManager.isReady) {
                            Log.e(TAG, "Video is not ready")
                        }
                        mTTFullScreenVideoOb?.setFullScreenVideoAdInteractionListener(
                            object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                                override fun onAdShow() {
                                    listener.onObShow()
                                }

                                override fun onAdVideoBarClick() {
                                    listener.onObVideoBarClick()
                                }

                                override fun onAdClose() {
                                    listener.onObClose()
                                }

                                override fun onVideoComplete() {
                                    listener.onVideoComplete()
                                }

                                override fun onSkippedVideo() {
                                    listener.onSkippedVideo()
                                }
                            }
                        )
                    }

                }

                //视频素材加载完成，素材缓存到本地成功的回调，在这个回调后展示广告不会出现loading
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    // The ad delivered here replaces the stored one without a new interaction
                    // listener; the listener set in onFullScreenVideoAdLoad is attached only to
                    // the object passed there.
                    mTTFullScreenVideoOb = ad
                    fullScreenVideoCached = true
                    listener.onFullScreenVideoCachedReady()
                }


            }
        )
    }

    /**
     * Does nothing if no ad is cached yet; the ad is not cleared after showing, so a second call
     * passes the same ad to showFullScreenVideoAd again.
     */
    override fun show(activity: Activity) {
        if (null != mTTFullScreenVideoOb && fullScreenVideoCached) {
            mTTFullScreenVideoOb?.showFullScreenVideoAd(activity)
        }
    }
}
