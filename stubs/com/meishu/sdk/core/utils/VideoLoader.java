// Stand-in for the com.meishu ad SDK's VideoLoader: its load callback.
package com.meishu.sdk.core.utils;

public class VideoLoader {
    public interface Callback<T> {
        void onSuccess(String path, T obj, boolean isCacheFile);

        void onFailure(int code, String msg);

        void onStartDownload();
    }
}
