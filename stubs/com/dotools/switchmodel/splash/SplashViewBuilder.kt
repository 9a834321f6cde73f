// Stand-in for the splash ad settings of the maker's ad-switch library, which no registry serves:
// it only keeps what SplashActivity sets.
package com.dotools.switchmodel.splash

import android.app.Activity
import android.view.ViewGroup
import com.dotools.switchmodel.SMADVTypeEnum

class SplashViewBuilder(val activity: Activity) {
    var ttNativePosID = ""
    var ttMoreNativePosID = ""
    var txNativePosID = ""
    var countDownDuration = 0
    var isShowVip = false
    var callBack: SMSplashCallBack? = null
    var viewGroup: ViewGroup? = null
    var onlyShowLogoMode = false
    var advOrderArr: Array<SMADVTypeEnum>? = null

    fun setTtNativePosID(id: String) = apply { ttNativePosID = id }
    fun setTtMoreNativePosID(id: String) = apply { ttMoreNativePosID = id }
    fun setTxNativePosID(id: String) = apply { txNativePosID = id }
    fun setCountDownDuration(seconds: Int) = apply { countDownDuration = seconds }
    fun setIsShowVip(show: Boolean) = apply { isShowVip = show }
    fun setCallBack(callBack: SMSplashCallBack) = apply { this.callBack = callBack }
    fun setViewGroup(viewGroup: ViewGroup) = apply { this.viewGroup = viewGroup }
    fun setOnlyShowLogoMode(only: Boolean) = apply { onlyShowLogoMode = only }
    fun setADVOrderArr(order: Array<SMADVTypeEnum>?) = apply { advOrderArr = order }
}
