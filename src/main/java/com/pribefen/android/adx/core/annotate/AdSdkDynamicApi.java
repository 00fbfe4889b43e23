/*
 * Marker annotation kept at runtime for types, methods and constructors, with an optional string
 * value; Keep stops shrinking from removing it.
 */
package com.pribefen.android.adx.core.annotate;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
@Keep
public @interface AdSdkDynamicApi {
    // The empty default lets the annotation be written without arguments.
    String value() default "";
}
