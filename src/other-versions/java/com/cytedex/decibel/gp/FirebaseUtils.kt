/*
 * Thin wrappers that log Firebase Analytics events through the instance for the app-wide
 * DecibelApp.sContext. Each builds a Bundle of string parameters for the event.
 */
package com.cytedex.decibel.gp

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.cytedex.decibel.DecibelApp

object FirebaseUtils {

    /**
     * Both key and DecibelApp.sContext must be non-null, otherwise the !! throws
     * NullPointerException.
     */
    fun onEvent(key: String?) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(DecibelApp.sContext!!)
        firebaseAnalytics.logEvent(key!!, Bundle())
    }

    fun onEventMap(key: String?, paramValue: String){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(DecibelApp.sContext!!)
        val bundle = Bundle()
        // The single value is always stored under the item_id parameter name.
        bundle.putString("item_id", paramValue)
        firebaseAnalytics.logEvent(key!!, bundle)
    }

    fun onEventMap(key: String?, map: HashMap<String, String>) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(DecibelApp.sContext!!)
        val bundle = Bundle()
        // Each map entry becomes one string parameter; an empty map logs the event with an empty
        // Bundle.
        for ((key1, value) in map) {
            bundle.putString(key1, value)
        }
        firebaseAnalytics.logEvent(key!!, bundle)
    }
}
