package com.quatetia.seeplusearn.data.model.remote.wangzhuan

import com.google.gson.annotations.SerializedName

/**
 * 盒子页面名称响应
 */
data class BoxPageNameResponse(
    @SerializedName("pageName")
    val pageName: String = "",
    @SerializedName("downloadLink")
    val downloadLink: String = ""
)
