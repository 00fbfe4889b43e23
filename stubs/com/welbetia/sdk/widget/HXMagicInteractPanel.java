// Stand-in for the welbetia ad SDK's interactive panel widget: the SDK can't be had.
package com.welbetia.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A panel laid out raised by offsetRatio of its parent's height plus offsetDp. */
public class HXMagicInteractPanel extends FrameLayout {
    public float offsetRatio;
    public float offsetDp;

    public HXMagicInteractPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int parentHeight = getParent() instanceof View ? ((View) getParent()).getHeight() : 0;
        setTranslationY(-(offsetRatio * parentHeight + offsetDp * getResources().getDisplayMetrics().density));
    }
}
