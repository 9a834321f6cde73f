package com.cytedex.decibel.gp

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class SplashGPAdvUtil {
    private var loadTime: Long = 0
    var isShowingAd = false
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false


    /** Check if ad was loaded less than n hours ago. */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // For example, 4 hours gives 3600000 * 4 = 14400000 ms; an ad loaded at time T stays
        // usable until just before T + 14400000.
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /** Check if ad exists and can be shown. */
    private fun isAdAvailable(): Boolean {
        // An ad older than four hours counts as unavailable, so loadAd() will fetch a replacement
        // instead of returning early.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    // Interface definition for callbacks to be invoked when an ad has finished loading.
    interface OnLoadAdCompleteListener {
        // Called when an ad has been loaded.
        abstract fun onLoadAdComplete()
    }

    // Interface definition for callbacks to be invoked when an ad is dismissed.
    interface OnShowAdCompleteListener {
        abstract fun onShowAdComplete()
        abstract fun onCloseAd()
    }

    /**
     * Load an ad.
     *
     * @param context the context of the activity that loads the ad
     */
    fun loadAd(context: Context, onLoadAdCompleteListener: OnLoadAdCompleteListener) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            return
        }
        FirebaseUtils.onEvent("kp_ad_request")
        // Set before the request starts so that a second loadAd() call made while loading returns
        // at the guard above.
        isLoadingAd = true
        val request = AdRequest.Builder().build()

        AppOpenAd.load(
            context, "YOUR_APP_OPEN_AD_UNIT_ID", request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                    // The four-hour window counts from when loading finished, not from when the
                    // request was sent.
                    loadTime = Date().time
                    onLoadAdCompleteListener.onLoadAdComplete()
                    Log.e("splashad", "onAdLoaded: ")
                    FirebaseUtils.onEvent("kp_ad_load_succeed")
                }

                // On failure the listener is not called; clearing the flag lets the next loadAd()
                // try again.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                    Log.e("splashad", "onAdFailedToLoad: " + loadAdError.message)
                    FirebaseUtils.onEvent("kp_ad_load_fail")
                }
            })
    }

    /**
     * Show the ad if one isn't already showing.
     *
     * @param activity the activity that shows the app open ad
     */
    fun showAdIfAvailable(activity: Activity) {
        // Both callbacks are no-ops here, for callers that need no notification.
        showAdIfAvailable(
            activity,
            object : OnShowAdCompleteListener {
                override fun onShowAdComplete() {
                }

                override fun onCloseAd() {
                }
            })
    }

    /**
     * Show the ad if one isn't already showing.
     *
     * @param activity the activity that shows the app open ad
     * @param onShowAdCompleteListener the listener to be notified when an ad is dismissed.
     */
    fun showAdIfAvailable(
        activity: Activity,
        onShowAdCompleteListener: OnShowAdCompleteListener
    ) {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            Log.e("splashad", "The app open ad is already showing.")
            return
        }

        // If the app open ad is not available yet, invoke the callback.
        if (!isAdAvailable()) {
            Log.e("splashad", "The app open ad is not ready yet.")
            // onShowAdComplete() means "continue without an ad" and is also used when showing
            // fails; onCloseAd() only follows a dismissed ad.
            onShowAdCompleteListener.onShowAdComplete()
            return
        }

        Log.e("splashad", "Will show ad.")

        appOpenAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Set the reference to null so isAdAvailable() returns false.
                appOpenAd = null
                isShowingAd = false
                Log.e("splashad", "onAdDismissedFullScreenContent.")
                onShowAdCompleteListener.onCloseAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                Log.e("splashad", "onAdFailedToShowFullScreenContent: " + adError.message)
                onShowAdCompleteListener.onShowAdComplete()
            }

            override fun onAdShowedFullScreenContent() {
                Log.e("splashad", "onAdShowedFullScreenContent.")
                FirebaseUtils.onEvent("kp_ad_show")

            }

            override fun onAdClicked() {
                super.onAdClicked()
                FirebaseUtils.onEvent("kp_ad_click")
            }
        })

        // If the activity is finishing, the ad is not shown and isShowingAd stays false, so a
        // later call can still show it.
        if (!activity.isFinishing) {
            isShowingAd = true
            appOpenAd?.show(activity)
        }
    }
}
