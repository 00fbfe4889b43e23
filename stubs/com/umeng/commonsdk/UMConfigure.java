// Stand-in for the Umeng analytics SDK's UMConfigure (outside SDK, not served): keeps the
// init state and gives this install a device id (UMID) of its own, kept in its preferences.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean policyGranted;
    private static boolean initialized;

    /**
     * Empty here, unlike Umeng, whose preInit does the SDK's pre-initialization.
     */
    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = policyGranted;
    }

    public static boolean isInit() {
        return initialized;
    }

    /** The install's UMID once init ran with the policy granted, else null. */
    public static String getUMIDString(Context context) {
        if (!initialized) return null;
        SharedPreferences sp = context.getSharedPreferences("umeng_stub", Context.MODE_PRIVATE);
        String id = sp.getString("umid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("umid", id).apply();
        }
        return id;
    }
}
