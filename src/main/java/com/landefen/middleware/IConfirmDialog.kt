/*
 * Registers confirm and refuse button listeners, both typed as OnClickConfirmListener.
 */
package com.landefen.middleware

interface IConfirmDialog {
    fun setOnClickConfirmListener(l: OnClickConfirmListener)
    fun setOnClickRefuseListener(l: OnClickConfirmListener)
}
