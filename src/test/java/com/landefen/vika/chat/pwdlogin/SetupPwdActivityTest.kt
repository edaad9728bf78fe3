/*
 * Checks that a first login password for a freshly signed-in user is refused while the two entries
 * differ and is set once they match. The setup screen is launched from a bare host activity and
 * built through next(). Each attempt is judged by the toast text and by whether the backend's user
 * record holds a password field.
 */
package com.landefen.vika.chat.pwdlogin

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.login.latestToastText
import com.landefen.vika.chat.modules.login.next
import com.landefen.vika.chat.modules.login.signInFresh
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend

/** A login password is set once both entries match. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class SetupPwdActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun mismatchIsRefusedThenPasswordIsSet() {
        signInFresh(1003L)
        // A bare activity gives launch() a context, and next() builds the activity it started.
        val me = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SetupPwdActivity.launch(me, 1003L)
        val setup = next(me, SetupPwdActivity::class.java)
        setup.findViewById<EditText>(R.id.pwd_edit)!!.setText("thupass123")
        // The confirm entry differs from the first only in its last character, so any difference
        // at all must count as a mismatch.
        setup.findViewById<EditText>(R.id.pwd_confirm_edit)!!.setText("thupass124")
        setup.findViewById<android.view.View>(R.id.confirm_finish)!!.performClick()
        waitUntil { latestToastText() == setup.getString(R.string.two_pwd_not_match) }
        // A refused attempt must not reach the backend: the user record still has no password
        // field at all.
        assertFalse(Backend.store().user(1003L)!!.has("password"))
        // Only the confirm field is retyped. The first entry keeps its earlier value, so the two
        // now match.
        setup.findViewById<EditText>(R.id.pwd_confirm_edit)!!.setText("thupass123")
        setup.findViewById<android.view.View>(R.id.confirm_finish)!!.performClick()
        waitUntil { setup.isFinishing }
        assertEquals("thupass123", Backend.store().user(1003L)!!.get("password").asString)
        // The success toast is awaited after the screen has started finishing, so it must still be
        // the latest toast at that point.
        waitUntil { latestToastText() == setup.getString(R.string.toast_set_success) }
    }
}
