/*
 * Wraps an optional TLStyle and TemplateConf and exposes colors, text sizes, a close icon, a
 * description and bar visibility, each with a fixed default when its source is null. The
 * constructor converts the style's dp spacing and gap into pixels once. The conf arrives later
 * through setConfig, so conf-based getters return their defaults until then.
 */
package com.pribefen.android.model.template;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.pribefen.ads.libs.R;
import com.pribefen.android.model.TemplateConf;

import styles.TLStyle;
import utils.DensityUtils;

public class TLTemplateData extends BaseTemplateData {

    /**
     * May be null, and every getter checks it before use.
     */
    public final TLStyle style;

    public TLTemplateData(Context context, String token, TLStyle style) {
        super(token);
        this.style = style;
        loadDimensions(context);
    }

    /**
     * The default 0x29000000 is an ARGB value: black with alpha 0x29.
     */
    public int getFillColor() {
        return style == null ? 0x29000000 : style.getFillColor();
    }

    /**
     * A closeSize of 1, 2, 4 or 5 picks a sized icon, and any other value, 3 included, picks the
     * default icon. -1 means no conf is set, not a resource id.
     */
    public int getCloseIconResId() {
        if (templateConf != null) {
            int iconResId;
            switch (templateConf.closeSize) {
                case 1:
                    iconResId = R.mipmap.yf_tl_close_6;
                    break;
                case 2:
                    iconResId = R.mipmap.yf_tl_close_9;
                    break;
                case 4:
                    iconResId = R.mipmap.yf_tl_close_15;
                    break;
                case 5:
                    iconResId = R.mipmap.yf_tl_close_18;
                    break;
                default:
                    iconResId = R.mipmap.yf_tl_close_12;
                    break;
            }
            return iconResId;
        }
        return -1;
    }

    public int getTextColor() {
        return style == null ? Color.DKGRAY : style.getTextColor();
    }

    public int getTitleSize() {
        return style == null ? 19 : style.getTitleSize();
    }

    public int getDesSize() {
        return style == null ? 12 : style.getDesSize();
    }

    public String getDescText() {
        return templateConf == null ?
                "" : TextUtils.isEmpty(templateConf.desc) ? "" : templateConf.desc;
    }

    /**
     * The bar is visible by default when there is no conf; with a conf, only a showBar of 1 shows
     * it.
     */
    public boolean isBarVisible() {
        return templateConf == null || templateConf.showBar == 1;
    }

    /**
     * Being final, it cannot be overridden, which matters because the constructor calls it. A null
     * style leaves spacingPx and gapPx untouched, and dp values that are not positive store 0.
     */
    public final void loadDimensions(Context context) {
        if (style == null) {
            return;
        }
        spacingPx = style.getSpacing() > 0 ? DensityUtils.dp2px(context, style.getSpacing()) : 0;
        gapPx = style.getGap() > 0 ? DensityUtils.dp2px(context, style.getGap()) : 0;
    }

    /**
     * Hands both the SHAKE and CLICK_SHAKE values to hasInteractiveStyle.
     */
    @Override
    public boolean isShakeInteractive() {
        return hasInteractiveStyle(
                InteractiveStyle.SHAKE.getValue(),
                InteractiveStyle.CLICK_SHAKE.getValue());
    }

    /**
     * Replaces any earlier conf; the getters read it on each call, so a change takes effect at
     * once.
     */
    @Override
    public void setConfig(TemplateConf templateConf) {
        this.templateConf = templateConf;
    }
}
