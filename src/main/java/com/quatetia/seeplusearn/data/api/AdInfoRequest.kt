package com.quatetia.seeplusearn.data.api

/**
 * Every field is a String, including numeric and flag values such as ecpm, pecpm, abFlag and
 * isHeaderBidding, so callers convert them to text first. Equality and hashing cover all fields.
 */
data class AdInfoRequest(
    val placementId: String, // 广告位id/广告部位id
    val networkPlacementId: String,
    val networkId: String,
    val networkName: String,
    val groupId: String,
    val abFlag: String, // 是否开启AB测试
    val loadPriority: String, // 加载优先级
    val playPriority: String, // 播放优先级
    val ecpm: String,
    val currency: String, // 货币
    val isHeaderBidding: String, // 是否是头部竞价
    val loadId: String, // 广告的唯一id
    val userId: String, // 用户id
    val adType: String, // 广告类型
    val networkAdType: String, // 广告样式
    val scene: String, // 场景值
    val pecpm: String, // 预估price
    val options: String, // 详细信息
    val bidType: String,
    val adSourceIndex: String, // 广告源下标
    val channelObject: String,
    val advertiserId: String, // 广告供应商
    val channelId: String // 渠道id
) {

}
