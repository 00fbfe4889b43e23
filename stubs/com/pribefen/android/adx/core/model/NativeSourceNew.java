// Stand-in for the pribefen ad SDK's ad data of the new structure: app info, media, download and tracking.
package com.pribefen.android.adx.core.model;

/**
 * 广告数据(新结构): 应用信息、媒体、下载与监播.
 */
public class NativeSourceNew {

    public String title;
    public NativeAd nativeAd;

    public boolean hasNativeAd() {
        return nativeAd != null;
    }

    public boolean hasMedia() {
        return hasNativeAd() && nativeAd.media != null;
    }

    public boolean hasImage() {
        return hasMedia() && nativeAd.media.image != null;
    }

    public boolean hasVideo() {
        return hasMedia() && nativeAd.media.video != null;
    }

    public boolean hasDownload() {
        return hasNativeAd() && nativeAd.download != null;
    }

    public boolean hasMonitor() {
        return hasNativeAd() && nativeAd.monitor != null;
    }

    public static class NativeAd {
        public String appName;
        public String appVersion;
        public int appWidth;
        public int appHeight;
        public String developer;
        public String privacyUrl;
        public String introUrl;
        public String permissionUrl;
        public String appKey;
        public String ecpm;
        public Media media;
        public Download download;
        public Monitor monitor;
    }

    public static class Media {
        // 1 图片, 其他 视频
        public int type;
        public Image image;
        public Video video;
    }

    // 图片与视频共有的素材信息
    public static class MediaFile {
        public String coverUrl;
        public int width;
        public int height;
        public String format;
        public String size;
        public String duration;
    }

    public static class Image extends MediaFile {
        public String[] urls;
    }

    public static class Video extends MediaFile {
        public String url;
        public int videoSize;
        public String videoCoverUrl;
        public int videoDuration;
        public float scale;
        public int keepTime;
        public String endCoverUrl;
    }

    public static class Download {
        public String startUrl;
        public String successUrl;
        public String installedUrl;
        public String uninstalledUrl;
        public String failUrl;
        public long size;
    }

    public static class Monitor {
        public String[] exposeUrls;
        public String[] closeUrls;
        public String[] clickUrls;
    }
}
