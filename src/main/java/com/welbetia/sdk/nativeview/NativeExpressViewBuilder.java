/*
 * Builds native express ad views: picks a layout by template number, sizes the root, applies an
 * aspect ratio to the media container, adjusts the magic panel and button for the template, then
 * collects child views and passes the root to bindViews. Banner templates 10007 and 11007 get
 * extra handling throughout: a default height of 80dp, a one- or two-line title chosen by that
 * height, a one-line description hidden when the ad has none, and shifted magic-panel offsets.
 * initViews needs adInfo and adRequest to be set first.
 */
package com.welbetia.sdk.nativeview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbetia.sdk.R;
import com.welbetia.sdk.adview.BaseAdView;
import com.welbetia.sdk.api.natives.HXNativeAdRequest;
import com.welbetia.sdk.text.TextFormatter;
import com.welbetia.sdk.util.AdLogger;
import com.welbetia.sdk.widget.ADContentView;
import com.welbetia.sdk.widget.HXImageView;
import com.welbetia.sdk.widget.HXShapeTextView;
import com.welbetia.sdk.widget.RatioFrameLayout;

public final class NativeExpressViewBuilder extends BaseAdView<HXNativeAdRequest> {
    /**
     * Read once in each constructor into muted, so changing it affects only builders created
     * afterwards.
     */
    public static boolean defaultMuted = true;

    public NativeExpressViewBuilder(Context context) {
        super(context);
        this.hasVideo = false;
        this.muted = defaultMuted;
        // Templates 10xxx and 11xxx with the same last digit share a layout; 10005 and 10006 have
        // no 11xxx pair, and key 0 maps to the above-image layout.
        this.layoutIds.put(11004, R.layout.hx_layout_ad_native_below_img);
        this.layoutIds.put(11003, R.layout.hx_layout_ad_native_above_img);
        this.layoutIds.put(11002, R.layout.hx_layout_ad_native_big_img);
        this.layoutIds.put(11001, R.layout.hx_layout_ad_native_vertical);
        this.layoutIds.put(10006, R.layout.hx_layout_ad_native_right_img);
        this.layoutIds.put(10005, R.layout.hx_layout_ad_native_left_img);
        this.layoutIds.put(10004, R.layout.hx_layout_ad_native_below_img);
        this.layoutIds.put(10003, R.layout.hx_layout_ad_native_above_img);
        this.layoutIds.put(10002, R.layout.hx_layout_ad_native_big_img);
        this.layoutIds.put(10001, R.layout.hx_layout_ad_native_vertical);
        this.layoutIds.put(10007, R.layout.hx_layout_ad_native_banner);
        this.layoutIds.put(11007, R.layout.hx_layout_ad_native_banner);
        this.layoutIds.put(0, R.layout.hx_layout_ad_native_above_img);
    }

    @Override
    public final void refreshTitleLines() {
        super.refreshTitleLines();
        if (this.adInfo != null) {
            int adTemp = this.adInfo.getAdTemp();
            if ((adTemp == 10007 || adTemp == 11007) && this.titleView != null) {
                // A missing request or a height of 0 or less falls back to 80dp; the title gets
                // one line at 60dp or below and two above it. For example, at density 2.0 the
                // default is 160px against a 120px threshold, giving two lines, while a requested
                // 100px gives one.
                int height = this.adRequest != null ? this.adRequest.getHeight() : 0;
                if (height <= 0) {
                    // Adding 0.5 before the int cast rounds the dp-to-pixel product to the nearest
                    // pixel.
                    height = (int)(this.context.getResources().getDisplayMetrics().density * 80.0F + 0.5F);
                }

                int bannerMinHeight = (int)(this.context.getResources().getDisplayMetrics().density * 60.0F + 0.5F);
                if (height <= bannerMinHeight) {
                    this.titleView.setMaxLines(1);
                } else {
                    this.titleView.setMaxLines(2);
                }
            }
        }

    }

