// Stand-in for the welbetia ad SDK's RatioRelativeLayout widget: the SDK can't be had.
package com.welbetia.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Takes the height that gives it the set width-to-height ratio, once its width is known. */
public class RatioRelativeLayout extends RelativeLayout {
    private double ratio;

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, RatioFrameLayout.heightSpec(ratio, widthMeasureSpec, heightMeasureSpec));
    }
}
