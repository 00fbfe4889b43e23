// Stand-in for the com.meishu ad SDK's AdParallelLoader request wrapping: the payload travels as one
// URL-safe Base64 "data" parameter.
package com.meishu.sdk.core.loader;

import android.util.Base64;

import java.util.Collections;
import java.util.Map;

public class AdParallelLoader {
    public static Map<String, String> wrapParams(byte[] content) {
        return Collections.singletonMap("data", Base64.encodeToString(content, Base64.URL_SAFE | Base64.NO_WRAP));
    }
}
