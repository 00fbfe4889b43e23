/*
 * Describes the third-party SDKs the app uses and records whether the user has consented to their
 * data collection. getSdkFrequencyDescription renders sdkCollectionList as a numbered disclosure
 * text. The consent methods read and write boolean flags in SharedPreferences through SpUtil.
 */
package com.quatetia.seeplusearn.common

import android.content.Context
import com.quatetia.seeplusearn.common.utils.SpUtil

/**
 * 第三方SDK使用授权管理类
 */
object SdkConsentManager {

    /**
     * 第三方SDK信息数据类
     */
    data class SdkCollectionInfo(
        val sdkName: String,
        val sdkPurpose: String,      // 使用目的
        val collectedData: String,   // 收集数据
        val collectionFrequency: String  // 收集频率
    )

    /**
     * 第三方SDK收集频率列表
     */
    val sdkCollectionList = listOf(
        SdkCollectionInfo(
            "穿山甲广告SDK（Gromore）",
            "广告投放、广告监测、反作弊",
            "设备信息（IMEI/IMSI/Android_ID/OAID/MAC地址）、应用安装列表、位置信息（粗略位置）、网络信息、设备传感器信息",
            "广告请求时收集：应用启动时、页面切换时、广告展示/点击时触发，单次广告请求仅收集一次"
        ),
        SdkCollectionInfo(
            "友盟+ SDK",
            "用户统计、数据分析、设备标识",
            "设备信息（IMEI/MAC地址/Android_ID/OAID）、应用列表、网络信息、运行进程信息",
            "应用启动时收集一次；应用使用期间每5分钟采集一次设备状态"
        ),
        SdkCollectionInfo(
            "数美设备指纹SDK",
            "风险控制、反欺诈、设备标识",
            "设备信息（设备型号、系统版本、分辨率）、网络信息（IP地址、WIFI信息）、应用列表、传感器信息",
            "应用启动时收集一次，仅在首次初始化时采集"
        ),
        SdkCollectionInfo(
            "OAID标识获取SDK",
            "获取匿名设备标识符，用于广告标识",
            "OAID（匿名设备标识符）",
            "应用启动时获取一次，缓存后不再重复获取"
        )
    )

    /**
     * 获取SDK收集频率说明文本
     */
    @JvmStatic
    fun getSdkFrequencyDescription(): String {
        val sb = StringBuilder()
        sb.append("我们集成的第三方SDK可能会在以下频率收集您的个人信息：\n\n")

        /**
         * Numbering is one-based, so the first entry shows as "1.". Each entry's fields are
         * indented and followed by a blank line.
         */
        sdkCollectionList.forEachIndexed { index, info ->
            sb.append("${index + 1}. ${info.sdkName}\n")
            sb.append("   使用目的：${info.sdkPurpose}\n")
            sb.append("   收集信息：${info.collectedData}\n")
            sb.append("   收集频率：${info.collectionFrequency}\n\n")
        }

        sb.append("点击\"同意并使用\"即表示您同意上述SDK按照所述频率收集您的个人信息。\n")
        sb.append("您可以在\"设置\"中随时撤回同意。")

        return sb.toString()
    }

    private const val SP_KEY_SDK_CONSENT = "sdk_consent_granted"

    /**
     * 检查用户是否已同意第三方SDK信息收集
     */
    @JvmStatic
    fun hasConsent(context: Context): Boolean {
        // Defaults to false, so when nothing has been stored yet the user counts as not having
        // consented.
        return SpUtil.getBoolean(context, "SDK_CONSENT", false)
    }

    /**
     * 保存用户同意第三方SDK收集信息
     */
    @JvmStatic
    fun grantConsent(context: Context) {
        SpUtil.putBoolean(context, "SDK_CONSENT", true)
    }

    /**
     * 撤回用户同意，并清除隐私协议同意状态
     */
    @JvmStatic
    fun revokeConsent(context: Context) {
        // Revoking also clears the privacy-agreement flag, while grantConsent restores only the
        // SDK flag.
        SpUtil.putBoolean(context, "SDK_CONSENT", false)
        SpUtil.putBoolean(context, "PRIVACY_AGREED", false)
    }
}
