package com.quatetia.seeplusearn.data.model.remote.video

import be.Nullable2
import com.google.gson.annotations.SerializedName

/**
 * 咨询
 * @param [bool] 咨询是否能查看
 * @param [max] 每日最大可查看咨询数
 * @param [played] 当日用户已经播放过多少咨询
 */
data class UserPlayPermissionData(
    @SerializedName("bool") @Nullable2 val bool: Boolean? = false,
    @SerializedName("max") @Nullable2 val max: String? = null,
    @SerializedName("played") @Nullable2 val played: String? = null
)
