// Stand-in for the com.meishu ad SDK's recycler feed ad: its media URLs and pattern (2 = video).
package com.meishu.sdk.platform.custom.recycler;

public class MsCustomRecyclerFeedAd {
    private final String[] imgUrls;
    private final int adPatternType;

    public MsCustomRecyclerFeedAd(String[] imgUrls, int adPatternType) {
        this.imgUrls = imgUrls;
        this.adPatternType = adPatternType;
    }

    public String[] getImgUrls() {
        return imgUrls;
    }

    public int getAdPatternType() {
        return adPatternType;
    }
}
