// Stand-in for the welbetia ad SDK's RatioFrameLayout widget: the SDK can't be had.
package com.welbetia.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Takes the height that gives it the set width-to-height ratio, once its width is known. */
public class RatioFrameLayout extends FrameLayout {
    private double ratio;

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightSpec(ratio, widthMeasureSpec, heightMeasureSpec));
    }

    /** An exact height of width / ratio when the ratio is set and the width is bounded. */
    static int heightSpec(double ratio, int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio <= 0 || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) return heightMeasureSpec;
        return MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / ratio), MeasureSpec.EXACTLY);
    }
}
