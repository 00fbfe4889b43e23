/*
 * Int codes for interaction styles, with NONE as 0 and SOURCE retention, so the annotation is not
 * kept in class files.
 */
package com.pribefen.android.adx.core.annotate;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface InteractiveStyle {

    /**
     * The values run from 0 to 6 with no gaps.
     */
    int NONE = 0;
    int SHAKE = 1;
    int TWIST = 2;
    int SLIDE = 3;
    int CLICK = 4;
    int CLICK_BUTTON = 5;
    int SLIDE_CLICK = 6;

}
