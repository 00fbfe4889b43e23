/*
 * Int constants NORMAL 0 and GREY 1; SOURCE retention drops uses of the annotation from class
 * files.
 */
package com.pribefen.android.adx.core.annotate;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface AdSourceLogoType {
    int NORMAL = 0;
    int GREY = 1;
}
