/*
 * Covers the login screen's paths from the terms to the main screen. The first three tests start
 * the activity with only the loopback host set, so the privacy notice is still pending and the
 * terms are unticked. The rest use readyLogin, where the notice counts as accepted and the terms
 * are ticked. A successful login is judged by the next started activity, the uid and nickname
 * saved in MMKV and the session joining the broker. A refused input is judged by the latest toast.
 * Language choice is judged by the saved code and a restart intent that clears the task.
 */
package com.landefen.vika.chat.modules.login

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.useLoopbackHost
import com.landefen.vika.waitUntil
import org.junit.After
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.landefen.vika.chat.modules.me.widget.AppNoticeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Backend

/**
 * The login screen asks for the terms first, logs a new device in through the stand-in
 * (the start page's session stored), checks the ID and password before it logs in by them, logs in with Google's
 * account, and switches language.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class LoginActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun googleWithTermsUntickedAsksForThem() {
        useLoopbackHost()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // With the terms unticked, the Google button only toasts the privacy prompt and starts
        // nothing.
        login.findViewById<android.view.View>(R.id.btn_google)!!.performClick()
        assertEquals(login.getString(R.string.login_private_toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noticeComesFromServerAndRefusingItClosesApp() {
        useLoopbackHost()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The notice comes from the server asynchronously, so the dialog is waited for by its tag
        // before it is read.
        waitUntil { login.supportFragmentManager.findFragmentByTag("AppNoticeDialog") != null }
        val notice = login.supportFragmentManager.findFragmentByTag("AppNoticeDialog") as AppNoticeDialog
        assertEquals("Privacy notice", notice.requireView().findViewById<TextView>(R.id.app_notice_title)!!.text.toString())
        assertFalse(login.findViewById<CheckBox>(R.id.auth_privacy_checkbox)!!.isChecked)
        // Refusing the notice finishes the login screen and leaves getAppNotice reading true.
        notice.requireView().findViewById<View>(R.id.app_notice_cancel)!!.performClick()
        assertTrue(login.isFinishing)
        assertTrue(MMKVUtils.getAppNotice())
    }

    @Test
    fun noticeWithLinksAndNoBoldTextShowsItsText() {
        useLoopbackHost()
        // Each [##] in the notice text is replaced in turn by a link's title, so these two
        // placeholders become the agreement and policy names asserted below.
        Backend.store().data.getAsJsonObject("app_notice").addProperty("content", "Please read the [##] and the [##].")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitUntil { login.supportFragmentManager.findFragmentByTag("AppNoticeDialog")?.view != null }
        val notice = login.supportFragmentManager.findFragmentByTag("AppNoticeDialog") as AppNoticeDialog
        assertEquals("Please read the Service agreement and the Privacy policy.",
            notice.requireView().findViewById<TextView>(R.id.app_notice_content)!!.text.toString())
    }

    @Test
    fun quickLoginMakesAnAccountForThisDeviceAndOpensMain() {
        // The device id is set before readyLogin builds the screen, so the new account is made
        // with this known id, which the server stores as smei_id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-new")
        val login = readyLogin()
        login.findViewById<android.view.View>(R.id.btn_quick_login)!!.performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is captured inside the wait; a
        // second read would return null.
        waitUntil { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        val user = Backend.store().user(MMKVUtils.getUid())!!
        assertEquals("device-new", user.get("smei_id").asString)
        // The start page's session: host, profile, and the broker joined on the user's own topic.
        assertEquals(Backend.url(), MMKVUtils.getDomain())
        assertEquals(user.get("nickname").asString, MMKVUtils.getUserNickname())
        waitUntilOnBroker(user.get("uid").asLong)
        // A new account has no gender yet: the main screen asks for one first.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(GenderActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun emptyIdAndShortPasswordAreRefusedOnceHostIsReady() {
        val login = readyLogin()
        // Checks run in order: with no ID the ID toast comes first, and only with an ID set does
        // the 3-character "abc" fail the 8 to 16 length rule.
        login.findViewById<android.view.View>(R.id.confirm_finish)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(login.getString(R.string.please_input_miu_number), ShadowToast.getTextOfLatestToast())
        login.findViewById<android.widget.EditText>(R.id.miu_et)!!.setText("123456")
        login.findViewById<android.widget.EditText>(R.id.pwd_edit)!!.setText("abc")
        login.findViewById<android.view.View>(R.id.confirm_finish)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(login.getString(R.string.pwd_must_8_16_characters), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun idPasswordLoginRefusesWrongPasswordThenOpensMain() {
        val login = readyLogin()
        login.findViewById<android.widget.EditText>(R.id.miu_et)!!.setText("1002")
        login.findViewById<android.widget.EditText>(R.id.pwd_edit)!!.setText("minhpass000")
        login.findViewById<android.view.View>(R.id.confirm_finish)!!.performClick()
        // A wrong password leaves the uid at 0, so nothing of the session is saved until the
        // server accepts the pair.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Wrong ID or password" }
        assertEquals(0L, MMKVUtils.getUid())
        login.findViewById<android.widget.EditText>(R.id.pwd_edit)!!.setText("minhpass123")
        login.findViewById<android.view.View>(R.id.confirm_finish)!!.performClick()
        var next: Intent? = null
        waitUntil { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals(1002L, MMKVUtils.getUid())
        assertEquals("Minh", MMKVUtils.getUserNickname())
        waitUntilOnBroker(1002L)
    }

    @Test
    fun googleSignInLogsInWithItsAccountAndOpensMain() {
        val login = readyLogin()
        // Not signed in to Google: the wait ends, nothing more happens.
        login.findViewById<android.view.View>(R.id.btn_google)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The loading dialog raised by the tap must close when Google answers with no account, and
        // no user/login-google call may be made.
        val logging = ShadowDialog.getLatestDialog()!!
        assertTrue(logging.isShowing)
        GoogleSignInStandIn.answer(login, null)
        assertFalse(logging.isShowing)
        assertEquals(null, Backend.lastCall("user/login-google"))

        login.findViewById<android.view.View>(R.id.btn_google)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // This time the answer carries an account whose token the backend knows, so
        // user/login-google accepts it and the user's google field ends up with that account's
        // email.
        GoogleSignInStandIn.answer(login, GoogleSignInStandIn.signedIn("hoa@example.com"))
        var next: Intent? = null
        waitUntil { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals("hoa@example.com", Backend.store().user(MMKVUtils.getUid())!!.get("google").asString)
        waitUntilOnBroker(MMKVUtils.getUid())
    }

    @Test
    fun choosingEnglishSavesItAndReloadsLogin() {
        val login = readyLogin()
        login.findViewById<android.view.View>(R.id.language_bg)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = login.supportFragmentManager.findFragmentByTag("LoginLanguageDialog") as LoginLanguageDialog
        dialog.requireView().findViewById<android.view.View>(R.id.english)!!.performClick()
        // The language is saved before the restart, and CLEAR_TASK together with NEW_TASK drops
        // the old screens under the rebuilt login screen.
        assertEquals("en", MMKVUtils.getLanguage())
        val restart = shadowOf(login).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, restart.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
    }
}
