// Stand-in for the com.meishu ad SDK's SdkBase: the app context and the config given at start.
package com.meishu.sdk.base;

import android.content.Context;

import com.meishu.sdk.core.MSAdConfig;

public class SdkBase {
    private static volatile Context context;
    private static volatile MSAdConfig config;

    public static void init(Context appContext, MSAdConfig adConfig) {
        context = appContext.getApplicationContext();
        config = adConfig;
    }

    public static Context getContext() {
        return context;
    }

    public static MSAdConfig adConfig() {
        return config;
    }
}
