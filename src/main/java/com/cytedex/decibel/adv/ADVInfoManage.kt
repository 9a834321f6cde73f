/*
 * Every call runs the same path: one log line per network in the order, then the container set to
 * GONE so it takes no layout space; a null order skips the logging but the container is still
 * hidden.
 */
package com.cytedex.decibel.adv

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.dotools.switchmodel.SMADVTypeEnum

/**
 * Shows one feed (information-flow) ad in a container by trying the networks in the given order,
 * as ADVFullVideoManage does for full-screen ads. No feed-ad network SDK is part of this build, so
 * each network in the order fails in turn; when none can show, the container is hidden.
 */
class ADVInfoManage {
    private val TAG = ADVInfoManage::class.java.simpleName

    fun showInfoADV(
        activity: Activity,
        container: ViewGroup,
        ttposid: String,
        ttMorePosid: String,
        advOrderArr: Array<SMADVTypeEnum>?
    ) {
        advOrderArr?.forEach { Log.e(TAG, "showInfoADV() No ${it.name} SDK") }
        container.visibility = View.GONE
    }

    fun onDestroy() {}
}
