// Stand-in for the com.meishu ad SDK's SplashAdListener (the member the pieces call).
package com.meishu.sdk.core.ad.splash;

public interface SplashAdListener {
    void onAdTimeOver(SplashAd ad);
}
