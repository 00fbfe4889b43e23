/*
 * Holds the app's ad data and system info in memory, filling each lazily from the SpUtil cache on
 * first read and writing through to that cache whenever a setter runs. The ad-gating checks all
 * read systemInfoData and pick the member or normal user ad config by isVip. A missing config
 * makes a check return false. isShowFrontAd also keeps a time window and a view count in SpUtil
 * storage.
 */
package com.quatetia.seeplusearn.data.model.local

import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.common.utils.SpUtil
import com.quatetia.seeplusearn.data.model.remote.AdData
import com.quatetia.seeplusearn.data.model.remote.system.InterstitialPositionConfig
import com.quatetia.seeplusearn.data.model.remote.system.PageInterstitialPages
import com.quatetia.seeplusearn.data.model.remote.system.SystemInfoData
import com.quatetia.seeplusearn.data.model.remote.system.UserAdConfigs

object AppDataManager {
    private const val TAG = "AppDataManager"
    private const val KEY_AD_DATA_CACHE = "key_ad_data_cache"
    private const val KEY_SYSTEM_INFO_DATA_CACHE = "key_system_info_data_cache"

    /**
     * In-memory copy of the ad data; null means not loaded yet or nothing cached, so the adData
     * getter retries the cache on every read while it stays null.
     */
    private var _adData: AdData? = null

    /**
     * 从缓存中加载广告数据
     */
    private fun loadAdDataFromCache(): AdData? {
        // Any failure while reading or deserializing is logged and returned as null, so callers
        // see the same result as an empty cache.
        return try {
            val context = App.getInstance().applicationContext
            val cachedAdData = SpUtil.getObject(context, KEY_AD_DATA_CACHE, AdData::class.java)
            LogUtil.d(TAG, "AdData loaded from cache: ${cachedAdData != null}")
            cachedAdData
        } catch (e: Exception) {
            LogUtil.e(TAG, "Failed to load AdData from cache: ${e.message}")
            null
        }
    }

    /**
     * 从缓存中加载系统信息数据
     */
    private fun loadSystemInfoDataFromCache(): SystemInfoData? {
        return try {
            val context = App.getInstance().applicationContext
            val cachedSystemInfoData =
                SpUtil.getObject(context, KEY_SYSTEM_INFO_DATA_CACHE, SystemInfoData::class.java)
            LogUtil.d(TAG, "SystemInfoData loaded from cache: ${cachedSystemInfoData != null}")
            cachedSystemInfoData
        } catch (e: Exception) {
            LogUtil.e(TAG, "Failed to load SystemInfoData from cache: ${e.message}")
            null
        }
    }

    /**
     * 保存广告数据到缓存
     */
    private fun saveAdDataToCache(adData: AdData) {
        // Write failures are only logged; the in-memory value set by the caller is kept either
        // way.
        try {
            val context = App.getInstance().applicationContext
            SpUtil.putObject(context, KEY_AD_DATA_CACHE, adData)
            LogUtil.d(TAG, "AdData saved to cache")
        } catch (e: Exception) {
            LogUtil.e(TAG, "Failed to save AdData to cache: ${e.message}")
        }
    }

    /**
     * 保存系统信息数据到缓存
     */
    private fun saveSystemInfoDataToCache(systemInfoData: SystemInfoData) {
        try {
            val context = App.getInstance().applicationContext
            SpUtil.putObject(context, KEY_SYSTEM_INFO_DATA_CACHE, systemInfoData)
            LogUtil.d(TAG, "SystemInfoData saved to cache")
        } catch (e: Exception) {
            LogUtil.e(TAG, "Failed to save SystemInfoData to cache: ${e.message}")
        }
    }

    private var _systemInfoData: SystemInfoData? = null
    /**
     * Lazy getter: the first access loads from the cache, but a null result is not remembered, so
     * later reads try the cache again.
     */
    val adData: AdData?
        get() {
            if (_adData == null) {
                _adData = loadAdDataFromCache()
            }
            return _adData
        }

    val systemInfoData: SystemInfoData?
        get() {
            if (_systemInfoData == null) {
                _systemInfoData = loadSystemInfoDataFromCache()
            }
            return _systemInfoData
        }

    //true开启全局插屏（仅依据普通用户配置判断）
    fun globalIntersEnable(): Boolean {
        // Reads only the normal-user config, whatever the caller's VIP status; a null config or
        // null flag gives false.
        return systemInfoData?.userAdConfigNormal?.globalInterstitialAdEnabled == true
    }

    /**
     * Returns true only when the selected config explicitly sets bannerAdEnabled to false; a
     * missing config or a null flag returns false.
     */
    fun isShowBanner(isVip: Boolean): Boolean {
        if (isVip) {
            return systemInfoData?.userAdConfigMember?.bannerAdEnabled == false
        } else {
            return systemInfoData?.userAdConfigNormal?.bannerAdEnabled == false
        }
    }

