// Stand-in for the ad SDK's dp-to-pixel helper.
package utils;

import android.content.Context;

public final class DensityUtils {

    public static float dp2pxWithDensity(float density, float dp) {
        return dp * density;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp2pxWithDensity(context.getResources().getDisplayMetrics().density, dp) + 0.5f);
    }
}
