package app.adview;

import android.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.pribefen.android.core.render.YFNativeAdView;

import ad.AdController;
import ad.FeedAd;

/**
 * feed广告持有者。
 */
public abstract class FeedAdHolder implements FeedAd {
    /**
     * 广告的controller。
     */
    public AdController adController;

    /**
     * 广告的位置。
     */
    public int position;

    /**
     * Leaves position at 0, so every report from this holder uses position 0 until the field is
     * set.
     */
    public FeedAdHolder(AdController adController) {
        this.adController = adController;
    }

    public FeedAdHolder(AdController adController, int position) {
        this.adController = adController;
        this.position = position;
    }

    @Override
    public void bindAdView(YFNativeAdView realAdView, View view) {
        if (realAdView == null || view == null) {
            return;
        }
        // Any exception, including Android's IllegalStateException when an added child still has a
        // parent, is printed and swallowed, and realAdView may be left empty.
        try {
            YFNativeAdView dummyHolder = new YFNativeAdView(realAdView.getContext());
            // This runs before the parent check, so if view was already inside realAdView it is
            // detached here and its parent becomes null.
            realAdView.removeAllViews();

            // Detach both views from their current parents.
            if (view.getParent() != null) {
                ((ViewGroup) (view.getParent())).removeView(view);
            }
            if (dummyHolder.getParent() != null) {
                ((ViewGroup) (dummyHolder.getParent())).removeView(dummyHolder);
            }

            // Wrap the view in the new holder and attach it.
            dummyHolder.addView(view);
            realAdView.addView(dummyHolder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getPosition() {
        return position;
    }

    /**
     * 执行广告显示上报操作.
     */
    public void reportDisplay() {
        // With a null controller the report is skipped silently, but handleShow still notifies the
        // listener.
        if (adController != null) {
            adController.reportShow(false, position);
        }
    }

    /**
     * 处理广告显示事件，执行广告显示上报操作.
     *
     * @param listener The listener to report the display event to.
     */
    public void handleShow(AdInteractionListener listener) {
        // The show report goes out first and is sent even when listener is null.
        reportDisplay();
        if (listener != null) {
            listener.onAdShow(this);
        }
    }

    /**
     * 执行广告点击上报操作.
     */
    public void reportClick() {
        if (adController != null) {
            adController.reportClick();
        }
    }

    /**
     * Binds the click listener to a specific view.
     *
     * @param clickView The view to bind the click listener to.
     * @param listener The listener to report the click event to.
     */
    public void bindClickListener(View clickView, AdInteractionListener listener) {
        // clickView must be non-null. Each call replaces any earlier click listener on that view.
        clickView.setOnClickListener(view -> onViewClicked(listener, view));
    }

    /**
     * Handles the click event and executes the click reporting operation.
     *
     * @param listener The listener to report the click event to.
     */
    public void handleClick(AdInteractionListener listener) {
        // The click report goes out before onAdClicked, even when listener is null.
        reportClick();
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    /**
     * 执行广告关闭上报操作.
     */
    public void reportClose() {
        if (adController != null) {
            adController.reportClose(position);
        }
    }

    /**
     * Executes the close reporting operation.
     *
     * @param listener The listener to report the close event to.
     */
    public void handleClose(AdInteractionListener listener) {
        // The close report goes out before onAdClosed, even when listener is null.
        reportClose();
        if (listener != null) {
            listener.onAdClosed(this);
        }
    }

    /**
     * Passes both strings to the controller's event report.
     *
     * @param category The first value to report.
     * @param extra The second value to report.
     */
    public void reportEvent(String category, String extra) {
        if (adController != null) {
            adController.reportEvent(category, extra);
        }
    }

    /**
     * The view argument is ignored, so every bound view triggers the same click handling.
     */
    public final void onViewClicked(AdInteractionListener listener, View view) {
        handleClick(listener);
    }

    public final void onFeedClicked(FragmentManager fragmentManager, View view) {
        openFeedPage(fragmentManager);
    }

    public void bindFeedClickListener(FragmentManager fragmentManager, View view) {
        // This replaces any listener set by bindClickListener on the same view, so a view either
        // opens the feed page or reports clicks, not both.
        view.setOnClickListener(v -> onFeedClicked(fragmentManager, v));
    }

    public void openFeedPage(FragmentManager fragmentManager) {
        if (adController != null) {
            // Opens the page with the fixed tag "feed" and does nothing when adController is null.
            adController.show(fragmentManager, "feed");
        }
    }
}
