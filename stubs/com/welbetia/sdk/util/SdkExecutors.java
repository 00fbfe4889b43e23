// Stand-in for the welbetia ad SDK's thread dispatcher: the SDK can't be had.
package com.welbetia.sdk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SdkExecutors {
    private SdkExecutors() {
    }

    public enum Dispatcher {
        INSTANCE;

        private final ExecutorService background = Executors.newCachedThreadPool();

        /** Runs the task at once on the main thread, else posts it there. */
        public void runOnMainThread(Runnable task) {
            if (Looper.myLooper() == Looper.getMainLooper()) task.run();
            else new Handler(Looper.getMainLooper()).post(task);
        }

        /** Runs the task on a background thread. */
        public void go(Runnable task) {
            background.execute(task);
        }
    }
}