    @Override
    public final void setDescription(String desc) {
        if (this.descView != null) {
            int adTemp = this.adInfo.getAdTemp();
            // The description is shown unless the template is a banner with a title view and the
            // ad's own description is empty; the check reads adInfo's description, not the text
            // passed in.
            if ((adTemp != 10007 && adTemp != 11007 || this.titleView == null) || !TextUtils.isEmpty(this.adInfo.getDesc())) {
                this.descView.setText(desc);
                switch(this.adInfo.getAdTemp()) {
                case 10002:
                case 11002:
                    this.descView.setMaxLines(2);
                    break;
                case 10005:
                case 10006:
                    this.descView.setMaxLines(2);
                    break;
                case 10007:
                case 11007:
                    this.descView.setMaxLines(1);
                    break;
                default:
                    // setLines fixes the view at one line high, unlike the setMaxLines cases
                    // above, which only cap the count.
                    this.descView.setLines(1);
                }

                this.descView.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                this.descView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public final void initViews() {
        AdLogger.info("NativeExpressView", TextFormatter.prefix("init: adTemp = ").append(this.adInfo.getAdTemp()).toString());
        int layoutResId = this.layoutIds.get(this.adInfo.getAdTemp());
        if (layoutResId == 0) {
            layoutResId = R.layout.hx_layout_ad_native_above_img;
        }

        AdLogger.info("NativeExpressView", "init: templateLayoutResId = " + layoutResId + " " + R.layout.hx_layout_ad_native_below_img);
        this.rootView = (ViewGroup)LayoutInflater.from(this.context).inflate(layoutResId, null, false);
        int width = this.adRequest.getWidth();
        int height = this.adRequest.getHeight();
        if (width == 0) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        if (height == 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        int adTemp = this.adInfo.getAdTemp();
        // A banner whose height would wrap its content, including a requested height of 0, gets a
        // fixed 80dp instead.
        if ((adTemp == 10007 || adTemp == 11007) && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = (int)(this.context.getResources().getDisplayMetrics().density * 80.0F + 0.5F);
        }

        this.rootView.setLayoutParams(new android.view.ViewGroup.LayoutParams(width, height));
        RatioFrameLayout flContainer = this.rootView.findViewById(R.id.fl_container);
        // Without fl_container the builder only logs a warning; every later step in this method,
        // including the view lookups and bindViews, sits in the else branch and is skipped.
        if (flContainer == null) {
            AdLogger.warn("NativeExpressView", "fl_container not found in layout");
        } else {
            double ratio;
            // Vertical templates use 0.5625 (9/16) and every other template 1.7777…, which is
            // 16/9; both are positive, so the check below always applies the ratio.
            switch(this.adInfo.getAdTemp()) {
            case 11001:
            case 10001:
                ratio = 0.5625D;
                break;
            default:
                ratio = 1.7777777777777777D;
            }

            if (ratio > 0.0D) {
                flContainer.setRatio(ratio);
            }

            int currentTemp = this.adInfo.getAdTemp();
            if (currentTemp == 10007 || currentTemp == 11007) {
                // On banner templates the ratio container itself becomes contentLayout.
                this.contentLayout = flContainer;
            }

            this.magicPanel = this.rootView.findViewById(R.id.magic_panel);
            if (this.magicPanel != null) {
                HXNativeAdRequest request = this.adRequest;
                // A request that disables the magic panel both disables and hides it; otherwise
                // banners shift it with an offset ratio of 0.12 and 24dp, and requestLayout makes
                // the new offsets take effect.
                if (request != null && !request.isMagicPanelEnabled()) {
                    this.magicPanel.setEnabled(false);
                    this.magicPanel.setVisibility(View.GONE);
                } else if (this.adInfo.getAdTemp() == 10007 || this.adInfo.getAdTemp() == 11007) {
                    this.magicPanel.offsetRatio = 0.12F;
                    this.magicPanel.offsetDp = 24.0F;
                    this.magicPanel.requestLayout();
                }
            }

            ADContentView adContentView = this.rootView.findViewById(R.id.v_ad_content);
            this.closeView = (HXImageView)this.rootView.findViewById(R.id.iv_close);
            this.buttonView = (HXShapeTextView)this.rootView.findViewById(R.id.button);
            this.titleView = this.rootView.findViewById(R.id.tv_title);
            this.descView = this.rootView.findViewById(R.id.tv_desc);
            this.imageView = this.rootView.findViewById(R.id.iv_img);
            this.backgroundImage = this.rootView.findViewById(R.id.iv_bg);
            this.complianceView = this.rootView.findViewById(R.id.tv_compliance);
            // The compliance view is always hidden in express layouts that include one.
            if (this.complianceView != null) {
                this.complianceView.setVisibility(View.GONE);
            }

            // The button is forced visible except on the vertical, left-image, right-image and
            // banner templates.
            switch(this.adInfo.getAdTemp()) {
            case 10001:
            case 10005:
            case 10006:
            case 10007:
            case 11001:
            case 11007:
                break;
            default:
                this.buttonView = (HXShapeTextView)this.rootView.findViewById(R.id.button);
                if (this.buttonView != null) {
                    this.buttonView.setVisibility(View.VISIBLE);
                }
            }

            // Vertical and banner templates do not look up tv_app_name here, so appNameView is not
            // taken from this root for them.
            switch(this.adInfo.getAdTemp()) {
            case 10001:
            case 10007:
            case 11001:
            case 11007:
                break;
            default:
                this.appNameView = this.rootView.findViewById(R.id.tv_app_name);
            }

            this.logoView = this.rootView.findViewById(R.id.iv_logo);
            this.bindViews(this.rootView);
        }
    }
}
