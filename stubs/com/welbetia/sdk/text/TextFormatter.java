// Stand-in for the welbetia ad SDK's text helper: the SDK can't be had.
package com.welbetia.sdk.text;

public final class TextFormatter {
    private TextFormatter() {
    }

    public static StringBuilder prefix(String text) {
        return new StringBuilder(text);
    }
}
