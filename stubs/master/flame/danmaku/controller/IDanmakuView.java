// Stand-in for DanmakuFlameMaster's master.flame.danmaku.controller.IDanmakuView (not served by any registry).
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public interface IDanmakuView {
    void setCallback(DrawHandler.Callback callback);

    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    boolean isPrepared();

    void start();

    void enableDanmakuDrawingCache(boolean enable);

    void pause();

    boolean isPaused();

    void resume();

    void hide();

    void show();

    void release();

    long getCurrentTime();

    void addDanmaku(BaseDanmaku item);
}
