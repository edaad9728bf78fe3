package com.landefen.vika.chat.modules.login

import android.content.Intent
import android.os.Looper
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.useLoopbackHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Jobs 7, 9 and 13: the login screen asks for the terms first, checks the password's length before it logs in, and switches language. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowRouteClasses::class])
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
        login.findViewById<android.view.View>(R.id.btn_google)!!.performClick()
        assertEquals(login.getString(R.string.login_private_toast), ShadowToast.getTextOfLatestToast())
    }

    /** No notice to accept, so the terms start ticked; the system-DNS channel with a stored host makes the host ready. */
    private fun readyLogin(): LoginActivity {
        MMKVUtils.saveAppNotice(false)
        useLoopbackHost()
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    @Test
    fun shortPasswordIsRefusedOnceHostIsReady() {
        val login = readyLogin()
        login.findViewById<android.widget.EditText>(R.id.miu_et)!!.setText("123456")
        login.findViewById<android.widget.EditText>(R.id.pwd_edit)!!.setText("abc")
        login.findViewById<android.view.View>(R.id.confirm_finish)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(login.getString(R.string.pwd_must_8_16_characters), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun choosingEnglishSavesItAndReloadsLogin() {
        val login = readyLogin()
        login.findViewById<android.view.View>(R.id.language_bg)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = login.supportFragmentManager.findFragmentByTag("LoginLanguageDialog") as LoginLanguageDialog
        dialog.requireView().findViewById<android.view.View>(R.id.english)!!.performClick()
        assertEquals("en", MMKVUtils.getLanguage())
        val restart = shadowOf(login).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, restart.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
    }
}
