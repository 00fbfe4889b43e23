package com.quatetia.seeplusearn.data.api

/**
 * 版本更新请求参数
 * @param versionCode 当前APP版本号
 * @param versionNumber 当前APP版本名称
 * @param platform 请求来源
 * @param adId 广告唯一标识
 */
data class VersionUpdateRequest(
    val versionCode: String,
    val versionNumber: String,
    val platform: String,
    val adId: Int
)
