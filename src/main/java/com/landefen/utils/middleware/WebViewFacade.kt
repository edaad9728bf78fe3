/*
 * Gives a builder-style web view interface backed by an implementation that ARouter looks up once.
 * Each setter forwards to the delegate and returns whatever the delegate returns, so a chain
 * started here goes on against that returned instance rather than this facade. init, show, hide
 * and the status bar call only forward and return nothing.
 */
package com.landefen.utils.middleware

import android.content.Context
import android.view.Window
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.alibaba.android.arouter.launcher.ARouter

object WebViewFacade : DominoWebView {
    /**
     * Created on first use of the object; a missing route or a wrong type makes the cast throw.
     */
    private val delegate: DominoWebView =
        ARouter.getInstance().build("/app/webViewFacade").navigation() as DominoWebView

    override fun init(context: Context?) {
        delegate.init(context)
    }

    /**
     * Returns the delegate's result, not this object.
     */
    override fun setUrl(url: String): DominoWebView =
        delegate.setUrl(url)

    override fun setTitle(title: String): DominoWebView =
        delegate.setTitle(title)

    override fun setTitleColor(@ColorInt titleColor: Int): DominoWebView =
        delegate.setTitleColor(titleColor)

    override fun setNoReplaceUrl(url: String): DominoWebView =
        delegate.setNoReplaceUrl(url)

    override fun setGoVUrl(url: String): DominoWebView =
        delegate.setGoVUrl(url)

    override fun setBackImg(@DrawableRes backImg: Int): DominoWebView =
        delegate.setBackImg(backImg)

    override fun setPayUrl(url: String): DominoWebView =
        delegate.setPayUrl(url)

    override fun setBackText(backText: String): DominoWebView =
        delegate.setBackText(backText)

    override fun setTopColor(@ColorInt topColor: Int): DominoWebView =
        delegate.setTopColor(topColor)

    override fun setAudio(audio: String): DominoWebView =
        delegate.setAudio(audio)

    override fun setAdditionalHttpHeaders(additionalHttpHeaders: String): DominoWebView =
        delegate.setAdditionalHttpHeaders(additionalHttpHeaders)

    override fun addJs(js: String): DominoWebView =
        delegate.addJs(js)

    /**
     * The parameter is a Context despite its name, and it may be null.
     */
    override fun show(activity: Context?) {
        delegate.show(activity)
    }

    override fun hide(activity: Context?) {
        delegate.hide(activity)
    }

    override fun setStatusBarStyle(
        win: Window,
        transparentBg: Boolean,
        fontDartColor: Boolean
    ) {
        // Both flags pass straight through, and how they are applied is up to the delegate.
        delegate.setStatusBarStyle(win, transparentBg, fontDartColor)
    }
}
