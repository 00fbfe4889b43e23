// Stand-in for the com.meishu ad SDK's ThreadUtils: its background executor.
package com.meishu.sdk.core.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    public static final ExecutorService executorService = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ms-sdk");
        t.setDaemon(true);
        return t;
    });

    public static class Holder {
        public static final ThreadUtils INSTANCE = new ThreadUtils();
    }

    public void execute(Runnable task) {
        executorService.execute(task);
    }
}
