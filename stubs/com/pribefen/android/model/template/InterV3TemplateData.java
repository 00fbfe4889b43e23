// Stand-in for the pribefen ad SDK's V3 interstitial template data: close placement and countdown, lotties, shake.
package com.pribefen.android.model.template;

import android.content.Context;
import android.view.ViewGroup;

import com.pribefen.ads.R;

import utils.DensityUtils;

/**
 * 插屏V3模板数据: 关闭按钮位置与倒计时、lottie脚本、抖动样式.
 */
public class InterV3TemplateData extends InterTemplateData {
    // 关闭按钮位置: 1/2 顶部左/右, 3 底部, 4/5 图片区域左/右
    public static final int CLOSE_AT_BOTTOM = 3;

    public final StyleConfig styleConfig = new StyleConfig();
    // [0] action lottie, [1] bar lottie
    public String[] lottieFiles;
    public int closePosition;
    // 关闭倒计时秒数, 0 为直接显示关闭按钮
    public int closeCountdown;

    public InterV3TemplateData(String token) {
        super(token);
    }

    public boolean isCloseAtBottom() {
        return closePosition == CLOSE_AT_BOTTOM;
    }

    public boolean isCountdownClose() {
        return closeCountdown > 0;
    }

    public String[] getLottieFiles() {
        return lottieFiles;
    }

    public boolean isShakeEnabled() {
        return styleConfig.zoomStyle > 0;
    }

    public boolean useLargeShake() {
        return styleConfig.zoomStyle > 1;
    }

    public InteractiveStyle getInteractiveStyle() {
        for (InteractiveStyle style : InteractiveStyle.values()) {
            if (style.getValue() == interactiveStyle) {
                return style;
            }
        }
        return InteractiveStyle.NONE;
    }

    // 模板未给出高度时按内容自适应
    public int getCloseOverAreaHeight(Context context, int height) {
        return height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getCountdownHeight(Context context) {
        return DensityUtils.dp2px(context, 24);
    }

    public int[] getCountdownPadding(Context context) {
        int horizontal = DensityUtils.dp2px(context, 8);
        return new int[]{horizontal, 0, horizontal, 0};
    }

    public float getCountdownTextSize() {
        return 12f;
    }

    public int getCloseCountdown() {
        return closeCountdown;
    }

    public int getCloseIconRes() {
        return R.mipmap.yf_tl_close_12;
    }

    public int getClosePosition() {
        return closePosition;
    }

    public int getTitleColor(Context context) {
        return context.getColor(R.color.yf_inter_v3_title);
    }

    public float getTitleTextSize() {
        return templateSize.titleSP;
    }

    public static class StyleConfig {
        // 抖动样式: 0 不抖动, 1 普通, 2 加大, 3 最大
        public int zoomStyle;
    }
}
