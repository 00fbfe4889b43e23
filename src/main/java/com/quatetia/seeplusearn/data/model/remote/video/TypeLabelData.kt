package com.quatetia.seeplusearn.data.model.remote.video

import androidx.annotation.Nullable
import com.google.gson.annotations.SerializedName

/**
 * 分类
 * @param [id] 资源id
 * @param [types] 分类名称
 * @param [sort] 分类排序
 */
data class TypeLabelData(
    @SerializedName("id") @Nullable val id: String? = null,
    @SerializedName("types") @Nullable val types: String? = null,
    @SerializedName("sort") @Nullable val sort: String? = null
)
