// Stand-in for the welbetia ad SDK's reward video request: the SDK can't be had.
package com.welbetia.sdk.api.rewardvideo;

import com.welbetia.sdk.api.HXAdRequest;

public class HXRewardVideoAdRequest extends HXAdRequest {
    private final boolean mute;

    public HXRewardVideoAdRequest(int width, int height, boolean mute) {
        super(width, height);
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }
}
