// Stand-in for the com.meishu ad SDK's event key helper: the key of an ad source's event timeline.
package com.meishu.sdk.core.service.logrecord;

import com.meishu.sdk.core.domain.SdkAdInfo;

/**
 * 事件时间线的键：同一广告源（sdk + pid）的事件共用一条时间线。
 */
public class EventKeyHelper {

    public static String getEventKey(SdkAdInfo sdkAdInfo) {
        return sdkAdInfo == null ? "" : sdkAdInfo.getSdk() + "_" + sdkAdInfo.getPid();
    }
}
