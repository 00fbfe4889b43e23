/*
 * Holds an ad's video options in public fields, each set and read through the VideoConfig methods
 * with no checks or conversion.
 */
package app.adview;

import ad.VideoConfig;

/**
 * 视频配置。
 */

public class VideoAdConfig implements VideoConfig {
    /**
     * 自动播放类型.
     */
    public int videoAutoPlayType;

    /**
     * 是否需要声音，默认是false.
     */
    public boolean videoSoundEnable;
    /**
     * 流量自动播放，默认为false.
     */
    public boolean dataFlowAutoStart;

    /**
     * setDataFlowAutoStart 设置的流量自动播放
     */
    public boolean pendingDataFlowAutoStart;

    /**
     * 视频是否不需要缓存
     */
    public boolean noCache;

    /**
     * Any int is stored as given; before the first call the type is 0.
     */
    @Override
    public void setVideoAutoPlayType(int videoAutoPlayType) {
        this.videoAutoPlayType = videoAutoPlayType;
    }

    @Override
    public int getVideoAutoPlayType() {
        return videoAutoPlayType;
    }
    @Override
    public void setVideoSoundEnable(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }

    @Override
    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }

    @Override
    public boolean isDataFlowAutoStart() {
        return dataFlowAutoStart;
    }

    @Override
    public void setDataFlowAutoStart(boolean dataFlowAutoStart) {
        // The chained assignment gives pendingDataFlowAutoStart the same value, so both match
        // unless a field is written directly.
        this.dataFlowAutoStart = this.pendingDataFlowAutoStart = dataFlowAutoStart;
    }

    /**
     * 设置视频不缓存
     */
    @Override
    public void setNoCache() {
        // No method here sets noCache back to false once this runs.
        this.noCache = true;
    }

    @Override
    public boolean isNoCache() {
        return noCache;
    }

}
