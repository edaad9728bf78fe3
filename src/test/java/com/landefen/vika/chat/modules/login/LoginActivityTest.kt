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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Backend

/**
 * Jobs 7, 8, 9 and 13: the login screen asks for the terms first, logs a new device in through the stand-in, checks
 * the password's length before it logs in, and switches language.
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
    fun quickLoginMakesAnAccountForThisDeviceAndOpensMain() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-new")
        val login = readyLogin()
        login.findViewById<android.view.View>(R.id.btn_quick_login)!!.performClick()
        var next: Intent? = null
        waitUntil { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        val user = Backend.store().user(MMKVUtils.getUid())!!
        assertEquals("device-new", user.get("smei_id").asString)
        assertEquals(0, MMKVUtils.getGender())
        assertEquals(Backend.url(), MMKVUtils.getDomain())
        waitUntil { Backend.clients().any { it.startsWith("app-${user.get("uid").asLong}-") } }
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
