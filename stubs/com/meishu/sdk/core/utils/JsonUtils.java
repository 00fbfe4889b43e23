// Stand-in for the com.meishu ad SDK's JsonUtils: its shared Gson.
package com.meishu.sdk.core.utils;

import com.google.gson.Gson;

public class JsonUtils {
    public static final Gson gson = new Gson();
}
