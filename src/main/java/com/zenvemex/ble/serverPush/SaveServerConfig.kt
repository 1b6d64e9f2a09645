/*
 * Stores one ServerConfig as Gson JSON under the key server_config in a private preferences file
 * named by the app_name string, and reads it back. saveData overwrites the previous value and
 * writes it asynchronously through apply. getData returns null when nothing has been saved.
 */
package com.zenvemex.ble.serverPush

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import info.hannes.logcat.R

object SaveServerConfig {
    fun saveData(context: Context, serverConfig: ServerConfig) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val gson = Gson()
        val json = gson.toJson(serverConfig)
        editor.putString("server_config", json)
        editor.apply()
    }

    fun getData(context: Context): ServerConfig? {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)

        val gson = Gson()
        val json = sharedPreferences.getString("server_config", null)
        return if (json != null) {
            gson.fromJson(json, ServerConfig::class.java)
        } else {
            null
        }
    }
}
