// Stand-in for DanmakuFlameMaster's master.flame.danmaku.ui.widget.DanmakuView (no registry serves
// that library): a plain View over the player in activity_video_play_details that scrolls the
// comments it is given from right to left, one row each, in the top part of the view; only the
// members the play screen calls.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DanmakuView extends View {
    /** Pixels a comment moves per second at speed factor 1. */
    private static final float SPEED = 160f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Item> items = new ArrayList<>();
    private float speedFactor = 1f, areaFraction = 1f;
    private boolean paused;
    private long lastFrame;
    private int nextRow;

    private static final class Item {
        final String text;
        final int color;
        final boolean mine;
        final int row;
        float x = Float.NaN;

        Item(String text, int color, boolean mine, int row) {
            this.text = text;
            this.color = color;
            this.mine = mine;
            this.row = row;
        }
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Adds one comment at the right edge; mine are drawn with a frame. */
    public void addDanmaku(String text, int color, boolean mine) {
        int rows = Math.max(1, (int) (getHeight() * areaFraction / rowHeight()));
        items.add(new Item(text, color, mine, nextRow++ % rows));
        invalidate();
    }

    public void setSpeedFactor(float speedFactor) {
        this.speedFactor = speedFactor;
    }

    /** The share of the view's height (from the top) that comments use. */
    public void setAreaFraction(float areaFraction) {
        this.areaFraction = areaFraction;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        lastFrame = 0;
        invalidate();
    }

    public void clear() {
        items.clear();
        invalidate();
    }

    private float rowHeight() {
        return paint.getTextSize() * 1.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        float step = paused || lastFrame == 0 ? 0 : (now - lastFrame) / 1000f * SPEED * speedFactor;
        lastFrame = now;
        for (Iterator<Item> it = items.iterator(); it.hasNext(); ) {
            Item item = it.next();
            float width = paint.measureText(item.text);
            item.x = Float.isNaN(item.x) ? getWidth() : item.x - step;
            if (item.x + width < 0) {
                it.remove();
                continue;
            }
            float y = (item.row + 1) * rowHeight();
            paint.setColor(item.color);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(item.text, item.x, y, paint);
            if (item.mine) {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(item.x - 4, y - paint.getTextSize(), item.x + width + 4, y + 6, paint);
            }
        }
        if (!items.isEmpty() && !paused) postInvalidateOnAnimation();
    }
}
