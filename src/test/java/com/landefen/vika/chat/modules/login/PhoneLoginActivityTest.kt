/*
 * Follows a phone login from the login screen through the number screen to the code screen,
 * against the in-process backend. Each screen is reached by waiting for its intent with peek,
 * which leaves it queued, and is then built with next(), which takes it off. The SMS code is read
 * back from StartApi by the area and number joined with a space. A different code must toast and
 * leave no uid. The sent code must open the main screen from login, sign uid 1001 in, use the code
 * up and send area 84.
 */
package com.landefen.vika.chat.modules.login

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Backend
import server.StartApi

/** A phone number gets a code by SMS; a wrong code is refused, the sent one logs its account in. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class PhoneLoginActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun smsCodeLogsInThePhonesAccount() {
        val login = readyLogin()
        login.findViewById<android.view.View>(R.id.btn_phone)!!.performClick()
        // peekNextStartedActivity leaves the intent queued, so next() can still take it and build
        // the screen.
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        val phone = next(login, PhoneLoginActivity::class.java)
        // The server's default country.
        waitUntil { phone.findViewById<TextView>(R.id.country_code)!!.text.toString() == "+84" }
        phone.findViewById<EditText>(R.id.edit_phone)!!.setText("912345678")
        phone.findViewById<android.view.View>(R.id.phone_code)!!.performClick()
        waitUntil { shadowOf(phone).peekNextStartedActivity() != null }
        val code = next(phone, PhoneCodeActivity::class.java)
        assertEquals("912345678", code.findViewById<TextView>(R.id.phone_number)!!.text.toString())

        val sent = StartApi.sentCode("84 912345678")!!
        // Picks a code sure to differ from the sent one: "111111" when the sent code is "000000",
        // otherwise "000000".
        code.findViewById<EditText>(R.id.edit_phone_code)!!.setText(if (sent == "000000") "111111" else "000000")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Wrong verification code" }
        assertEquals(0L, MMKVUtils.getUid())
        // The full code is submitted as soon as it is typed, with no button press; the main screen
        // is started from the login activity, so that is the queue read below.
        code.findViewById<EditText>(R.id.edit_phone_code)!!.setText(sent)
        var main: Intent? = null
        waitUntil { shadowOf(login).nextStartedActivity?.also { main = it } != null }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        assertEquals(1001L, MMKVUtils.getUid())
        // A successful login uses the code up, so sentCode returns null for the number afterwards.
        assertEquals(null, StartApi.sentCode("84 912345678"))
        assertEquals("84", Backend.lastCall("user/login-phone")!!.param("area"))
        waitUntilOnBroker(1001L)
    }
}
