/*
 * Callbacks for the end of scrolling and for finished frame reclamation.
 */
package com.landefen.vika.chat.common.adapter;

public interface IScrollStateListener {

    public void onImmutable(); // 滑动结束
    public void reclaim(); // 有效帧回收完毕
}
