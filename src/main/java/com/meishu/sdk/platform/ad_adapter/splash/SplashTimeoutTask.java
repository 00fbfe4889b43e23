/*
 * Runs when a splash ad's display time runs out. It first reports the time-over event to the
 * controller's listener, if one is set. It then tells the ad's finishing-touch listener whether
 * click-eye is supported, and prints any error instead of throwing it.
 */
package com.meishu.sdk.platform.ad_adapter.splash;

import com.meishu.sdk.ad.splash.SplashAdData;
import com.meishu.sdk.core.ad.splash.SplashAdListener;
import com.meishu.sdk.core.safe.SafeRunnable;

public class SplashTimeoutTask extends SafeRunnable {

    public final SplashAdController controller;

    public SplashTimeoutTask(SplashAdController controller) {
        this.controller = controller;
    }

    @Override
    public void safeRun() {
        try {
            SplashAdListener listener = controller.listener;
            if (listener != null) {
                listener.onAdTimeOver(controller.ad);
            }
            if (controller.ad.getSplashFinishingTouchListener() != null) {
                // skipClickEye forces false. Otherwise the answer comes from the wrapped
                // SplashAdData and is true only when splashClickEye equals 1. With no adWrapper,
                // isSupportSplashClickEye is not called.
                if (controller.skipClickEye) {
                    controller.ad.getSplashFinishingTouchListener().isSupportSplashClickEye(false);
                } else if (controller.adWrapper != null) {
                    controller.ad.getSplashFinishingTouchListener().isSupportSplashClickEye(((SplashAdData)controller.adWrapper.data).splashClickEye == 1);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
