/*
 * Shows the skills dialog over the me tab's activity, waits for its list to load, checks one
 * skill's row and the dialog's request count, then deletes that skill. The deletion is checked in
 * two places. The backend store must no longer find the skill's id, and the list must drop the row
 * after the server answers. The final count shows that exactly one stored skill is left.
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
import com.landefen.vika.chat.modules.chatroom.widget.dialog.MyPerformanceDialog
import com.landefen.vika.has
import com.landefen.vika.idle
import com.landefen.vika.press
import com.landefen.vika.row
import com.landefen.vika.textOf

/**
 * My skills (MyPerformanceDialog, which the room opens for its anchor; shown over the main screen the
 * same way, as room entry is not on this branch): delete one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class MyPerformanceFragmentTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun deletingASkill() {
        val main = openMeTab()
        // show only commits the fragment transaction, so the tag lookup below depends on the idle
        // call letting that transaction run first.
        MyPerformanceDialog().show(main.supportFragmentManager, "MyPerformanceDialog")
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("MyPerformanceDialog") as DialogFragment
        // The list lives in the dialog's single child fragment, not in the dialog's own view;
        // single fails the test if there are none or several.
        val list = dialog.childFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.recyclerview)!!
        waitUntil { list.has("Tell a joke") }
        assertEquals("x 1", list.row("Tell a joke").textOf(R.id.gift_count))
        assertEquals("Got 3 requests today", dialog.requireView().textOf(R.id.count))
        list.row("Tell a joke").press(R.id.item_delete)
        // The store is checked before the list so that a failure shows whether the server call or
        // the list refresh went wrong.
        waitUntil { Backend.store().find("skills", "skill_id", "42") == null }
        waitUntil { !list.has("Tell a joke") }
        // One skill is left, so the delete removed only the skill with that id.
        assertEquals(1, Backend.store().list("skills").size())
    }
}
