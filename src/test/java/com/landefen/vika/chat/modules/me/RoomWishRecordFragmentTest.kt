/*
 * Shows the wish record dialog over the me tab's activity and waits until its list shows the
 * expected day. It then checks that the list's request asked for page 1. The list is read from the
 * dialog's single child fragment, as in the other record dialogs.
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
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomWishRecordDialog
import com.landefen.vika.has
import com.landefen.vika.idle

/**
 * The wish record (RoomWishRecordDialog, which the wish dialog opens; shown over the main screen the same
 * way, as room entry is not on this branch): my wishes by day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomWishRecordFragmentTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun showsMyWishesByDay() {
        val main = openMeTab()
        RoomWishRecordDialog().show(main.supportFragmentManager, "RoomWishRecordDialog")
        // show only commits the transaction; the lookup below depends on the idle call letting it
        // run.
        idle()
        // single fails the test if the dialog does not host exactly one child fragment.
        val list = (main.supportFragmentManager.findFragmentByTag("RoomWishRecordDialog") as DialogFragment)
            .childFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.lrecyclerview)!!
        waitUntil { list.has("2026-12-12") }
        // The first load asks for page 1, so pages are counted from 1, not 0.
        assertEquals("1", Backend.lastCall("wish/wish-log")!!.param("page"))
    }
}
