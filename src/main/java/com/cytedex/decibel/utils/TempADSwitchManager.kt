/*
 * Read, add one, write back, then publish: with nothing stored the first start reads 0 and stores
 * 1, and DecibelApp.sContext must be set first.
 */
package com.cytedex.decibel.utils

import com.cytedex.decibel.DecibelApp

/**
 * Counts the app's starts (kept by SharedPrefsUtils as the version run count) and makes the count of
 * this start available as DecibelApp.sRunCount.
 */
object TempADSwitchManager {

    fun countRun() {
        val context = DecibelApp.sContext!!
        val runCount = SharedPrefsUtils.getVersionRunCount(context) + 1
        SharedPrefsUtils.setVersionRunCount(context, runCount)
        DecibelApp.sRunCount = runCount
    }
}
