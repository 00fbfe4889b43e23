// Stand-in for the welbetia ad SDK's native video listener (the host's side): the SDK can't be had.
package com.welbetia.sdk.api.natives;

public interface HXNativeVideoListener {
    void onVideoStart();

    void onVideoProgress(long progress);

    void onVideoPause();

    void onVideoResume();

    void onVideoComplete();

    void onVideoError(String errM);
}
