// Stand-in for the Kuaishou content SDK's entry point (outside SDK, not served): init keeps the
// app id; a content page is a plain feed view, not Kuaishou's video stream.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static String appId;

    /** False without an app id, as the SDK cannot start without one. */
    public static synchronized boolean init(Context context, String kuaishouAppId) {
        if (kuaishouAppId == null || kuaishouAppId.isEmpty()) return false;
        appId = kuaishouAppId;
        return true;
    }

    public static synchronized boolean isInitialized() {
        return appId != null;
    }

    /** Null until init succeeded or without a content id. */
    public static synchronized KsContentPage loadContentPage(String contentId) {
        if (appId == null || contentId == null || contentId.isEmpty()) return null;
        return new KsContentPage(contentId);
    }
}
