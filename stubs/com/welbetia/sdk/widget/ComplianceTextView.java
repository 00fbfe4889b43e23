// Stand-in for the welbetia ad SDK's ComplianceTextView widget (the compliance notice): the SDK can't be had.
package com.welbetia.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ComplianceTextView extends TextView {
    public ComplianceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
