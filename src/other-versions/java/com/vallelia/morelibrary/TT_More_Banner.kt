/*
 * Loads one express banner through the ad SDK's native loader, attaches it to a caller-supplied
 * container and forwards its click, show, render and dislike events to the caller's listener. Only
 * one banner is held at a time in bannerAd: a successful load destroys the previous one before
 * taking the first ad of the result, and expressDestroy releases it. The container is cleared and
 * made visible when a banner is attached, and cleared and hidden when the user picks a dislike
 * reason.
 */
package com.vallelia.morelibrary

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import api.banner.Banner_More_API_TT

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

class TT_More_Banner : Banner_More_API_TT() {

    /**
     * The banner this object currently owns; it is replaced on each successful load and set back
     * to null only by expressDestroy.
     */
    private var bannerAd: TTNativeExpressAd? = null

    override fun loadTTBanner(
        context:FragmentActivity,
        container: ViewGroup,
        adposid:String,
        expressViewWidth:Int,
        expressViewHeight:Int,
        slideIntervalTime:Int,
        listener:TTBannerListener
    ) {
        // The image size is fixed at 320x150 dp converted to pixels, while the express view size
        // comes from the caller; at density 3.0, dp2px gives 960x450 px.
        val adSlot = AdSlot.Builder()
            .setCodeId(adposid)
            .setImageAcceptedSize(
                dp2px(context, 320f),
                dp2px(context, 150f)
            )
            .setExpressViewAcceptedSize(expressViewWidth.toFloat(), expressViewHeight.toFloat())
            .setUserID("1234")
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true) //模板视频的默认静音
                    .setVolume(0.3f) //模板视频的初始音量，0-1
                    .build() as MediationAdSlot
            )
            .build()

        // A new native loader is created from the activity on every call, and nothing keeps it
        // after the request.
        val tTAdNativeExpr = TTAdSdk.getAdManager().createAdNative(context)
        tTAdNativeExpr.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            // Load failures go straight to the caller, and bannerAd and the container are left as
            // they were.
            override fun onError(code: Int, msg: String) {
                listener.onError(code,msg)
            }

            override fun onNativeExpressAdLoad(list: MutableList<TTNativeExpressAd>?) {
                if (list != null) {
                    if (list.isNotEmpty()) {
                        // The previous banner is destroyed before the reference is overwritten, so
                        // its resources are released; only the first ad of the list is kept.
                        bannerAd?.destroy()
                        bannerAd = list[0] as TTNativeExpressAd // 每次加载一个
                        //设置轮播的时间间隔
                        if (slideIntervalTime > 1000) bannerAd?.setSlideIntervalTime(
                            slideIntervalTime) // 30-120s
                        /**
                         * Banner广告的交互监听
                         */
                        bannerAd?.setExpressInteractionListener(
                            object : TTNativeExpressAd.ExpressAdInteractionListener {
                                // The int passed with each click and show event is forwarded
                                // unchanged, and the view is dropped.
                                override fun onAdClicked(p0: View?, p1: Int) {
                                    listener.onObClicked(p1)
                                }

                                override fun onAdShow(p0: View?, p1: Int) {
                                    listener.onObShow(p1)
                                }

                                override fun onRenderFail(p0: View?, msg: String?, code: Int) {
                                    listener.onRenderFail(msg,code)
                                }

                                // The rendered width and height are not passed on, so the caller
                                // only learns that rendering finished.
                                override fun onRenderSuccess(
                                    p0: View?,
                                    p1: Float,
                                    p2: Float
                                ) {
                                    listener.onRenderSuccess()
                                }
                            })

                        /**
                         * dislike回调
                         */
                        bannerAd?.setDislikeCallback(
                            context,
                            object :TTAdDislike.DislikeInteractionCallback{
                                override fun onShow() {
                                    listener.onDislike()
                                }

                                // Choosing a reason removes the banner's view and hides the
                                // container, but bannerAd is kept until the next successful load
                                // or expressDestroy destroys it.
                                override fun onSelected(index: Int,  value: String?, enforce: Boolean) {
                                    container.removeAllViews()
                                    //选择原因dislike
                                    container.visibility = View.GONE
                                }

                                // Cancelling the dislike dialog leaves the banner and container as
                                // they are.
                                override fun onCancel() {}

                            }
                        )
                    }
                }
                // This runs after the list check whenever any banner is held, so a null or empty
                // result re-attaches the banner kept from the previous load; otherwise the new
                // banner replaces whatever the container showed.
                bannerAd?.let {
                    container.removeAllViews()
                    container.visibility = View.VISIBLE
                    container.addView(bannerAd?.expressAdView)
                }
            }
        })
    }

    /**
     * Destroys and forgets the held banner; a second call does nothing because bannerAd is then
     * null, and the banner's view is not removed from the container.
     */
    override fun expressDestroy() {
        if (null != bannerAd) {
            bannerAd?.destroy()
            bannerAd = null
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 150 dp at density 2.75 is 412.5 +
     * 0.5 = 413 px.
     */
    private fun dp2px(ctx: Context, dpValue: Float): Int {
        val scale = ctx.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
