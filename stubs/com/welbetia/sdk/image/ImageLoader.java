// Stand-in for the welbetia ad SDK's image loader: the SDK can't be had, so loading is handed on
// to Glide, whose RequestManager has the calls used (load(String).into(ImageView), clear(View)).
package com.welbetia.sdk.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public enum ImageLoader {
    INSTANCE;

    public RequestManager with(Context context) {
        return Glide.with(context);
    }
}
