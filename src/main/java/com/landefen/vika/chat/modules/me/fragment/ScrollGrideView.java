/*
 * Makes a GridView report the full height of all its rows, so a scrolling parent lays it out
 * whole.
 */
package com.landefen.vika.chat.modules.me.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that measures all its rows, so that it can sit inside a scrolling parent.
 */
public class ScrollGrideView extends GridView {

    public ScrollGrideView(Context context) {
        super(context);
    }

    public ScrollGrideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec becomes AT_MOST with a size that still fits a MeasureSpec's size bits,
        // so every row is measured.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
