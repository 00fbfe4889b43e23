// Stand-in for the welbetia ad SDK's native ad request: the SDK can't be had.
package com.welbetia.sdk.api.natives;

import com.welbetia.sdk.api.HXAdRequest;

public class HXNativeAdRequest extends HXAdRequest {
    private final boolean mute;
    private final boolean magicPanelEnabled;

    public HXNativeAdRequest(int width, int height, boolean mute, boolean magicPanelEnabled) {
        super(width, height);
        this.mute = mute;
        this.magicPanelEnabled = magicPanelEnabled;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isMagicPanelEnabled() {
        return magicPanelEnabled;
    }
}
