/*
 * Decides whether an ad has reached its show limit. The records hold a last-show time and a show
 * count, and the limit is hit only when that time passes the five-day check and the count has
 * reached frequency.
 */
package app.adsconfig;

import android.text.TextUtils;

import com.pribefen.android.core.ErrorLogger;

import base.FrequencyLimit;
import utils.AppLog;
import utils.DateUtils;

public final class DayFrequency extends FrequencyLimit {

    public DayFrequency(String adsKey, long frequency) {
        super(adsKey, frequency, "dayT");
    }

    @Override
    public boolean isHit() {
        boolean ret = false;
        try {
            //0频繁度代表无限制
            if (frequency != 0 && records != null && records.length >= 2) {
                ret = DateUtils.isWithinDays(records[0], 5);
                if (ret) {
                    // An empty count counts as zero, while a non-numeric one throws and the catch
                    // returns false. Example: frequency 3 with count "3" hits, but count "2" does
                    // not.
                    int showNumber = TextUtils.isEmpty(records[1]) ? 0 : Integer.parseInt(records[1]);
                    ret =  showNumber >= frequency;
                    AppLog.i("DayFrequency lastAdsTime = " + records[0] + ", frequency = " + frequency + ", showNumbers = " + showNumber + " , isHit " + ret);
                    return ret;
                }
                return false;
            }
            AppLog.i("DayFrequency has no limit " + frequency);
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("DayFrequency isHit exception "));
        }
        return false;
    }
}
