package com.quatetia.seeplusearn.data.api

// 获取源站列表请求参数
data class SourceSiteListRequest(
    val homeId: String,
    val searchKeyword: String
)
