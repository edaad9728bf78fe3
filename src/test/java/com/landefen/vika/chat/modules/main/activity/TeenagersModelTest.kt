/*
 * Walks teenager mode from end to end. A PIN is set and confirmed, the app lands on the locked
 * page, and then a wrong PIN and the right PIN are tried on the close screen. Each screen is built
 * by hand from the Intent the previous screen started. The close screen's result code is fed back
 * to the locked page with receiveResult. The flag checked throughout is
 * MMKVUtils.getTeenagerModel, held by ShadowMMKV, which the @After hook resets.
 */
package com.landefen.vika.chat.modules.main.activity

import android.app.Activity
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.customview.CustomVerificationCodeEditTextView
import com.landefen.vika.signIn
import com.landefen.vika.waitUntil
import com.handmark.pulltorefresh.library.PullToRefreshWebView
import server.Backend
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
import org.robolectric.shadows.ShadowToast

/** A PIN typed twice turns teenager mode on and locks the app on the teenager page; only that PIN turns it off. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class TeenagersModelTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * Setting text on the code view's inner EditText is enough to submit. Each screen acts once
     * the digits are in, with no button press.
     */
    private fun type(activity: Activity, pin: String) =
        activity.findViewById<CustomVerificationCodeEditTextView>(R.id.et_verification_code)!!.editTextView.setText(pin)

    @Test
    fun pinSetTwiceLocksAndOnlyThatPinUnlocks() {
        signIn(1001)
        val setting = Robolectric.buildActivity(TeenagersModelSettingActivity::class.java).setup().get()
        type(setting, "123456")
        val confirm = Robolectric.buildActivity(TeenagersModelSettingAgainActivity::class.java,
            shadowOf(setting).nextStartedActivityForResult.intent).setup().get()
        type(confirm, "123456")
        // Matching PINs turn the mode on at once, before the locked page is built.
        assertTrue(MMKVUtils.getTeenagerModel())
        val locked = shadowOf(confirm).nextStartedActivity
        assertEquals(TeenagersModelActivity::class.java.name, locked.component!!.className)

        // The locked page shows the stand-in's teenager page, and its exit asks for the PIN.
        val page = Robolectric.buildActivity(TeenagersModelActivity::class.java, locked).setup().get()
        val web = page.findViewById<PullToRefreshWebView>(R.id.webview)!!.refreshableView
        // The URL is compared by prefix, so anything after the teenager page's path does not
        // affect the match.
        waitUntil { shadowOf(web).lastLoadedUrl?.startsWith(Backend.url() + "h5/child-pattern") == true }
        page.findViewById<android.view.View>(R.id.btn_out)!!.performClick()
        val exit = shadowOf(page).nextStartedActivityForResult
        assertEquals(TeenagersModelCloseActivity::class.java.name, exit.intent.component!!.className)

        val close = Robolectric.buildActivity(TeenagersModelCloseActivity::class.java, exit.intent).setup().get()
        // A wrong PIN shows the error toast and leaves the mode on, as the next two lines check.
        type(close, "111111")
        assertEquals(close.getString(R.string.teenager_input_error_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(MMKVUtils.getTeenagerModel())
        type(close, "123456")
        assertFalse(MMKVUtils.getTeenagerModel())
        // The right PIN turns the mode off and finishes the close screen.
        assertTrue(close.isFinishing)
        // Delivers the close screen's result code to the locked page, which must finish when it
        // gets it.
        shadowOf(page).receiveResult(exit.intent, shadowOf(close).resultCode, null)
        assertTrue(page.isFinishing)
    }
}
