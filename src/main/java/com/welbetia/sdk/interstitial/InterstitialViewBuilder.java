/*
 * Inflates the interstitial ad layout chosen by the ad's template number, sizes its root from the
 * request, collects its child views into the inherited view fields and hands the root to
 * bindViews. Template keys 30001 and 31001 share one layout, 30002 and 31002 share the other, and
 * key 0 maps to the 30001 layout. initViews reads adInfo and adRequest, so both must be set on the
 * base class before it runs.
 */
package com.welbetia.sdk.interstitial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbetia.sdk.R;
import com.welbetia.sdk.adview.BaseAdView;
import com.welbetia.sdk.api.interstitial.HXInterstitialAdRequest;
import com.welbetia.sdk.widget.HXImageView;
import com.welbetia.sdk.widget.HXShapeTextView;
import com.welbetia.sdk.widget.RatioFrameLayout;
import com.welbetia.sdk.widget.RatioRelativeLayout;

public final class InterstitialViewBuilder extends BaseAdView<HXInterstitialAdRequest> {
    public InterstitialViewBuilder(Context context) {
        super(context);
        this.layoutIds.put(30001, R.layout.hx_layout_ad_interstitial_30001);
        this.layoutIds.put(30002, R.layout.hx_layout_ad_interstitial_30002);
        this.layoutIds.put(31001, R.layout.hx_layout_ad_interstitial_30001);
        this.layoutIds.put(31002, R.layout.hx_layout_ad_interstitial_30002);
        this.layoutIds.put(0, R.layout.hx_layout_ad_interstitial_30001);
    }

    @Override
    public final void initViews() {
        // A lookup result of 0 is replaced by the 30001 layout before inflating, so inflation
        // always gets a real layout id.
        int layoutResId = layoutIds.get(this.adInfo.getAdTemp());
        if (layoutResId == 0) {
            layoutResId = R.layout.hx_layout_ad_interstitial_30001;
        }

        // Inflating with a null parent drops the layout root's own layout parameters, which is why
        // explicit parameters are set on the root below.
        this.rootView = (ViewGroup)LayoutInflater.from(context).inflate(layoutResId, null, false);
        int width = this.adRequest.getWidth();
        int height = this.adRequest.getHeight();
        // A request width or height of 0 means unspecified: the width then fills the parent and
        // the height wraps the content.
        if (width == 0) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        if (height == 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        this.rootView.setLayoutParams(new android.view.ViewGroup.LayoutParams(width, height));
        android.view.ViewGroup contentContainer = this.rootView.findViewById(R.id.content_layout);
        // The content container gets a ratio of 0.5625, which is 9/16, whichever of the two ratio
        // layout types the inflated layout uses; any other container type is left alone.
        if (contentContainer instanceof RatioRelativeLayout) {
            ((RatioRelativeLayout)contentContainer).setRatio(0.5625D);
        } else if (contentContainer instanceof RatioFrameLayout) {
            ((RatioFrameLayout)contentContainer).setRatio(0.5625D);
        }

        this.magicPanel = this.rootView.findViewById(R.id.magic_panel);
        this.complianceView = this.rootView.findViewById(R.id.tv_compliance);
        this.closeView = (HXImageView)this.rootView.findViewById(R.id.iv_close);
        this.buttonView = (HXShapeTextView)this.rootView.findViewById(R.id.button);
        this.titleView = this.rootView.findViewById(R.id.tv_title);
        this.descView = this.rootView.findViewById(R.id.tv_desc);
        this.imageView = this.rootView.findViewById(R.id.iv_img);
        this.backgroundImage = this.rootView.findViewById(R.id.iv_bg);
        this.iconView = this.rootView.findViewById(R.id.iv_icon);
        this.appNameView = this.rootView.findViewById(R.id.tv_app_name);
        this.muteView = this.rootView.findViewById(R.id.iv_mute);
        this.contentLayout = this.rootView.findViewById(R.id.content_layout);
        // On template 30001 only, the button is hidden when the addC type is set and is none of
        // 10, 20, 30 or 40.
        if (this.adInfo != null && this.adInfo.getAddC() != null && this.adInfo.getAddC().getType() != 0 && this.adInfo.getAddC().getType() != 40 && this.adInfo.getAddC().getType() != 10 && this.adInfo.getAddC().getType() != 20 && this.adInfo.getAddC().getType() != 30 && this.adInfo.getAdTemp() == 30001) {
            this.buttonView.setVisibility(View.GONE);
        }

        this.logoView = this.rootView.findViewById(R.id.iv_logo);
        // Called last, once every view field has been assigned from this root.
        this.bindViews(this.rootView);
    }
}
