// Stand-in for the ad SDK's main-thread handler holder.
package rc;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
