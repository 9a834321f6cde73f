/*
 * Creates a Google Mobile Ads banner for the given ad unit id, adds it to the container, and
 * starts loading it with a default request.
 */
package com.cytedex.decibel.gp

import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

object BannerUtils {

    val TAG: String = "Banner"

    fun showBanner(activity: Activity, id: String, adContainerView: ViewGroup){
        val adView = AdView(activity)
        adView.adUnitId = id
        adContainerView.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }
}
