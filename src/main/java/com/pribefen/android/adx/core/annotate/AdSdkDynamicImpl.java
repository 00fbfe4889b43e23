/*
 * Runtime annotation that attaches a Class reference to a type, method or constructor, which
 * reflection can read back.
 */
package com.pribefen.android.adx.core.annotate;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AdSdkDynamicApi
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
@Keep
public @interface AdSdkDynamicImpl {

    // There is no default, so every use must name a class.
    Class<?> value();
}
