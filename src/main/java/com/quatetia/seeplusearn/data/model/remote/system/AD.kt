/*
 * Holds one advertising configuration record that Gson reads from JSON, with each property bound
 * to its JSON key through @SerializedName.
 */
package com.quatetia.seeplusearn.data.model.remote.system

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson keeps
 * these defaults for absent keys: null for the strings, 0 for the numbers and false for the flags.
 * Because grouping is typed Any?, Gson fills it with whatever JSON shape arrives, such as a map, a
 * list or a number.
 */
data class AD(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("appId")
    val appId : String? = null ,
    @SerializedName("feedId")
    val feedId : String? = null ,
    @SerializedName("appName")
    val appName : String? = null ,
    @SerializedName("bannerId")
    val bannerId : String? = null ,
    @SerializedName("splashId")
    val splashId : String? = null ,
    @SerializedName("packageName")
    val packageName: String? = null,
    @SerializedName("interstitialId")
    val interstitialId : String? = null ,
    @SerializedName("rewardId")
    val rewardId : String? = null ,
    @SerializedName("drawAd")
    val drawAd: String? = null,
    @SerializedName("kuaiAppId")
    val kuaiAppId: String? = null,
    @SerializedName("takuKey")
    val takuKey: String? = null,
    @SerializedName("kuaiVideoId")
    val kuaiVideoId : Long = 0 ,
    @SerializedName("motivateSum")
    val motivateSum: Int = 0,
    @SerializedName("motivateNum")
    val motivateNum: Int = 0,
    @SerializedName("adBool")
    val adBool: Boolean = false,
    @SerializedName("adType")
    val adType : Boolean = false,
    @SerializedName("randomProportion")
    val randomProportion : Int = 0,
    @SerializedName("grouping")
    val grouping: Any? = null
)
