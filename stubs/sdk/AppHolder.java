// Stand-in for the ad SDK's application context holder, filled when the SDK starts.
package sdk;

import android.content.Context;

public final class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();
    private Context context;

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
