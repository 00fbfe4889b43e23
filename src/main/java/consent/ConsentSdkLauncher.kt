package consent

import android.app.Application
import com.quatetia.seeplusearn.common.DeviceIDManager
import com.quatetia.seeplusearn.common.SdkConsentManager

/**
 * Starts the SDKs that need the user's consent (Umeng with its device id), once it is stored.
 */
object ConsentSdkLauncher {
    fun init(application: Application) {
        // Without stored consent nothing starts. Calling init again once consent is stored starts
        // Umeng then.
        if (!SdkConsentManager.hasConsent(application)) return
        DeviceIDManager.initUMConfigure()
    }
}
