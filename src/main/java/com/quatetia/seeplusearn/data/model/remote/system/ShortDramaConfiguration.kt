package com.quatetia.seeplusearn.data.model.remote.system

import com.google.gson.annotations.SerializedName

/**
 * 短剧相关配置信息
 *
 */
data class ShortDramaConfiguration(
    /**
     * 免费剧集设置
     */
    @SerializedName("freeSet")
    val freeSet: Int = 0,
    /**
     * 解锁剧集设置
     */
    @SerializedName("lockSet")
    val lockSet: Int = 0,
)
