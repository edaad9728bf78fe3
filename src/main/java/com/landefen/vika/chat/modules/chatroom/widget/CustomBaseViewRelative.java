/*
 * Base RelativeLayout that inflates a subclass-supplied layout into itself during construction and
 * then lets the subclass bind its views; returning -1 from getLayoutId skips inflation.
 */
package com.landefen.vika.chat.modules.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public abstract class CustomBaseViewRelative extends RelativeLayout {

    public Context context;
    public LayoutInflater layoutInflater;

    public CustomBaseViewRelative(Context context) {
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // An OutOfMemoryError during inflation is printed and swallowed, leaving the view empty
        // instead of crashing.
        try {
            if (getLayoutId() != -1) {
                layoutInflater.inflate(getLayoutId(), this, true);
            }
            // Unlike the attribute constructor, this one calls initView even when getLayoutId
            // returned -1.
            initView();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    public CustomBaseViewRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        try {
            // Runs before inflation so subclasses can read attrs first; both abstract methods run
            // inside the constructor, before subclass field initializers.
            init(context, attrs);
            if (getLayoutId() != -1) {
                layoutInflater.inflate(getLayoutId(), this, true);
                initView();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void init(Context context, AttributeSet attrs) {

    }

}
