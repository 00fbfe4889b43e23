/*
 * Serializes a config model and writes it under the given key into the private "adsConfig"
 * preferences file that the other stores also use.
 */
package app.adsconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.pribefen.android.model.SdkConfModel;

import sdk.AppHolder;

/**
 * 控制配置缓存
 */
public final class SdkConfigStore {

    public static boolean saveConfig(String key, SdkConfModel value) {
        if (value == null) {
            return false;
        }
        final SharedPreferences.Editor editor = AppHolder.getInstance().getContext().getSharedPreferences("adsConfig", Context.MODE_PRIVATE).edit();
        editor.putString(key, SdkConfModel.serialize(value));
        // apply() writes asynchronously, so true only means the write was queued.
        editor.apply();
        return true;
    }
}
