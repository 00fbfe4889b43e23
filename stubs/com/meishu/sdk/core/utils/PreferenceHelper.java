// Stand-in for the com.meishu ad SDK's PreferenceHelper: its shared preferences.
package com.meishu.sdk.core.utils;

import android.content.Context;

import com.meishu.sdk.base.SdkBase;

public class PreferenceHelper {
    private static final PreferenceHelper INSTANCE = new PreferenceHelper();

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defValue) {
        return SdkBase.getContext().getSharedPreferences("ms_sdk", Context.MODE_PRIVATE).getString(key, defValue);
    }
}
