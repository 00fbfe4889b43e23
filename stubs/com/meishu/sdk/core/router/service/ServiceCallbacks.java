// Stand-in for the com.meishu ad SDK's service callbacks (the app-state listener).
package com.meishu.sdk.core.router.service;

import android.app.Activity;

public interface ServiceCallbacks {
    interface AppStateListener {
        void onAppStateUpdate(boolean foreground);

        void onActivityResume(Activity activity);

        void onActivityPause(Activity activity);
    }
}
