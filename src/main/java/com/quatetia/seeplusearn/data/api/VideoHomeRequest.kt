package com.quatetia.seeplusearn.data.api

/**
 * 视频播放首页请求参数
 * @param videoType 视频类型
 */
data class VideoHomeRequest(
    val videoType: String
)
