// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.Duration (not served by any registry): how long an item stays on screen, in ms.
package master.flame.danmaku.danmaku.model;

public class Duration {
    public long value;

    public Duration(long initialDuration) {
        value = initialDuration;
    }
}
