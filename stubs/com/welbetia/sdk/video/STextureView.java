// Stand-in for the welbetia ad SDK's texture view, the surface its player draws on: the SDK can't be had.
package com.welbetia.sdk.video;

import android.content.Context;
import android.view.TextureView;

public class STextureView extends TextureView {
    public STextureView(Context context) {
        super(context);
    }
}
