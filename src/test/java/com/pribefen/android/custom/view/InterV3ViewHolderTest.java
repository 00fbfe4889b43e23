/*
 * Inflates the inter-v3 layout and checks how InterV3ViewHolder binds InterV3TemplateData: the
 * close countdown, the action title chosen by interactive style, sizes derived from the template,
 * and where the countdown shows depending on closePosition. With the default position the
 * countdown text is shown instead of the close button, and getTargetView returns it. With
 * CLOSE_AT_BOTTOM the top close area is hidden and the countdown moves to overCountdownText.
 * closeDelayArea is visible after the update and hidden once 3 s of looper time pass, matching
 * closeDelay 3000.
 */
package com.pribefen.android.custom.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.pribefen.ads.R;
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

    private static View itemView(Context c) {
        return LayoutInflater.from(c).inflate(R.layout.yf_layout_inter_v3, null);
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
        // close_tips is a format string taking the remaining count, here the closeCountdown of 5.
        assertEquals(c.getString(R.string.close_tips, 5), holder.countdownText.getText().toString());
        // The SHAKE style selects the shake action text.
        assertEquals(c.getString(R.string.yf_action_shake), holder.actionTextTitle.getText().toString());
        // 171 dp at density 2
        assertEquals(342, holder.barLottieView.getLayoutParams().width);
        assertEquals(950, holder.animatorArea.getLayoutParams().width);
        assertEquals(c.getColor(R.color.yf_inter_v3_title), holder.titleText.getCurrentTextColor());

        // updateCountdown rewrites the same text with the new count, 2.
        holder.updateCountdown(data, 2);
        assertEquals(c.getString(R.string.close_tips, 2), holder.countdownText.getText().toString());
        assertSame(holder.countdownText, holder.getTargetView(data));
        assertEquals(View.VISIBLE, holder.closeDelayArea.getVisibility());
        // Advancing the main looper by 3 s runs the delayed hide of the close-delay area.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, holder.closeDelayArea.getVisibility());

        // A fresh holder, so the bottom-position binding is checked on views the first bind never
        // touched.
        InterV3ViewHolder bottom = new InterV3ViewHolder(itemView(c));
        data.closePosition = InterV3TemplateData.CLOSE_AT_BOTTOM;
        bottom.bind(c, data);
        assertEquals(View.GONE, bottom.closeArea.getVisibility());
        assertSame(bottom.overCountdownText, bottom.getTargetView(data));
        bottom.updateCountdown(data, 1);
        assertEquals(c.getString(R.string.close_tips, 1), bottom.overCountdownText.getText().toString());
    }
}
