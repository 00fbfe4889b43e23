/*
 * Interface for routing from an Activity using a RouteData, with a boolean result.
 */
package com.pribefen.android.adx.core.annotate;

import android.app.Activity;

import androidx.annotation.Keep;

import route.RouteData;

@Keep
public interface AdRouter {

    boolean navigation(Activity activity, RouteData routeData);
}
