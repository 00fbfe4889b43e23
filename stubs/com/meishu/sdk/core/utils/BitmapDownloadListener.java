// Stand-in for the com.meishu ad SDK's BitmapDownloadListener (an image download's callbacks).
package com.meishu.sdk.core.utils;

import android.graphics.Bitmap;

import java.io.IOException;

public interface BitmapDownloadListener {
    void onError(int errorCode, IOException e);

    void onFailure(int errorCode, IOException e);

    void onStartDownload();

    void onSuccess(byte[] data, Bitmap mainBitmap, Bitmap iconBitmap, boolean isCachePath) throws IOException;
}
