/*
 * Walks through moving an account to a new device. The info screen's confirm asks for a password
 * when none is set and opens the setup screen. After one is set, the modify screen refuses an
 * empty password, and it rejects a wrong one with the backend's message while keeping the stored
 * device id. With the right password it replaces the id. Each screen is taken with next from the
 * one that started it, so the steps must run in this order.
 */
package com.landefen.vika.chat.binddevice

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.login.latestToastText
import com.landefen.vika.chat.modules.login.next
import com.landefen.vika.chat.modules.login.onThisDevice
import com.landefen.vika.chat.modules.login.signInFresh
import com.landefen.vika.chat.pwdlogin.SetupPwdActivity
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend

/** Moving the account to this device needs its password; one without a password sets it first. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class BindDeviceInfoActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun rebindingSetsPasswordFirstThenNeedsIt() {
        signInFresh(1003L)
        // This phone reports a device id that differs from the seeded account's, so confirming is
        // a rebind.
        onThisDevice("device-thu-new")
        val me = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        BindDeviceInfoActivity.launch(me, 1003L, false)
        val info = next(me, BindDeviceInfoActivity::class.java)
        info.findViewById<android.view.View>(R.id.confirm_finish)!!.performClick()
        // The toast is asserted right after the click, so it is shown without waiting for any
        // server reply.
        assertEquals(info.getString(R.string.please_setup_pwd), latestToastText())
        val setup = next(info, SetupPwdActivity::class.java)
        setup.findViewById<EditText>(R.id.pwd_edit)!!.setText("thupass123")
        setup.findViewById<EditText>(R.id.pwd_confirm_edit)!!.setText("thupass123")
        setup.findViewById<android.view.View>(R.id.confirm_finish)!!.performClick()
        // Setup finishes once the password is accepted, and the modify screen is the one it
        // started.
        waitUntil { setup.isFinishing }

        val modify = next(setup, ModifyBindDeviceActivity::class.java)
        modify.findViewById<android.view.View>(R.id.confirm_finish)!!.performClick()
        // An empty password is refused at once, before any request.
        assertEquals(modify.getString(R.string.need_password), latestToastText())
        modify.findViewById<EditText>(R.id.pwd_edit)!!.setText("thupass000")
        modify.findViewById<android.view.View>(R.id.confirm_finish)!!.performClick()
        waitUntil { latestToastText() == "Wrong password" }
        // A wrong password leaves the seeded device id in place.
        assertEquals("device-1003", Backend.store().user(1003L)!!.get("smei_id").asString)
        modify.findViewById<EditText>(R.id.pwd_edit)!!.setText("thupass123")
        modify.findViewById<android.view.View>(R.id.confirm_finish)!!.performClick()
        waitUntil { modify.isFinishing }
        // Only the right password moves the bound id to this phone's.
        assertEquals("device-thu-new", Backend.store().user(1003L)!!.get("smei_id").asString)
    }
}
