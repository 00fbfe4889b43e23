// Stand-in for the ad SDK's feed ad contract and its interaction listener.
package ad;

import android.view.View;

import com.pribefen.android.core.render.YFNativeAdView;

public interface FeedAd {

    void bindAdView(YFNativeAdView realAdView, View view);

    interface AdInteractionListener {
        void onAdShow(FeedAd ad);

        void onAdClicked(FeedAd ad);

        void onAdClosed(FeedAd ad);
    }
}
