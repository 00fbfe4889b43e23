/*
 * Int codes for the target kinds, numbered 0 to 2 with no gaps.
 */
package com.pribefen.android.adx.core.annotate;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 跳转链接媒体触发时跳转的类型
 */
@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface TargetType {
    /**
     * OPEN_URL is 0, the same value an int field takes by default.
     */
    int OPEN_URL = 0;
    int DOWNLOAD = 1;
    int WX_MINI_APP = 2;
}
