/*
 * Wraps click handling so onNoDoubleClick runs only when more than interval milliseconds have
 * passed since the last accepted click; quicker clicks are dropped without any callback.
 */
package com.faceunity.nama.impl

import android.view.View

import java.util.Calendar

/**
 * DESC：点击监听基类   防止快速点击
 */
abstract class NoDoubleClickListener(interval: Int) : View.OnClickListener {
    private var lastClickTime: Long = 0
    private var delayTime: Int = interval

    override fun onClick(v: View) {
        val currentTime = Calendar.getInstance().timeInMillis
        if (currentTime - lastClickTime > delayTime) {
            lastClickTime = currentTime
            onNoDoubleClick(v)
        }
    }

    /**
     * 具体的点击事件
     */
    abstract fun onNoDoubleClick(v: View)
}
