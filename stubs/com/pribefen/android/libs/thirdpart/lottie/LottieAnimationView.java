// Stand-in for the ad SDK's vendored Lottie view: hands on to the served Lottie, logging a script that fails to load.
package com.pribefen.android.libs.thirdpart.lottie;

import android.content.Context;
import android.util.AttributeSet;

import logging.ExceptionLogger;

public class LottieAnimationView extends com.airbnb.lottie.LottieAnimationView {

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Logs instead of Lottie's default, which throws.
        setFailureListener(e -> ExceptionLogger.log(new Exception(e), new StringBuilder("lottie load error ")));
    }
}