    fun isShowFrontAd(isVip: Boolean): Boolean {
        val userAdConfigs: UserAdConfigs? = if (isVip) {
            systemInfoData?.userAdConfigMember  // 如果 isVip 为 true，从 userAdConfigMember 获取数据
        } else {
            systemInfoData?.userAdConfigNormal  // 如果 isVip 为 false，从 userAdConfigNormal 获取数据
        }

        if (userAdConfigs == null) {
            return false
        }

        // 判断是否满足弹窗条件
        val shouldShow = (userAdConfigs.cycleDays ?: 0) > 0 && (userAdConfigs.cycleRounds ?: 0) > 0

        if (shouldShow) { // 如果满足弹窗条件就执行
            val applicationContext = App.getInstance().applicationContext
            // 获取上一次时间和弹窗次数
            var openTime = SpUtil.getLong(applicationContext, "KEY_USER_OPEN_TIME", 0L)  // 上次弹窗的时间
            var lookCount = SpUtil.getInt(applicationContext, "KEY_USER_LOOK_COUNT", 0) // 上次弹窗的次数

            val presentTime = System.currentTimeMillis()  // 当前时间戳

            // 计算配置的天数与时间差，判断是否需要重置弹窗次数
            if (presentTime >= (openTime + ((userAdConfigs.cycleDays ?: 0) * 86400000L))) {
                // 如果超出了配置的天数，则重置时间和弹窗次数
                SpUtil.putLong(applicationContext,"KEY_USER_OPEN_TIME",presentTime)
                // Starting a new window stores the current time and zeroes the count before
                // allowing the ad.
                SpUtil.putInt(applicationContext,"KEY_USER_LOOK_COUNT",0 )
                return true
            } else {
                // 如果在配置的天数范围内，检查弹窗次数
                if (lookCount < (userAdConfigs.cycleRounds ?: 0)) {
                    return true  // 未超出弹窗次数限制，允许弹窗
                }
            }
        }
        return false
    }

    fun isShowGlobalInters(isVip: Boolean): Boolean {
        if(isVip){
            // The elvis return exits with false when the member config or its flag is null, before
            // the explicit true check below.
            systemInfoData?.userAdConfigMember?.pageInterstitialAdEnabled?:return false
            if(systemInfoData?.userAdConfigMember?.pageInterstitialAdEnabled==true) {
                return  true
            }
        }else{
            systemInfoData?.userAdConfigNormal?.pageInterstitialAdEnabled?:return false
            if(systemInfoData?.userAdConfigNormal?.pageInterstitialAdEnabled==true) {
                return  true
            }
        }
        return false
    }

    /**
     * Like isShowBanner, true only when the chosen config has feedAdEnabled explicitly set to
     * false.
     */
    fun isShowNative(isVip: Boolean): Boolean{
        if(isVip){
            return systemInfoData?.userAdConfigMember?.feedAdEnabled == false
        }else{
            return systemInfoData?.userAdConfigNormal?.feedAdEnabled == false
        }
    }

    /**
     * True only when the chosen config has rewardAdEnabled explicitly set to false; a missing
     * config gives false.
     */
    fun isShowReward(isVip: Boolean): Boolean {
        if(isVip){
            return systemInfoData?.userAdConfigMember?.rewardAdEnabled == false
        }else{
            return systemInfoData?.userAdConfigNormal?.rewardAdEnabled == false
        }
    }

    /**
     * Drops only the in-memory ad data; the cached copy remains, so the next adData read reloads
     * it. System info is untouched.
     */
    fun clear() {
        _adData = null
    }

    /**
     * Like globalIntersEnable, this consults only the normal-user config.
     */
    fun pageIntersEnable(): Boolean {
        return systemInfoData?.userAdConfigNormal?.pageInterstitialAdEnabled == true
    }

    /**
     * Memory is updated before the cache write, so the new value is visible even if saving fails.
     */
    fun setAdData(data: AdData) {
        _adData = data
        // 同时保存到缓存，确保数据持久化
        saveAdDataToCache(data)
    }

    /**
     * Same write-through as setAdData; this replaces the data that every ad-gating check reads.
     */
    fun setSystemInfoData(data: SystemInfoData) {
        _systemInfoData = data
        // 同时保存到缓存，确保数据持久化
        saveSystemInfoDataToCache(data)
    }

    fun shouldShowCombineIntersAd(): Boolean {
        // Matches the string flag "1" exactly; any other value, or missing ad data, gives false.
        return adData?.combineInterstitial == "1"
    }

    fun shouldShowIntersAd(position: String, isVip: Boolean): Boolean {
        // An empty position never matches, so the method returns false before touching the config.
        if (position.isEmpty()) return false

        val data = systemInfoData ?: return false
        // The emptyList fallbacks mean list is never null here; a missing config yields an empty
        // list and therefore false.
        val list: List<PageInterstitialPages>? = if (isVip) {
            data.userAdConfigMember?.pageInterstitialPages ?: emptyList() // 默认返回空列表
        } else {
            data.userAdConfigNormal?.pageInterstitialPages ?: emptyList() // 默认返回空列表
        }

        LogUtil.d("shouldShowInterstAd", "list: $list")
        LogUtil.d("shouldShowInterstAd", "position: $position")

        // True when any configured page's pageCode equals position exactly, case-sensitive.
        return list?.any { it.pageCode == position } == true
    }



    fun shouldShowSpecialIntersAd(position: String, isVip: Boolean): Boolean {
        if (position.isEmpty()) return false

        val data = systemInfoData ?: return false
        val list: List<InterstitialPositionConfig>? = if (isVip) {
            data.userAdConfigMember?.interstitialPositionConfig ?: emptyList() // 默认返回空列表
        } else {
            data.userAdConfigNormal?.interstitialPositionConfig ?: emptyList() // 默认返回空列表
        }

        LogUtil.d("shouldShowSpecialIntersAd", "list: $list")
        LogUtil.d("shouldShowSpecialIntersAd", "position: $position")

        return list?.any {
            // Needs both a code match and the enabled string "1"; a matching entry with any other
            // enabled value does not count.
            it.code == position && it.enabled == "1"
        } == true
    }

}
