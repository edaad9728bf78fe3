/*
 * A JzvdStd subclass that adds only two constructors, one for code and one for inflation from
 * layout attributes.
 */
package com.landefen.vika.chat.modules.dynamic;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 动态里的视频播放器（布局中 id 为 jz_video / item_video 的视图），播放、封面和返回键退出全屏都用 JzvdStd 的
 */
public class MyVideo extends JzvdStd {

    public MyVideo(Context context) {
        super(context);
    }

    public MyVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
