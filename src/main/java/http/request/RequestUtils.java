package http.request;

/**
 * The signing key and method of HttpRequests.sendSecure*. The key is handed over at run time
 * (setKey); none is kept in the code.
 */
public final class RequestUtils {
    /**
     * Volatile, so a key set on one thread is seen by requests on others. Null is stored as empty,
     * so getKey never returns null.
     */
    private static volatile String key = "";

    public static void setKey(String value) {
        key = value == null ? "" : value;
    }

    public static String getKey() {
        return key;
    }

    /**
     * Signed requests are posted, plain ones fetched.
     */
    public static String getMethod(boolean secure) {
        return secure ? HttpRequests.METHOD_POST : HttpRequests.METHOD_GET;
    }
}
