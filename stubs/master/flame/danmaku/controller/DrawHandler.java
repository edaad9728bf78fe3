// Stand-in for DanmakuFlameMaster's master.flame.danmaku.controller.DrawHandler (not served by any registry): only its Callback.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * Extends no Handler and draws nothing, unlike DanmakuFlameMaster's; only Callback is kept.
 */
public class DrawHandler {
    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
