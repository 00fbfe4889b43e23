/*
 * Reads and writes strings in the private "adsConfig" preferences file through the app-wide
 * context.
 */
package app.adsconfig;

import android.content.Context;
import android.content.SharedPreferences;

import base.Store;
import sdk.AppHolder;

public final class SharedPrefsStore implements Store {

    @Override
    public boolean save(String key, String value) {
        boolean result = false;
        // Only null is rejected with false, so an empty string is still stored.
        if (value != null) {
            final SharedPreferences.Editor editor = AppHolder.getInstance().getContext().getSharedPreferences("adsConfig", Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.apply();
            result = true;
        }
        return result;
    }

    @Override
    public Object load(String key) {
        // A missing key loads as an empty string, so callers cannot tell it apart from a stored
        // empty value.
        return AppHolder.getInstance().getContext().getSharedPreferences("adsConfig", Context.MODE_PRIVATE).getString(key, "");
    }
}
