// Stand-in for the welbetia ad SDK's logger, writing to the platform log: the SDK can't be had.
package com.welbetia.sdk.util;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
