// Stand-in for the com.meishu ad SDK's splash ad controller: the state a shown splash ad's tasks read.
package com.meishu.sdk.platform.ad_adapter.splash;

import com.meishu.sdk.core.ad.splash.SplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdListener;
import com.meishu.sdk.core.domain.AdWrapper;

/**
 * State of one shown splash ad that its tasks read: the ad, the host's listener, the loaded data
 * and whether the click-eye transition is to be skipped.
 */
public class SplashAdController {

    public final SplashAd ad;
    public final SplashAdListener listener;
    public final AdWrapper adWrapper;
    public boolean skipClickEye;

    public SplashAdController(SplashAd ad, SplashAdListener listener, AdWrapper adWrapper) {
        this.ad = ad;
        this.listener = listener;
        this.adWrapper = adWrapper;
    }
}
