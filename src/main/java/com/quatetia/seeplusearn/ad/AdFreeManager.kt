/*
 * Keeps an ad-free time window and a per-day count of ad-free grants in shared preferences through
 * SpUtil. startAdFree writes the window's end timestamp and raises the day's count.
 * isInAdFreePeriod compares that timestamp with the current clock, and isDailyLimitReached
 * compares the count with a cap. The count is tied to a stored yyyyMMdd date, so once the stored
 * date is not today, the count reads as 0.
 */
package com.quatetia.seeplusearn.ad

import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.common.utils.SpUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 免广告管理器 */
object AdFreeManager {

  private const val TAG = "AdFreeManager"

  /** 分钟转毫秒 */
  private const val MINUTE_MILLIS = 60_000L

  /**
   * The date uses the device clock and default locale, so a new local day gives a new string and
   * the daily count starts again.
   */
  private fun todayStr(): String {
    return SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
  }

  /**
   * 检查当日是否已达最大免广次数
   *
   * @param dailyMaxTimes 每日最多免广次数，0 表示不限
   * @return true 表示已达上限，不应再弹免广
   */
  fun isDailyLimitReached(dailyMaxTimes: Int): Boolean {
    // A cap of 0 or below means unlimited, so the limit is never reached.
    if (dailyMaxTimes <= 0) return false
    val context = App.getInstance()
    val today = todayStr()
    val count =
        if (SpUtil.getString(context, "KEY_AD_FREE_DAILY_DATE", "") == today) {
          SpUtil.getInt(context, "KEY_AD_FREE_DAILY_COUNT", 0)
        } else {
          0
        }
    val reached = count >= dailyMaxTimes
    if (reached) {
      LogUtil.d(TAG, "isDailyLimitReached -> true, count=$count, max=$dailyMaxTimes")
    }
    return reached
  }

  /**
   * 当前是否处于免广播放的有效期内
   *
   * @return true 表示在免广期内，广告业务应直接跳过，不弹广告
   */
  fun isInAdFreePeriod(): Boolean {
    val context = App.getInstance()
    val endTime = SpUtil.getLong(context, "KEY_AD_FREE_END_TIME", 0L)
    // The default end time of 0 is always in the past, so if nothing was ever stored, this reads
    // as outside the period.
    val inPeriod = endTime > System.currentTimeMillis()
    if (inPeriod) {
      LogUtil.d(
          TAG,
          "isInAdFreePeriod -> true, remaining=${(endTime - System.currentTimeMillis()) / 1000}s",
      )
    }
    return inPeriod
  }

  /**
   * 启动免广时间统计
   *
   * @param durationMinutes 免广时长（分钟），0 或负数不启动
   */
  fun startAdFree(durationMinutes: Int) {
    if (durationMinutes <= 0) {
      LogUtil.d(TAG, "startAdFree -> duration <= 0, skip")
      return
    }
    val context = App.getInstance()
    // For example, 5 minutes adds 300,000 ms; Int times Long gives a Long. Any end time already
    // stored is overwritten rather than extended.
    val endTime = System.currentTimeMillis() + durationMinutes * MINUTE_MILLIS
    SpUtil.putLong(context, "KEY_AD_FREE_END_TIME", endTime)

    // 每日免广次数统计
    val today = todayStr()
    val storedDate = SpUtil.getString(context, "KEY_AD_FREE_DAILY_DATE", "")
    val currentCount =
        if (storedDate == today) {
          SpUtil.getInt(context, "KEY_AD_FREE_DAILY_COUNT", 0)
        } else {
          0
        }
    // Writing today's date here means the first grant of a new day stores a count of 1.
    SpUtil.putString(context, "KEY_AD_FREE_DAILY_DATE", today)
    SpUtil.putInt(context, "KEY_AD_FREE_DAILY_COUNT", currentCount + 1)

    LogUtil.d(
        TAG,
        "startAdFree -> duration=${durationMinutes}m, endTime=$endTime, dailyCount=${currentCount + 1}",
    )
  }
}
