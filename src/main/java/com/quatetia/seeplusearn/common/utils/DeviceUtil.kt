package com.quatetia.seeplusearn.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object DeviceUtil {

    /**
     * 设备ID：ANDROID_ID，取不到时为空串
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /**
     * 设备标识是否有效：非空，且不是全 0（如受限时的 OAID 00000000-0000-…）
     */
    fun isValidIdentity(id: String?): Boolean {
        return !id.isNullOrBlank() && id.any { it != '0' && it != '-' }
    }
}
