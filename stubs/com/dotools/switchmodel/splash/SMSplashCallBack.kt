// Stand-in for the splash callback of the maker's ad-switch library, which no registry serves.
package com.dotools.switchmodel.splash

interface SMSplashCallBack {
    fun onVipClick()
    fun onSuccess()
    fun onFailed()
    fun onClick()
    fun onShow()
}
