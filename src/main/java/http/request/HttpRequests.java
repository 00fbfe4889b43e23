/*
 * Static helpers that build HTTP requests and hand each one to HttpTask together with a
 * ResponseCallback for the result. GET helpers add a "Connection: close" header before creating
 * the task. The upload variants pick one payload shape (a single file, a list of files, or a
 * name-to-file map) by passing null for the other two. The secure variants encode the URL with a
 * key from RequestUtils when keySwitch is true and then go through send or sendJson.
 */
package http.request;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.thread.UrlUtils;

public final class HttpRequests {
    public static boolean enabled = true;

    /**
     * Wildcard MIME types that callers can pass as the mimeType argument of the upload methods.
     */
    public final static String FILE_MIME = "file/*";
    public final static String IMAGE_MIME = "image/*";
    public final static String AUDIO_MIME = "audio/*";
    public final static String VIDEO_MIME = "video/*";

    public final static String METHOD_GET = "GET";
    public final static String METHOD_POST = "POST";

    /**
     * http轻量级请求
     *
     * @param url      网址
     * @param params   请求参数
     * @param headers  请求头
     * @param callback 接口
     */
    public static void get(String url, Map<String, String> params, Map<String, String> headers,
            ResponseCallback<?> callback) {
        // A null headers map is replaced so the Connection header can still be added. A map
        // supplied by the caller is written to directly, so any Connection entry it already holds
        // is overwritten with close.
        if (headers == null)
            headers = new HashMap<>();
        headers.put("Connection", "close");
        new HttpTask(METHOD_GET, url, params, headers, callback);
    }

    public static void getWithParams(String url, Map<String, String> params, ResponseCallback<?> callback) {
        get(url, params, null, callback);
    }

    public static void getSimple(String url, ResponseCallback<?> callback) {
        get(url, null, null, callback);
    }

    /**
     * Unlike get, this creates HttpTask with no arguments and calls execute with only the URL,
     * headers and callback, so no params map is involved.
     */
    public static void getDefault(String url, ResponseCallback<?> callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Connection", "close");
        new HttpTask().execute(url, headers, callback);
    }

    public static void send(String method, String url, Map<String, String> params, ResponseCallback<?> callback) {
        // send and sendJson differ only in the boolean passed to HttpTask: false here, true in
        // sendJson.
        new HttpTask(method, url, params, false, callback);
    }

    public static void sendJson(String method, String url, Map<String, String> params, ResponseCallback<?> callback) {
        new HttpTask(method, url, params, true, callback);
    }

    public static void upload(String url, File file, String field, String filename, String mimeType,
            Map<String, String> params, Map<String, String> headers, ResponseCallback<?> callback) {
        new HttpTask(url, file, null, null, field, filename, mimeType, params, headers, callback);
    }

    /**
     * This overload takes filename before field, the reverse of the full overload, and swaps them
     * back when forwarding. For example, ("a.png", "avatar") arrives as field "avatar" and
     * filename "a.png".
     */
    public static void upload(String url, File file, String filename, String field, String mimeType,
            ResponseCallback<?> callback) {
        upload(url, file, field, filename, mimeType, null, null, callback);
    }

    /**
     * The filename is forwarded as null here, along with null headers.
     */
    public static void upload(String url, File file, String field, String mimeType, Map<String, String> params,
            ResponseCallback<?> callback) {
        upload(url, file, field, null, mimeType, params, null, callback);
    }

    public static void sendSecure(String url, boolean keySwitch, ResponseCallback<?> callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Connection", "close");
        // When keySwitch is false the URL is sent unchanged. When it is true, the URL is encoded
        // with RequestUtils.getKey(). In both cases the HTTP method comes from
        // RequestUtils.getMethod(keySwitch).
        url = keySwitch ? UrlUtils.encode(url, RequestUtils.getKey()) : url;
        send(RequestUtils.getMethod(keySwitch), url, headers, callback);
    }

    public static void sendSecureJson(String url, boolean keySwitch, ResponseCallback<?> callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Connection", "close");
        url = keySwitch ? UrlUtils.encode(url, RequestUtils.getKey()) : url;
        // Same as sendSecure, except that it goes through sendJson.
        sendJson(RequestUtils.getMethod(keySwitch), url, headers, callback);
    }

    public static void uploadFiles(String url, List<File> files, String field, String mimeType,
            Map<String, String> params, Map<String, String> headers, ResponseCallback<?> callback) {
        // The single-file and file-map slots are null, and filename is null, so only the list and
        // the shared field name describe the payload.
        new HttpTask(url, null, files, null, field, null, mimeType, params, headers, callback);
    }

    public static void uploadFiles(String url, List<File> files, String field, String mimeType,
            Map<String, String> params, ResponseCallback<?> callback) {
        uploadFiles(url, files, field, mimeType, params, null, callback);
    }

    public static void uploadFiles(String url, List<File> files, String field, String mimeType,
            ResponseCallback<?> callback) {
        uploadFiles(url, files, field, mimeType, null, callback);
    }

    public static void uploadFileMap(String url, Map<String, File> fileMap, String mimeType,
            Map<String, String> params, Map<String, String> headers, ResponseCallback<?> callback) {
        // Field and filename are both null here, so the file map alone describes the files being
        // sent.
        new HttpTask(url, null, null, fileMap, null, null, mimeType, params, headers, callback);
    }

    public static void uploadFileMap(String url, Map<String, File> fileMap, String mimeType,
            Map<String, String> params, ResponseCallback<?> callback) {
        uploadFileMap(url, fileMap, mimeType, params, null, callback);
    }

    public static void uploadFileMap(String url, Map<String, File> fileMap, String mimeType,
            ResponseCallback<?> callback) {
        // Each shorter overload forwards to the next longer one, passing null for params and then
        // headers.
        uploadFileMap(url, fileMap, mimeType, null, callback);
    }

}
