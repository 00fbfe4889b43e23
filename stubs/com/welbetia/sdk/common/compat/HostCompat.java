// Stand-in for the welbetia ad SDK's host helpers: the SDK can't be had.
package com.welbetia.sdk.common.compat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class HostCompat {
    private HostCompat() {
    }

    /** The view's context for Glide, or the application's once the view's activity is gone. */
    public static Context glideContextForView(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())) {
            return context.getApplicationContext();
        }
        return view.getContext();
    }
}
