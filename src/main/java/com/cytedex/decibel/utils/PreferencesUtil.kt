/*
 * Every call fetches the file again through the prefs getter, which throws if DecibelApp.sContext
 * is still null; reads return defValue when the key is missing.
 */
package com.cytedex.decibel.utils

import android.content.Context
import android.content.SharedPreferences
import com.cytedex.decibel.DecibelApp

/**
 * App settings in one preferences file of the application context (DecibelApp.sContext, set in
 * DecibelApp.onCreate before any use).
 */
object PreferencesUtil {
    private const val PREF_NAME = "decibel_config"

    private val prefs: SharedPreferences
        get() = DecibelApp.sContext!!.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(key, defValue)
    }

    fun getInt(key: String, defValue: Int): Int {
        return prefs.getInt(key, defValue)
    }

    /**
     * Stores an Int or a Boolean under key.
     */
    fun saveValue(key: String, value: Any) {
        val editor = prefs.edit()
        // Types other than Int and Boolean put nothing, so apply then writes no change.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
        }
        editor.apply()
    }
}
