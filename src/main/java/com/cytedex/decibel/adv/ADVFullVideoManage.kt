/*
 * Shows one full-screen video or interstitial ad by trying a caller-supplied list of ad network
 * types in order. Each entry falls back to the next one when its load fails, its SDK wrapper is
 * missing or its placement id is empty. The public showFullVideoADV stores the activity, placement
 * ids, orientation, order array and listener, resets the index and calls nextShow. nextShow picks
 * the id for the current entry and hands it to the private showFullVideoADV. Every network's error
 * callback calls nextFullVideoIndex, which either retries through nextShow or reports onClose once
 * the list is used up.
 */
package com.cytedex.decibel.adv

import android.app.Activity
import android.content.Context
import android.util.Log
import api.Interaction.Interaction_API_HW
import api.Interaction.Interaction_API_KS
import api.Interaction.Interaction_API_TX
import api.fullvideo.FullVideo_API_KS
import api.fullvideo.FullVideo_API_TT
import api.fullvideo.FullVideo_API_TT_MORE
import com.dotools.dtcommon.utils.DevicesUtils_HuaWei
import com.dotools.switchmodel.SMADVTypeEnum
import com.dotools.umlibrary.UMPostUtils
import com.cytedex.decibel.dialog.LoadingDialog
import java.lang.ref.SoftReference

/**
 * Holds the state of one run at a time, so calling the public showFullVideoADV again overwrites
 * the activity, ids, listener and index of any run still in progress.
 */
class ADVFullVideoManage {
    private val TAG = ADVFullVideoManage::class.java.simpleName
    /**
     * Held softly so the activity can be reclaimed; the private show method checks get() before
     * starting a load, and onPostUm checks it before reporting.
     */
    private var softActivity: SoftReference<Activity>? = null
    /**
     * The SDK wrappers are created lazily through getInstance on first use and kept for later
     * runs; onTTDestroy drops the two CSJ ones so the next CSJ or CSJMORE entry fetches them
     * again.
     */
    private var ttVideo: FullVideo_API_TT? = null
    private var ttMoreVideo: FullVideo_API_TT_MORE? = null
    private var ksVideo: FullVideo_API_KS? = null
    private var ksInterstitial: Interaction_API_KS? = null
    private var txVideo: Interaction_API_TX?=null
    private var hwVideo: Interaction_API_HW?=null
    /**
     * Only three placement ids are stored; nextShow gives KS, HW and any other type the CSJ id, so
     * an order of [KS] loads KS with ttVideoposid.
     */
    private var gdtVideoposid: String?=null
    private var ttVideoposid: String?=null
    private var ttMoreVideoposid: String?=null
    private var loadingDialog: LoadingDialog?=null
    private var mFullVideoManageListener: FullVideoManageListener?=null
    /**
     * Chooses the KS full-video path over the KS interstitial path, and is passed straight to the
     * GDT loader.
     */
    private var mIsFull = true
    /**
     * Passed only to the CSJ and CSJMORE loaders; the other networks ignore it.
     */
    private var orientation = 1
    /**
     * Position in fullVideoAdvOrderArr of the network being tried now; only nextFullVideoIndex
     * moves it forward.
     */
    private var fullVideoShowIndex = 0
    private var fullVideoAdvOrderArr: Array<SMADVTypeEnum>?=null

    /**
     * 全屏视频
     * @param activity Activity
     * @param ttposid 穿山甲广告位
     * @param ttMorePosid 穿山甲更多广告广告位
     * @param gdtposid 广点通广告位
     * @param isFull 是否全屏视频
     */
    fun showFullVideoADV(
        activity: Activity,
        ttposid: String,
        ttMorePosid: String,
        gdtposid: String,
        isFull: Boolean,
        orientation: Int,
        advOrderArr: Array<SMADVTypeEnum>,
        listener: FullVideoManageListener
    ) {
        softActivity = SoftReference(activity)
        ttVideoposid = ttposid
        ttMoreVideoposid = ttMorePosid
        gdtVideoposid = gdtposid
        mIsFull = isFull
        this.orientation = orientation
        fullVideoAdvOrderArr = advOrderArr
        mFullVideoManageListener = listener
        // Resetting here makes every new request start again from the first network in the order.
        fullVideoShowIndex = 0
        // The dialog appears only if setLoadingDialog was called first; each network's onShow
        // callback dismisses it.
        loadingDialog?.show()
        // advOrderArr must hold at least one entry, because nextShow indexes it at 0 without a
        // bounds check.
        nextShow()
    }

