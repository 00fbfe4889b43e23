package com.quatetia.seeplusearn.data.api

// 服务端回调上报参数
data class ServerCallbackRequest(
    val price: String,
    val source: String
)
