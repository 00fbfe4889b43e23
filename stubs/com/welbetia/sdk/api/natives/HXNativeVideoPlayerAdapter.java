// Stand-in for the welbetia ad SDK's player adapter, which a host implements to play the ad's video
// on its own player: the SDK can't be had.
package com.welbetia.sdk.api.natives;

public interface HXNativeVideoPlayerAdapter {
    void setListener(HXNativeVideoListener listener);

    void setDataSource(String url, boolean mute);

    /** In milliseconds; 0 or less when not known. */
    long getDuration();

    void play();

    void pause();

    void resume();

    void stop();

    void release();

    boolean isMuted();

    boolean isPlaying();
}
