// Stand-in for the ad SDK's native ad container view.
package com.pribefen.android.core.render;

import android.content.Context;
import android.widget.FrameLayout;

public class YFNativeAdView extends FrameLayout {

    public YFNativeAdView(Context context) {
        super(context);
    }
}
