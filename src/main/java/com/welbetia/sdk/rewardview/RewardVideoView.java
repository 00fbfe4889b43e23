/*
 * Builds the reward video ad view: it picks a layout from the ad's template, finds and binds the
 * base widgets, and then sets up the mute toggle, app name and description, status bar spacing,
 * notification bar and auto-open popup. Icons are loaded through ImageLoader, and load errors are
 * swallowed. The end page stays hidden until postShowEndPage posts showEndPage. release first runs
 * the base release, then clears image loads on the three icon views.
 */
package com.welbetia.sdk.rewardview;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbetia.sdk.R;
import com.welbetia.sdk.adview.BaseAdView;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdRequest;
import com.welbetia.sdk.common.compat.HostCompat;
import com.welbetia.sdk.download.DownloadChecker;
import com.welbetia.sdk.image.ImageLoader;
import com.welbetia.sdk.widget.ADContentView;
import com.welbetia.sdk.widget.HXShapeTextView;

public final class RewardVideoView extends BaseAdView<HXRewardVideoAdRequest> {

    public ImageView muteButton;
    public TextView appDescView;

    /**
     * Hidden until showEndPage; null when the chosen layout has no end page, in which case
     * postShowEndPage does nothing.
     */
    public ViewGroup endPageView;
    public HXShapeTextView endPageButton;

    public View notificationBar;
    public ImageView notificationIcon;

    public View autoOpenPopup;
    public ImageView autoOpenIcon;
    public TextView autoOpenInfo;
    public TextView autoOpenButton;

    /**
     * Looked up only in showEndPage, so it is still null at release if the end page never showed.
     */
    public ImageView endPageIcon;

    public RewardVideoView(Context context) {
        super(context);
        // Templates 40001 and 41001, and key 0 used when there is no ad info, all map to the same
        // layout.
        this.layoutIds.put(40001, R.layout.hx_layout_ad_reward_video_40001);
        this.layoutIds.put(41001, R.layout.hx_layout_ad_reward_video_40001);
        this.layoutIds.put(0, R.layout.hx_layout_ad_reward_video_40001);
    }

