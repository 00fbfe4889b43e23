// Stand-in for the com.meishu ad SDK's MSAdConfig: the app id and the oaid the host gives at start,
// and one uuid per process start.
package com.meishu.sdk.core;

import java.util.UUID;

public class MSAdConfig {
    private static final String INIT_UUID = UUID.randomUUID().toString();

    private final String appId;
    private final String oaid;

    public MSAdConfig(String appId, String oaid) {
        this.appId = appId;
        this.oaid = oaid;
    }

    public String appId() {
        return appId;
    }

    public String oaid() {
        return oaid;
    }

    public static String initUUID() {
        return INIT_UUID;
    }
}
