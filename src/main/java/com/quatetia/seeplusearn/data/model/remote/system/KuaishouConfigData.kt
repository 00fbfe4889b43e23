package com.quatetia.seeplusearn.data.model.remote.system

import com.google.gson.annotations.SerializedName

/**
 * 快手相关配置
 */
data class KuaishouConfigData(
    /**
     * 快手SDK 开屏 APPID
     */
    @SerializedName("kuaishouAppId")
    val kuaishouAppId: String? = null,
    /**
     * 快手SDK 开屏 广告位
     */
    @SerializedName("kuaishouContentId")
    val kuaishouContentId: String? = null,
)
