// Stand-in for the welbetia ad SDK's request classes (their shared size): the SDK can't be had.
package com.welbetia.sdk.api;

/** A request for an ad view of the given size in px; 0 leaves that side to the view. */
public class HXAdRequest {
    private final int width;
    private final int height;

    public HXAdRequest(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
