package com.quatetia.seeplusearn.data.model.remote.video

import androidx.annotation.NonNull
import androidx.annotation.Nullable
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
    @SerializedName("tabId") @Nullable val tabId: String? = null,
    @SerializedName("tabName") @Nullable val tabName: String? = null,
    @SerializedName("tabCode") @Nullable val tabCode: String? = null,
    @SerializedName("sort") @Nullable val sort: Int? = 0,
    @SerializedName("defaultSelected") @Nullable val defaultSelected: Int? = 0,
    @SerializedName("carousels") @NonNull val carousels: List<CarouselsData> = emptyList(),
    @SerializedName("ranking") @Nullable val ranking: RankingData? = null,
    @SerializedName("kingkongBlocks") @NonNull val kingkongBlocks: List<KingkongBlocksData> = emptyList()
)
