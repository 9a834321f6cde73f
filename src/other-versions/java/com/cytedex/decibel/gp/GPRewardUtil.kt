/*
 * Loads a rewarded ad and shows it as soon as loading succeeds, reporting each stage as a Firebase
 * event. It also offers a reflective helper that collapses the status bar. The caller gets control
 * back through RewardCallback only when a shown ad is dismissed, while load or show failures just
 * clear the stored ad. The single rewardedAd field holds the ad between loading and its end and is
 * reset to null on failure or dismissal.
 */
package com.cytedex.decibel.gp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.lang.reflect.Method

object GPRewardUtil {

    private var rewardedAd: RewardedAd? = null
    /**
     * Implemented by the caller to resume after the user closes the ad; it is not called if the ad
     * fails to load or fails to show.
     */
    interface RewardCallback {
        fun onAdDismissedFullScreenContent()
    }

    /**
     * 谷歌激励广告
     */
    fun showRewardedAdv(activity: Activity, id: String,callback: RewardCallback): Boolean {
        var adRequest = AdRequest.Builder().build()
        FirebaseUtils.onEvent("jlsp_ad_request")
        // Loading is asynchronous, so this call returns at once and the callbacks below run later.
        // The true returned at the end therefore only means a request was sent, not that an ad was
        // shown.
        RewardedAd.load(activity, id, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                adError.toString().let { Log.e("RewardedAd", it) }
                FirebaseUtils.onEvent("jlsp_ad_load_fail")
                rewardedAd = null
            }

            override fun onAdLoaded(ad: RewardedAd) {
                FirebaseUtils.onEvent("jlsp_ad_load_succeed")
                rewardedAd = ad
                // The content callback is attached before show() so that dismissal and
                // show-failure events reach it.
                rewardedAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        // Called when a click is recorded for an ad.
                        Log.d("RewardedAd", "Ad was clicked.")
                    }

                    override fun onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        FirebaseUtils.onEvent("jlsp_ad_close")
                        // Set the ad reference to null so you don't show the ad a second time.
                        Log.d("RewardedAd", "Ad dismissed fullscreen content.")
                        callback.onAdDismissedFullScreenContent()
                        rewardedAd = null
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when ad fails to show.
                        Log.e("RewardedAd", adError.toString())
                        rewardedAd = null
                    }

                    override fun onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        Log.d("RewardedAd", "Ad recorded an impression.")
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d("RewardedAd", "Ad showed fullscreen content.")
                    }
                }
                // The lambda is the user-earned-reward listener; here it only logs an event and
                // grants nothing itself.
                rewardedAd!!.show(activity) {
                    FirebaseUtils.onEvent("jlsp_ad_show")
                }
            }
        })

        return true
    }

    /**
     * Collapses the notification shade by calling a StatusBarManager method through reflection on
     * the "statusbar" system service. Any failure, such as a null service or a missing method, is
     * caught and only printed.
     */
    fun collapseStatusBar(context: Context) {
        try {
            @SuppressLint("WrongConstant") val statusBarService =
                context.getSystemService("statusbar")!!
            val statusBarManager = Class.forName("android.app.StatusBarManager")
            val method: Method
            // API 16 and below expose collapse(), while later versions expose collapsePanels().
            if (Build.VERSION.SDK_INT <= 16) {
                method = statusBarManager.getMethod("collapse")
            } else {
                method = statusBarManager.getMethod("collapsePanels")
            }
            // Lifts Java reflection access checks before the method is invoked on the service
            // object.
            method.isAccessible = true
            method.invoke(statusBarService)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
