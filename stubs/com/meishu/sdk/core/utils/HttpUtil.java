// Stand-in for the com.meishu ad SDK's HttpUtil: an asynchronous GET (OkHttp) whose body comes back
// as bytes on OkHttp's thread.
package com.meishu.sdk.core.utils;

import com.meishu.sdk.core.domain.HttpResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtil {
    static final OkHttpClient client = new OkHttpClient();

    static void get(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }

    public static void getHttpResponse(String url, HttpCallback callback) {
        get(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    callback.onResponse(new HttpResponse<>(response.code(), body.bytes()));
                }
            }
        });
    }
}
