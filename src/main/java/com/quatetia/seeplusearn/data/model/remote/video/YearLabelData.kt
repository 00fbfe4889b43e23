package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

// ==================== 年份标签数据 ====================

data class YearLabelData(
    /** 标签 ID */
    @SerializedName("id")
    val id: String? = null,
    /** 年份 */
    @SerializedName("year")
    val year: String? = null,
    /** 排序 */
    @SerializedName("sort")
    val sort: String? = null
)
