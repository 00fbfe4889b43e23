/*
 * Lists ad behavior events, each with a string code and a description; fromType finds the event
 * for a code, or null if none matches.
 */
package com.quatetia.seeplusearn.ad

/**
 * 广告行为事件类型
 */
enum class AdBehavior(val type: String, val desc: String) {
    AD_REQUEST("1", "广告请求"),
    AD_SHOW("2", "广告展示"),
    AD_SKIP("3", "广告跳过"),
    AD_CLOSE("4", "广告关闭"),
    AD_CLICK("5", "广告点击");

    companion object {
        fun fromType(type: String): AdBehavior? = entries.find { it.type == type }
    }
}
