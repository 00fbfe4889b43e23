/*
 * Starts a download of the URL only when LogFileStore has no non-empty file for it, and returns
 * the download's result. An empty URL, an already cached file or any thrown error gives false, so
 * false does not always mean the download failed.
 */
package com.meishu.sdk.core.cache;

import android.text.TextUtils;

import com.meishu.sdk.core.bquery.LogFileStore;
import com.meishu.sdk.core.utils.FileDownloader;

import java.io.File;

public class CacheHelper {

    public static boolean prefetch(String url) {
        try {
            if (TextUtils.isEmpty(url)) return false;

            File file = LogFileStore.getFile(url, null);
            if (file == null || !file.exists() || file.length() <= 0) {
                return FileDownloader.download(url, (FileDownloader.Callback) null);
            }

            return false;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }
}
