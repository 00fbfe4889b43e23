// Stand-in for the com.meishu ad SDK's splash ad data: 1 in splashClickEye allows the click-eye view.
package com.meishu.sdk.ad.splash;

public class SplashAdData {
    public int splashClickEye;
}
