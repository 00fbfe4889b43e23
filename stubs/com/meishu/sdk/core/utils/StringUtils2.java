// Stand-in for the com.meishu ad SDK's StringUtils2: null becomes "", and a maxLength above 0 cuts.
package com.meishu.sdk.core.utils;

public class StringUtils2 {
    public static String toSafeString(String s, int maxLength) {
        if (s == null) {
            return "";
        }
        return maxLength > 0 && s.length() > maxLength ? s.substring(0, maxLength) : s;
    }
}
