package com.landefen.vika.chat.emaillogin

import android.widget.Chronometer
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.login.PhoneCodeActivity
import com.landefen.vika.chat.modules.login.next
import com.landefen.vika.chat.modules.login.signInFresh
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
import org.robolectric.shadows.ShadowSystemClock
import server.Backend
import server.StartApi
import java.time.Duration

/** The bound email, changed after its code is checked, or unbound by its code. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class EmailInfoActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /** The signed-in user's email screen, once the server's answer shows. */
    private fun emailInfo(): EmailInfoActivity {
        signInFresh(1001L)
        val me = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // launch starts the screen from the given activity; next then builds the activity that was
        // started from it.
        EmailInfoActivity.launch(me)
        val info = next(me, EmailInfoActivity::class.java)
        // The address comes from a server call after the screen starts, so the screen is not used
        // until the text has changed.
        waitUntil { info.findViewById<TextView>(R.id.email_tv)!!.text.toString() == "lan@example.com" }
        return info
    }

    @Test
    fun unbindSendsCodeToTheEmailAndItsCodeUnbinds() {
        val info = emailInfo()
        info.findViewById<android.view.View>(R.id.unbind_email)!!.performClick()
        // The code screen is started only after the send-code call returns, hence the wait before
        // next reads it.
        waitUntil { shadowOf(info).peekNextStartedActivity() != null }
        val code = next(info, PhoneCodeActivity::class.java)
        // No button is tapped: setting the whole code in the field is enough to submit it.
        code.findViewById<EditText>(R.id.edit_phone_code)!!.setText(StartApi.sentCode("lan@example.com"))
        // Unbound: the code screen closes (its toast comes after finish(), which Context.toast skips).
        waitUntil { code.isFinishing }
        // The unbind removes the email key from the stored user, rather than leaving it empty.
        assertFalse(Backend.store().user(1001L)!!.has("email"))
    }

    @Test
    fun resendOnTheUnbindCodeScreenSendsAnotherEmailCode() {
        val info = emailInfo()
        info.findViewById<android.view.View>(R.id.unbind_email)!!.performClick()
        waitUntil { shadowOf(info).peekNextStartedActivity() != null }
        val code = next(info, PhoneCodeActivity::class.java)
        // A lambda, so each call counts the logged calls afresh; type del_email marks the code
        // request for an unbind.
        val unbindCodes = { Backend.calls().count { it.path == "user/email" && it.param("type") == "del_email" } }
        val sent = unbindCodes()
        // Resend must go out by email, so the count of user/sms calls must stay as it is here.
        val sms = Backend.calls().count { it.path == "user/sms" }
        // The countdown runs out and turns resend on (Robolectric keeps this window gone, so the Chronometer never
        // ticks by itself: its tick listener is called once the minute has passed).
        val chronometer = code.findViewById<Chronometer>(R.id.chronometer)!!
        // 61 seconds takes the clock past a full minute, so the one tick called next sees the
        // countdown as over.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        chronometer.onChronometerTickListener.onChronometerTick(chronometer)
        assertTrue(chronometer.isEnabled)
        chronometer.performClick()
        // Exactly one more del_email code request, and no other resend path is taken.
        waitUntil { unbindCodes() == sent + 1 }
        assertEquals(sms, Backend.calls().count { it.path == "user/sms" })
    }

    @Test
    fun changeChecksTheOldEmailThenAsksForTheNewOne() {
        val info = emailInfo()
        info.findViewById<android.view.View>(R.id.modify_bind_email)!!.performClick()
        waitUntil { shadowOf(info).peekNextStartedActivity() != null }
        val code = next(info, PhoneCodeActivity::class.java)
        // In the change flow the code screen asks for the code of the original address first.
        assertEquals(code.getString(R.string.please_enter_the_original_email_verification_code),
            code.findViewById<TextView>(R.id.title)!!.text.toString())
        code.findViewById<EditText>(R.id.edit_phone_code)!!.setText(StartApi.sentCode("lan@example.com"))
        waitUntil { code.isFinishing }
        // Once the old address checks out, the code screen starts EmailInputActivity, showing the
        // bind title, for the new address.
        val bind = next(code, EmailInputActivity::class.java)
        assertEquals(bind.getString(R.string.email_bind), bind.findViewById<TextView>(R.id.title_tv)!!.text.toString())
        // The old address is checked with type "check" rather than del_email, so nothing is
        // unbound before the new address is given.
        assertEquals("check", Backend.lastCall("user/email")!!.param("type"))
    }
}
