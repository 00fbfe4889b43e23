// Stand-in for the com.meishu ad SDK's AppForeground: whether an activity of the app is started.
package com.meishu.sdk.core.service;

import com.meishu.sdk.core.router.helper.AppStateMonitor;

public class AppForeground {
    public static boolean isForeground() {
        return AppStateMonitor.isForeground();
    }
}
