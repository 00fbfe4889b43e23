/*
 * Gathers the parsed system response (ad, system settings, normal and member ad configs, complaint
 * and short-drama settings) and derives the interstitial interval that applies to a given user.
 */
package com.quatetia.seeplusearn.data.model.remote.system

import com.google.gson.annotations.SerializedName

data class SystemInfoData(
    @SerializedName("ad")
    val ad: AD? = null,
    @SerializedName("system")
    val system: SystemData? = null,
    @SerializedName("userAdConfigNormal")
    val userAdConfigNormal: UserAdConfigs? = null,
    @SerializedName("userAdConfigMember")
    val userAdConfigMember: UserAdConfigs? = null,
    @SerializedName("complaintConfig")
    val complaintConfig: ComplaintConfig? = null,
    @SerializedName("shortDramaConfiguration")
    val shortDramaConfiguration: ShortDramaConfiguration? = null,
) {
    /**
     * VIP users read userAdConfigMember and others read userAdConfigNormal; if the chosen config
     * is null the result is 0.
     */
    fun getMillisTime(isVip:Boolean): Long {
        if (isVip) {
            if (userAdConfigMember!=null){
                // The page interval wins only while page interstitials are enabled; for example,
                // with the flag on, a page interval of 30000 and a global one of 60000, the result
                // is 30000.
                if (userAdConfigMember.pageInterstitialAdEnabled){
                    return userAdConfigMember.pageInterstitialInterval
                }else{
                    return userAdConfigMember.globalInterstitialInterval
                }
            }else return 0
        } else {
            // Applies the same rule as the member branch to the normal-user config.
            if (userAdConfigNormal!=null){
                if (userAdConfigNormal.pageInterstitialAdEnabled){
                    return userAdConfigNormal.pageInterstitialInterval
                }else{
                    return userAdConfigNormal.globalInterstitialInterval
                }
            }else return 0
        }
    }
}
