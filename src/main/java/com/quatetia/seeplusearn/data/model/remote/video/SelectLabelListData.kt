package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/** 筛选条件（video/filterCriteria）：分页（频道）、类型、地区、年份，各行的第一项为「全部」。 */
data class SelectLabelListData(
    @SerializedName("pageList") val pageList: List<PageLabelData> = emptyList(),
    @SerializedName("classList") val classList: List<ClassLabelData> = emptyList(),
    @SerializedName("addressList") val addressList: List<AddLabelData> = emptyList(),
    @SerializedName("yearList") val yearList: List<YearLabelData> = emptyList()
)
