package com.quatetia.seeplusearn.data.model.remote.wangzhuan

import com.google.gson.annotations.SerializedName

/**
 * 兑换结果
 */
data class CoinExchangeResultVO(
    @SerializedName("exchangeId") val exchangeId: String = "",
    @SerializedName("consumedCoins") val consumedCoins: Long = 0,
    @SerializedName("gainedCash") val gainedCash: Double = 0.0,
    @SerializedName("availableCoinAfter") val availableCoinAfter: Long = 0,
    @SerializedName("availableCashAfter") val availableCashAfter: Double = 0.0
)