    /**
     * 展示全屏视频
     * @param posId 广告代码posId
     * @param orientation 屏幕方向
     */
    private fun showFullVideoADV(posId: String, orientation: Int, advType: SMADVTypeEnum) {
        // If the activity has been reclaimed, the run stops here without a fallback and without
        // calling the listener.
        if (softActivity?.get() == null) return
        // An empty id skips this network and moves to the next entry, through the else branch at
        // the end.
        if (posId.isNotEmpty()) {
            when (advType) {
                SMADVTypeEnum.CSJMORE -> {
                    if (ttMoreVideo == null) {
                        ttMoreVideo = FullVideo_API_TT_MORE.getInstance()
                    }
                    ttMoreVideo?.let {
                        // Loading only fetches the ad; it is displayed later, from
                        // onFullScreenVideoCachedReady.
                        it.LoadTTFullVideo(softActivity!!.get()!!,
                            posId,
                            orientation,
                            object : FullVideo_API_TT_MORE.TTFullVideoListener {
                                override fun onShow() {
                                    Log.e(
                                        TAG,
                                        "showFullVideoADV() CSJ gromore" + ":onShow"
                                    )
                                    loadingDialog?.dismiss()
                                    mFullVideoManageListener?.onShow()
                                    // CSJMORE reports fixed event names through onEvent, unlike
                                    // the other networks, which go through onPostUm's adrxp map.
                                    UMPostUtils.onEvent(softActivity!!.get()!!.applicationContext, "fullscreen_chaping_show")
                                }

                                override fun onVideoBarClick() {
                                    UMPostUtils.onEvent(softActivity!!.get()!!.applicationContext, "fullscreen_chaping_click")
                                }

                                override fun onVideoComplete() {}
                                override fun onClose() {
                                    mFullVideoManageListener?.onClose()
                                }

                                override fun onSkippedVideo() {
                                    UMPostUtils.onEvent(softActivity!!.get()!!.applicationContext, "fullscreen_chaping_skip")
                                }

                                // The listener hears that the ad is ready before show is called on
                                // the stored activity.
                                override fun onFullScreenVideoCachedReady() {
                                    mFullVideoManageListener?.onFullScreenVideoCachedReady()
                                    if (softActivity != null) {
                                        ttMoreVideo?.show(softActivity!!.get()!!)
                                    }
                                }

                                override fun onError(code: Int, msg: String) {
                                    Log.e(
                                        TAG,
                                        "showFullVideoADV() CSJ code:$code msg:$msg"
                                    )
                                    UMPostUtils.onEvent(softActivity!!.get()!!.applicationContext, "fullscreen_chaping_pullfailed")
                                    // A failed load hands control to the next network in the
                                    // order.
                                    nextFullVideoIndex()
                                }
                            })
                    } ?: run {
                        // Reached only when getInstance returned null, and treated the same as a
                        // load failure.
                        Log.e(TAG,"ADVFullVideoManage showFullVideoADV() No CSJMore SDK")
                        nextFullVideoIndex()
                    }
                }
                SMADVTypeEnum.CSJ -> {
                    if (ttVideo == null) {
                        ttVideo = FullVideo_API_TT.getInstance()
                    }
                    ttVideo?.let {
                        it.LoadTTFullVideo(softActivity!!.get()!!,
                            posId,
                            orientation,
                            object : FullVideo_API_TT.TTFullVideoListener {
                                override fun onObShow() {
                                    loadingDialog?.dismiss()
                                    mFullVideoManageListener?.onShow()
                                    // With advType CSJ this reports "CSJ_show" under the adrxp
                                    // event.
                                    onPostUm("${advType.name}_show")
                                }

                                override fun onObVideoBarClick() {
                                    onPostUm("${advType.name}_click")
                                }

                                override fun onVideoComplete() {}

                                override fun onObClose() {
                                    mFullVideoManageListener?.onClose()
                                }

                                override fun onSkippedVideo() {}

                                // As in the CSJMORE branch, the ad is shown only once the SDK
                                // reports it cached.
                                override fun onFullScreenVideoCachedReady() {
                                    mFullVideoManageListener?.onFullScreenVideoCachedReady()
                                    if (softActivity != null) {
                                        ttVideo?.let {
                                            it.show(softActivity!!.get()!!)
                                        }
                                    }
                                }

                                override fun onError(code: Int, msg: String) {
                                    Log.e(
                                        TAG,
                                        "showFullVideoADV() CSJ code:$code msg:$msg"
                                    )
                                    // Code 40001 with msg "no fill" is reported as
                                    // "CSJ_error=code:40001 msg:no fill".
                                    onPostUm("${advType.name}_error=code:${code} msg:${msg}")
                                    nextFullVideoIndex()
                                }
                            })
                    } ?: run {
                        Log.e(TAG,"ADVFullVideoManage showFullVideoADV() No CSJ SDK")
                        nextFullVideoIndex()
                    }
                }
                SMADVTypeEnum.KS -> {
                    // The isFull flag passed by the caller decides between the KS full-video
                    // loader and the KS interstitial loader.
                    if (mIsFull) {
                        if (ksVideo == null) {
                            ksVideo = FullVideo_API_KS.getInstance()
                        }
                        ksVideo?.let {
                            // The placement id must be numeric, since toLong throws on any other
                            // text; for KS this is the CSJ id chosen in nextShow.
                            it.LoadKSFullVideo(softActivity!!.get()!!,
                                posId.toLong(),
                                object : FullVideo_API_KS.KSFullVideoListener {
                                    override fun onShow() {
                                        loadingDialog?.dismiss()
                                        onPostUm("${advType.name}_show")
                                        mFullVideoManageListener?.onShow()
                                    }

                                    override fun onClick() {
                                        onPostUm("${advType.name}_click")
                                    }

                                    override fun onClose() {
                                        mFullVideoManageListener?.onClose()
                                    }

                                    // Skipping the video counts as closing it, so the caller
                                    // receives onClose.
                                    override fun onSkipped() {
                                        mFullVideoManageListener?.onClose()
                                    }

                                    override fun onError(code: Int, msg: String) {
                                        Log.e(TAG,"showFullVideoADV() KS code:$code msg:$msg")
                                        onPostUm("${advType.name}_error=code:${code} msg:${msg}")
                                        nextFullVideoIndex()
                                    }
                                })
                        } ?: run {
                            Log.e("SwitchModel","ADVFullVideoManage showFullVideoADV() No KS SDK")
                            nextFullVideoIndex()
                        }
                    } else {
                        // The interstitial path has no cached-ready step; onShow is the first
                        // callback that reaches the caller.
                        if (ksInterstitial == null) {
                            ksInterstitial = Interaction_API_KS.getInstance()
                        }
                        ksInterstitial?.let {
                            it.loadKSInteraction(softActivity!!.get()!!, posId.toLong(), object :
                                Interaction_API_KS.KSInteractionListener {
                                override fun onShow() {
                                    loadingDialog?.dismiss()
                                    onPostUm("${advType.name}_show")
                                    mFullVideoManageListener?.onShow()
                                }

                                override fun onLoad() {

                                }

                                override fun onClicked() {
                                    onPostUm("${advType.name}_click")
                                }

                                override fun onClosed() {
                                    mFullVideoManageListener?.onClose()
                                }

                                override fun onError(code: Int, msg: String) {
                                    Log.e(TAG,"showFullVideoADV() KS code:$code msg:$msg")
                                    onPostUm("${advType.name}_error=code:${code} msg:${msg}")
                                    nextFullVideoIndex()
                                }
                            })
                        } ?: run {
                            Log.e("SwitchModel","ADVFullVideoManage showFullVideoADV() No KS SDK")
                            nextFullVideoIndex()
                        }
                    }
                }
                SMADVTypeEnum.GDT -> {
                    if (txVideo == null) {
                        txVideo = Interaction_API_TX.getInstance()
                    }
                    txVideo?.let {
                        // mIsFull is forwarded so the GDT wrapper itself decides between its
                        // full-screen and interstitial forms.
                        it.loadTxInteraction(softActivity!!.get()!!, posId, mIsFull, object :
                            Interaction_API_TX.TXInteractionListener {
                            override fun onShow() {
                                loadingDialog?.dismiss()
                                mFullVideoManageListener?.onShow()
                                onPostUm("${advType.name}_show")
                            }

                            override fun onLoad() {

                            }

                            override fun onClicked() {
                                onPostUm("${advType.name}_click")
                            }

                            // The display is triggered here, on the stored activity, after the
                            // listener has been told the ad is cached.
                            override fun onFullScreenVideoCachedReady() {
                                mFullVideoManageListener?.onFullScreenVideoCachedReady()
                                if (softActivity != null) {
                                    txVideo?.let {
                                        it.show(softActivity!!.get()!!)
                                    }
                                }
                            }

                            override fun onClosed() {
                                mFullVideoManageListener?.onClose()
                            }

                            override fun onError(code: Int, msg: String) {
                                Log.e(TAG,"showFullVideoADV() GDT code:$code msg:$msg")
                                onPostUm("${advType.name}_error=code:${code} msg:${msg}")
                                nextFullVideoIndex()
                            }
                        })
                    } ?: run {
                        Log.e("SwitchModel","ADVFullVideoManage showFullVideoADV() No GDT SDK")
                        nextFullVideoIndex()
                    }
                }
                SMADVTypeEnum.HW -> {
                    // HW ads are tried only on Huawei or Honor ROMs; on other devices the entry is
                    // skipped at once.
                    if (DevicesUtils_HuaWei.isHuaWeiRom() || DevicesUtils_HuaWei.isHonorRom()) {
                        if (hwVideo == null) {
                            hwVideo = Interaction_API_HW.getInstance()
                        }
                        hwVideo?.let {
                            it.LoadHWInteraction(softActivity!!.get()!!, posId, object :
                                Interaction_API_HW.HWInteractionListener {
                                override fun onShow() {
                                    loadingDialog?.dismiss()
                                    onPostUm("${advType.name}_show")
                                    mFullVideoManageListener?.onShow()
                                }

                                override fun onLoad() {

                                }

                                override fun onClicked() {
                                    onPostUm("${advType.name}_click")
                                }

                                override fun onClosed() {
                                    mFullVideoManageListener?.onClose()
                                }

                                override fun onError(code: Int, msg: String) {
                                    Log.e(TAG,"showFullVideoADV() HW code:$code msg:$msg")
                                    onPostUm("${advType.name}_error=code:${code} msg:${msg}")
                                    nextFullVideoIndex()
                                }
                            })
                        } ?: run {
                            // A null HW wrapper falls through to the next network without logging.
                            nextFullVideoIndex()
                        }
                    } else {
                        nextFullVideoIndex()
                    }
                }
                else -> {
                    // Types without a branch only log; no fallback or listener callback follows,
                    // so the run ends at this entry.
                    Log.e("SwitchModel","ADVFullVideoManage showFullVideoADV() No Select SDK")
                }
            }
        }else{
            // Reached when the selected placement id is empty.
            nextFullVideoIndex()
        }
    }

