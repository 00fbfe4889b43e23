// Stand-in for the com.meishu ad SDK's AdLoaderInfo: the ad source and the loader of one request.
package com.meishu.sdk.core.loader;

import com.meishu.sdk.core.domain.SdkAdInfo;

public class AdLoaderInfo {
    private final SdkAdInfo sdkAdInfo;
    private final AdLoader adLoader;

    public AdLoaderInfo(SdkAdInfo sdkAdInfo, AdLoader adLoader) {
        this.sdkAdInfo = sdkAdInfo;
        this.adLoader = adLoader;
    }

    public SdkAdInfo getSdkAdInfo() {
        return sdkAdInfo;
    }

    public AdLoader getAdLoader() {
        return adLoader;
    }
}
