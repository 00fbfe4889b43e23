// Stand-in for the com.meishu ad SDK's DeviceUtils: 2 for a large (tablet) screen, else 1.
package com.meishu.sdk.core.utils;

import android.content.res.Configuration;

import com.meishu.sdk.base.SdkBase;

public class DeviceUtils {
    public static int deviceType() {
        int size = SdkBase.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 2 : 1;
    }
}
