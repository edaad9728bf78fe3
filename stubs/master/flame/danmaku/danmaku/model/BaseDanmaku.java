// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.BaseDanmaku (not served by any registry): one on-screen item.
package master.flame.danmaku.danmaku.model;

/**
 * Concrete, keeping its type in a field, unlike DanmakuFlameMaster's abstract BaseDanmaku, whose
 * subclasses give it.
 */
public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    private final int type;
    private long time;
    public Duration duration;
    public CharSequence text;
    public int userId;
    public boolean isGuest;
    public boolean isLive;
    public int padding;
    public byte priority;
    public float textSize;
    public int textColor;
    public int textShadowColor;
    public int underlineColor;
    public int borderColor;
    public float paintWidth;

    public BaseDanmaku(int type, Duration duration) {
        this.type = type;
        this.duration = duration;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }
}
