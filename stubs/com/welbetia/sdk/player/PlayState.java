// Stand-in for the welbetia ad SDK's player state: the SDK can't be had.
package com.welbetia.sdk.player;

import java.util.Locale;

public enum PlayState {
    IDLE, PLAYING, PAUSED, COMPLETED, ERROR;

    public String getState() {
        return name().toLowerCase(Locale.ROOT);
    }
}
