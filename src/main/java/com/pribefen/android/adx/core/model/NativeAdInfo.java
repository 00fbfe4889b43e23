/*
 * Flattens a nested native ad description into one record of public fields, then adds SDK
 * configuration, a request id and a device id. The constructor calls fillFromSource to copy title,
 * app, media, download and monitor data from a NativeSourceNew. It then calls loadConfig to copy
 * settings from the AdConfig singleton and the current request id from AdSdk. Last, it stores the
 * template config, device id and preview flag. Each source section is copied only when its
 * has-check passes, so absent sections leave their fields at null or zero.
 */
package com.pribefen.android.adx.core.model;

import android.text.TextUtils;

import com.pribefen.android.model.TemplateConf;
import com.pribefen.android.model.AdConfig;

import sdk.AdSdk;

import utils.ThreadUtils;

import device.DeviceIdHelper;

public class NativeAdInfo {

    //广告标题
    public String title;

    //广告应用
    //应用名称
    public String appName;
    //版本
    public String appVersion;
    //尺寸 宽
    public int appWidth;
    //尺寸 高
    public int appHeight;
    //开发方
    public String appDeveloper;
    //隐私地址
    public String appPrivacyUrl;
    //介绍地址
    public String appIntroUrl;
    //权限地址
    public String appPermissionUrl;

    public String appKey;
    //广告媒体
    //类型
    public String mediaType;
    //地址
    public String mediaUrl;
    //封面地址
    public String mediaCoverUrl;
    //尺寸 宽
    public int mediaWidth;
    //尺寸 高
    public int mediaHeight;
    //格式
    public String mediaFormat;
    //尺寸
    public String mediaSize;
    //时长
    public String mediaDuration;
    //视频大小
    public int videoSize;
    //视频封面
    public String videoCoverUrl;
    //视频时长
    public int videoDuration;
    //视频比例
    public float videoScale;
    //视频结束时保留时间
    public int videoKeepTime;

    public String videoEndCoverUrl;

    //下载安装信息
    //开始下载
    public String downloadStartUrl;
    //结束下载
    public String downloadSuccessUrl;
    //结束安装
    public String downloadInstalledUrl;

    public String downloadUninstalledUrl;
    //下载失败链接
    public String downloadFailUrl;

    public long downloadSize;

    //ecpm
    public String ecpm;

    //曝光连接
    public String exposeMonitorUrls;
    //点击连接
    public String clickMonitorUrls;
    //关闭连接
    public String closeMonitorUrls;

    //平台id
    public int configPlatformId;
    //竞价类型
    public int configBidType;
    //浮动比例
    public float configFloatScale;
    //请求超时
    public int configTimeout;
    //地域
    public String configRegion;
    //组id
    public String configChannel;
    //广告位id
    public String configPosId;
    //应用参数
    public String configAppKey;
    //广告id
    public String sourceAdId;
    //请求id
    public String requestId;
    //sdk版本名称
    public String configSdkName;
    //sdk版本
    public String configSdkVersion;
    //设备id
    public String deviceId;
    //预览
    public boolean isPreview;
    //模板配置
    public TemplateConf templateConf;

    /**
     * Both fill steps may return early on null input; the object is still built, and templateConf,
     * deviceId and isPreview are set regardless.
     */
    public NativeAdInfo(NativeSourceNew nativeSource, TemplateConf templateConf, boolean isPreview) {
        fillFromSource(nativeSource);
        loadConfig();
        this.templateConf = templateConf;
        // Prefers the primary id and falls back only when it is null or empty, e.g. a primary id
        // of "" yields the fallback id while any non-empty value is used as is.
        deviceId = TextUtils.isEmpty(DeviceIdHelper.getPrimaryId()) ? DeviceIdHelper.getFallbackId() : DeviceIdHelper.getPrimaryId();
        this.isPreview = isPreview;
    }

