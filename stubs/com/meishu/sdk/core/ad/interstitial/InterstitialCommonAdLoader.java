// Stand-in for the com.meishu ad SDK's interstitial loader: its position and show options.
package com.meishu.sdk.core.ad.interstitial;

import com.meishu.sdk.core.ad.AdType;
import com.meishu.sdk.core.loader.AdLoader;

public class InterstitialCommonAdLoader extends AdLoader {
    private final boolean videoAutoPlay;
    private final boolean clickToClose;

    public InterstitialCommonAdLoader(String posId, AdType adType, boolean videoAutoPlay, boolean clickToClose) {
        super(posId, adType);
        this.videoAutoPlay = videoAutoPlay;
        this.clickToClose = clickToClose;
    }

    public boolean getIsVideoAutoPlay() {
        return videoAutoPlay;
    }

    public boolean getIsClickToClose() {
        return clickToClose;
    }
}
