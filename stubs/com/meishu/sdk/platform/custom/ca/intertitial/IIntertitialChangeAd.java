// Stand-in for the com.meishu ad SDK's changed interstitial (an ad of another form shown as an interstitial).
package com.meishu.sdk.platform.custom.ca.intertitial;

import android.app.Activity;
import android.content.Context;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.platform.custom.CustomInfo;

/**
 * An ad of another form shown as an interstitial.
 */
public interface IIntertitialChangeAd<T> {

    void createIntertitialAd(Context context, T ad, MsAdSlot adSlot, CustomInfo info);

    void showAd(Activity activity);
}
