package com.cytedex.decibel.utils

import com.cytedex.decibel.DecibelApp

/**
 * Counts the app's starts (kept by SharedPrefsUtils as the version run time) and makes the count of
 * this start available as DecibelApp.sRunTime.
 */
object TempADSwitchManager {

    fun calRunTime() {
        val context = DecibelApp.sContent!!
        val runTime = SharedPrefsUtils.getVersionRunTime(context) + 1
        SharedPrefsUtils.setVersionRunTime(context, runTime)
        DecibelApp.sRunTime = runTime
    }
}
