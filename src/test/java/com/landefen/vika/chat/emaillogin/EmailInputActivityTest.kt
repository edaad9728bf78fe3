/*
 * Covers EmailInputActivity in its three uses: login from the login screen, binding an address for
 * a signed-in user, and modify, where the old address is checked first. send enters an address and
 * taps the send button. A valid address leads to PhoneCodeActivity, where the code that StartApi
 * recorded for that address is typed. Login ends with MainActivity started from the login screen
 * and the new account's email stored; bind ends with the address on the user; modify ends with a
 * second EmailInputActivity that shows the bind title.
 */
package com.landefen.vika.chat.emaillogin

import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.login.PhoneCodeActivity
import com.landefen.vika.chat.modules.login.next
import com.landefen.vika.chat.modules.login.passDoubleClickGuard
import com.landefen.vika.chat.modules.login.readyLogin
import com.landefen.vika.chat.modules.login.signInFresh
import com.landefen.vika.chat.modules.login.waitUntilOnBroker
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.waitUntil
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
import server.Backend
import server.StartApi

/** An email gets a code; the code logs its account in, binds the email to the signed-in user, or checks it before a change. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class EmailInputActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    private fun send(screen: EmailInputActivity, email: String) {
        // Runs before every tap, including the second send in the login test, which follows the
        // first at once.
        passDoubleClickGuard()
        screen.findViewById<EditText>(R.id.email_edit)!!.setText(email)
        screen.findViewById<android.view.View>(R.id.send_verification_code)!!.performClick()
    }

    @Test
    fun emailCodeLogsInANewAccount() {
        val login = readyLogin()
        login.findViewById<android.view.View>(R.id.btn_email)!!.performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        val input = next(login, EmailInputActivity::class.java)
        send(input, "a@b")
        // A malformed address only shows the enter-correct-email toast; no code screen starts, so
        // the same screen is used again.
        assertEquals(input.getString(R.string.toast_enter_correct_email), ShadowToast.getTextOfLatestToast())
        send(input, "hoa@example.com")
        waitUntil { shadowOf(input).peekNextStartedActivity() != null }
        val code = next(input, PhoneCodeActivity::class.java)
        code.findViewById<EditText>(R.id.edit_phone_code)!!.setText(StartApi.sentCode("hoa@example.com"))
        var main: Intent? = null
        // MainActivity is started from the login screen, not the code screen; nextStartedActivity
        // removes the intent it returns, so also keeps it for the asserts.
        waitUntil { shadowOf(login).nextStartedActivity?.also { main = it } != null }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        // The uid is read from MMKV after login, as the account is new and its uid is known only
        // then.
        assertEquals("hoa@example.com", Backend.store().user(MMKVUtils.getUid())!!.get("email").asString)
        // Waits until waitUntilOnBroker reports the new uid, so nothing of the login is left
        // running when the test ends.
        waitUntilOnBroker(MMKVUtils.getUid())
    }

    @Test
    fun emailCodeBindsTheEmail() {
        // User 1002 is signed in, and the bound address must end up on that user's stored record.
        signInFresh(1002L)
        val me = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The bind type gives the screen the email_bind title, checked just below.
        EmailInputActivity.launch(me, EmailInputActivity.INPUT_EMAIL_TYPE_BIND)
        val input = next(me, EmailInputActivity::class.java)
        assertEquals(input.getString(R.string.email_bind), input.findViewById<android.widget.TextView>(R.id.title_tv)!!.text.toString())
        send(input, "minh@example.com")
        waitUntil { shadowOf(input).peekNextStartedActivity() != null }
        val code = next(input, PhoneCodeActivity::class.java)
        code.findViewById<EditText>(R.id.edit_phone_code)!!.setText(StartApi.sentCode("minh@example.com"))
        // Bound: the code screen closes (its toast comes after finish(), which Context.toast skips).
        waitUntil { code.isFinishing }
        assertEquals("minh@example.com", Backend.store().user(1002L)!!.get("email").asString)
    }

    @Test
    fun emailCodeChecksTheOldEmailBeforeItChanges() {
        signInFresh(1001L)
        val me = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The modify type sends the code to the address typed, here the one that user 1001 already
        // has.
        EmailInputActivity.launch(me, EmailInputActivity.INPUT_EMAIL_TYPE_MODIFY)
        val input = next(me, EmailInputActivity::class.java)
        send(input, "lan@example.com")
        waitUntil { shadowOf(input).peekNextStartedActivity() != null }
        val code = next(input, PhoneCodeActivity::class.java)
        code.findViewById<EditText>(R.id.edit_phone_code)!!.setText(StartApi.sentCode("lan@example.com"))
        waitUntil { code.isFinishing }
        // After the old address checks out, the code screen opens EmailInputActivity again, now
        // with the bind title, for the new address.
        val bind = next(code, EmailInputActivity::class.java)
        assertEquals(bind.getString(R.string.email_bind), bind.findViewById<android.widget.TextView>(R.id.title_tv)!!.text.toString())
    }
}
