/*
 * Requests a single feed ad through the ad SDK and shows it in a caller-supplied container. It
 * handles two kinds of ad: template ads, which the SDK renders, and self-rendered ads, whose view
 * is built by FeedViewUtil according to the ad's image mode. Each call first destroys the held ad
 * and clears the container, so at most one feed ad is kept in mTTFeedAd. Load, render and
 * dislike-dialog events go to the caller's listener, and picking a dislike reason empties and
 * hides the container.
 */
package com.vallelia.morelibrary

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup

import api.express.Express_API_TT_MORE

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.vallelia.morelibrary.util.FeedViewUtil

class TT_More_Express : Express_API_TT_MORE() {
    val TAG = "TT_More_Express"

    /**
     * The ad from the latest successful load; it is null before one arrives and after
     * expressDestroy.
     */
    private var mTTFeedAd: TTFeedAd? = null

    /**
     * Created lazily on the first self-rendered ad and reused for every later one.
     */
    private var feedViewUtil : FeedViewUtil? = null

    override fun LoadTTExpress(
        activity:Activity,
        adposid:String,
        expressViewWidth:Float,
        expressViewHeight:Float,
        container: ViewGroup,
        listener:TTExpressListener
    ) {
        val tTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // Asks for exactly one ad, with a fixed 1080x1920 image size and the caller's express view
        // size.
        val adSlot =
            AdSlot.Builder()
            .setCodeId(adposid)
            .setImageAcceptedSize(1080, 1920)
            .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
            .setAdCount(1)
            .setUserID("3333")
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true) // 模板视频的默认静音；
                    .setVolume(0.5f) //模板视频的初始音量，0-1
                    .setUseSurfaceView(true)
                    .setBidNotify(true) //开启bidding竞价成功或失败后-是否回调上报
                    .setSplashShakeButton(true) //开屏点击区域支持摇一摇
                    .setAllowShowCloseBtn(true) //设置广告是否使用定制化的视频关闭按钮
                    .build() as MediationAdSlot
            )
            .build()
        // The previous ad is released and the container cleared (and shown again after a dislike)
        // before the request. If the load fails, the container stays empty instead of showing the
        // old ad.
        expressDestroy()
        container.removeAllViews()
        container.visibility = View.VISIBLE
        tTAdNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            // Errors are logged and forwarded, and mTTFeedAd stays null because expressDestroy
            // cleared it before the request.
            override fun onError(code: Int, message: String?) {
                Log.e(TAG, "onError code = $code msg = $message")
                listener.onError(code,message)
            }

            // Only the first ad of the list is used; a null or empty list produces no listener
            // callback at all.
            override fun onFeedAdLoad(list: MutableList<TTFeedAd>?) {
                Log.i(TAG, "onFeedAdLoad list.size = " + list?.size)
                if (list != null) {
                    if (list.size>0){
                        mTTFeedAd = list[0]
                        // onLoad is reported as soon as an ad is held, before it is rendered or
                        // attached, so a later render failure can still follow it with onError.
                        mTTFeedAd?.let { feedAd ->
                            listener.onLoad()
                            // isExpress picks the path: template ads are attached only in
                            // onRenderSuccess after render(), while other ads get a locally built
                            // view that is attached at once.
                            if (feedAd.mediationManager.isExpress) {
                                // 模板广告渲染回调
                                feedAd.setExpressRenderListener(object : TTNativeAd.ExpressRenderListener {
                                    override fun onRenderFail(view: View?, msg: String?, code: Int) {
                                        Log.e(TAG, "onRenderFail code = $code msg = $msg")
                                        listener.onError(code, msg)
                                    }

                                    // The view is read from feedAd.adView rather than from the
                                    // callback's view argument; if it is null the container stays
                                    // empty, but the dislike callback is still registered.
                                    override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                                        val expressView = feedAd.adView
                                        if (expressView != null) {
                                            container.removeAllViews()
                                            container.addView(expressView)
                                        }
                                        // The dislike dialog is bound to the activity only after a
                                        // successful render, so an ad whose render failed never
                                        // gets one.
                                        feedAd.setDislikeCallback(
                                            activity,
                                            object : TTAdDislike.DislikeInteractionCallback {
                                                override fun onShow() {
                                                    listener.onDislike()
                                                }

                                                override fun onSelected(index: Int, value: String?, enforce: Boolean) {
                                                    container.removeAllViews()
                                                    container.visibility = View.GONE
                                                }

                                                override fun onCancel() {}
                                            }
                                        )
                                    }
                                })
                                // 调用此方法可以开始渲染广告，不能重复调用，否则容易导致视频资源加载失败
                                feedAd.render()
                            } else {
                                // getFeedView returns null for image modes it does not handle, and
                                // then nothing is added and the container stays cleared.
                                val adView = getFeedView(feedAd,container)
                                if (adView != null) {
                                    // The built view fills the container in both directions.
                                    adView.layoutParams =
                                        ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                    container.removeAllViews()
                                    container.addView(adView)
                                }
                                // 可以不调用
                                feedAd.setDislikeCallback(
                                    activity,
                                    object : TTAdDislike.DislikeInteractionCallback{
                                        override fun onShow() {
                                            listener.onDislike()
                                        }

                                        // As on the template path, the ad stays in mTTFeedAd after
                                        // its view is removed, until the next load or
                                        // expressDestroy releases it.
                                        override fun onSelected(index: Int, value: String?, enforce: Boolean) {
                                            container.removeAllViews()
                                            //选择原因dislike
                                            container.visibility = View.GONE
                                        }

                                        override fun onCancel() {}

                                    }
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * 获取feed view 非express Api
     * 建议开发者使用模板
     * @param ad
     * @param container
     * @return
     */
    private fun getFeedView(ad: TTFeedAd, container: ViewGroup): View? {
        if (feedViewUtil == null) {
            feedViewUtil = FeedViewUtil()
        }
        // imageMode: 2 小图, 3 大图, 4 组图, 5/15 视频, 16 竖图
        return when (ad.imageMode) {
            2 -> feedViewUtil?.getSmallAdView(ad, container)
            3 -> feedViewUtil?.getLargeAdView(ad, container)
            4 -> feedViewUtil?.getGroupAdView(ad, container)
            16 -> feedViewUtil?.getVerticalAdView(ad, container)
            // Modes 5 and 15 both use the video layout.
            5, 15 -> feedViewUtil?.getVideoView(
                ad,
                container
            )
            else -> {
                // Any other image mode is logged and yields null, so the caller attaches no view.
                Log.e(TAG, "展示样式错误")
                null
            }
        }
    }

    /**
     * Destroys the held feed ad if there is one and clears the reference, but leaves the container
     * untouched; LoadTTExpress therefore clears the container itself right after calling this.
     */
    override fun expressDestroy() {
        if (null != mTTFeedAd) {
            mTTFeedAd?.destroy()
        }
        mTTFeedAd = null
    }

}
