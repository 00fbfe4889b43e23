/*
 * Hands the mediation SDK a native ad view by delegating to MediationNativeAdUtil with the context
 * given at construction.
 */
package com.quatetia.takuad.banner

import android.content.Context
import android.view.View
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNativeAdCustomRender
import com.anythink.core.api.ATNativeAdInfo
import com.quatetia.takuad.util.MediationNativeAdUtil

class NativeAdCustomRender(private val context: Context) : ATNativeAdCustomRender {

    override fun getMediationViewFromNativeAd(
        mixNativeAd: ATNativeAdInfo?,
        atAdInfo: ATAdInfo?
    ): View? {
        // Both ad arguments are passed on as received, including nulls, with a fixed false flag.
        return MediationNativeAdUtil.getViewFromNativeAd(
            context, mixNativeAd, atAdInfo, false
        )
    }
}
