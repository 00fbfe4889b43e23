// Stand-in for the com.meishu ad SDK's ad loader base: the position id and ad type it loads for.
package com.meishu.sdk.core.loader;

import com.meishu.sdk.core.ad.AdType;

public class AdLoader {
    private final String posId;
    private final AdType adType;

    public AdLoader(String posId, AdType adType) {
        this.posId = posId;
        this.adType = adType;
    }

    public String getPosId() {
        return posId;
    }

    public AdType getAdType() {
        return adType;
    }
}
