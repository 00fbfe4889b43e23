/*
 * Holds a shop-mall template's style and text and turns them, together with an optional
 * TemplateConf, into display strings, an icon resource and layout numbers. Callers set style and
 * text through setStyleAndText and then read the getters. Getters that use text fall back to
 * string resources when the text is empty. Getters that use the conf fall back to fixed defaults
 * when no conf is set.
 */
package com.pribefen.android.model.template;

import android.content.Context;
import android.text.TextUtils;

import com.pribefen.ads.R;
import com.pribefen.android.model.TemplateConf;

/**
 * 商城数据
 */
public class ShopMallTemplateData extends BaseTemplateData {

    /**
     * Starts empty rather than null, and setStyleAndText may still store null, which
     * TextUtils.isEmpty also treats as empty, so getters never reach endsWith on null.
     */
    public String text = "";
    public int style;

    public ShopMallTemplateData(String token, TemplateConf templateConf) {
        super(token);
        this.templateConf = templateConf;
    }

    /**
     * Prefixes yf_red_pocket_text2 and appends the yf_red_pocket string only when text lacks it,
     * so the suffix never doubles: text "5" gives text2 + "5" + suffix, and "5" + suffix gives
     * text2 + "5" + suffix.
     */
    public String getRedPocketText(Context context) {
        String redPocket = context.getString(R.string.yf_red_pocket);
        if (TextUtils.isEmpty(text)) {
            return context.getString(R.string.yf_red_pocket_text2);
        }
        if (text.endsWith(redPocket)) {
            return context.getString(R.string.yf_red_pocket_text2) + text;
        } else {
            return context.getString(R.string.yf_red_pocket_text2) + text + redPocket;
        }
    }

    public String getSubTitle(Context context) {
        String subTitle = this.templateConf != null ? this.templateConf.desc : "";
        if (TextUtils.isEmpty(subTitle)) {
            return context.getString(R.string.yf_red_pocket_text1);
        }
        return subTitle;
    }

    /**
     * Without a conf this defaults to 4, and getDuration below defaults to 0.
     */
    public int getIconCount() {
        return this.templateConf != null ? this.templateConf.iconCount : 4;
    }

    public long getDuration() {
        return this.templateConf != null ? this.templateConf.duration : 0;
    }

    /**
     * Styles 1 and 2 pick their own icons, and every other value, including the field's default 0,
     * uses the money icon, matching isOtherStyle.
     */
    public int getIconResId() {
        int resId;
        switch (style) {
            case 1:
                resId = R.mipmap.yf_shopmall_new;
                break;
            case 2:
                resId = R.mipmap.yf_shopmall_cx;
                break;
            default:
                resId = R.mipmap.yf_shopmall_money;
                break;
        }
        return resId;
    }

    /**
     * Works with getRedPocketText by stripping the yf_red_pocket string when the text ends with
     * it, so only the amount is left.
     */
    public String getAmountText(Context context) {
        String redPocket = context.getString(R.string.yf_red_pocket);
        if (isTextEmpty()) {
            return context.getString(R.string.yf_coupon_text_default);
        }
        if (text.endsWith(redPocket)) {
            return text.replace(redPocket, "");
        }
        return text;
    }

    public int getStyle() {
        return style;
    }

    public boolean isTextEmpty() {
        return TextUtils.isEmpty(text);
    }

    public boolean isOtherStyle() {
        return style != 1 && style != 2;
    }

    public void setStyleAndText(int style, String text) {
        this.style = style;
        this.text = text;
    }

}
