package com.cytedex.decibel.adv

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import api.express.Express_API_TT_MORE
import com.dotools.switchmodel.SMADVTypeEnum
import java.lang.ref.SoftReference

/**
 * Shows one feed (information-flow) ad in a container by trying the networks in the given order,
 * as ADVFullVideoManage does for full-screen ads. A network without a position id or without an
 * installed SDK counts as a failure and the next one is tried; when none can show, the container
 * is hidden.
 */
class ADVInfoManage {
    private val TAG = ADVInfoManage::class.java.simpleName
    private var softActivity: SoftReference<Activity>? = null
    private var container: ViewGroup? = null
    private var ttMoreExpress: Express_API_TT_MORE? = null
    private var ttPosId = ""
    private var ttMorePosId = ""
    private var infoShowIndex = 0
    private var infoAdvOrderArr: Array<SMADVTypeEnum>? = null

    /**
     * @param ttposid 穿山甲广告位 (used by every network but CSJMORE)
     * @param ttMorePosid 穿山甲更多广告广告位 (CSJMORE)
     */
    fun showInfoADV(
        activity: Activity,
        container: ViewGroup,
        ttposid: String,
        ttMorePosid: String,
        advOrderArr: Array<SMADVTypeEnum>?
    ) {
        softActivity = SoftReference(activity)
        this.container = container
        ttPosId = ttposid
        ttMorePosId = ttMorePosid
        infoAdvOrderArr = advOrderArr
        infoShowIndex = 0
        nextShow()
    }

    private fun nextShow() {
        val order = infoAdvOrderArr
        if (order == null || infoShowIndex >= order.size) {
            Log.e(TAG, "showInfoADV() no network could show")
            container?.visibility = View.GONE
            return
        }
        val activity = softActivity?.get() ?: return
        val advType = order[infoShowIndex]
        val posId = if (advType == SMADVTypeEnum.CSJMORE) ttMorePosId else ttPosId
        if (posId.isEmpty()) {
            nextInfoIndex()
            return
        }
        when (advType) {
            SMADVTypeEnum.CSJMORE -> {
                if (ttMoreExpress == null) {
                    ttMoreExpress = Express_API_TT_MORE.getInstance()
                }
                ttMoreExpress?.let {
                    val metrics = activity.resources.displayMetrics
                    it.LoadTTExpress(activity, posId, metrics.widthPixels / metrics.density, 0f, container!!,
                        object : Express_API_TT_MORE.TTExpressListener {
                            override fun onLoad() {
                                container?.visibility = View.VISIBLE
                            }

                            override fun onError(code: Int, msg: String?) {
                                Log.e(TAG, "showInfoADV() CSJMORE code:$code msg:$msg")
                                nextInfoIndex()
                            }

                            override fun onDislike() {}
                        })
                } ?: run {
                    Log.e(TAG, "ADVInfoManage showInfoADV() No CSJMore SDK")
                    nextInfoIndex()
                }
            }
            else -> {
                Log.e(TAG, "ADVInfoManage showInfoADV() No ${advType.name} SDK")
                nextInfoIndex()
            }
        }
    }

    private fun nextInfoIndex() {
        infoShowIndex += 1
        nextShow()
    }

    fun onDestory() {
        ttMoreExpress?.expressDestroy()
        softActivity?.clear()
    }
}
