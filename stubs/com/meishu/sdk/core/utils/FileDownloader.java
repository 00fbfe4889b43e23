// Stand-in for the com.meishu ad SDK's FileDownloader: a GET handed to an OkHttp callback, or a
// download into the URL's cache file (LogFileStore.getFile) that reports success or failure.
package com.meishu.sdk.core.utils;

import com.meishu.sdk.core.bquery.LogFileStore;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileDownloader {
    public interface Callback {
        void success();

        void fail();
    }

    public static void download(String url, okhttp3.Callback callback) {
        HttpUtil.get(url, callback);
    }

    /** Starts the download and returns true; callback may be null. */
    public static boolean download(String url, Callback callback) {
        File file = LogFileStore.getFile(url, null);
        HttpUtil.get(url, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.fail();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = false;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        File tmp = new File(file.getPath() + "_temp");
                        Files.copy(body.byteStream(), tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        ok = tmp.renameTo(file);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    if (ok) {
                        callback.success();
                    } else {
                        callback.fail();
                    }
                }
            }
        });
        return true;
    }
}
