/*
 * Binds interstitial ad template data to an inflated layout. Panels are resized from the ad width
 * and template size values, and the code picks which close control shows: a bottom area or a
 * corner, as an icon or a countdown. It also starts looping Lottie interaction animations and a
 * delayed bobbing animation of the animator area. bind runs the steps in a fixed sequence: sizes,
 * close view, base binding, Lottie, shake, then title style. getTargetView and startCloseDelay
 * depend on updateCloseView having chosen closeDelayArea first.
 */
package com.pribefen.android.custom.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribefen.ads.R;
import com.pribefen.android.libs.thirdpart.lottie.LottieAnimationView;
import com.pribefen.android.model.template.BaseTemplateData;
import com.pribefen.android.model.template.InterV3TemplateData;
import com.pribefen.android.model.template.TemplateSize;

import rc.AppLog;
import rc.DensityUtils;
import rc.ThreadUtils;

/**
 * 插屏V3模板ViewHolder: 关闭按钮区域、lottie交互动画与抖动动画.
 */
public class InterV3ViewHolder extends AdBaseViewHolder {
    /**
     * zoomStyle value that selects the 7.5dp large shake distance in startShakeAnimation; any
     * other value gives 6dp.
     */
    public static final int ZOOM_STYLE = 3;

    /**
     * Count of finished up-and-back shake passes; the end listener stops restarting the animation
     * once this reaches 6.
     */
    public int animCount;
    public static final float SCALE_FACTOR = 1.5f;
    public final RelativeLayout animatorArea; // 动画区域

    // 底部关闭按钮区域
    public final RelativeLayout adCloseOverArea;
    // 关闭按钮
    public final TextView overCountdownText;
    public final ImageView overAdClose;
    // action按钮文案
    public final TextView actionTextTitle;
    public final TextView actionTextTitle2;
    public final RelativeLayout bottomArea;
    public final RelativeLayout interItemFill;
    /**
     * Outer container resized by updateSize; it stays null when the one-argument constructor is
     * used, and updateSize then returns early.
     */
    public ViewGroup container;
    /**
     * Chosen by updateCloseView as either the bottom or the corner delay area; it stays null until
     * then, so startCloseDelay checks it before use.
     */
    public View closeDelayArea;
    public ImageView adIcon; // 广告消息附带的icon布局
    public LottieAnimationView barLottieView; // action 正文上lottie
    public LottieAnimationView actionLottieView; // action 正文
    public View barClickView;  // action 正文上lottie 点击区域覆盖
    public View actionClickView; // action 正文 点击区域覆盖
    public View noClickView;
    /**
     * Also the pause between each pair of shake passes in startShakeAnimation.
     */
    public static final int DELAY_MS = 1000; // 动画延迟开始时间
    public TextView countdownText; // 关闭按钮区域倒计时title
    public TextView adIconName; // 广告icon 名称

    /**
     * Passes no outer container, so updateSize has nothing to resize for this holder.
     */
    public InterV3ViewHolder(View itemView) {
        this(itemView, null);
    }
    /**
     * 插屏全屏V3布局Holder.
     * @param itemView v3父布局；
     * @param parent 外层容器；
     */
    public InterV3ViewHolder(View itemView, ViewGroup parent) {
        super(itemView);
        this.container = parent;
        // Each view is looked up once from itemView; findViewById returns null for an id the
        // layout lacks.
        animatorArea = itemView.findViewById(R.id.animator_area);
        bottomArea = itemView.findViewById(R.id.bottom_area);
        interItemFill = itemView.findViewById(R.id.inter_item_fill);
        adCloseOverArea = itemView.findViewById(R.id.ad_close_over_area);
        overCountdownText = itemView.findViewById(R.id.over_tev_countdown);
        overAdClose = itemView.findViewById(R.id.over_ad_close);
        actionTextTitle = itemView.findViewById(R.id.action_text_title);
        actionTextTitle2 = itemView.findViewById(R.id.action_text_title2);
        adIcon = itemView.findViewById(R.id.ad_icon);
        barLottieView = itemView.findViewById(R.id.bar_lottie_view);
        actionLottieView = itemView.findViewById(R.id.action_lottie_view);
        barClickView = itemView.findViewById(R.id.bar_click_view);
        actionClickView = itemView.findViewById(R.id.action_click_view);
        noClickView = itemView.findViewById(R.id.no_click_view);
        countdownText = itemView.findViewById(R.id.tev_countdown);
        adIconName = itemView.findViewById(R.id.ad_icon_name);
        // descText is an inherited field, filled here so updateLayoutSizes can resize it.
        descText = itemView.findViewById(R.id.ad_desc);
    }

