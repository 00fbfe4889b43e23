package com.pribefen.android.custom.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribefen.ads.R;
import com.pribefen.android.libs.thirdpart.lottie.LottieAnimationView;
import com.pribefen.android.model.template.BaseTemplateData;
import com.pribefen.android.model.template.InterTemplateData;
import com.pribefen.android.model.template.InterV3TemplateData;
import com.pribefen.android.model.template.TemplateSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InterV3ViewHolderTest {

    private static void add(RelativeLayout root, View view, int id) {
        view.setId(id);
        root.addView(view);
    }

    private static View itemView(Context c) {
        RelativeLayout root = new RelativeLayout(c);
        for (int id : new int[]{R.id.animator_area, R.id.bottom_area, R.id.inter_item_fill, R.id.ad_close_over_area,
                R.id.ad_container, R.id.ad_image_container, R.id.ad_video_container, R.id.ad_title_container}) {
            add(root, new RelativeLayout(c), id);
        }
        for (int id : new int[]{R.id.over_tev_countdown, R.id.tev_countdown, R.id.action_text_title, R.id.action_text_title2, R.id.ad_title}) {
            add(root, new TextView(c), id);
        }
        for (int id : new int[]{R.id.over_ad_close, R.id.ad_close, R.id.ad_image}) {
            add(root, new ImageView(c), id);
        }
        for (int id : new int[]{R.id.bar_lottie_view, R.id.action_lottie_view}) {
            add(root, new LottieAnimationView(c), id);
        }
        for (int id : new int[]{R.id.bar_click_view, R.id.action_click_view, R.id.no_click_view, R.id.ad_close_area,
                R.id.ad_close_delay_area, R.id.ad_close_delay_bottom_area}) {
            add(root, new View(c), id);
        }
        LinearLayout iconRow = new LinearLayout(c);
        for (View view : new View[]{new ImageView(c), new TextView(c), new TextView(c)}) {
            iconRow.addView(view);
        }
        iconRow.getChildAt(0).setId(R.id.ad_icon);
        iconRow.getChildAt(1).setId(R.id.ad_icon_name);
        iconRow.getChildAt(2).setId(R.id.ad_desc);
        root.addView(iconRow);
        return root;
    }

    @Test
    public void bindsTemplateAndCountsCloseDown() {
        Context c = RuntimeEnvironment.getApplication();
        InterV3ViewHolder holder = new InterV3ViewHolder(itemView(c));
        InterV3TemplateData data = new InterV3TemplateData("token");
        data.width = 1000;
        data.templateSize = new TemplateSize(2f, InterTemplateData.InteractiveSize.MIDDLE, true, 1f);
        data.closeCountdown = 5;
        data.closePosition = 2;
        data.closeDelay = 3000;
        data.lottieFiles = new String[]{"action.json", "bar.json"};
        data.interactiveStyle = BaseTemplateData.InteractiveStyle.SHAKE.getValue();

        holder.bind(c, data);
        assertEquals(View.VISIBLE, holder.countdownText.getVisibility());
        assertEquals(View.GONE, holder.closeButton.getVisibility());
        assertEquals(c.getString(R.string.close_tips, 5), holder.countdownText.getText().toString());
        assertEquals(c.getString(R.string.yf_action_shake), holder.actionTextTitle.getText().toString());
        assertEquals(data.templateSize.barWidth, holder.barLottieView.getLayoutParams().width);
        assertEquals(950, holder.animatorArea.getLayoutParams().width);
        assertEquals(c.getColor(R.color.yf_inter_v3_title), holder.titleText.getCurrentTextColor());

        holder.updateCountdown(data, 2);
        assertEquals(c.getString(R.string.close_tips, 2), holder.countdownText.getText().toString());
        assertSame(holder.countdownText, holder.getTargetView(data));
        assertEquals(View.VISIBLE, holder.closeDelayArea.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, holder.closeDelayArea.getVisibility());

        InterV3ViewHolder bottom = new InterV3ViewHolder(itemView(c));
        data.closePosition = InterV3TemplateData.CLOSE_AT_BOTTOM;
        bottom.bind(c, data);
        assertEquals(View.GONE, bottom.closeArea.getVisibility());
        assertSame(bottom.overCountdownText, bottom.getTargetView(data));
        bottom.updateCountdown(data, 1);
        assertEquals(c.getString(R.string.close_tips, 1), bottom.overCountdownText.getText().toString());
    }
}
