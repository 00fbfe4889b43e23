// Stand-in for the ad SDK's global ad configuration singleton.
package com.pribefen.android.model;

public class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    public String sdkName;
    public String sdkVersion;
    public String region;
    public String channel;
    public String posId;
    public String appKey;
    public String sourceAdId;
    public int platformId;
    public int bidType;
    public int timeout;
    public float floatScale;

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public String getSourceAdId() {
        return sourceAdId;
    }
}
