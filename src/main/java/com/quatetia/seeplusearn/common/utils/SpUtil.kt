/*
 * Wraps one private SharedPreferences file, "app_sp1", with typed getters and setters keyed by
 * string. Every call resolves the preferences from the Context passed in. Every write goes through
 * the androidx edit extension, which applies asynchronously by default. Objects are kept as Gson
 * JSON in the string slot of their key, so putObject and getObject pair with putString and
 * getString on the same key.
 */
package com.quatetia.seeplusearn.common.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson

/**
 *SP工具类
 */
object SpUtil {

    fun clear(context: Context) {
        // Removes every key in the file, including the cached "BOX_ID" and any stored objects.
        getSharedPreferences(context).edit {
            clear()
        }
    }

    fun contains(context: Context, key: String): Boolean {
        return getSharedPreferences(context).contains(key)
    }


    fun getBoolean(context: Context, key: String, defaultValue: Boolean = false): Boolean {
        return getSharedPreferences(context).getBoolean(key, defaultValue)
    }


    fun getFloat(context: Context, key: String, defaultValue: Float = 0f): Float {
        return getSharedPreferences(context).getFloat(key, defaultValue)
    }


    fun getInt(context: Context, key: String, defaultValue: Int = 0): Int {
        return getSharedPreferences(context).getInt(key, defaultValue)
    }


    fun getLong(context: Context, key: String, defaultValue: Long = 0L): Long {
        return getSharedPreferences(context).getLong(key, defaultValue)
    }

    /**
     * Returns null when the key is missing, when it holds an empty string, or when Gson cannot
     * parse the JSON into clazz.
     */
    fun <T> getObject(context: Context, key: String, clazz: Class<T>): T? {
        val result = getString(context, key)
        //校验结果有效性
        if (result == null || result.isEmpty()) {
            return null
        }
        //获取对象
        return try {
            Gson().fromJson(result, clazz)
        } catch (e: Exception) {
            null
        }
    }

    fun getSpName(): String {
        return SP_NAME
    }

    fun getString(context: Context, key: String, defaultValue: String? = null): String? {
        return getSharedPreferences(context).getString(key, defaultValue)
    }


    fun getStringOrEmpty(context: Context, key: String): String {
        // Yields "" both for a missing key and for a stored null.
        return getString(context, key, "") ?: ""
    }


    fun putBoolean(context: Context, key: String, value: Boolean) {
        getSharedPreferences(context).edit {
            putBoolean(key, value)
        }
    }


    fun putFloat(context: Context, key: String, value: Float) {
        getSharedPreferences(context).edit {
            putFloat(key, value)
        }
    }


    fun putInt(context: Context, key: String, value: Int) {
        getSharedPreferences(context).edit {
            putInt(key, value)
        }
    }


    fun putLong(context: Context, key: String, value: Long) {
        getSharedPreferences(context).edit {
            putLong(key, value)
        }
    }

    fun <T> putObject(context: Context, key: String, value: T) {
        // Gson turns a null value into the text "null", which getObject later parses back to null.
        val jsonString = Gson().toJson(value)
        putString(context, key, jsonString)
    }


    fun putString(context: Context, key: String, value: String?) {
        getSharedPreferences(context).edit {
            // On SharedPreferences.Editor, putString with a null value has the same effect as
            // removing the key.
            putString(key, value)
        }
    }


    fun remove(context: Context, key: String) {
        getSharedPreferences(context).edit {
            remove(key)
        }
    }


    private fun getSharedPreferences(context: Context): SharedPreferences {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    private const val SP_NAME = "app_sp1"
}
