/*
 * Shows the gift synthesis history dialog over the me tab's activity. The dialog holds two
 * RoomMixGiftRecordFragment pages, read by index through page. Page 0 loads first and holds the
 * user's own records. Page 1 fills after the all button is pressed. The test checks that Minh's
 * record appears only on page 1 with that nickname, and that the latest history request carried
 * all=1.
 */
package com.landefen.vika.chat.modules.me

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMixGiftRecordDialog
import com.landefen.vika.chat.modules.me.fragment.RoomMixGiftRecordFragment
import com.landefen.vika.has
import com.landefen.vika.idle
import com.landefen.vika.press
import com.landefen.vika.row
import com.landefen.vika.textOf

/**
 * Gift synthesis history (RoomMixGiftRecordDialog, which the synthesis dialog opens; shown over the main
 * screen the same way, as room entry is not on this branch): mine, then everyone's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomMixGiftRecordFragmentTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun mineThenEveryonesSyntheses() {
        val main = openMeTab()
        RoomMixGiftRecordDialog().show(main.supportFragmentManager, "RoomMixGiftRecordDialog")
        // The dialog is committed by show, and the idle call lets the transaction run before the
        // tag lookup.
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("RoomMixGiftRecordDialog") as DialogFragment
        // page looks the fragment up again on every call, so each wait reads the current view; the
        // index follows the order of the dialog's fragments.
        fun page(i: Int) = dialog.childFragmentManager.fragments.filterIsInstance<RoomMixGiftRecordFragment>()[i]
            .requireView().findViewById<RecyclerView>(R.id.lrecyclerview)!!
        waitUntil { page(0).has("No luck this time") }
        assertFalse(page(0).has("Got a Crown"))
        // The all button is pressed on the dialog's own view, not on a page.
        dialog.requireView().press(R.id.all)
        waitUntil { page(1).has("Got a Crown") }
        assertEquals("Minh", page(1).row("Got a Crown").textOf(R.id.item_nickname))
        // lastCall gives the latest gift-up/history request, which is the one made for page 1.
        assertEquals("1", Backend.lastCall("gift-up/history")!!.param("all"))
    }
}
