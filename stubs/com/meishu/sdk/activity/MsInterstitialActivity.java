// Stand-in for the com.meishu ad SDK's interstitial activity: keeps the ad and adapters handed over
// before the start and closes on a tap when isClickToClose is set; it draws no ad.
package com.meishu.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.meishu.sdk.platform.custom.ca.intertitial.IntertitialChangeAdapter;

public class MsInterstitialActivity extends Activity {
    public static volatile Object sdkAd;
    public static volatile IntertitialChangeAdapter adWrapper;
    public static volatile IntertitialChangeAdapter customAd;

    public static void setSdkAd(Object ad) {
        sdkAd = ad;
    }

    public static void setAdWrapper(IntertitialChangeAdapter wrapper) {
        adWrapper = wrapper;
    }

    public static void setCustomAd(IntertitialChangeAdapter adapter) {
        customAd = adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = new View(this);
        setContentView(content);
        if (getIntent().getBooleanExtra("isClickToClose", false)) {
            content.setOnClickListener(v -> finish());
        }
    }
}
