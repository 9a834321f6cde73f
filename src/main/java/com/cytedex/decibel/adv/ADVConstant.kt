/*
 * Two lookups per ad place, whether it is switched on and which networks to try in what order,
 * each going to the single SMHolder instance with the caller's context; only the key differs
 * between the pairs.
 */
package com.cytedex.decibel.adv

import android.content.Context
import com.dotools.switchmodel.SMADVTypeEnum
import com.dotools.switchmodel.SMHolder

/**
 * Ad switches and network orders read from the switch model, one key per ad place: the
 * return-from-background full-screen video ("full_video_more", the same key its interval is read
 * under) and the splash ("splash_more").
 */
object ADVConstant {
    private const val FULL_VIDEO_KEY = "full_video_more"
    private const val SPLASH_KEY = "splash_more"

    fun getFullVideoOpen(context: Context): Boolean {
        return SMHolder.getInstance().isOpen(context, FULL_VIDEO_KEY)
    }

    /**
     * May be null, as its type allows; ADVInfoManage.showInfoADV takes such a nullable order.
     */
    fun getFullVideoOrder(context: Context): Array<SMADVTypeEnum>? {
        return SMHolder.getInstance().getADVModeOrder(context, FULL_VIDEO_KEY)
    }

    fun getSpOpen(context: Context): Boolean {
        return SMHolder.getInstance().isOpen(context, SPLASH_KEY)
    }

    fun getSpOrder(context: Context): Array<SMADVTypeEnum>? {
        return SMHolder.getInstance().getADVModeOrder(context, SPLASH_KEY)
    }
}
