/*
 * Drops clicks that arrive within interval ms of the last accepted click and passes the others to
 * onNoDoubleClick.
 */
package com.landefen.vika.chat.customview

import android.view.View

import java.util.Calendar

abstract class NoDoubleClickListener(interval: Int): View.OnClickListener {
    private var delayTime: Int
    private var lastClickTime: Long = 0

    init {
        delayTime = interval
    }

    override fun onClick(v: View) {
        val currentTime = Calendar.getInstance().timeInMillis
        // With an interval of 500, a click 300 ms after the last accepted one is dropped and does
        // not restart the wait.
        if (currentTime - lastClickTime > delayTime) {
            // 距上次点击超过delayTime毫秒才执行
            lastClickTime = currentTime
            onNoDoubleClick(v)
        }
    }

    abstract fun onNoDoubleClick(v: View)

}
