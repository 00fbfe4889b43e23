// Stand-in for the pribefen ad SDK's base template view holder: the shared views and the binding steps.
package com.pribefen.android.custom.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribefen.ads.R;
import com.pribefen.android.model.template.BaseTemplateData;

/**
 * 模板广告ViewHolder基类: 公共视图与各模板实现的绑定步骤.
 */
public abstract class AdBaseViewHolder {

    public enum Style {
        TYPE_IMAGE, TYPE_VIDEO
    }

    public final View rootView;
    public final ImageView closeButton;
    public final View closeArea;
    public final ViewGroup imageContainer;
    public final ImageView imageView;
    public final ViewGroup videoContainer;
    public final ViewGroup adContainer;
    public final TextView titleText;
    public final View titleContainer;
    public TextView descText;

    public AdBaseViewHolder(View itemView) {
        rootView = itemView;
        closeButton = itemView.findViewById(R.id.ad_close);
        closeArea = itemView.findViewById(R.id.ad_close_area);
        imageContainer = itemView.findViewById(R.id.ad_image_container);
        imageView = itemView.findViewById(R.id.ad_image);
        videoContainer = itemView.findViewById(R.id.ad_video_container);
        adContainer = itemView.findViewById(R.id.ad_container);
        titleText = itemView.findViewById(R.id.ad_title);
        titleContainer = itemView.findViewById(R.id.ad_title_container);
    }

    // 展示关闭控制的视图
    public abstract View getTargetView(BaseTemplateData data);

    public abstract void setActionVisibility(int visibility);

    public abstract void setVisibilityPair(int actionVisibility, int barVisibility);

    public abstract void updateStyle(Style style);

    public abstract boolean isCountdownMode(BaseTemplateData data);

    public abstract void setClickEnabled(boolean enabled);

    public abstract void updateCountdown(BaseTemplateData data, int time);

    public abstract void bindAction(Context context, BaseTemplateData data);

    public abstract void updateSize(BaseTemplateData data);

    public abstract void bind(Context context, BaseTemplateData data);

    public void bindBase(BaseTemplateData data) {
        if (descText != null && data.templateConf != null) {
            descText.setText(data.templateConf.desc);
        }
    }

    // 交互样式对应的action文案
    public int getInteractiveText(BaseTemplateData.InteractiveStyle style) {
        return style == BaseTemplateData.InteractiveStyle.SHAKE || style == BaseTemplateData.InteractiveStyle.CLICK_SHAKE
                ? R.string.yf_action_shake : R.string.yf_action_click;
    }
}
