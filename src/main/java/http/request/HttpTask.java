/*
 * Turns a method, URL, params and headers into an OkHttp request and queues it on one shared
 * client as soon as a constructor runs. The constructors differ in body shape: query, form, JSON
 * or multipart. send builds the URL and body, and enqueue adds the headers and hands the call to
 * OkHttp. The callback there maps I/O errors, non-2xx codes and 2xx bodies onto the
 * ResponseCallback. When HttpRequests.enabled is false, the failure is reported on the calling
 * thread.
 */
package http.request;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request built from HttpRequests' arguments and sent at once with OkHttp; the answer goes to
 * the ResponseCallback on OkHttp's thread.
 */
public class HttpTask {
    /**
     * Shared by every task, so all requests use one client.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Sends nothing; execute performs a GET later.
     */
    public HttpTask() {
    }

    public HttpTask(String method, String url, Map<String, String> params, Map<String, String> headers,
            ResponseCallback<?> callback) {
        // Sends at once; params become the query for GET and a form body otherwise.
        send(method, url, params, false, headers, callback);
    }

    /**
     * With json true, a request with a body sends the params as one JSON object instead of a form.
     */
    public HttpTask(String method, String url, Map<String, String> params, boolean json, ResponseCallback<?> callback) {
        // No headers are added on this path.
        send(method, url, params, json, null, callback);
    }

    /**
     * Posts a multipart form: the file under field (as filename, else its own name), each of files
     * under field, each of fileMap under its key, all typed mimeType (for example
     * HttpRequests.IMAGE_MIME), then the params as plain fields.
     */
    public HttpTask(String url, File file, List<File> files, Map<String, File> fileMap, String field, String filename,
            String mimeType, Map<String, String> params, Map<String, String> headers, ResponseCallback<?> callback) {
        // A null or unparsable mimeType leaves the parts untyped.
        MediaType type = mimeType == null ? null : MediaType.parse(mimeType);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // field names the part for both file and each entry of files, so several parts can share
        // one name.
        if (file != null)
            body.addFormDataPart(field, filename != null ? filename : file.getName(), RequestBody.create(file, type));
        if (files != null)
            for (File f : files)
                body.addFormDataPart(field, f.getName(), RequestBody.create(f, type));
        if (fileMap != null)
            for (Map.Entry<String, File> e : fileMap.entrySet())
                body.addFormDataPart(e.getKey(), e.getValue().getName(), RequestBody.create(e.getValue(), type));
        if (params != null)
            for (Map.Entry<String, String> e : params.entrySet())
                body.addFormDataPart(e.getKey(), e.getValue());
        // Always POST, whatever method the other constructors take.
        enqueue(new Request.Builder().url(url).post(body.build()), headers, callback);
    }

    public void execute(String url, Map<String, String> headers, ResponseCallback<?> callback) {
        send(HttpRequests.METHOD_GET, url, null, false, headers, callback);
    }

    private static void send(String method, String url, Map<String, String> params, boolean json,
            Map<String, String> headers, ResponseCallback<?> callback) {
        Request.Builder request = new Request.Builder();
        // HttpUrl.get throws on a malformed URL, so such a GET fails here, before anything is
        // queued.
        if (HttpRequests.METHOD_GET.equals(method)) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            if (params != null)
                for (Map.Entry<String, String> e : params.entrySet())
                    query.addQueryParameter(e.getKey(), e.getValue());
            request.url(query.build());
        } else if (json) {
            // Null params still send an empty JSON object.
            String text = new Gson().toJson(params != null ? params : Collections.emptyMap());
            request.url(url).method(method, RequestBody.create(text, JSON));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null)
                for (Map.Entry<String, String> e : params.entrySet())
                    form.add(e.getKey(), e.getValue());
            // Every other method, POST included, sends a URL-encoded form, which is empty when
            // params is null.
            request.url(url).method(method, form.build());
        }
        enqueue(request, headers, callback);
    }

    /**
     * Nothing is sent while HttpRequests.enabled is false: the callback fails at once.
     */
    private static void enqueue(Request.Builder request, Map<String, String> headers, ResponseCallback<?> callback) {
        if (!HttpRequests.enabled) {
            // -1 is the code for every failure that has no HTTP status.
            callback.onFailure(-1, "HttpRequests disabled");
            return;
        }
        if (headers != null)
            for (Map.Entry<String, String> e : headers.entrySet())
                request.header(e.getKey(), e.getValue());
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection and timeout errors have no status, so they report -1 with the
                // exception message.
                callback.onFailure(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // The whole body is read here on OkHttp's thread; string() also closes it.
                    body = response.body().string();
                } catch (IOException e) {
                    // A failed read is reported like a network failure.
                    onFailure(call, e);
                    return;
                }
                // 2xx bodies go to deliver for parsing; any other code passes the raw body as the
                // message, for example 404 with the server's error page.
                if (response.isSuccessful())
                    callback.deliver(body);
                else
                    callback.onFailure(response.code(), body);
            }
        });
    }
}
