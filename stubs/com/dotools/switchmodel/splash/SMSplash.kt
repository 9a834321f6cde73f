// Stand-in for the splash ad part of the maker's ad-switch library, which no registry serves:
// no ad network is installed, so showing the splash reports onFailed to the builder's callback.
package com.dotools.switchmodel.splash

class SMSplash {
    private var builder: SplashViewBuilder? = null

    fun createSplashView(builder: SplashViewBuilder) {
        this.builder = builder
    }

    fun showSplashView() {
        builder?.callBack?.onFailed()
    }
}
