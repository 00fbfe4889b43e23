// Stand-in for the com.meishu ad SDK's changed-interstitial adapter: joins it to its interstitial loader.
package com.meishu.sdk.platform.custom.ca.intertitial;

import com.meishu.sdk.core.ad.interstitial.InterstitialCommonAdLoader;
import com.meishu.sdk.core.exception.AdErrorCode;

/**
 * Joins a changed interstitial to the interstitial loader it shows for: its show options come from
 * the loader, and render errors go back through changeRenderError.
 */
public abstract class IntertitialChangeAdapter {

    private final InterstitialCommonAdLoader adLoader;

    public IntertitialChangeAdapter(InterstitialCommonAdLoader adLoader) {
        this.adLoader = adLoader;
    }

    public InterstitialCommonAdLoader getAdLoader() {
        return adLoader;
    }

    public abstract void changeRenderError(AdErrorCode code, String msg);
}
