// Stand-in for the com.meishu ad SDK's AdSdk entry: its start keeps the context and config, watches
// the app state and registers the event-log service with the Router; it keeps the start times.
package com.meishu.sdk.core;

import android.app.Application;
import android.content.Context;

import com.meishu.sdk.base.SdkBase;
import com.meishu.sdk.core.router.Router;
import com.meishu.sdk.core.router.helper.AppStateMonitor;
import com.meishu.sdk.core.router.service.LogSink;
import com.meishu.sdk.core.service.logrecord.LogRecordService;

public class AdSdk {
    private static volatile long initTime;
    private static volatile long initSuccTime;

    public static synchronized void init(Context context, MSAdConfig config) {
        initTime = System.currentTimeMillis();
        SdkBase.init(context, config);
        AppStateMonitor.attach((Application) context.getApplicationContext());
        if (Router.getService(LogSink.class) == null) {
            Router.register(LogSink.class, new LogRecordService());
        }
        initSuccTime = System.currentTimeMillis();
    }

    public static String getLocalOaid() {
        MSAdConfig config = SdkBase.adConfig();
        return config != null ? config.oaid() : null;
    }

    public static long getInitTime() {
        return initTime;
    }

    public static long getInitSuccTime() {
        return initSuccTime;
    }
}
