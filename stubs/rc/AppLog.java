// Stand-in for the ad SDK's debug logger (render package).
package rc;

public final class AppLog {

    public static void log(String message) {
        utils.AppLog.i(message);
    }
}