    /**
     * 展示下一轮广告
     */
    private fun nextShow(){
        // The index is always in range here: it starts at 0, and nextFullVideoIndex calls nextShow
        // only after checking it against the size.
        val advType = fullVideoAdvOrderArr!![fullVideoShowIndex]
        // The public entry point sets all three ids from non-null parameters, so the posid!! below
        // cannot fail once showFullVideoADV has run.
        val posid = when(advType){
            SMADVTypeEnum.CSJMORE -> ttMoreVideoposid
            SMADVTypeEnum.CSJ -> ttVideoposid
            SMADVTypeEnum.GDT -> gdtVideoposid
            else -> ttVideoposid
        }
        showFullVideoADV( posid!!,orientation, advType)
    }


    /**
     * 展示下一轮广告，全部失败后关闭
     */
    private fun nextFullVideoIndex(){
        // With no order array, or an empty one, a failure ends the run silently, and the listener
        // never gets onClose.
        if(fullVideoAdvOrderArr != null && fullVideoAdvOrderArr!!.isNotEmpty()){
            // With an order of three entries, a failure at index 2 raises the index to 3, which is
            // not below 3, so the else branch runs.
            fullVideoShowIndex += 1
            if (fullVideoShowIndex < fullVideoAdvOrderArr!!.size) {
                nextShow()
            } else {
                // Once every network has failed, the caller gets onClose, and the activity
                // reference is cleared so the run keeps no hold on it.
                mFullVideoManageListener?.onClose()
                softActivity?.clear()
            }
        }
    }

