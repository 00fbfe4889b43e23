/*
 * Checks, under Robolectric, that a FeedAdHolder moves an ad's content view into a YFNativeAdView
 * and relays show, click and close to both the AdController's report methods and the FeedAd
 * listener. Every callback of the anonymous controller and listener appends a tag to one shared
 * list. The final assertion therefore checks which calls happened and their order, with each
 * controller report landing before the matching listener callback.
 */
package app.adview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.FragmentManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pribefen.android.core.render.YFNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.AdController;
import ad.FeedAd;

@RunWith(RobolectricTestRunner.class)
public class AdViewTest {

    @Test
    public void feedAdHolderBindsViewAndReportsShowClickClose() {
        List<String> calls = new ArrayList<>();
        AdController controller = new AdController() {
            public void reportShow(boolean cached, int position) { calls.add("show:" + position); }
            public void reportClick() { calls.add("click"); }
            public void reportClose(int position) { calls.add("close:" + position); }
            public void reportEvent(String category, String extra) { calls.add(category + ":" + extra); }
            public void show(FragmentManager fragmentManager, String tag) { calls.add("page:" + tag); }
        };
        FeedAd.AdInteractionListener listener = new FeedAd.AdInteractionListener() {
            public void onAdShow(FeedAd ad) { calls.add("onAdShow"); }
            public void onAdClicked(FeedAd ad) { calls.add("onAdClicked"); }
            public void onAdClosed(FeedAd ad) { calls.add("onAdClosed"); }
        };
        // The braces make an anonymous subclass. The 4 passed here is the position that comes back
        // as "show:4" and "close:4".
        FeedAdHolder holder = new FeedAdHolder(controller, 4) { };
        Context c = RuntimeEnvironment.getApplication();
        YFNativeAdView adView = new YFNativeAdView(c);
        FrameLayout oldParent = new FrameLayout(c);
        View content = new View(c);
        oldParent.addView(content);

        // A View can have only one parent. bindAdView must detach content from oldParent and nest
        // it inside a wrapper that becomes the ad view's single child.
        holder.bindAdView(adView, content);
        assertEquals(1, adView.getChildCount());
        assertSame(content, ((ViewGroup) adView.getChildAt(0)).getChildAt(0));
        assertEquals(0, oldParent.getChildCount());

        holder.handleShow(listener);
        // The click goes through the listener set on content, so performClick yields "click" from
        // the controller and then "onAdClicked".
        holder.bindClickListener(content, listener);
        content.performClick();
        holder.handleClose(listener);
        // reportEvent reaches the controller as category and extra, recorded as "video:start".
        holder.reportEvent("video", "start");
        assertEquals(Arrays.asList("show:4", "onAdShow", "click", "onAdClicked", "close:4", "onAdClosed", "video:start"), calls);
    }
}
