/*
 * Defines a fixed set of behavior codes for splash, search, unlock, reward box, exchange and popup
 * interactions. Each constant pairs a string code with a Chinese description for readers. A
 * constant gives its code through value, and fromValue turns a received string back into its
 * constant, or null when none matches. Because lookup compares only the value strings, each value
 * must stay unique and exactly spelled.
 */
package com.quatetia.seeplusearn.common.constants

/**
 * value is the only field fromValue compares; desc is wording for readers and plays no part in
 * lookup.
 */
enum class BehaviorTrigger(val value: String, val desc: String) {
    /**
     * Codes are grouped by screen or popup, and within a group they follow its steps, from
     * exposure through click to success or close.
     */
    LOAD_SPLASH("loadSplashShort", "加载页开屏"),
    VIDEO_HOME_FRONT_SHOW("videoHomeFrontShow", "展示前置图"),
    /**
     * fromValue matches "videoUserIntoPreAdPage" exactly, which is spelled differently from the
     * constant name, so callers must pass the string and not the name.
     */
    VIDEO_USER_INTRO_PRE_AD_PAGE("videoUserIntoPreAdPage", "进入前置广告页"),
    NEW_USER_GIFT("newUserGift", "新人首次赠送金币弹窗"),
    DAILY_SIGN_EXPOSE("dailySignInExpose", "每日签到弹窗 - 曝光"),
    DAILY_SIGN_DO("dailySignInDo", "每日签到弹窗 - 立即签到"),
    DAILY_SIGN_CLOSE("dailySignInClose", "每日签到弹窗 - 关闭"),
    FILM_SPECIAL_TAG("filmSpecialTag", "影视特殊标签点击"),
    SEARCH_INITIATE("searchInitiate", "影视搜索发起"),
    SEARCH_UNLOCK_EXPOSE("searchUnlockExpose", "影视搜索解锁弹窗 - 曝光"),
    SEARCH_UNLOCK_SUCCESS("searchUnlockSuccess", "影视搜索解锁弹窗 - 解锁成功"),
    SEARCH_UNLOCK_CLOSE("searchUnlockClose", "影视搜索解锁弹窗 - 关闭"),
    /**
     * The Auto entries here and in the pre-play and end unlock groups have their own codes, so an
     * automatic unlock is counted apart from the Success code.
     */
    SEARCH_UNLOCK_AUTO("searchUnlockAuto", "影视搜索解锁弹窗 - 自动解锁"),
    /**
     * Doubling popups use show, close, click and success codes; the end unlock, small box and big
     * box groups reuse this pattern under their own prefixes.
     */
    SEARCH_DOUBLE_SHOW("searchDoubleShow", "影视搜索翻倍弹窗曝光"),
    SEARCH_DOUBLE_CLOSE("searchDoubleClose", "影视搜索翻倍弹窗关闭"),
    SEARCH_DOUBLE_CLICK("searchDoubleClick", "影视搜索翻倍弹窗点击翻倍"),
    SEARCH_DOUBLE_SUCCESS("searchDoubleSuccess", "影视搜索翻倍弹窗翻倍成功"),
    PRE_PLAY_UNLOCK_EXPOSE("prePlayUnlockExpose", "播放前解锁弹窗 - 曝光"),
    PRE_PLAY_UNLOCK_SUCCESS("prePlayUnlockSuccess", "播放前解锁弹窗 - 解锁成功"),
    PRE_PLAY_UNLOCK_CLOSE("prePlayUnlockClose", "播放前解锁弹窗 - 关闭"),
    PRE_PLAY_UNLOCK_AUTO("prePlayUnlockAuto", "播放前解锁弹窗 - 自动解锁"),
    END_UNLOCK_EXPOSE("endUnlockExpose", "结尾解锁弹窗 - 曝光"),
    END_UNLOCK_SUCCESS("endUnlockSuccess", "结尾解锁弹窗 - 解锁成功"),
    END_UNLOCK_CLOSE("endUnlockClose", "结尾解锁弹窗 - 关闭"),
    END_UNLOCK_AUTO("endUnlockAuto", "结尾解锁弹窗 - 自动解锁"),
    END_UNLOCK_DOUBLE_SHOW("endUnlockDoubleShow", "结尾解锁翻倍弹窗曝光"),
    END_UNLOCK_DOUBLE_CLOSE("endUnlockDoubleClose", "结尾解锁翻倍弹窗关闭"),
    END_UNLOCK_DOUBLE_CLICK("endUnlockDoubleClick", "结尾解锁翻倍弹窗点击翻倍"),
    END_UNLOCK_DOUBLE_SUCCESS("endUnlockDoubleSuccess", "结尾解锁翻倍弹窗翻倍成功"),
    HOME_BANNER_SHOW("homeBannerShow", "短视频首页横幅 - 曝光"),
    HOME_BANNER_CLICK("homeBannerClick", "短视频首页横幅 - 点击"),
    HOME_BANNER_CLOSE("homeBannerClose", "短视频首页横幅 - 关闭"),
    SMALL_BOX_SHOW("smallBoxShow", "小宝箱触发弹窗 - 曝光"),
    SMALL_BOX_CLICK("smallBoxClick", "小宝箱触发弹窗 - 领取奖励"),
    SMALL_BOX_CLAIM("smallBoxClaim", "小宝箱触发弹窗 - 领取成功"),
    SMALL_BOX_DOUBLE_SHOW("smallBoxDoubleShow", "小宝箱翻倍弹窗"),
    SMALL_BOX_DOUBLE_CLICK("smallBoxDoubleClick", "小宝箱立即翻倍"),
    SMALL_BOX_DOUBLE_SUCCESS("smallBoxDoubleSuccess", "小宝箱翻倍成功"),
    SMALL_BOX_DOUBLE_CLOSE("smallBoxDoubleClose", "小宝箱翻倍关闭"),
    BIG_BOX_SHOW("bigBoxShow", "大宝箱触发弹窗 - 曝光"),
    BIG_BOX_CLICK("bigBoxClick", "大宝箱触发弹窗 - 立即领取"),
    BIG_BOX_CLAIM("bigBoxClaim", "大宝箱触发弹窗 - 领取成功"),
    BIG_BOX_DOUBLE_SHOW("bigBoxDoubleShow", "大宝箱翻倍弹窗"),
    BIG_BOX_DOUBLE_CLICK("bigBoxDoubleClick", "大宝箱立即翻倍"),
    BIG_BOX_DOUBLE_SUCCESS("bigBoxDoubleSuccess", "大宝箱翻倍成功"),
    /**
     * Unlike the small box group, the big box group has a single close code, bigBoxClose, and no
     * doubling-specific close.
     */
    BIG_BOX_CLOSE("bigBoxClose", "大宝箱关闭放弃"),
    RED_PACKET_CLICK("redPacketClick", "连续抢红包-去抢红包点击"),
    RED_PACKET_ARRIVED("redPacketArrived", "抢红包奖励到账"),
    TASK_GO_COMPLETE("taskGoComplete", "额外奖励任务-去完成点击"),
    TASK_CLAIMABLE("taskClaimable", "额外奖励任务-待领取"),
    TASK_CLAIM_SUCCESS("taskClaimSuccess", "额外奖励任务-领取成功"),
    COIN_EXCHANGE_SHOW("coinExchangeShow", "金币兑换弹窗-曝光"),
    COIN_EXCHANGE_CLICK("coinExchangeClick", "金币兑换-立即兑换"),
    COIN_EXCHANGE_SUCCESS("coinExchangeSuccess", "金币兑换-兑换成功"),
    COIN_EXCHANGE_FAIL("coinExchangeFail", "金币兑换-兑换失败"),
    WITHDRAW_CLICK("withdrawClick", "提现按钮点击"),

