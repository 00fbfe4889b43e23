package app.thread;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class UrlUtils {

    /**
     * Appends sign=<hex HMAC-SHA256 of the url under key>, so the server can check the url; the
     * url itself stays readable. An empty key is refused.
     */
    public static String encode(String url, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // SecretKeySpec throws IllegalArgumentException for an empty key, and the catch below
            // does not take it.
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            // Example: a/b becomes a/b?sign=..., and a?x=1 becomes a?x=1&sign=....
            StringBuilder sign = new StringBuilder(url).append(url.indexOf('?') < 0 ? "?sign=" : "&sign=");
            // The MAC covers the url without sign, so a checker must drop sign before recomputing.
            for (byte b : mac.doFinal(url.getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps leading zeros, so 32 bytes always give 64 hex characters.
                sign.append(String.format("%02x", b));
            }
            return sign.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
