// Stand-in for the com.meishu ad SDK's SdkHandler: runs a task on the main thread, at once when
// already there, else posted.
package com.meishu.sdk.core.utils;

import android.os.Handler;
import android.os.Looper;

public class SdkHandler {
    private static final SdkHandler INSTANCE = new SdkHandler();

    public static SdkHandler getInstance() {
        return INSTANCE;
    }

    public void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    public static void runOnMainThread(Runnable task) {
        INSTANCE.runOnUiThread(task);
    }
}
