/*
 * Backs up every SharedPreferences entry of five scalar types as JSON in a BackupStore, and
 * restores it. The backup wraps the entry array with an md5 value and a timestamp; restore replays
 * only the array through one editor.
 */
package com.youzan.mobile.growinganalytics

import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject

/**
 * Backup, restore and cleanBackup all use this name, so they address the same store.
 */
private const val BACKUP_DIR_NAME = "yz_ana_bkp"

fun cleanBackup(prefsName: String): Boolean {
    return BackupStore(BACKUP_DIR_NAME).clean(prefsName)
}

private fun SharedPreferences.backupUserPrefs(prefsName: String) {
    // Each preference is stored as {key, type, data} with the value kept as a string
    fun toJson(key: String, type: String, value: String): JSONObject {
        return JSONObject().apply {
            this.put("key", key)
            this.put("type", type)
            this.put("data", value)
        }
    }

    val backupStore = BackupStore(BACKUP_DIR_NAME)
    val jsonArray = JSONArray()
    // Values of any other type, such as string sets, are skipped and are left out of the backup.
    this.all.forEach { (key, value) ->
        when (value) {
            is Int -> jsonArray.put(toJson(key = key, type = "Int", value = value.toString()))
            is String -> jsonArray.put(toJson(key = key, type = "String", value = value))
            is Long -> jsonArray.put(toJson(key = key, type = "Long", value = value.toString()))
            is Boolean -> jsonArray.put(toJson(key = key, type = "Boolean", value = if (value) "true" else "false"))
            is Float -> jsonArray.put(toJson(key = key, type = "Float", value = value.toString()))
        }
    }
    val dataStr = jsonArray.toString()
    val json = JSONObject()
    // Computed over the array's string form, which is the same text nested under "data" below.
    val md5 = dataStr.md5()
    json.put("md5", md5)
    json.put("timestamp", System.currentTimeMillis())
    json.put("data", jsonArray)
    backupStore.save(prefsName, json.toString())
}

private fun SharedPreferences.writePrefsBy(prefsName: String): Boolean {
    val backupStore = BackupStore(BACKUP_DIR_NAME)
    // A missing backup gives false, while malformed JSON throws instead.
    return backupStore.read(prefsName)?.let { json ->
        val jsonObject = JSONObject(json)
        val dataJsonArray = jsonObject.getJSONArray("data")

        // Keys that are not in the backup keep their values, since the editor is never cleared.
        this.edit().apply {
            (0 until dataJsonArray.length()).asSequence().map { i -> dataJsonArray.getJSONObject(i) }.forEach {
                when (it["type"]) {
                    "Int" -> this.putInt(it.getString("key"), it.getInt("data"))
                    "String" -> this.putString(it.getString("key"), it.getString("data"))
                    "Long" -> this.putLong(it.getString("key"), it.getLong("data"))
                    "Boolean" -> this.putBoolean(it.getString("key"), it.getBoolean("data"))
                    "Float" -> this.putFloat(it.getString("key"), it.getString("data").toFloat())
                }
            }
            // apply commits in memory at once and writes to disk asynchronously.
            this.apply()
        }
        true
    } ?: false
}
