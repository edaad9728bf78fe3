/*
 * An EditText that sees the Back key before the input method does, passing it to an optional
 * registered listener and consuming it; with no listener, pre-IME dispatch goes on as usual.
 */
package com.landefen.vika.chat.im.ui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText

class BackEditText(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : EditText(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Null until setBackListener is called; a later call replaces the earlier listener.
     */
    private var listener: BackListener? = null

    fun setBackListener(listener: BackListener) {
        this.listener = listener
    }


    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        // The key action is not checked, so both down and up events call back().
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                listener!!.back()
                return true
            }
        }

        return super.dispatchKeyEventPreIme(event)


    }

    /**
     * 返回监听器
     */
    interface BackListener {
        /**
         * 输入框对返回键的监听及处理 把对返回键的监听从窗体传递到输入框上 一般作为暴露类对外显露的方法
         */
        fun back()
    }

}
