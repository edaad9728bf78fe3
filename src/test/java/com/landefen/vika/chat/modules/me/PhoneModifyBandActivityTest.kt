/*
 * Covers both ways out of the bound-number screen for a user who already has a number. Changing
 * sends a code to the old number, checks it on the code screen and then starts the binding screen.
 * Unbinding asks for confirmation in a dialog and opens the code screen without sending a code. It
 * then needs the resend control after that control's countdown. Both tests start from boundNumber,
 * which signs in user 1001 and waits for the server's number to show. Both build each started
 * screen by hand from the intent the previous screen queued.
 */
package com.landefen.vika.chat.modules.me

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.login.PhoneCodeActivity
import com.landefen.vika.chat.modules.login.showWindow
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
import server.Backend
import server.StartApi
import java.time.Duration
import com.landefen.vika.has

/**
 * The bound number is changed after a code to it is checked, or unbound by a code asked for again on the
 * code screen; both go on to binding a number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class PhoneModifyBandActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /** The bound number's screen, once the server's answer shows it. */
    private fun boundNumber(): PhoneModifyBandActivity {
        signInFresh(1001L)
        val screen = Robolectric.buildActivity(PhoneModifyBandActivity::class.java).setup().get()
        // The shown number joins area code and number with a plus and a space, and the wait
        // ensures the server's answer is bound before any button is pressed.
        waitUntil { screen.findViewById<TextView>(R.id.phone_number)!!.text.toString() == "+84 912345678" }
        return screen
    }

    @Test
    fun changeChecksCodeToTheOldNumber() {
        val screen = boundNumber()
        screen.findViewById<View>(R.id.modify_phone)!!.performClick()
        // peek leaves the intent queued so that nextStartedActivityForResult can take it, with its
        // request details, on the next line.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val started = shadowOf(screen).nextStartedActivityForResult
        val code = Robolectric.buildActivity(PhoneCodeActivity::class.java, started.intent).setup().get()
        // The title checks that the intent from the change button opened the code screen in its
        // old-number mode.
        assertEquals(code.getString(R.string.input_original_code), code.findViewById<TextView>(R.id.title)!!.text.toString())
        code.findViewById<EditText>(R.id.edit_phone_code)!!.setText(StartApi.sentCode("84 912345678"))
        waitUntil { code.isFinishing }
        // On success the code screen itself starts the binding screen before finishing; the
        // bound-number screen does not start it.
        assertEquals(PhoneBandActivity::class.java.name, shadowOf(code).nextStartedActivity.component!!.className)
        // lastCall returns the latest request to that path, and the change flow must have sent it
        // with type check.
        assertEquals("check", Backend.lastCall("user/sms")!!.param("type"))
        // The bound-number screen finishes only when the code screen's OK comes back under the
        // intent it started.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun unbindTakesCodeAskedForOnTheCodeScreen() {
        val screen = boundNumber()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.unbind_phone)!!.visibility)
        screen.findViewById<View>(R.id.unbind_phone)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirmation is found by its RoomCustomDialog tag. Its confirm button starts the
        // code screen at once, which is why the started intent is taken on the next line without a
        // wait.
        val ask = screen.supportFragmentManager.findFragmentByTag("RoomCustomDialog") as DialogFragment
        ask.requireView().findViewById<View>(R.id.confirm)!!.performClick()
        // The code screen is built directly from the intent the confirm button queued.
        val code = Robolectric.buildActivity(PhoneCodeActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
        showWindow(code)
        // No code was sent yet: it can be asked for once the 60 s count ends.
        val resend = code.findViewById<View>(R.id.chronometer)!!
        assertFalse(resend.isEnabled)
        // Idling for 61 s, one second past the 60 s count, runs the countdown's delayed steps to
        // the end, and only then is resend enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(resend.isEnabled)
        resend.performClick()
        // No code was sent when the screen opened, so sentCode stays null until the resend request
        // reaches the server, and the wait depends on that.
        waitUntil { StartApi.sentCode("84 912345678") != null }
        code.findViewById<EditText>(R.id.edit_phone_code)!!.setText(StartApi.sentCode("84 912345678"))
        waitUntil { code.isFinishing }
        assertEquals(PhoneBandActivity::class.java.name, shadowOf(code).nextStartedActivity.component!!.className)
        // Unbinding leaves no phone field at all on user 1001's record.
        assertFalse(Backend.store().user(1001L)!!.has("phone"))
    }
}
