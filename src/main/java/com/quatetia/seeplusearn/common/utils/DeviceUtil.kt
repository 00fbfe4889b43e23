/*
 * Device id lookup and a check of whether an identifier holds real content.
 */
package com.quatetia.seeplusearn.common.utils

import android.content.Context
import app.common.DeviceIdHelper

object DeviceUtil {

    /**
     * 设备ID：ANDROID_ID，取不到时为空串
     */
    fun getDeviceId(context: Context): String = DeviceIdHelper.getDeviceId()

    /**
     * 设备标识是否有效：非空，且不是全 0（如受限时的 OAID 00000000-0000-…）
     */
    fun isValidIdentity(id: String?): Boolean {
        // Example: "--00" is rejected, while "a0-0" is accepted because of the 'a'.
        return !id.isNullOrBlank() && id.any { it != '0' && it != '-' }
    }
}
