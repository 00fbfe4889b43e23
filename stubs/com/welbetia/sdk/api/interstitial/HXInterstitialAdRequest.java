// Stand-in for the welbetia ad SDK's interstitial request: the SDK can't be had.
package com.welbetia.sdk.api.interstitial;

import com.welbetia.sdk.api.HXAdRequest;

public class HXInterstitialAdRequest extends HXAdRequest {
    public HXInterstitialAdRequest(int width, int height) {
        super(width, height);
    }
}
