// Stand-in for the welbetia ad SDK's blur helper (a plain box blur): the SDK can't be had.
package com.welbetia.sdk.image;

import android.content.Context;
import android.graphics.Bitmap;

public final class BitmapBlurUtil {
    private BitmapBlurUtil() {
    }

    /** Returns a new mutable copy of source, box-blurred over radius px (at least 1) each way. */
    public static Bitmap blur(Context context, Bitmap source, float radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int r = Math.max(1, Math.round(radius));
        int[] pixels = new int[w * h];
        int[] pass = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        average(pixels, pass, w, h, r, 1, 0);
        average(pass, pixels, w, h, r, 0, 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    // Each channel of each pixel becomes the mean of the pixels within r steps of (dx, dy).
    private static void average(int[] src, int[] dst, int w, int h, int r, int dx, int dy) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                for (int k = -r; k <= r; k++) {
                    int sx = x + k * dx;
                    int sy = y + k * dy;
                    if (sx < 0 || sy < 0 || sx >= w || sy >= h) continue;
                    int c = src[sy * w + sx];
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    green += (c >> 8) & 0xFF;
                    blue += c & 0xFF;
                    n++;
                }
                dst[y * w + x] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | blue / n;
            }
        }
    }
}
