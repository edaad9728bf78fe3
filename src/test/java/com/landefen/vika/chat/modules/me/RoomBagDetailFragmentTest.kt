/*
 * Shows the bag log dialog over the me tab's activity and reads the list from its single child
 * fragment. It waits until the row for a gift from Minh appears and checks that row's count. It
 * also checks that no row reads Sent to Lan.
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
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomBagDetailDialog
import com.landefen.vika.has
import com.landefen.vika.idle
import com.landefen.vika.row
import com.landefen.vika.textOf

/**
 * The bag's log (RoomBagDetailDialog, which the gift panels open; shown over the main screen the same
 * way, as room entry is not on this branch): each item names where it came from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomBagDetailFragmentTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun bagLogNamesWhereEachItemCameFrom() {
        val main = openMeTab()
        // show only commits the transaction, and the lookup below depends on the idle call letting
        // it run.
        RoomBagDetailDialog().show(main.supportFragmentManager, "RoomBagDetailDialog")
        idle()
        // The list belongs to the dialog's one child fragment; single fails if the dialog hosts
        // more than one.
        val list = (main.supportFragmentManager.findFragmentByTag("RoomBagDetailDialog") as DialogFragment)
            .childFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.lrecyclerview)!!
        waitUntil { list.has("Gift from Minh") }
        // A received item's number carries a plus sign, here +3.
        assertEquals("+3", list.row("Gift from Minh").textOf(R.id.number))
        // This check runs only after the wait, so the list has loaded and the row's absence is not
        // just an empty list.
        assertFalse(list.has("Sent to Lan"))
    }
}
