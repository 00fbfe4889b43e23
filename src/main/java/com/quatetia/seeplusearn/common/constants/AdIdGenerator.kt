/*
 * Builds random identifiers: each call takes a new random UUID and drops its hyphens, giving a
 * 32-character lowercase hex string.
 */
package com.quatetia.seeplusearn.common.constants

import java.util.UUID

object AdIdGenerator {

    /**
     * 用于Adapi 设置的广告GroupId
     * 每次请求广告时候都会生成一个新的Id
     * Adapi  GroupId参数组Id,（如小程序、SDK唯一设备Id。)
     */
    fun generateIdForAdGroupId(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }

    /**
     * 用于快手SDK的 用户标识的Id
     */
    fun generateIdForKS(): String {
        return UUID.randomUUID().toString()
            .replace("-", "")
    }
}
