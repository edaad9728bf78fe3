package com.landefen.middleware

/**
 * A single callback with no arguments, used for a confirm action.
 */
interface OnClickConfirmListener {
    fun onclick()
}
