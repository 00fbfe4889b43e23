package com.quatetia.seeplusearn.data.model.remote.video

import be.Nullable2
import com.google.gson.annotations.SerializedName

/**
 * 分类
 * @param [id] 资源id
 * @param [types] 分类名称
 * @param [sort] 分类排序
 */
data class TypeLabelData(
    @SerializedName("id") @Nullable2 val id: String? = null,
    @SerializedName("types") @Nullable2 val types: String? = null,
    @SerializedName("sort") @Nullable2 val sort: String? = null
)
