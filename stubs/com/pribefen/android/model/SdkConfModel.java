// Stand-in for the ad SDK's configuration model, serialized with the served Gson.
package com.pribefen.android.model;

import com.google.gson.Gson;

public class SdkConfModel {

    public static String serialize(SdkConfModel model) {
        return new Gson().toJson(model);
    }
}
