/*
 * Signs in a fresh account, removes its bound device id from the backend store, and sets a new
 * device id for this phone. It then launches the bind screen from a plain activity and confirms.
 * The test waits for the screen to finish before checking the store, because the bind reply
 * arrives on a later looper turn.
 */
package com.landefen.vika.chat.binddevice

import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.login.latestToastText
import com.landefen.vika.chat.modules.login.next
import com.landefen.vika.chat.modules.login.onThisDevice
import com.landefen.vika.chat.modules.login.signInFresh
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

/** An account with no device bound binds this one. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class BindDeviceActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun confirmBindsThisDevice() {
        signInFresh(1003L)
        // With smei_id removed, the account has no device bound.
        Backend.store().user(1003L)!!.remove("smei_id")
        onThisDevice("device-thu")
        val me = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        BindDeviceActivity.launch(me)
        val bind = next(me, BindDeviceActivity::class.java)
        bind.findViewById<android.view.View>(R.id.confirm_finish)!!.performClick()
        waitUntil { bind.isFinishing }
        assertEquals("device-thu", Backend.store().user(1003L)!!.get("smei_id").asString)
        // The success toast is waited for as well, since it may show on a later looper turn than
        // the finish.
        waitUntil { latestToastText() == bind.getString(R.string.toast_bind_success) }
    }
}
