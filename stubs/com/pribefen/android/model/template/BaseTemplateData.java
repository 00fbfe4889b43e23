// Stand-in for the pribefen ad SDK's base template data: size, template config, close delay, interaction style.
package com.pribefen.android.model.template;

import com.pribefen.android.model.TemplateConf;

/**
 * 模板数据基类: 尺寸、模板配置、关闭延迟与交互样式.
 */
public class BaseTemplateData {

    public final String token;
    public TemplateConf templateConf;
    public TemplateSize templateSize;
    public int width;
    public int height;
    public int spacingPx;
    public int gapPx;
    // 交互样式码, 见 InteractiveStyle
    public int interactiveStyle;
    // 展示后多久才可关闭, 毫秒
    public long closeDelay;
    public long showTime;

    public BaseTemplateData(String token) {
        this.token = token;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public boolean hasCloseDelay() {
        return closeDelay > 0;
    }

    // 距展示时间剩余的关闭延迟
    public long getCloseDelay() {
        return Math.max(0, showTime + closeDelay - System.currentTimeMillis());
    }

    public boolean hasInteractiveStyle(int... styles) {
        for (int style : styles) {
            if (style == interactiveStyle) {
                return true;
            }
        }
        return false;
    }

    public boolean isShakeInteractive() {
        return hasInteractiveStyle(InteractiveStyle.SHAKE.getValue());
    }

    public void setConfig(TemplateConf templateConf) {
        this.templateConf = templateConf;
    }

    public enum InteractiveStyle {
        NONE(0), SHAKE(1), SLIDE(3), CLICK(4), CLICK_SLIDE(6), CLICK_SHAKE(7);

        private final int value;

        InteractiveStyle(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
