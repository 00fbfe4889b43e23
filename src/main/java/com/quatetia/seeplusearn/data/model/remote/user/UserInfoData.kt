/*
 * Gson maps a user profile from JSON into this type, covering identity, contact details, balance,
 * risk status and membership flags with expiry times for each content module, all stored as
 * strings.
 */
package com.quatetia.seeplusearn.data.model.remote.user

import com.google.gson.annotations.SerializedName

/**
 * Id defaults to an empty string and signString, though nullable, also to an empty string. Every
 * other field defaults to null, and only nickname, phone and gender are var, so they can be edited
 * after parsing.
 */
data class UserInfoData(
    @SerializedName("id") val id: String = "",
    @SerializedName("nickname") var nickname: String? = null,//昵称
    @SerializedName("phone") var phone: String? = null,//手机号
    @SerializedName("avatarUrl") val avatarUrl: String? = null,//头像
    @SerializedName("gender") var gender: String? = null,//性别
    @SerializedName("balance") val balance: String? = null,//钱包
    @SerializedName("status") val status: String? = null,
    @SerializedName("riskStatus") val riskStatus: String? = null,
    @SerializedName("showUserId") val showUserId: String? = null,//显示用的用户id
    @SerializedName("comicModuleExpiry") val comicModuleExpiry: String? = null,//漫剧VIP过期时间
    @SerializedName("comicVip") val comicVip: String? = null,//漫剧会员
    @SerializedName("novelModuleExpiry") val novelModuleExpiry: String? = null,//小说VIP过期时间
    @SerializedName("novelVip") val novelVip: String? = null,//小说会员
    @SerializedName("dramaModuleExpiry") val dramaModuleExpiry: String? = null, //短剧VIP过期时间
    @SerializedName("shortDramaVip") val shortDramaVip: String? = null, //短剧会员
    @SerializedName("deviceVal") val deviceVal: String? = null,
    @SerializedName("signString") val signString: String? = "",
)
