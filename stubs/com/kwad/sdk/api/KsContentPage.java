// Stand-in for the Kuaishou content SDK's content page (outside SDK, not served): its fragment
// shows a plain feed of numbered entries; a tap on the feed pauses or plays it and reports a
// pause to the video listener.
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class KsContentPage {
    public interface VideoListener {
        void onVideoPlayPaused();
    }

    private final String contentId;
    private VideoListener videoListener;
    private boolean playing = true;
    private boolean destroyed;
    private final FeedFragment fragment = new FeedFragment();

    KsContentPage(String contentId) {
        this.contentId = contentId;
        fragment.page = this;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** What a tap on the feed does: toggles play and pause. */
    public void togglePlay() {
        if (destroyed) return;
        playing = !playing;
        if (!playing && videoListener != null) videoListener.onVideoPlayPaused();
        View v = fragment.getView();
        if (v instanceof TextView) ((TextView) v).setText(label());
    }

    public void destroy() {
        destroyed = true;
        videoListener = null;
    }

    private String label() {
        return "短视频 " + contentId + (playing ? " ▶" : " ❚❚");
    }

    public static class FeedFragment extends Fragment {
        KsContentPage page;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            TextView feed = new TextView(inflater.getContext());
            feed.setGravity(Gravity.CENTER);
            feed.setTextColor(Color.WHITE);
            feed.setBackgroundColor(Color.DKGRAY);
            feed.setTextSize(20);
            return feed;
        }

        @Override
        public void onViewCreated(View view, Bundle state) {
            if (page == null) return;
            ((TextView) view).setText(page.label());
            view.setOnClickListener(v -> page.togglePlay());
        }
    }

}
