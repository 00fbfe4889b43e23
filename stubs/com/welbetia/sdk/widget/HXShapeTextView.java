// Stand-in for the welbetia ad SDK's HXShapeTextView widget (a text button): the SDK can't be had.
package com.welbetia.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HXShapeTextView extends TextView {
    public HXShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
