/*
 * Declares one contract for ads: returning extra media details as a string-keyed map.
 */
package com.pribefen.android.adx.core.model;

import androidx.annotation.Keep;

import com.pribefen.android.adx.core.annotate.AdSdkApi;

import java.util.Map;

@AdSdkApi
@Keep
public interface BaseAd {

    @AdSdkApi
    @Keep
    Map<String, Object> getMediaExtraInfo();

}
