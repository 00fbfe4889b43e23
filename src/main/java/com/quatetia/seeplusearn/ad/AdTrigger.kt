/*
 * Lists every place in the app that can request an ad, pairing a string key with a Chinese label
 * for that placement. Entries span rewarded unlocks and doublings, interstitials, banners and
 * native feed slots. Other code passes the key string around, as IntersTimer passes
 * GLOBAL_TIME.value to its ad delegate, and fromValue maps such a key back to its entry.
 */
package com.quatetia.seeplusearn.ad

/**
 * 广告触发器枚举类
 */
enum class AdTrigger(val value: String, val desc: String) {
    /**
     * Keys mix camelCase, snake_case and a video_ prefix, so lookups must use the exact string
     * given here rather than the constant name.
     */
    LOAD_SPLASH("loadSplashShort", "加载页开屏"),//加载页开屏
    PRIVATE_DRAMA_UNLOCK("private_drama_unlock", "私密短剧解锁激励"),
    OUT_REWARDED("video_outRewared", "外置激励"),
    QIUFAN("qiufan", "求番"), //求番
    SPECIAL_TAG_UNLOCK("video_movie_category_unlock", "特殊标签解锁"),//特殊标签解锁
    SEARCH_UNLOCK("video_movie_search", "搜索解锁"), //搜索解锁
    COVER_TO_SEARCH("video_cover_to_search", "影视封面跳转搜索前置激励"), //影视封面跳转搜索前置激励
    VIDEO_MOVIE_UNLOCK_START("video_movie_unlock_start", "影视片头解锁"), //影视片头解锁
    VIDEO_MOVIE_UNLOCK_ENDING("video_movie_unlock_ending", "影视大结局解锁"), //影视大结局解锁
    SEARCH_UNLOCK_DOUBLE("video_movie_search_double", "搜索解锁翻倍"),//搜索解锁翻倍
    VIDEO_MOVIE_UNLOCK_ENDING_DOUBLE("video_movie_unlock_ending_double", "影视大结局翻倍"),//影视大结局翻倍
    CUIGENG("cuigeng", "催更"), //催更
    NEWBIE_SIGN_IN("newbie_sign_in", "新人签到领奖"), //新人签到领奖
    RED_PACKET_GRAB("continuous_grab_red_packet", "连续抢红包"), //红包连抢
    APPOINTMENT_REWARDED("appointment_rewarded", "首页预约弹窗激励"), //首页预约弹窗激励
    COIN_EXCHANGE_REWARD("coin_exchange_reward", "金币兑换赚更多"), //金币兑换
    COIN_EXCHANGE_REWARD_DOUBLE("coin_exchange_reward_double", "金币兑换翻倍"), //金币兑换翻倍
    TREASURE_SMALL_DOUBLE("treasure_box_double_small", "小宝箱翻倍"), //宝箱双倍
    TREASURE_BIG_CLAIM("treasure_box_claim_big", "大宝箱领取"),
    TREASURE_BIG_DOUBLE("treasure_box_double_big", "大宝箱翻倍"),
    /**
     * IntersTimer reports this trigger for the interstitial it tries to show at the end of every
     * 60-second round.
     */
    GLOBAL_TIME("video_globalTime", "全局计时插屏"),
    CUSTOMER_INTERS("customerInters", "在线客服"),
    COLLECT_HISTORY_INTERS("collectHistoryInters", "收藏历史"),
    SHORT_VIDEO_INTERS("shortVideoInters", "短视频插屏"),
    DIALOG_CLOSE_INTERS("dialogCloseInters", "弹窗关闭插屏"),
    VIDEO_TAB_SWITCH_INTERS("videoTabSwitchInters", "影视Tab切换插屏"),
    VIDEO_SEARCH_INTERS("videoSearchInters", "影视搜索页插屏"),
     BANNER_AD_FREE_REWARDED("bannerAdFreeRewarded","banner免广告激励"),
    SENSITIVE_UNLOCK_REWARDED("sensitiveUnlockRewarded","敏感页解锁激励"),
    TOUPING_UNLOCK_REWARDED("toupingUnlockRewarded","投屏解锁激励"),
    DANMU_UNLOCK_REWARDED("danmuUnlockRewarded","弹幕解锁激励"),
    SPECIAL_LINE_REWARDED("specialLineRewarded","特殊线路解锁激励"),
    VIP_LINE_REWARDED("vipLineRewarded","VIP线路解锁激励"),
    SEARCH_NO_RESULT_REWARDED("searchNoResultRewarded","搜索无结果解锁激励"),
     VIDEO_DOWNLOAD_REWARDED("videoDownloadRewarded","视频下载激励"),
     SOURCE_UNLOCK_REWARDED("sourceUnlockRewarded","源解锁激励"),
     HOME_BANNER("homeBanner","短视频首页横幅"),
      MINE_BOTTOM("video_mineBottom","个人中心底部"),
    SELECT_BOTTOM("selectBottom","搜索页底部"),
    SELECT_DIALOG_BOTTOM("selectDialogBottom","搜索弹窗底部"),
    CLASS_TOP("classTop","分类页顶部"),
    CLASS_TOP_LIST("classTopList","分类页列表"),
    COLLECT_LIST("collectList","收藏列表"),
    HISTORY_LIST("historyList","历史列表"),
    PLAY_DETAILS_NATIVE("playDetailsNative","播放详情页"),
    PLAY_List_NATIVE("playListNative","影视列表"),
    SETTING_NATIVE("settingNative","设置底部"),
    DIALOG_NATIVE("dialogNative","弹窗信息流"),

    /**
     * This semicolon closes the entry list, which Kotlin requires because the companion object
     * follows the entries.
     */
    ;

    companion object {
        /**
         * Scans entries in declaration order and compares value exactly, case included, and
         * returns null when nothing matches; for example "qiufan" gives QIUFAN but "QIUFAN" gives
         * null, since the constant name is never checked.
         */
        fun fromValue(value: String): AdTrigger? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
