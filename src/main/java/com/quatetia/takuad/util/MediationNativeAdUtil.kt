package com.quatetia.takuad.util

import android.content.Context
import android.view.View
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNativeAdInfo

/**
 * Returns null for every input, so callers always keep the SDK's own rendering.
 */
object MediationNativeAdUtil {
    /**
     * The view that renders a mediated native ad inside a banner. The ad info carries no material
     * to lay out here, so null keeps the SDK's own rendering.
     */
    fun getViewFromNativeAd(context: Context, nativeAdInfo: ATNativeAdInfo?, atAdInfo: ATAdInfo?, isWhiteBg: Boolean): View? = null
}
