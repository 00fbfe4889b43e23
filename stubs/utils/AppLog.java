// Stand-in for the ad SDK's debug logger.
package utils;

import android.util.Log;

public final class AppLog {

    public static void i(String message) {
        Log.i("YFAds", message);
    }
}
