/*
 * Drives the settings screen under Robolectric against the in-process Backend. A sound switch
 * turned off in one screen must still read off in a second screen built afterwards. Logging out
 * must clear the saved uid, start the login screen, finish settings and drop the app's broker
 * client. The video switch must only read off once Backend has recorded the change. The shared
 * teardown stops Koin and empties the MMKV shadow, so no user or setting set here reaches the next
 * test.
 */
package com.landefen.vika.chat.modules.me

import android.widget.ToggleButton
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.login.LoginActivity
import com.landefen.vika.chat.thridparty.LMQ.MqttHelper
import com.landefen.vika.signIn
import com.landefen.vika.useLoopbackHost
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import server.Backend

/**
 * The sound switch is kept on the device, the video switch on the server; logging out
 * forgets the user, leaves the broker and opens login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class SettingActivityTest {

    @After
    fun stopApp() {
        // Koin is stopped so the next test's application starts a fresh container rather than
        // sharing this one.
        stopKoin()
        // Empties the shadowed MMKV store, so a uid or switch saved here is never read by the next
        // test.
        ShadowMMKV.reset()
    }

    @Test
    fun soundSwitchIsKept() {
        // A saved uid is the only login state set up here; no server sign-in or broker connection
        // is made for this test.
        MMKVUtils.saveUid(1001L)
        useLoopbackHost()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().visible().get()
        // Focus is delivered by hand after setup, so anything the screen does when its window
        // gains focus has run before the switch is clicked.
        settings.onWindowFocusChanged(true)
        settings.findViewById<ToggleButton>(R.id.item_voice_btn)!!.performClick()
        assertFalse(MMKVUtils.getSettingSoundSwitch())
        // A second, separately built screen shows the switch off, so the value came from MMKV and
        // not from the first screen's view state.
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().visible().get()
        again.onWindowFocusChanged(true)
        assertFalse(again.findViewById<ToggleButton>(R.id.item_voice_btn)!!.isChecked)
    }

    @Test
    fun logOutLeadsToLoginAndForgetsUser() {
        // Signed in with the server's key (the stand-in seals its replies to signed requests), the app is on the broker.
        signIn(1001L)
        MqttHelper.initChatServer()
        // The broker connection completes asynchronously. Backend lists connected client ids, and
        // one starting with app-1001- shows the signed-in app is connected before logout is tried.
        waitUntil { Backend.clients().any { it.startsWith("app-1001-") } }
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<android.view.View>(R.id.item_login_out)!!.performClick()
        // Logout asks for confirmation first; the yes button of the latest alert dialog accepts
        // it.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<android.view.View>(R.id.yes)!!.performClick()
        // The forgotten user reads back as uid 0.
        assertEquals(0L, MMKVUtils.getUid())
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(settings.isFinishing)
        // The broker disconnect also finishes later, so this waits until no app-1001- client
        // remains.
        waitUntil { Backend.clients().none { it.startsWith("app-1001-") } }
    }

    @Test
    fun videoSwitchFlipsOnceServerHasIt() {
        val main = openMeTab()
        main.tap(R.id.top_setting)
        val settings = follow(main, SettingActivity::class.java)
        val video = settings.findViewById<android.view.View>(R.id.item_video_btn)!!
        // The tag holds the switch state once the server's value has loaded; tapping before it
        // turns true would race that first load.
        waitUntil { video.tag == true }
        video.tap()
        // The reply may already be in: the switch may only be off once the stand-in has it.
        assertTrue(video.tag == true || Backend.store().user(1001)!!.get("video_online").asString == "0")
        // Once the reply is applied the tag turns false, and only then is Backend's video_online
        // read as "0".
        waitUntil { video.tag == false }
        assertEquals("0", Backend.store().user(1001)!!.get("video_online").asString)
        // Clearing the cache is checked on the same screen through its success toast.
        settings.tap(R.id.item_clear_cache_btn)
        assertEquals(settings.getString(R.string.toast_control_success), ShadowToast.getTextOfLatestToast())
    }
}
