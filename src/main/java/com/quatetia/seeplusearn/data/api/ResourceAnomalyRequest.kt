package com.quatetia.seeplusearn.data.api

// 资源异常请求参数
data class ResourceAnomalyRequest(
    val resourceId: String,   // 资源ID
    val chapterId: String,    // 章节ID
    val types: String         // 异常类型
)