    /**
     * Runs from the handler after the close delay and reads closeDelayArea at that moment, so it
     * hides whichever area updateCloseView chose last.
     */
    private void hideCloseDelayArea() {
        closeDelayArea.setVisibility(View.GONE);
    }

    // 记录展示时间; 有关闭延迟时先显示延迟区域, 到时后隐藏
    private void startCloseDelay(BaseTemplateData data) {
        // The show time is stamped on every call, whether or not a close delay is configured.
        data.setShowTime(System.currentTimeMillis());
        if (data.hasCloseDelay()) {
            View view = closeDelayArea;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                // The delay value is treated as milliseconds; a delay of 3000 keeps the area
                // visible for three seconds before hideCloseDelayArea hides it.
                ThreadUtils.handler.postDelayed(this::hideCloseDelayArea, data.getCloseDelay());
            }
        }
    }

    /**
     * Returns the close control that updateCloseView made visible: bottom countdown gives
     * overCountdownText, bottom icon gives overAdClose, corner countdown gives countdownText, and
     * corner icon or non-V3 data gives closeButton. Every call also restarts the close delay and
     * restamps the show time.
     */
    @Override
    public View getTargetView(BaseTemplateData data) {
        startCloseDelay(data);
        if (data instanceof InterV3TemplateData) {
            InterV3TemplateData v3TemplateData = (InterV3TemplateData) data;
            if (v3TemplateData.isCloseAtBottom()) {
                return v3TemplateData.isCountdownClose() ? overCountdownText : overAdClose;
            } else {
                return v3TemplateData.isCountdownClose() ? countdownText : closeButton;
            }
        }
        return closeButton;
    }

    @Override
    public void setActionVisibility(int visibility) {
        // Changes only the action animation and its click overlay; the bar pair keeps its
        // visibility.
        actionLottieView.setVisibility(visibility);
        actionClickView.setVisibility(visibility);
    }

    @Override
    public void setVisibilityPair(int actionVisibility, int barVisibility) {
        // Each Lottie view is kept in step with its click overlay so a hidden animation leaves no
        // clickable area behind.
        barLottieView.setVisibility(barVisibility);
        actionLottieView.setVisibility(actionVisibility);
        barClickView.setVisibility(barVisibility);
        actionClickView.setVisibility(actionVisibility);
    }


    @Override
    public void updateStyle(Style style) {
        // Any style other than TYPE_VIDEO is treated as an image ad.
        boolean isVideo = style == Style.TYPE_VIDEO;
        imageContainer.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        imageView.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        videoContainer.setVisibility(isVideo ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isCountdownMode(BaseTemplateData data) {
        return data instanceof InterV3TemplateData && ((InterV3TemplateData) data).isCountdownClose();
    }

    @Override
    public void setClickEnabled(final boolean enabled) {
        // Toggles only the bar animation and its overlay; the action views keep their enabled
        // state.
        barLottieView.setEnabled(enabled);
        barClickView.setEnabled(enabled);
    }

    @Override
    public void updateCountdown(BaseTemplateData data, int time) {
        // Writes into the same countdown text that updateCloseView showed; for example, time 3
        // formats close_tips with 3.
        if (data instanceof InterV3TemplateData && ((InterV3TemplateData) data).isCloseAtBottom()) {
            overCountdownText.setText(overCountdownText.getContext().getString(R.string.close_tips, time));
        } else {
            countdownText.setText(countdownText.getContext().getString(R.string.close_tips, time));
        }
    }

    public void setCloseAreaHeight(int height) {
        // 设置底部关闭按钮区域高度
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) adCloseOverArea.getLayoutParams();
        layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams1.height = height;
    }

    @Override
    public void bindBase(BaseTemplateData data) { super.bindBase(data); }

    @Override
    public void bindAction(Context context, BaseTemplateData data) {
        // Non-V3 data leaves every Lottie view as it was.
        if (!(data instanceof InterV3TemplateData)) return;
        InterV3TemplateData iTemplateData = (InterV3TemplateData) data;
        // 根据数组数据绑定lottie脚本
        String[] lotties = iTemplateData.getLottieFiles();
        // Index 0 holds the action animation and index 1 the bar animation; with fewer than two
        // entries both pairs are hidden. An empty entry hides only its own pair inside
        // bindBarLottie or bindActionLottie.
        if (lotties == null || lotties.length < 2) {
            barLottieView.setVisibility(View.GONE);
            actionLottieView.setVisibility(View.GONE);
            barClickView.setVisibility(View.GONE);
            actionClickView.setVisibility(View.GONE);
            return;
        }
        bindBarLottie(lotties[1], iTemplateData);
        bindActionLottie(lotties[0], iTemplateData);
    }

    @Override
    public void updateSize(BaseTemplateData data) {
        // Both the container and adContainer take the data's exact width and height; the params
        // are changed in place.
        if (container == null) return;
        ViewGroup.LayoutParams layoutParams1 = container.getLayoutParams();
        layoutParams1.width = data.width;
        layoutParams1.height = data.height;
        ViewGroup.LayoutParams layoutParams2 = adContainer.getLayoutParams();
        layoutParams2.width = data.width;
        layoutParams2.height = data.height;
    }

    @Override
    public void bind(Context context, BaseTemplateData data) {
        // An exception in any step skips the remaining steps and is only printed, so views can be
        // left partly bound; data that is not V3 binds nothing.
        try {
            if (data instanceof InterV3TemplateData) {
                InterV3TemplateData iTemplateData = (InterV3TemplateData) data;
                // 1.自适应宽高度
                updateLayoutSizes(iTemplateData);
                // 2.更新关闭按钮区域
                updateCloseView(context, iTemplateData);
                // 3.基类数据绑定
                bindBase(iTemplateData);
                // 4.lottie动画
                bindAction(context, iTemplateData);
                // 5.抖动动画
                startShakeAnimation(iTemplateData);
                // 6.更新标题样式
                updateTitleStyle(iTemplateData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据宽度，重新布局广告容器内图像、标题等布局大小
     */

    public final void updateLayoutSizes(InterV3TemplateData data) {
        // Worked example for width 1000: bottomArea is 1000x650, animatorArea is 950x1539, the
        // fill is 950x534 with a top margin of 461.
        int adWidth = data.width;
        int containerHeight;
        RelativeLayout.LayoutParams layoutParams1;
        RelativeLayout.LayoutParams layoutParams2;

        layoutParams1 = (RelativeLayout.LayoutParams) bottomArea.getLayoutParams();
        layoutParams1.width = adWidth;
        layoutParams1.height = (int) (adWidth * 0.65);

        // 1.动画容器布局宽高调整
        layoutParams1 = (RelativeLayout.LayoutParams) animatorArea.getLayoutParams();
        // adWidth is reused as 95% of the ad width, and every size below derives from it.
        adWidth = (int) (data.width * 0.95);
        // 950 * 1.62 = 1539, so the animator area is about 1.62 times as tall as it is wide.
        containerHeight = (int) (adWidth * 1.62);
        layoutParams1.width = adWidth;
        layoutParams1.height = containerHeight;
        layoutParams1.bottomMargin = data.templateSize.animatorBottomMargin;
        // 3.1 更新图片/静图区域大小
        layoutParams2 = (RelativeLayout.LayoutParams) interItemFill.getLayoutParams();
        layoutParams2.width = adWidth;
        // Integer 16:9 height truncates: 950 * 9 / 16 = 534.
        layoutParams2.height = layoutParams2.width * 9 / 16;
        // 1539 * 0.30 = 461.7, truncated to 461.
        layoutParams2.topMargin = (int) (containerHeight * 0.30);
        // 图片区域与填充区域同高
        ((RelativeLayout.LayoutParams) imageView.getLayoutParams()).height = layoutParams2.height;
        ((RelativeLayout.LayoutParams) imageContainer.getLayoutParams()).height = layoutParams2.height;
        // 更新ad ICON大小
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) adIcon.getLayoutParams();
        // The icon is square, with side iconSize.
        linearLayoutParams.width = data.templateSize.iconSize;
        linearLayoutParams.height = data.templateSize.iconSize;
        linearLayoutParams.topMargin = data.templateSize.iconTopMargin;
        adIcon.setLayoutParams(linearLayoutParams);
        //更新 ICON名称
        linearLayoutParams = (LinearLayout.LayoutParams) adIconName.getLayoutParams();
        linearLayoutParams.topMargin = data.templateSize.titleTopMargin;
        adIconName.setLayoutParams(linearLayoutParams);
        adIconName.setTextSize(data.templateSize.titleSP);
        //更新 副标描述
        linearLayoutParams = (LinearLayout.LayoutParams) descText.getLayoutParams();
        linearLayoutParams.topMargin = data.templateSize.desTopMargin;
        descText.setLayoutParams(linearLayoutParams);
        descText.setTextSize(data.templateSize.desSP);
    }

    public final void startShakeAnimation(InterV3TemplateData data) {
        // Distance: a large shake uses 7.5dp when zoomStyle is ZOOM_STYLE and 6dp otherwise; a
        // normal shake uses 4.8dp. The value is converted to pixels for translationY.
        if (!data.isShakeEnabled()) return;
        float zoomInDistance = data.styleConfig.zoomStyle == ZOOM_STYLE ? 7.5f : 6.0f;
        float animationDistance = DensityUtils.dp2px(
                animatorArea.getContext(),
                data.useLargeShake() ? zoomInDistance : 4.8f);
        AppLog.log("updateAnimation: " + animationDistance);
        ObjectAnimator moveFirst = ObjectAnimator.ofFloat(animatorArea, "translationY", 0f, -animationDistance);
        ObjectAnimator moveSecond = ObjectAnimator.ofFloat(animatorArea, "translationY", -animationDistance, 0f);
        AnimatorSet sequence = new AnimatorSet();
        //2.顺序播放: moveFirst, moveSecond
        sequence.playSequentially(moveFirst, moveSecond);
        // setDuration on the set applies to each child, so one pass (up and back) lasts 360 ms.
        sequence.setDuration(180);
        sequence.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Trace: first start after 1 s; pass 1 ends at count 1 (odd) and restarts at once;
                // pass 2 ends at 2 and restarts after 1 s; this repeats until count 6 stops it.
                // The result is six passes in three back-to-back pairs, with 1 s pauses between
                // pairs.
                animCount++;
                if (animCount >= 6) return; // 共播放6次后停止
                if (animCount % 2 == 0) {
                    animatorArea.postDelayed(sequence::start, DELAY_MS);
                } else {
                    sequence.start();
                }
            }
        });
        //3.延迟1秒开始动画
        ThreadUtils.handler.postDelayed(sequence::start, DELAY_MS);
    }

    public final void bindBarLottie(String lottieFile, InterV3TemplateData data) {
        // A null or empty file name hides the bar animation and its overlay. Otherwise the file
        // loops forever and is sized from templateSize.
        if (TextUtils.isEmpty(lottieFile)) {
            barLottieView.setVisibility(View.GONE);
            barClickView.setVisibility(View.GONE);
        } else {
            barLottieView.setVisibility(View.VISIBLE);
            barLottieView.setAnimation(lottieFile);
            barLottieView.setRepeatCount(ValueAnimator.INFINITE); // -1 无限次数
            barLottieView.playAnimation();
            barClickView.setVisibility(View.VISIBLE);
            // 自适应宽高
            RelativeLayout.LayoutParams lt = (RelativeLayout.LayoutParams) barLottieView.getLayoutParams();
            TemplateSize size = data.templateSize;
            lt.width = size.barWidth;
            lt.height = size.barHeight;
            lt.bottomMargin = size.barBottom;
        }
    }

    public final void bindActionLottie(String lottieFile, InterV3TemplateData data) {
        // With no action file, the two action titles are hidden along with the animation and
        // overlay.
        if (TextUtils.isEmpty(lottieFile)) {
            actionLottieView.setVisibility(View.GONE);
            actionClickView.setVisibility(View.GONE);
            // 隐藏action文案
            actionTextTitle.setVisibility(View.GONE);
            actionTextTitle2.setVisibility(View.GONE);
        } else {
            actionLottieView.setVisibility(View.VISIBLE);
            actionLottieView.setAnimation(lottieFile);
            actionLottieView.setRepeatCount(ValueAnimator.INFINITE); // -1 无限次数
            actionLottieView.playAnimation();
            // 是否滑动样式
            InterV3TemplateData.InteractiveStyle style = data.getInteractiveStyle();
            RelativeLayout.LayoutParams lt = (RelativeLayout.LayoutParams) actionLottieView.getLayoutParams();
            // The style decides the layout: slide styles show the click overlay and leave the
            // titles alone. Other styles add a top margin and show both titles, with text from
            // getInteractiveText. In that case this method leaves the overlay's visibility
            // unchanged.
            boolean isSlide = isSlideStyle(style);
            // Slide styles (SLIDE, CLICK_SLIDE) use separate width and height, while other styles
            // use a square actionSize.
            lt.width = isSlide ? data.templateSize.actionSlideWidth : data.templateSize.actionSize;
            lt.height = isSlide ? data.templateSize.actionSlideHeight : data.templateSize.actionSize;
            if (isSlide) {
                actionClickView.setVisibility(View.VISIBLE);
            } else {
                // 距离顶部;
                lt.topMargin = data.templateSize.actionLottieTopMargin;
                actionTextTitle.setVisibility(View.VISIBLE);
                actionTextTitle.setText(getInteractiveText(style));
                actionTextTitle.setTextSize(data.templateSize.actionTitleSP);
                actionTextTitle2.setVisibility(View.VISIBLE);
                actionTextTitle2.setTextSize(data.templateSize.actionDesSP);
            }
        }
    }

    private boolean isSlideStyle(InterV3TemplateData.InteractiveStyle style) {
        return style == InterV3TemplateData.InteractiveStyle.SLIDE || style == InterV3TemplateData.InteractiveStyle.CLICK_SLIDE;
    }

    /**
     * 刷新关闭按钮区域展示
     *
     */
    public final void updateCloseView(Context context, InterV3TemplateData interV3TemplateData) {
        if (interV3TemplateData.isCloseAtBottom()) {
            closeArea.setVisibility(View.GONE);
            int height = interV3TemplateData.getCloseOverAreaHeight(context, interV3TemplateData.templateSize.closeOverAreaHeight);
            setCloseAreaHeight(height);
            // The delay area chosen here is the one startCloseDelay shows and hideCloseDelayArea
            // hides.
            closeDelayArea = rootView.findViewById(
                    R.id.ad_close_delay_bottom_area);
            if (interV3TemplateData.isCountdownClose()) {
                overAdClose.setVisibility(View.GONE);
                overCountdownText.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lt = (RelativeLayout.LayoutParams) overCountdownText.getLayoutParams();
                lt.height = interV3TemplateData.getCountdownHeight(context);
                int[] paddings = interV3TemplateData.getCountdownPadding(context);
                // The padding array is read as left, top, right, bottom, so it needs at least four
                // entries.
                overCountdownText.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
                overCountdownText.setTextSize(interV3TemplateData.getCountdownTextSize());
                // The initial text uses the full countdown; updateCountdown later rewrites this
                // same view.
                overCountdownText.setText(context.getString(R.string.close_tips, interV3TemplateData.getCloseCountdown()));
            } else {
                overAdClose.setVisibility(View.VISIBLE);
                overCountdownText.setVisibility(View.GONE);
                overAdClose.setImageResource(interV3TemplateData.getCloseIconRes());
            }
        } else {
            closeArea.setVisibility(View.VISIBLE);
            setCloseAreaHeight(0);
            closeDelayArea = rootView.findViewById(
                    R.id.ad_close_delay_area);
            // Position 1 aligns to the parent start, 2 to the end, 4 to the start and 5 to the
            // end; 4 and 5 also align the top with the fill area. Other values add no rule.
            // addRule edits the existing params, so rules from an earlier bind stay in place.
            int position = interV3TemplateData.getClosePosition();
            if (position == 1) {
                RelativeLayout.LayoutParams lt = (RelativeLayout.LayoutParams) closeArea.getLayoutParams();
                lt.addRule(RelativeLayout.ALIGN_PARENT_START);
            } else if (position == 2) {
                RelativeLayout.LayoutParams lt = (RelativeLayout.LayoutParams) closeArea.getLayoutParams();
                lt.addRule(RelativeLayout.ALIGN_PARENT_END);
            } else if (position == 4) {
                RelativeLayout.LayoutParams lt = (RelativeLayout.LayoutParams) closeArea.getLayoutParams();
                lt.addRule(RelativeLayout.ALIGN_PARENT_START);
                lt.addRule(RelativeLayout.ALIGN_TOP, R.id.inter_item_fill);
            } else if (position == 5) {
                RelativeLayout.LayoutParams lt = (RelativeLayout.LayoutParams) closeArea.getLayoutParams();
                lt.addRule(RelativeLayout.ALIGN_PARENT_END);
                lt.addRule(RelativeLayout.ALIGN_TOP, R.id.inter_item_fill);
            }

            if (interV3TemplateData.isCountdownClose()) {
                closeButton.setVisibility(View.GONE);
                countdownText.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lt = (RelativeLayout.LayoutParams) countdownText.getLayoutParams();
                // Same sizing as the bottom countdown, but applied to the corner countdownText.
                lt.height = interV3TemplateData.getCountdownHeight(context);
                countdownText.setTextSize(interV3TemplateData.getCountdownTextSize());
                int[] paddings = interV3TemplateData.getCountdownPadding(context);
                countdownText.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
                countdownText.setText(
                        context.getString(R.string.close_tips, interV3TemplateData.getCloseCountdown()));
            } else {
                closeButton.setVisibility(View.VISIBLE);
                countdownText.setVisibility(View.GONE);
                // The icon comes from the template data in both layouts.
                closeButton.setImageResource(interV3TemplateData.getCloseIconRes());
            }
        }
    }

    public final void updateTitleStyle(InterV3TemplateData data) {
        // Each part is skipped when its view is null. setLineSpacing adds 1 px and scales line
        // height by 0.8 to tighten multi-line titles.
        if (titleText != null) {
            titleText.setTextColor(data.getTitleColor(titleText.getContext()));
            titleText.setLineSpacing(1, 0.8f);
            titleText.setTextSize(data.getTitleTextSize());
        }
        if (titleContainer != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleContainer.getLayoutParams();
            // The margin is changed in place, so it shows on the next layout pass.
            layoutParams.bottomMargin = data.templateSize.titleBottomMargin;
        }
    }
}
