// Stand-in for the com.meishu ad SDK's SafeRunnable: a Runnable whose failures are printed, not thrown.
package com.meishu.sdk.core.safe;

public abstract class SafeRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            safeRun();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public abstract void safeRun();
}
