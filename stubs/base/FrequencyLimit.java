// Stand-in for the ad SDK's frequency-limit base: loads "lastTime,count" records kept under tag_adsKey.
package base;

import android.content.Context;

import sdk.AppHolder;

public abstract class FrequencyLimit {
    protected final long frequency;
    protected final String[] records;

    public FrequencyLimit(String adsKey, long frequency, String tag) {
        this.frequency = frequency;
        String value = AppHolder.getInstance().getContext().getSharedPreferences("adsConfig", Context.MODE_PRIVATE)
                .getString(tag + "_" + adsKey, null);
        this.records = value == null ? null : value.split(",");
    }

    public abstract boolean isHit();
}
