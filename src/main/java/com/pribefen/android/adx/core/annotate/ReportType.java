package com.pribefen.android.adx.core.annotate;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface ReportType {

    /**
     * Codes run from 0 to 24 with no gaps, so a new type should take 25.
     */
    int MONITOR = 0;
    // 广告点击
    int CLICK = 1;
    // 广告跳转失败
    int FAIL = 2;
    // 广告下载开始
    int DN_START = 3;
    // 广告下载完成
    int DN_SUCCESS = 4;
    // 广告安装开始
    int DN_INST_START = 5;
    // 广告安装成功
    int DN_INST_SUCCESS = 6;
    // 广告安装激活
    int DN_ACTIVE = 7;
    // 跳转开始
    int DP_START = 8;
    // 跳转成功
    int DP_SUCCESS = 9;
    // 跳转失败
    int DP_FAIL = 10;
    // 视频开始
    int VIDEO_START = 11;
    // 播放1/4
    int VIDEO_ONE_QUARTER = 12;
    // 播放1/2
    int VIDEO_ONE_HALF = 13;
    // 播放3/4
    int VIDEO_THREE_QUARTER = 14;
    // 播放完成
    int VIDEO_COMPLETE = 15;
    // 播放暂停
    int VIDEO_PAUSE = 16;
    // 继续播放
    int VIDEO_RESUME = 17;
    // 视频关闭
    int VIDEO_CLOSE = 18;
    /**
     * WIN sits between video and install codes and has no note of its own.
     */
    int WIN = 19;
    // 安装
    int DP_INSTALL = 20;
    // 卸载
    int DP_UNINSTALL = 21;
    // 摇一摇
    int SHAKE = 22;
    // 扭一扭
    int TWIST = 23;
    /**
     * SLIDE matches the interaction names of SHAKE and TWIST but uses a different code from
     * InteractiveStyle.SLIDE.
     */
    int SLIDE = 24;
}
