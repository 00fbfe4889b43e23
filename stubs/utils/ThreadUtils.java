// Stand-in for the ad SDK's utility joining URL arrays.
package utils;

import android.text.TextUtils;

public final class ThreadUtils {

    public static String arrayToString(String[] array) {
        return array == null ? null : TextUtils.join(",", array);
    }
}
