/*
 * Marker annotation kept at runtime so reflection can find it on types, methods, constructors and
 * fields; it is itself annotated with AdSdkDynamicApi.
 */
package com.pribefen.android.adx.core.annotate;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Fields are allowed here, which AdSdkDynamicApi does not allow.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
@AdSdkDynamicApi
@Keep
public @interface AdSdkApi {
}
