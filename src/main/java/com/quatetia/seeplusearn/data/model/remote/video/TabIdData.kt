package com.quatetia.seeplusearn.data.model.remote.video

import be.NonNull2
import be.Nullable2
import com.google.gson.annotations.SerializedName

/**
 * 番剧页Tab列表
 * @param [tabId] 页签id
 * @param [tabName] 页签名称
 * @param [tabCode] 页签编码
 * @param [sort] 排序
 * @param [defaultSelected] 默认所选页签
 * @param [carousels] 轮播集合
 * @param [ranking] 排行
 * @param [kingkongBlocks] 金刚区域集合
 */
data class TabIdData(
    @SerializedName("tabId") @Nullable2 val tabId: String? = null,
    @SerializedName("tabName") @Nullable2 val tabName: String? = null,
    @SerializedName("tabCode") @Nullable2 val tabCode: String? = null,
    @SerializedName("sort") @Nullable2 val sort: Int? = 0,
    @SerializedName("defaultSelected") @Nullable2 val defaultSelected: Int? = 0,
    @SerializedName("carousels") @NonNull2 val carousels: List<CarouselsData> = emptyList(),
    @SerializedName("ranking") @Nullable2 val ranking: RankingData? = null,
    @SerializedName("kingkongBlocks") @NonNull2 val kingkongBlocks: List<KingkongBlocksData> = emptyList()
)
