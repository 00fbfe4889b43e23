// Stand-in for the ad SDK's device-id helper: the advertising id once known, else ANDROID_ID.
package device;

import android.provider.Settings;

import sdk.AppHolder;

public final class DeviceIdHelper {
    public static volatile String advertisingId;

    public static String getPrimaryId() {
        return advertisingId;
    }

    public static String getFallbackId() {
        return Settings.Secure.getString(AppHolder.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