    /**
     * From here on each group covers one popup, with separate codes for each button so the choices
     * can be told apart.
     */
    EXIT_RETENTION_SHOW("exitRetentionShow", "退出挽留弹窗-曝光"),
    EXIT_CONTINUE_WATCHING("exitContinueWatching", "退出挽留弹窗-继续观看"),
    EXIT_REGRET_LEAVE("exitRegretLeave", "退出挽留弹窗-遗憾离开"),
    TOUPING_EXPOSE("toupingExpose", "投屏/弹幕解锁弹窗-曝光"),
    TOUPING_SINGLE_CLICK("toupingSingleClick", "投屏/弹幕解锁弹窗-单次解锁点击"),
    /**
     * Single and days clicks are separate codes, so the two unlock choices in one popup can be
     * counted apart.
     */
    TOUPING_DAYS_CLICK("toupingDaysClick", "投屏/弹幕解锁弹窗-不限次解锁点击"),
    TOUPING_UNLOCK_SUCCESS("toupingUnlockSuccess", "投屏/弹幕解锁弹窗-解锁成功"),
    TOUPING_CLOSE("toupingClose", "投屏/弹幕解锁弹窗-关闭"),
    NETWORK_LINE_EXPOSE("networkLineExpose", "网络线路弹窗-曝光"),
    NETWORK_LINE_SPECIAL_CLICK("networkLineSpecialClick", "网络线路弹窗-特殊线路点击"),
    NETWORK_LINE_VIP_CLICK("networkLineVipClick", "网络线路弹窗-VIP线路点击"),
    NETWORK_LINE_SUCCESS("networkLineSuccess", "网络线路弹窗-切换成功"),
    NETWORK_LINE_CLOSE("networkLineClose", "网络线路弹窗-关闭"),
    SEARCH_NO_RESULT_EXPOSE("searchNoResultExpose", "搜索无结果弹窗-曝光"),
    SEARCH_NO_RESULT_WATCH_CLICK("searchNoResultWatchClick", "搜索无结果弹窗-看广告点击"),
    SEARCH_NO_RESULT_SWITCH_CLICK("searchNoResultSwitchClick", "搜索无结果弹窗-去切换点击"),
    SEARCH_NO_RESULT_SUCCESS("searchNoResultSuccess", "搜索无结果弹窗-广告完成"),
    SEARCH_NO_RESULT_CLOSE("searchNoResultClose", "搜索无结果弹窗-关闭"),
    SOURCE_UNLOCK_EXPOSE("sourceUnlockExpose", "换源解锁弹窗-曝光"),
    SOURCE_UNLOCK_ONE_CLICK("sourceUnlockOneClick", "换源解锁弹窗-解锁一个点击"),
    SOURCE_UNLOCK_ALL_CLICK("sourceUnlockAllClick", "换源解锁弹窗-解锁全部点击"),
    SOURCE_UNLOCK_CLOSE("sourceUnlockClose", "换源解锁弹窗-关闭"),
    SENSITIVE_EXPOSE("sensitiveExpose", "敏感页解锁弹窗-曝光"),
    SENSITIVE_GO_WATCH_CLICK("sensitiveGoWatchClick", "敏感页解锁弹窗-去观看点击"),
    SENSITIVE_UNLOCK_SUCCESS("sensitiveUnlockSuccess", "敏感页解锁弹窗-解锁成功"),
    SENSITIVE_CLOSE("sensitiveClose", "敏感页解锁弹窗-关闭"),
    DOWNLOAD_REMINDER_EXPOSE("downloadReminderExpose", "下载提醒弹窗-曝光"),
    DOWNLOAD_ACCELERATE_CLICK("downloadAccelerateClick", "下载提醒弹窗-立即加速点击"),
    DOWNLOAD_ACCELERATE_SUCCESS("downloadAccelerateSuccess", "下载提醒弹窗-加速解锁成功"),
    DOWNLOAD_REMINDER_LEAVE("downloadReminderLeave", "下载提醒弹窗-狠心离开点击"),
    SPECIAL_TAG_UNLOCK_EXPOSE("specialTagUnlockExpose", "特殊标签解锁弹窗-曝光"),
    SPECIAL_TAG_UNLOCK_CLICK("specialTagUnlockClick", "特殊标签解锁弹窗-立即解锁点击"),
    SPECIAL_TAG_UNLOCK_SUCCESS("specialTagUnlockSuccess", "特殊标签解锁弹窗-解锁成功"),
    SPECIAL_TAG_UNLOCK_CLOSE("specialTagUnlockClose", "特殊标签解锁弹窗-关闭"),
    APPOINTMENT_EXPOSE("appointmentExpose", "首页预约弹窗-曝光"),
    APPOINTMENT_CLICK("appointmentClick", "首页预约弹窗-立即预约点击"),
    APPOINTMENT_CLOSE("appointmentClose", "首页预约弹窗-关闭"),
    RISK_NOTICE_EXPOSE("riskNoticeExpose", "风险设备弹窗-曝光"),
    RISK_NOTICE_COMMUNITY_CLICK("riskNoticeCommunityClick", "风险设备弹窗-进入社区点击"),
    /**
     * New codes go before this semicolon, and each value must differ from all others, since
     * fromValue returns the first constant in declaration order whose value matches.
     */
    RISK_NOTICE_EXIT_CLICK("riskNoticeExitClick", "风险设备弹窗-更换设备点击");

    companion object {
        /**
         * Returns the first constant whose value equals the input exactly, case included; for
         * example "smallBoxShow" gives SMALL_BOX_SHOW, while "SMALL_BOX_SHOW" or "SmallBoxShow"
         * gives null. An unknown or empty string also gives null, so callers must handle it.
         */
        fun fromValue(value: String): BehaviorTrigger? {
            // values() builds a fresh array on each call, so every lookup is a linear pass over
            // all constants.
            return values().find { it.value == value }
        }
    }
}