    /**
     * Fills fields without clearing them first, so calling it again with another source overwrites
     * only the sections that source has and keeps earlier values elsewhere.
     */
    public final void fillFromSource(NativeSourceNew nativeSource) {
        if (nativeSource == null) {
            return;
        }
        // Title is copied for any non-null source; every other section below is nested inside the
        // native ad check, so a source without one yields only the title.
        title = nativeSource.title;
        //应用
        if (nativeSource.hasNativeAd()) {
            NativeSourceNew.NativeAd nativeAd = nativeSource.nativeAd;
            appName = nativeAd.appName;
            appVersion = nativeAd.appVersion;
            appWidth = nativeAd.appWidth;
            appHeight = nativeAd.appHeight;
            appDeveloper = nativeAd.developer;
            appPrivacyUrl = nativeAd.privacyUrl;
            appIntroUrl = nativeAd.introUrl;
            appPermissionUrl = nativeAd.permissionUrl;
            appKey = nativeAd.appKey;
            ecpm = nativeAd.ecpm;
            //媒体信息
            if (nativeSource.hasMedia()) {
                // Type 1 maps to the image label; every other value, including 0 or an unknown
                // code, maps to the video label.
                mediaType = nativeAd.media.type == 1 ? "图片" : "视频";
                //图片
                if (nativeSource.hasImage()) {
                    NativeSourceNew.Image image = nativeAd.media.image;
                    // Takes only the first URL, e.g. urls of ["a", "b"] yield "a"; a null or empty
                    // array gives an empty string instead of null.
                    mediaUrl = image.urls != null && image.urls.length > 0 ? image.urls[0] : "";
                    mediaCoverUrl = image.coverUrl;
                    mediaWidth = image.width;
                    mediaHeight = image.height;
                    mediaFormat = image.format;
                    mediaSize = image.size;
                    mediaDuration = image.duration;
                }
                //视频
                if (nativeSource.hasVideo()) {
                    // Reached independently of the image branch, so when both checks pass the
                    // video values overwrite the shared media fields set just above.
                    NativeSourceNew.Video video = nativeAd.media.video;
                    mediaUrl = video.url;
                    mediaCoverUrl = video.coverUrl;
                    mediaWidth = video.width;
                    mediaHeight = video.height;
                    mediaFormat = video.format;
                    mediaSize = video.size;
                    mediaDuration = video.duration;
                    videoSize = video.videoSize;
                    videoCoverUrl = video.videoCoverUrl;
                    videoDuration = video.videoDuration;
                    videoScale = video.scale;
                    videoKeepTime = video.keepTime;
                    videoEndCoverUrl = video.endCoverUrl;
                }
            }
            //下载信息
            if (nativeSource.hasDownload()) {
                NativeSourceNew.Download download = nativeAd.download;
                downloadStartUrl = download.startUrl;
                downloadSuccessUrl = download.successUrl;
                downloadInstalledUrl = download.installedUrl;
                downloadUninstalledUrl = download.uninstalledUrl;
                downloadFailUrl = download.failUrl;
                downloadSize = download.size;
            }
            //监播信息
            if (nativeSource.hasMonitor()) {
                NativeSourceNew.Monitor monitor = nativeAd.monitor;
                // Each monitor URL array is collapsed into a single string before storing.
                exposeMonitorUrls = ThreadUtils.arrayToString(monitor.exposeUrls);
                closeMonitorUrls = ThreadUtils.arrayToString(monitor.closeUrls);
                clickMonitorUrls = ThreadUtils.arrayToString(monitor.clickUrls);
            }
        }
    }

    /**
     * Copies the global configuration and request id as they are at call time; later changes to
     * AdConfig or the SDK request id show up here only if loadConfig runs again.
     */
    public void loadConfig() {
        AdConfig config = AdConfig.getInstance();
        // With no config instance, every config field, sourceAdId and requestId stay at null or
        // zero, since the request id line is skipped too.
        if (config == null) {
            return;
        }
        configSdkName = config.sdkName;
        configSdkVersion = config.sdkVersion;
        configPlatformId = config.platformId;
        configBidType = config.bidType;
        configFloatScale = config.floatScale;
        configTimeout = config.timeout;
        configRegion = config.region;
        configChannel = config.channel;
        configPosId = config.posId;
        configAppKey = config.appKey;
        sourceAdId = config.getSourceAdId();
        requestId = AdSdk.Holder.INSTANCE.requestId;
    }

}
