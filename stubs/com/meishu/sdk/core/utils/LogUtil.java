// Stand-in for the com.meishu ad SDK's LogUtil.
package com.meishu.sdk.core.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
