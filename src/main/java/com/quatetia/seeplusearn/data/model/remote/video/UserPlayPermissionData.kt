package com.quatetia.seeplusearn.data.model.remote.video

import androidx.annotation.Nullable
import com.google.gson.annotations.SerializedName

/**
 * 咨询
 * @param [bool] 咨询是否能查看
 * @param [max] 每日最大可查看咨询数
 * @param [played] 当日用户已经播放过多少咨询
 */
data class UserPlayPermissionData(
    @SerializedName("bool") @Nullable val bool: Boolean? = false,
    @SerializedName("max") @Nullable val max: String? = null,
    @SerializedName("played") @Nullable val played: String? = null
)
