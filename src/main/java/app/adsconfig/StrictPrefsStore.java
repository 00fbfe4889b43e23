/*
 * Uses the same preferences file as the other stores, but refuses to write null or empty strings
 * and returns null for missing keys.
 */
package app.adsconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import base.Store;
import sdk.AppHolder;

/**
 * 安全性SharedPrefs存储，不写入空值
 */
public final class StrictPrefsStore implements Store {

    @Override
    public boolean save(String key, String value) {
        // Returning false here leaves any earlier value under the key untouched.
        if (TextUtils.isEmpty(value)) {
            return false;
        }

        final SharedPreferences.Editor editor = AppHolder.getInstance().getContext().getSharedPreferences("adsConfig", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
        return true;// 写入不判断对错
    }

    @Override
    public Object load(String key) {
        // A null default, rather than an empty one, lets callers see that nothing was saved.
        return AppHolder.getInstance().getContext().getSharedPreferences("adsConfig", Context.MODE_PRIVATE).getString(key, null);
    }
}