    @Override
    public final void createView() {
        int layoutResId = layoutIds.get(adInfo != null ? adInfo.getAdTemp() : 0);
        // A zero lookup result, meaning no layout for the template, falls back to the 40001
        // layout.
        if (layoutResId == 0) layoutResId = R.layout.hx_layout_ad_reward_video_40001;

        rootView = (ViewGroup) LayoutInflater.from(context).inflate(layoutResId, null, false);
        int width = request.getWidth();
        int height = request.getHeight();
        // A zero size from the request means not set: width becomes MATCH_PARENT and height
        // WRAP_CONTENT.
        if (width == 0) width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (height == 0) height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rootView.setLayoutParams(new ViewGroup.LayoutParams(width, height));

        magicPanel = rootView.findViewById(R.id.magic_panel);
        complianceView = rootView.findViewById(R.id.tv_compliance);
        ADContentView adContentView = rootView.findViewById(R.id.v_ad_content);
        closeButton = rootView.findViewById(R.id.iv_close);
        actionButton = rootView.findViewById(R.id.button);
        titleView = rootView.findViewById(R.id.tv_title);
        descView = rootView.findViewById(R.id.tv_desc);
        coverImage = rootView.findViewById(R.id.iv_img);
        iconView = rootView.findViewById(R.id.iv_icon);
        backgroundImage = rootView.findViewById(R.id.iv_bg);
        rewardStatusView = rootView.findViewById(R.id.tv_reward_status);
        // Binding comes after these fields are found and before videoView is used below.
        bindRootView(rootView);

        muteButton = rootView.findViewById(R.id.iv_btn_mute);
        if (muteButton != null) {
            muteButton.setOnClickListener(view -> onMuteClicked(view));
            muteButton.setImageResource(R.drawable.hx_btn_mute_selector);
        }

        // The request's mute setting is applied first, so the button's selected state below
        // reflects videoView.muted after it is applied.
        if (videoView != null) videoView.setMute(request.isMute());

        if (muteButton != null && videoView != null) {
            muteButton.setSelected(videoView.muted);
        } else if (muteButton != null) {
            muteButton.setSelected(false);
        }

        appNameView = rootView.findViewById(R.id.tv_app_name);
        appDescView = rootView.findViewById(R.id.tv_app_desc);
        if (appNameView != null) {
            appNameView.setText(adInfo.getAppName());
            // Scheduled after the text is set so the width limit is computed against the real
            // name.
            scheduleTitleLayout();
        }
        if (appDescView != null) appDescView.setText(adInfo.getDesc());

        View topLayout = rootView.findViewById(R.id.top_layout);
        if (topLayout != null) {
            // Top padding equals the system status bar height, or 0 if the dimension cannot be
            // found; the other paddings are kept.
            int paddingTop = 0;
            Resources resources = Resources.getSystem();
            int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (identifier != 0) paddingTop = resources.getDimensionPixelSize(identifier);
            topLayout.setPadding(topLayout.getPaddingLeft(), paddingTop,
                    topLayout.getPaddingRight(), topLayout.getPaddingBottom());
        }

        endPageView = rootView.findViewById(R.id.v_end_page);
        endPageButton = rootView.findViewById(R.id.end_page_button);
        backgroundImage = rootView.findViewById(R.id.iv_bg);
        logoView = rootView.findViewById(R.id.iv_logo);

        notificationBar = rootView.findViewById(R.id.v_notification_bar);
        if (notificationBar != null) {
            notificationIcon = notificationBar.findViewById(R.id.iv_notification_icon);
            TextView notificationAdName = notificationBar.findViewById(R.id.tv_notification_app_name);
            TextView notificationDesc = notificationBar.findViewById(R.id.tv_notification_desc);
            // The icon is loaded only for a non-empty URL, and a load failure leaves it blank
            // instead of aborting view creation.
            if (notificationIcon != null && !TextUtils.isEmpty(adInfo.getAppIcon())) {
                try {
                    ImageLoader.INSTANCE.with(context).load(adInfo.getAppIcon()).into(notificationIcon);
                } catch (Exception ignored) {
                }
            }
            if (notificationAdName != null) notificationAdName.setText(adInfo.getAppName());
            if (notificationDesc != null) notificationDesc.setText(adInfo.getDesc());
            int statusBarHeight = 0;
            Resources resources = Resources.getSystem();
            int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (identifier != 0) statusBarHeight = resources.getDimensionPixelSize(identifier);
            // Places the bar below the status bar plus 44dp, rounded; for example a 72px status
            // bar at density 3 gives 72 + 132 = 204px.
            int topMargin = statusBarHeight + (int) (44 * context.getResources().getDisplayMetrics().density + 0.5f);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) notificationBar.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = topMargin;
                notificationBar.setLayoutParams(layoutParams);
            }
        }

        autoOpenPopup = rootView.findViewById(R.id.v_auto_open_popup);
        if (autoOpenPopup != null) {
            autoOpenIcon = autoOpenPopup.findViewById(R.id.iv_auto_open_icon);
            autoOpenInfo = autoOpenPopup.findViewById(R.id.tv_auto_open_info);
            autoOpenButton = autoOpenPopup.findViewById(R.id.tv_auto_open_button);
            if (autoOpenIcon != null && !TextUtils.isEmpty(adInfo.getAppIcon())) {
                try {
                    ImageLoader.INSTANCE.with(context).load(adInfo.getAppIcon()).into(autoOpenIcon);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final void release() {
        super.release();
        // Each icon's pending or shown image is cleared using the context HostCompat picks for
        // that view; failures are ignored, and the references are dropped afterwards.
        if (notificationIcon != null) {
            try {
                Context context = HostCompat.glideContextForView(notificationIcon);
                ImageLoader.INSTANCE.with(context).clear(notificationIcon);
            } catch (Throwable ignored) {
            }
        }
        if (autoOpenIcon != null) {
            try {
                Context context = HostCompat.glideContextForView(autoOpenIcon);
                ImageLoader.INSTANCE.with(context).clear(autoOpenIcon);
            } catch (Throwable ignored) {
            }
        }
        if (endPageIcon != null) {
            try {
                Context context = HostCompat.glideContextForView(endPageIcon);
                ImageLoader.INSTANCE.with(context).clear(endPageIcon);
            } catch (Throwable ignored) {
            }
        }
        notificationIcon = null;
        autoOpenIcon = null;
        endPageIcon = null;
    }

    /**
     * Toggles the player's mute flag, then posts updateMuteButton onto the button's queue, which
     * reads videoView.muted again to set the selected state. Does nothing without a video view.
     */
    private void onMuteClicked(View v) {
        if (videoView != null) {
            boolean currentMute = videoView.muted;
            videoView.setMute(!currentMute);
            muteButton.post(this::updateMuteButton);
        }
    }

    // Limits the app name width so the ad flag next to it stays visible.
    private void adjustTitleWidth(View appNameLayout, View adFlag) {
        // Returns early before layout, when the width is still 0. Example: a 600px layout and a
        // 120px flag with 8px margins on each side cap the name at 464px.
        int layoutWidth = appNameLayout.getWidth();
        if (layoutWidth <= 0) return;
        int adFlagWidth = 0;
        if (adFlag.getVisibility() != View.GONE) {
            // The flag is measured without constraints to get its natural width; a GONE flag
            // counts as 0 width, but its margins are still added.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            adFlag.measure(spec, spec);
            adFlagWidth = adFlag.getMeasuredWidth();
        }
        ViewGroup.LayoutParams params = adFlag.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
            adFlagWidth += mlp.getMarginStart() + mlp.getMarginEnd();
        }
        int maxTitleWidth = layoutWidth - adFlagWidth;
        if (maxTitleWidth > 0) {
            appNameView.setMaxWidth(maxTitleWidth);
            appNameView.requestLayout();
        }
    }

    /**
     * Selected means muted; with no video view the button shows unmuted.
     */
    private void updateMuteButton() {
        if (muteButton != null && videoView != null) {
            boolean currentMute = videoView.muted;
            muteButton.setSelected(currentMute);
        } else if (muteButton != null) {
            muteButton.setSelected(false);
        }
    }

    /**
     * Expects endPageView to be non-null, which postShowEndPage checks. The mute button is hidden,
     * and the button reads download or open depending on whether DownloadChecker says the ad needs
     * a download.
     */
    private void showEndPage() {
        endPageView.setVisibility(View.VISIBLE);
        if (muteButton != null) muteButton.setVisibility(View.GONE);
        endPageIcon = rootView.findViewById(R.id.iv_end_page_icon);
        if (endPageIcon != null && adInfo.getAppIcon() != null) {
            try {
                ImageLoader.INSTANCE.with(context).load(adInfo.getAppIcon()).into(endPageIcon);
            } catch (Exception ignored) {
            }
        }
        TextView adName = rootView.findViewById(R.id.tv_end_page_app_name);
        if (adName != null) adName.setText(adInfo.getAppName());
        TextView adDesc = rootView.findViewById(R.id.tv_end_page_app_desc);
        if (adDesc != null) adDesc.setText(adInfo.getDesc());
        int buttonTextId = DownloadChecker.needsDownload(adInfo) ? R.string.hx_download_now : R.string.hx_open;
        if (endPageButton != null) endPageButton.setText(buttonTextId);
    }

    public final void postShowEndPage() {
        if (endPageView == null) return;
        // Posted so the end page is filled in on the view's own queue.
        endPageView.post(this::showEndPage);
    }

    /**
     * Posted so adjustTitleWidth runs after layout, once the name container has a width; skipped
     * if the layout lacks any of the three views.
     */
    public final void scheduleTitleLayout() {
        View appNameLayout = rootView.findViewById(R.id.v_app_name);
        View adFlag = rootView.findViewById(R.id.v_ad_native_flag);
        if (appNameLayout != null && appNameView != null && adFlag != null) {
            appNameLayout.post(() -> adjustTitleWidth(appNameLayout, adFlag));
        }
    }

    public final void setTitle(String title) {
        if (rewardStatusView != null && title != null) {
            rewardStatusView.setText(title);
            // An empty title makes the view INVISIBLE, keeping its space; a null title or a
            // missing view leaves it unchanged.
            rewardStatusView.setVisibility(title.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
