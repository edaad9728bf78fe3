// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.Danmakus (not served by any registry): a set of items.
package master.flame.danmaku.danmaku.model.android;

/**
 * Holds no items, unlike DanmakuFlameMaster's Danmakus, which is a collection of them.
 */
public class Danmakus {
}
