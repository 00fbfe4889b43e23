package com.quatetia.takuad.config

/**
 * SDK 配置项
 *
 * @param appId      聚合平台 App ID
 * @param rewardId   激励视频广告位 ID
 * @param insertId   插屏广告位 ID
 * @param feedId     信息流广告位 ID
 * @param bannerId   横幅广告位 ID
 * @param splashId   开屏广告位 ID
 * @param appKey     应用标识
 */
data class SdkConfig(
    val appId: String,
    val rewardId: String,
    val insertId: String,
    val feedId: String,
    val bannerId: String,
    val splashId: String,
    val appKey: String = ""
)
