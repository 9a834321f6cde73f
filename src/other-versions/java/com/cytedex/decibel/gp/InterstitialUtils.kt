/*
 * Keeps one shared interstitial ad for the whole app. load() requests it and stores it on success,
 * showAD() displays it if present, and destroy() drops it. Because this is a singleton, every
 * caller shares the stored ad and the fromValue label attached to analytics events. load() must
 * succeed before showAD() has anything to show; until then showAD() only logs. Requests, load
 * results and shows are reported through FirebaseUtils with fromValue as the source label.
 */
package com.cytedex.decibel.gp

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ximalaya.ting.android.opensdk.util.Logger

object InterstitialUtils {
    val TAG = "Interstitia"

    var mInterstitialAd: InterstitialAd? = null
    var adRequest: AdRequest = AdRequest.Builder().build()
    var fromMap = HashMap<String, String>()
    var fromValue = "hot_screen"
    var errorMap = HashMap<String, String>()

    /**
     * Page names other than charts and camera leave fromValue unchanged, so the label from the
     * previous call is reused, starting from hot_screen.
     */
    fun load(activity: Activity, id: String, callBack: onADLoadCallBack?, fromPage: String) {
        if (fromPage == "charts") {
            fromMap["from"] = "click_stop_measurement"
            fromValue = "click_stop_measurement"
        } else if (fromPage == "camera") {
            fromValue = "click_save"
            fromMap["from"] = "click_save"
        }
        adRequest = AdRequest.Builder().build()
        FirebaseUtils.onEventMap("cp_ad_request_p", fromValue)
        InterstitialAd.load(
            activity,
            id,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    Logger.e(TAG, "Ad was loaded.")
                    // The ad is kept until destroy() or a failed load, and showing it does not
                    // clear it, so isLoadReady() stays true after a show.
                    mInterstitialAd = interstitialAd
                    callBack?.onAdLoaded()
                    // fromValue is read when this callback runs, not when load() was called, so a
                    // load() or showAD() call in between changes the label on this event.
                    FirebaseUtils.onEventMap("cp_ad_load_succeed_p", fromValue)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Logger.e(TAG, adError.message)
                    mInterstitialAd = null
                    FirebaseUtils.onEventMap("cp_ad_load_failed_p", fromValue)
                    errorMap["error"] = adError.code.toString()
                    FirebaseUtils.onEventMap("cp_admob_error", adError.code.toString())
                    callBack?.onFailed()
                }
            }
        )
    }

    interface onADLoadCallBack {
        fun onAdLoaded()
        fun onFailed()
    }

    fun showAD(
        activity: Activity,
        fromPage: String,
        fullScreenContentCallback: FullScreenContentCallback?
    ) {
        // Returning here skips both the label update and the show, so a destroyed activity leaves
        // all shared state as it was.
        if (activity.isDestroyed) {
            Log.e("aabb", "activity is destoryed")
            return
        }
        if (fromPage == "charts") {
            fromValue = "click stop measurement"
            fromMap["from"] = "click stop measurement"
        } else if (fromPage == "camera") {
            fromValue = "click save"
            fromMap["from"] = "click save"
        }
        if (mInterstitialAd != null) {
            // A null callback leaves in place whatever callback the ad already had rather than
            // clearing it.
            fullScreenContentCallback?.let { mInterstitialAd?.fullScreenContentCallback = it }
            mInterstitialAd?.show(activity)
            FirebaseUtils.onEvent("rcp_ad_show")
            FirebaseUtils.onEventMap("cp_ad_show_p", fromValue)
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    }

    fun destroy() {
        mInterstitialAd = null
    }

    fun isLoadReady(): Boolean {
        return mInterstitialAd != null
    }
}
