/*
 * Keeps page media and script running while the view's window is hidden, by overriding only the
 * visibility callback.
 */
package com.landefen.vika.chat.customview.webview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView

class BackgroundMediaWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr) {

    override fun onWindowVisibilityChanged(visibility: Int) {
        // Always report the window as visible so the webview is not paused when it is hidden.
        super.onWindowVisibilityChanged(View.VISIBLE)
    }
}
