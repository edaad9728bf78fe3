/*
 * Describes a chainable web-page configurator obtained as an ARouter provider. Each setter returns
 * the DominoWebView type so calls can be chained, and show or hide, which return nothing, end a
 * chain by acting on the given Context.
 */
package com.landefen.utils.middleware

import android.content.Context
import android.view.Window
import com.alibaba.android.arouter.facade.template.IProvider

interface DominoWebView : IProvider {

    fun setAudio(audio: String): DominoWebView

    fun setTopColor(topColor: Int): DominoWebView

    fun setTitleColor(titleColor: Int): DominoWebView

    fun setTitle(title: String): DominoWebView

    fun setUrl(url: String): DominoWebView

    /**
     * Returns nothing, unlike the setters, so it cannot sit inside a chain.
     */
    fun setStatusBarStyle(win: Window, transparentBg: Boolean, fontDartColor: Boolean)

    fun setBackImg(backImg: Int): DominoWebView

    fun setNoReplaceUrl(url: String): DominoWebView

    fun setPayUrl(url: String): DominoWebView

    fun hide(activity: Context?)

    fun show(activity: Context?)

    fun addJs(js: String): DominoWebView

    fun setAdditionalHttpHeaders(additionalHttpHeaders: String): DominoWebView

    fun setBackText(backText: String): DominoWebView

    fun setGoVUrl(url: String): DominoWebView
}
