/*
 * Base LinearLayout that inflates the subclass's layout resource into itself during construction,
 * then lets the subclass bind its child views in initView.
 */
package com.landefen.vika.chat.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public abstract class CustomBaseViewLinear extends LinearLayout {

    public LayoutInflater layoutInflater;
    public Context context;

    /**
     * 添加 viewId
     *
     * @return ViewId
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View控件
     */
    protected abstract void initView();

    /**
     * 初始化 AttributeSet 当需要自定义属性是或者业务逻辑时可用
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    protected void init(Context context, AttributeSet attrs) {
    }

    /**
     * Calls getLayoutId and initView before the subclass's own field initializers run, so those
     * methods must not rely on subclass fields. Here initView runs even when getLayoutId returns
     * -1. An OutOfMemoryError is printed and the partly built view is kept.
     */
    public CustomBaseViewLinear(Context context) {
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        try {
            if (getLayoutId() != -1) {
                layoutInflater.inflate(getLayoutId(), this, true);
            }
            initView();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls init with the attributes before inflating. Unlike the one-argument constructor, it
     * calls initView only when a layout was inflated.
     */
    public CustomBaseViewLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        try {
            init(context, attrs);
            if (getLayoutId() != -1) {
                layoutInflater.inflate(getLayoutId(), this, true);
                initView();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }
}
