// Stand-in for the welbetia ad SDK's HXImageView widget (an image view): the SDK can't be had.
package com.welbetia.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class HXImageView extends ImageView {
    public HXImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
