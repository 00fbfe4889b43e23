/*
 * Holds the response to a private drama unlock click, mapped by Gson from the JSON keys named in
 * each annotation. It reports the category's unlock state, click and unlock counts, optional
 * amounts and the ad unlock progress.
 */
package com.quatetia.seeplusearn.data.model.remote.drama

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists and fields missing from the JSON
 * keep these values. The stage and amount fields are nullable, so an absent value stays
 * distinguishable from zero.
 */
data class PrivateDramaUnlockClickVO(
    @SerializedName("categoryId")
    val categoryId: Long = 0,

    @SerializedName("categoryUnlocked")
    val categoryUnlocked: Boolean = false,

    @SerializedName("allCategoriesUnlocked")
    val allCategoriesUnlocked: Boolean = false,

    @SerializedName("totalClickCount")
    val totalClickCount: Long = 0,

    @SerializedName("paidUnlockCount")
    val paidUnlockCount: Int = 0,

    @SerializedName("unlockedCategoryCount")
    val unlockedCategoryCount: Int = 0,

    @SerializedName("unlockStage")
    val unlockStage: Int? = null,

    @SerializedName("rechargeAmount")
    val rechargeAmount: Double? = null,

    @SerializedName("retainAmount")
    val retainAmount: Double? = null,

    @SerializedName("abandonCouponRetainAmount")
    val abandonCouponRetainAmount: Double? = null,

    // 广告解锁配置
    @SerializedName("adUnlockEnabled")
    val adUnlockEnabled: Boolean = false,

    @SerializedName("adRequiredCount")
    val adRequiredCount: Int = 0,

    @SerializedName("adWatchedCount")
    val adWatchedCount: Int = 0,

    @SerializedName("unlockedCategoryIds")
    val unlockedCategoryIds: List<Long> = emptyList(),

    @SerializedName("totalCategoryCount")
    val totalCategoryCount: Int = 0
)