    /**
     * 上报统计事件
     */
    private fun onPostUm(msg: String){
        // Nothing is reported once the activity reference is empty or has been reclaimed.
        softActivity?.let {
            it.get()?.let { activity->
                activity.applicationContext?.let{ ctx->
                    val map = HashMap<String,String>()
                    map["type"] = msg
                    // Each report is one "adrxp" event whose map has the single key "type",
                    // holding strings such as "GDT_click".
                    UMPostUtils.onEventMap(ctx,"adrxp",map)
                }
            }
        }
    }

    /**
     * 关闭加载框
     */
    fun onDestroy() {
        // This only hides the dialog; SDK wrappers, the listener and the index stay as they are.
        loadingDialog?.dismiss()
    }

    /**
     * Passing null turns off the loading dialog for later runs.
     */
    fun setLoadingDialog(loadingDialog: LoadingDialog?){
        this.loadingDialog = loadingDialog
    }

    /**
     * Clears only the CSJ and CSJMORE wrappers, so the next load of those types calls getInstance
     * again.
     */
    fun onTTDestroy(){
        ttVideo = null
        ttMoreVideo = null
    }


    /**
     * onShow fires when an ad is displayed. onClose fires on close, on a KS skip, or after every
     * network has failed. onFullScreenVideoCachedReady fires just before display for the CSJ,
     * CSJMORE and GDT paths.
     */
    interface FullVideoManageListener{
        fun onShow()
        fun onClose()
        fun onFullScreenVideoCachedReady()
    }
}
