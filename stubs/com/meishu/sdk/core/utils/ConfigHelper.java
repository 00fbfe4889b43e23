// Stand-in for the com.meishu ad SDK's ConfigHelper: the log settings in use, the batch limit and
// the package name.
package com.meishu.sdk.core.utils;

import android.content.Context;

import com.meishu.sdk.core.domain.LogBean;

public class ConfigHelper {
    public static volatile LogBean logBean;

    public static int getLimit(int defaultLimit) {
        LogBean bean = logBean;
        return bean != null && bean.limit != null && bean.limit > 0 ? bean.limit : defaultLimit;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
