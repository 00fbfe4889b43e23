// Stand-in for the com.meishu ad SDK's PackageConfig: the event-log settings the SDK was given.
package com.meishu.sdk.core.utils;

import com.meishu.sdk.core.domain.LogBean;

public class PackageConfig {
    public static volatile LogBean logBean;

    public static LogBean getLogBean() {
        return logBean;
    }
}
