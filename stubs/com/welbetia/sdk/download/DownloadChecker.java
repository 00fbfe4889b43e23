// Stand-in for the welbetia ad SDK's download check: the SDK can't be had.
package com.welbetia.sdk.download;

import android.text.TextUtils;

import com.welbetia.sdk.model.AdInfo;

public final class DownloadChecker {
    private DownloadChecker() {
    }

    /** True when the ad's action is downloading an app, that is when it carries a download URL. */
    public static boolean needsDownload(AdInfo info) {
        return info != null && !TextUtils.isEmpty(info.getDownloadUrl());
    }
}
