// Stand-in for the com.meishu ad SDK's splash ad: what its finishing-touch (click-eye) listener is.
package com.meishu.sdk.core.ad.splash;

public interface SplashAd {
    SplashFinishingTouchListener getSplashFinishingTouchListener();

    interface SplashFinishingTouchListener {
        void isSupportSplashClickEye(boolean support);
    }
}
