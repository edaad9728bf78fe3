/*
 * Drives the invite centre, reached from the me tab's invite_receive entry, against the in-process
 * Backend. centre waits until the invite code reads LAN1001, which marks the page as loaded. The
 * share and bind dialogs live in InviteFragment's child fragment manager, while the upline-lock
 * and collect dialogs belong to the activity. Actions that send a request are checked in the
 * store, and local ones on screen, in the clipboard or through toasts.
 */
package com.landefen.vika.chat.modules.invite

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.google.zxing.activity.CaptureActivity
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.modules.invite.widget.ApprenticeDialog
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Backend
import com.landefen.vika.press
import com.landefen.vika.textOf

/**
 * The invite centre from the me tab: copy my code, lock my upline, share my link or its QR code,
 * collect my earnings, and bind my inviter by a typed or scanned code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class InviteActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    private fun centre(): InviteActivity {
        openMeTab().press(R.id.invite_receive)
        val invite = started<InviteActivity>()
        // The code text appears once the invite data has loaded.
        waitUntil { invite.textOf(R.id.invite_code_text) == "LAN1001" }
        return invite
    }

    private fun InviteActivity.inviteFragment() = supportFragmentManager.fragments.filterIsInstance<InviteFragment>().single()

    private fun clipboard() = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun copyMyCodeLockMyUplineAndShareMyLink() {
        val invite = centre()
        assertEquals("1", invite.textOf(R.id.invite_count_text))
        assertEquals("1", invite.textOf(R.id.invite_disciple_text))
        invite.press(R.id.invite_code_text)
        assertEquals("LAN1001", clipboard())

        invite.press(R.id.upline_lock)
        (invite.supportFragmentManager.findFragmentByTag("RoomCustomDialog") as DialogFragment).requireView().press(R.id.confirm)
        waitUntil { Backend.store().user(1001)!!["upline_lock"]?.asString == "1" }

        invite.press(R.id.to_invite)
        val share = invite.inviteFragment().childFragmentManager.findFragmentByTag("InviteDialog") as DialogFragment
        share.requireView().press(R.id.ll_share_link)
        // The copied link is the backend's base url followed by invite?uid= and the user's own
        // code.
        assertEquals(Backend.url() + "invite?uid=LAN1001", clipboard())
        share.requireView().press(R.id.invite_code)
        // Pressing the QR code saves it, which is reported by the save-success toast.
        assertEquals(invite.getString(R.string.toast_save_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun collectingFlowersThenNothingLeft() {
        val invite = centre()
        // 40 flowers wait to be collected; collecting them must leave the user's total at 840 and
        // the shown count at 0.
        assertEquals("40", invite.textOf(R.id.flower_text))
        invite.press(R.id.flower_btn)
        val collect = invite.supportFragmentManager.findFragmentByTag("InviteReceiveDialog") as DialogFragment
        collect.requireView().press(R.id.flower_bg)
        collect.requireView().press(R.id.confim)
        // The reward dialog is a plain Dialog, so it is read through ShadowDialog.
        waitUntil { ShadowDialog.getLatestDialog() is ReceiveRewardDialog }
        assertEquals(840L, Backend.store().user(1001)!!["flower"].asLong)
        waitUntil { invite.textOf(R.id.flower_text) == "0" }

        invite.press(R.id.flower_btn)
        val again = invite.supportFragmentManager.findFragmentByTag("InviteReceiveDialog") as DialogFragment
        again.requireView().press(R.id.flower_bg)
        again.requireView().press(R.id.confim)
        // A second collection with nothing left gives this toast and leaves the total at 840.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Nothing to collect" }
        assertEquals(840L, Backend.store().user(1001)!!["flower"].asLong)
    }

    @Test
    fun bindingMyInviterByAScannedCode() {
        // Scanning needs the camera permission, which is granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val invite = centre()
        invite.press(R.id.to_teacher)
        val bind = invite.inviteFragment().childFragmentManager.findFragmentByTag("ApprenticeDialog") as ApprenticeDialog
        val code = bind.dialog!!.findViewById<EditText>(R.id.invite_second_code_edit)!!
        bind.dialog!!.findViewById<View>(R.id.invite_confirm)!!.press()
        // With the code still empty, confirm is refused with the invite_tips toast.
        assertEquals(invite.getString(R.string.invite_tips), ShadowToast.getTextOfLatestToast())

        bind.dialog!!.findViewById<View>(R.id.invite_second_code)!!.press()
        // Drains started-for-result intents until the CaptureActivity one. If there is none, the
        // sequence ends and first throws NoSuchElementException.
        val scan = generateSequence { shadowOf(invite).nextStartedActivityForResult }
            .first { it.intent.component?.className == CaptureActivity::class.java.name }
        // The scan result is a full invite link, but only its uid, THU1003, must land in the code
        // field.
        shadowOf(invite).receiveResult(scan.intent, Activity.RESULT_OK,
            Intent().putExtra("qr_scan_result", Backend.url() + "invite?uid=THU1003"))
        assertEquals("THU1003", code.text.toString())

        bind.dialog!!.findViewById<View>(R.id.invite_confirm)!!.press()
        (bind.childFragmentManager.findFragmentByTag("ConfirmDialog") as DialogFragment).requireView().press(R.id.confirm_view)
        waitUntil { Backend.store().user(1001)!!["inviter"]?.asString == "THU1003" }
        // After binding, the upline name shows the owner of the bound code, Thu.
        waitUntil { invite.textOf(R.id.upline_nickname) == "Thu" }
    }
}
