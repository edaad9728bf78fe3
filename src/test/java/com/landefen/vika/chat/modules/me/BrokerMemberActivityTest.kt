/*
 * Opens the guild's member list from the broker panel, makes user 1002 an admin and removes user
 * 1003. Each action goes through operate, which opens the row's menu in BrokerMemberFragment,
 * picks the action and confirms it. The test waits on the Backend store's broker_members list
 * first and then on the row, so both the data and the list must change.
 */
package com.landefen.vika.chat.modules.me

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.me.fragment.BrokerMemberFragment
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import server.Backend
import com.landefen.vika.has
import com.landefen.vika.press
import com.landefen.vika.row
import com.landefen.vika.textOf

/** The guild's members, opened from the broker panel: make one an admin, remove one. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class BrokerMemberActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * Assigned in the test before list() or operate() runs; calling either earlier throws because
     * the property is not initialized.
     */
    private lateinit var members: BrokerMemberActivity

    private fun list() = members.findViewById<RecyclerView>(R.id.recycler_view)!!

    /** Opens a member's menu, picks an action and confirms it. */
    private fun operate(nickname: String, action: Int) {
        // The menu is opened by the row's opeartor_tv view.
        list().row(nickname).press(R.id.opeartor_tv)
        // single() fails the test unless exactly one BrokerMemberFragment is attached.
        val fragment = members.supportFragmentManager.fragments.filterIsInstance<BrokerMemberFragment>().single()
        // The menu is a DialogFragment in the fragment's child manager under this tag; if none is
        // shown, the cast throws.
        val menu = fragment.childFragmentManager.findFragmentByTag("BrokerMemberOperateDialog") as DialogFragment
        menu.requireView().press(action)
        // The last alert dialog is the confirmation raised by the chosen action; its yes button
        // sends the request.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<android.view.View>(R.id.yes)!!.press()
    }

    /**
     * Returns null when no broker_members entry has the uid, which is how a removal is seen in the
     * store.
     */
    private fun member(uid: Long) = Backend.store().list("broker_members").map { it.asJsonObject }.firstOrNull { it["uid"].asLong == uid }

    @Test
    fun setAdminShowsTheBadgeAndRemoveTakesTheRowAway() {
        openMeTab().press(R.id.broker_receive)
        started<BrokerActivity>().press(R.id.my_anchor_sign_member_title)
        members = started()
        waitUntil { list().has("Minh") }
        // The header joins the member_number label with ":3" for three members.
        assertEquals(members.getString(R.string.member_number) + ":3", members.textOf(R.id.item_right_text))

        operate("Minh", R.id.set_admin)
        // admin turns 1 in the store first, then the row's identity_tv shows the administrator
        // label.
        waitUntil { member(1002)!!["admin"].asInt == 1 }
        waitUntil { list().row("Minh").textOf(R.id.identity_tv) == members.getString(R.string.administrator) }

        operate("Thu", R.id.remove_member)
        // The store entry for 1003 goes first; the list is checked after it, so the row must be
        // dropped on reload.
        waitUntil { member(1003) == null }
        waitUntil { !list().has("Thu") }
        assertFalse(list().has("Thu"))
        assertNull(member(1003))
    }
}
