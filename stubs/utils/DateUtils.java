// Stand-in for the ad SDK's date helper; times are epoch milliseconds as text.
package utils;

import java.util.concurrent.TimeUnit;

public final class DateUtils {

    public static boolean isWithinDays(String time, int days) {
        long elapsed = System.currentTimeMillis() - Long.parseLong(time);
        return elapsed >= 0 && elapsed < TimeUnit.DAYS.toMillis(days);
    }
}
