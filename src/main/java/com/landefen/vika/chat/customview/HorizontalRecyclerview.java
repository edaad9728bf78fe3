/*
 * Keeps a horizontal list from losing its drags to an enclosing ViewPager. While interceptTouch is
 * true, which is the default, each dispatched touch event first finds the nearest ViewPager
 * ancestor and asks it not to intercept. With no ViewPager in the parent chain, nothing is
 * requested.
 */
package com.landefen.vika.chat.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class HorizontalRecyclerview extends RecyclerView {

    public HorizontalRecyclerview(Context context) {
        super(context);
    }

    public HorizontalRecyclerview(@NonNull Context context, @Nullable
            AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerview(@NonNull Context context, @Nullable AttributeSet
            attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * When false, touches dispatch normally and a ViewPager may take over horizontal swipes.
     */
    private boolean interceptTouch = true;

    public boolean isInterceptTouch() {
        return interceptTouch;
    }

    public void setInterceptTouch(boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (interceptTouch) {
            ViewParent pager = this;
            // walk up to the enclosing ViewPager, if any
            for (; ; ) {
                pager = pager.getParent();
                if (pager == null || pager instanceof ViewPager) {
                    break;
                }
            }
            // The request also passes on to the pager's own parents. The framework clears it when
            // a new gesture starts, which is why it is repeated on every event.
            if (pager != null) {
                pager.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
