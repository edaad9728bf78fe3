/*
 * Signs in, opens the recharge screen and taps its agreement text, which shows a dialog holding a
 * pull-to-refresh web view. The test checks the dialog's title and the URL the web view loaded. It
 * then calls the page's script interface directly, as a script would, and expects the dialog to
 * close.
 */
package com.landefen.vika.chat.customview.webview

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.handmark.pulltorefresh.library.PullToRefreshWebView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.me.RechargeActivity
import com.landefen.vika.signIn
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The recharge terms open as a full-screen in-app page with its title, which the page's script closes. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class MyWebViewTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun termsLinkOpensTitledFullScreenPageThatItsScriptCloses() {
        signIn(1001)
        val recharge = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        // A shown nickname means the user info reply has arrived, so the screen is ready before
        // the tap.
        waitUntil { recharge.findViewById<TextView>(R.id.nickname)!!.text.isNotEmpty() }
        recharge.findViewById<View>(R.id.agreement_text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Among all shown dialogs, the one holding the webview id is the page, so other dialogs do
        // not match.
        val page = ShadowDialog.getShownDialogs().first { it.findViewById<View>(R.id.webview) != null }
        assertTrue(page.isShowing)
        assertEquals(recharge.getString(R.string.pay_agreement_line), page.findViewById<TextView>(R.id.title)!!.text.toString())
        val web: WebView = page.findViewById<PullToRefreshWebView>(R.id.webview)!!.refreshableView
        // The loaded URL is the assertion message, so a failure shows what was loaded.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("/user/agreement"))

        (shadowOf(web).getJavascriptInterface("APPJs") as LKJSObject).close()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.isShowing)
    }
}
