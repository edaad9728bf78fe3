/*
 * Single-method callback interface that callers implement and pass along.
 */
package com.landefen.utils.middleware

interface OnYesClickListener {
    /**
     * 点击确定按钮之后做的操作
     */
    fun onYesClick()
}
