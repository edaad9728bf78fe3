/*
 * Drives the invite screens end to end under Robolectric, against the in-process Backend, whose
 * store both seeds the lists and records what the app changed. Each test opens the me tab and taps
 * a count to start its list screen. It then waits for the seeded rows to load asynchronously and
 * acts through the list's buttons or a dialog found by its fragment tag. The first test expects a
 * confirmed removal to clear the invitee's inviter on the server and then its row. The second
 * expects the invite link on the clipboard.
 */
package com.landefen.vika.chat.modules.invite

import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.me.openMeTab
import com.landefen.vika.chat.modules.me.started
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.Backend
import com.landefen.vika.has
import com.landefen.vika.press
import com.landefen.vika.row

/** My invitees (remove one) and my disciples (share my link), from the me tab's counts. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class InviteUserActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun removingAnInvitee() {
        openMeTab().press(R.id.user_invite_count)
        val invitees = started<InviteUserActivity>()
        val list = invitees.findViewById<RecyclerView>(R.id.lrv_one_to_one_list)!!
        waitUntil { list.has("Minh") }
        invitees.press(R.id.item_right)
        // The removal is not immediate: pressing the row's item_btn opens a ConfirmDialog, and
        // only its confirm_view sends the removal.
        list.row("Minh").press(R.id.item_btn)
        (invitees.supportFragmentManager.findFragmentByTag("ConfirmDialog") as DialogFragment).requireView().press(R.id.confirm_view)
        // The server record is checked before the screen, so the test proves the removal reached
        // storage and was not only dropped from the list view.
        waitUntil { !Backend.store().user(1002)!!.has("inviter") }
        waitUntil { !list.has("Minh") }
    }

    @Test
    fun disciplesListAndShareMyLink() {
        openMeTab().press(R.id.invite_disciple_count)
        val disciples = started<InviteDiscipleActivity>()
        waitUntil { disciples.findViewById<RecyclerView>(R.id.lrecyclerview)!!.has("Thu") }
        disciples.press(R.id.item_right)
        val share = disciples.supportFragmentManager.findFragmentByTag("InviteDialog") as DialogFragment
        share.requireView().press(R.id.ll_share_link)
        val clip = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The expected link is the backend's base URL followed by the invite path and its uid
        // parameter, so a changed host or link format fails this equality.
        assertEquals(Backend.url() + "invite?uid=LAN1001", clip.getItemAt(0).text.toString())
    }
}
