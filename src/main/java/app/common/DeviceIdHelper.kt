/*
 * Reads ANDROID_ID via the App instance's content resolver, caches it in androidId, then logs and
 * returns it.
 */
package app.common

import android.annotation.SuppressLint
import android.provider.Settings

import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.common.utils.LogUtil

object DeviceIdHelper {

    var androidId: String? = null

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        // An empty cache triggers another read on every call until one succeeds.
        if (androidId.isNullOrEmpty()) {
            androidId = Settings.Secure.getString(
                App.Companion.instance.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }
        LogUtil.e("imei", androidId.orEmpty())
        return androidId ?: ""
    }

}
