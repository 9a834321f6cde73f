package com.cytedex.decibel.utils

import com.cytedex.decibel.DecibelApp

/**
 * Counts the app's starts (kept by SpfresUtils as the version run time) and makes the count of
 * this start available as DecibelApp.sRunTime.
 */
object TempADSwitchManager {

    fun calRunTime() {
        val context = DecibelApp.sContent!!
        val runTime = SpfresUtils.getVersionRunTime(context) + 1
        SpfresUtils.setVersionRunTime(context, runTime)
        DecibelApp.sRunTime = runTime
    }
}
