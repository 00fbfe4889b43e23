/*
 * Gson-mapped data about app opens; every field has a non-null default of zero or false.
 */
package com.quatetia.seeplusearn.data.model.remote.system

import com.google.gson.annotations.SerializedName

/**
 * Per its field comments, a zero firstOpenGiftCoins means no coin gift is due.
 */
data class OpenAppData(
    @SerializedName("pointId")
    val pointId: Long = 0,
    /**
     * 打开APP的次数
     */
    @SerializedName("openCount")
    val openCount: Int = 0,
    /**
     * 第一次打开APP赠送的金币个数，如果为0就不需要赠送金币了, 如果也没有推广绑定的信息，则显示绑定推广关系
     */
    @SerializedName("firstOpenGiftCoins")
    val firstOpenGiftCoins: Int = 0,

    /**
     * 是否需要欢迎签到
     */
    @SerializedName("needNewbieSignIn")
    val needNewbieSignIn: Boolean = false,
)
