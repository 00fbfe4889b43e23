// Stand-in for the com.meishu ad SDK's AppStateMonitor: counts the app's started activities and tells
// its listeners when the app comes to the foreground or goes to the background.
package com.meishu.sdk.core.router.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meishu.sdk.core.router.service.ServiceCallbacks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppStateMonitor implements Application.ActivityLifecycleCallbacks {
    private static final List<ServiceCallbacks.AppStateListener> listeners = new CopyOnWriteArrayList<>();
    private static Application app;
    private static volatile int started;

    public static void addListener(ServiceCallbacks.AppStateListener listener) {
        listeners.add(listener);
    }

    public static boolean isForeground() {
        return started > 0;
    }

    public static synchronized void attach(Application application) {
        if (app == application) {
            return;
        }
        app = application;
        started = 0;
        application.registerActivityLifecycleCallbacks(new AppStateMonitor());
    }

    private static void notifyState(boolean foreground) {
        for (ServiceCallbacks.AppStateListener l : listeners) {
            l.onAppStateUpdate(foreground);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            notifyState(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            notifyState(false);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ServiceCallbacks.AppStateListener l : listeners) {
            l.onActivityResume(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ServiceCallbacks.AppStateListener l : listeners) {
            l.onActivityPause(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
