// Stand-in for the ad SDK's dp-to-pixel helper (render package).
package rc;

import android.content.Context;

public final class DensityUtils {

    public static float dp2px(Context context, float dp) {
        return utils.DensityUtils.dp2pxWithDensity(context.getResources().getDisplayMetrics().density, dp);
    }
}
