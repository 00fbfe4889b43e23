// Stand-in for the welbetia ad SDK's ADContentView widget (the ad's content area): the SDK can't be had.
package com.welbetia.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ADContentView extends FrameLayout {
    public ADContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
