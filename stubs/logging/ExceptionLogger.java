// Stand-in for the ad SDK's exception logger.
package logging;

import android.util.Log;

public final class ExceptionLogger {

    public static void log(Exception e, StringBuilder message) {
        Log.e("YFAds", message.append(e).toString(), e);
    }
}
