// Stand-in for the pribefen ad SDK's interstitial template data.
package com.pribefen.android.model.template;

/**
 * 插屏模板数据.
 */
public class InterTemplateData extends BaseTemplateData {

    public InterTemplateData(String token) {
        super(token);
    }

    // 交互区域尺寸档位, 见 TemplateSize
    public enum InteractiveSize {
        SMALL, MIDDLE, BIG
    }
}
