package com.quatetia.seeplusearn.data.api

// 同步广告记录请求参数
data class SyncAdRecordRequest(
    val groupId: String,       // 分组ID
    val adType: String,        // 广告类型
    val adNetworkId: String,   // 广告网络ID
    val adUniqueId: String,    // 广告唯一ID
    val adRequestId: String,   // 广告请求ID
    val adBehavior: String,     // 广告行为
    val ecpm: String,          // 广告单价
    val packageName: String,   // 应用包名
    val placementId: String,   // 广告位ID
    val triggerPoint: String,  // 触发点
    val isPreAd: Boolean,      // 是否预广告
    val preAdCount: Int,       // 预请求广告次数
    val preAdStatus: String,   // 预请求广告状态
)
