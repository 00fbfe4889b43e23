// Stand-in for DanmakuFlameMaster's master.flame.danmaku.ui.widget.DanmakuView (no registry serves
// that library): a plain View over the player in activity_video_play_details; nothing calls it.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DanmakuView extends View {
    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
