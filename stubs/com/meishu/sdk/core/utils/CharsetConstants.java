// Stand-in for the com.meishu ad SDK's CharsetConstants.
package com.meishu.sdk.core.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class CharsetConstants {
    public static final Charset UTF8 = StandardCharsets.UTF_8;
}
