/*
 * Tests leaving a room with Back when the app lacks overlay permission. The room minimises, and
 * the main screen shows RoomFloatDialog. Its confirm button starts the system's
 * ACTION_MANAGE_OVERLAY_PERMISSION screen, while RoomManager still holds room 1002.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.provider.Settings
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.chat.modules.room.backToMain
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Minimised without the overlay permission, the room asks for it; confirming opens the system's overlay settings. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomFloatDialogTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun confirmingThePromptOpensTheOverlaySettings() {
        val room = enterRoom(1002)
        // Back minimises the room instead of leaving it, so its state stays in RoomManager.
        room.onBackPressed()
        val main = backToMain()
        var ask: RoomFloatDialog? = null
        // The dialog is looked up on the main activity, where it shows after the room screen
        // closes. ask is kept for the tap.
        waitUntil { (main.supportFragmentManager.findFragmentByTag("RoomFloatDialog") as? RoomFloatDialog)?.also { ask = it }?.dialog?.isShowing == true }
        tap(ask!!.requireView().findViewById(R.id.confirm)!!)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity takes the next intent the application started. Its action must be
        // the overlay-permission settings one.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, app.nextStartedActivity.action)
        // The room stays on while the user is in the settings.
        assertEquals("1002", RoomManager.getRoomStateInfo()!!.id)
    }
}
