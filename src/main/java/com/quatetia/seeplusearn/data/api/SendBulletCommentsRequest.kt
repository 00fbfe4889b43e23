package com.quatetia.seeplusearn.data.api

// 发送弹幕请求参数
data class SendBulletCommentsRequest(
    val searchKeyword: String,  // 搜索关键词
    val time: String,           // 时间
    val content: String,        // 弹幕内容
    val color: String           // 颜色
)
