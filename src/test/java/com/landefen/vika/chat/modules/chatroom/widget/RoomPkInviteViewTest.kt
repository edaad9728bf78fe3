/*
 * Makes user 1003 go live, has user 1005 send PK requests through the backend, and answers them
 * from her screen. thuLive takes the app's own start-live path, and pkWithKhanh waits for PK mode
 * and then checks the one stored PK. A plain request comes as a PkAnswerDialog, while one with
 * origin "skill" comes as a card in the live room. Each test checks both the views and the store's
 * pks and pk_applies lists.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.Manifest
import android.view.View
import android.widget.TextView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.model.ListAdBean
import com.landefen.vika.chat.modules.chatroom.dialog
import com.landefen.vika.chat.modules.chatroom.forgetLastTap
import com.landefen.vika.chat.modules.live.adhelper.ADHelper
import com.landefen.vika.chat.modules.me.widget.AppNoticeDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.PkAnswerDialog
import com.landefen.vika.chat.modules.room.Helper.RoomPkHelper
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.isShown
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.roomScreen
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.waitForRoomTopic
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.Backend
import com.landefen.vika.press
import com.landefen.vika.textOf

/** An anchor in her live room answers another anchor's PK invitation. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomPkInviteViewTest {

    @Before
    fun startApp() = forgetLastTap()

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /** Thu goes live from the start-live page (a "go live" banner), with her cover set. */
    private fun thuLive() {
        // Camera and audio recording are granted to the application before anything opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val main = openMain(1003)
        // The cover is stored for user 1003 before the start-live page loads its data.
        asUser(1003, "user/set", "key" to "room_cover", "value" to "cover-1003.jpg")
        // Runs the banner click handler with the action room/start-live, which is the path that
        // opens the start-live page.
        ADHelper.setClick(main, ListAdBean.CustomBean().apply { action = "room/start-live" })
        // The room screen is fetched with shown = false, because it is not yet visible at this
        // point.
        val room = roomScreen(shown = false)
        // The start-live item is tapped only after its data has loaded.
        waitUntil { room.startLiveLayout?.startLiveData != null }
        room.startLiveLayout!!.findViewById<View>(R.id.item_start_live)!!.performClick()
        // The start has to be confirmed in an AppNoticeDialog.
        room.dialog<AppNoticeDialog>("AppNoticeDialog").requireView().press(R.id.app_notice_ok)
        // Going live is complete once the room is shown in live mode and the room's topic is
        // ready.
        waitUntil { isShown(room) && RoomManager.isLiveRoom() }
        waitForRoomTopic(1003)
    }

    private fun pkWithKhanh() {
        // Both must hold: PK mode is on, and the PK view's right side shows the opponent's id
        // 1005.
        waitUntil { RoomPkHelper.isPKMode() && RoomManager.pkRoomFragment?.view?.findViewById<TextView>(R.id.right_id)?.text?.contains("1005") == true }
        val pk = Backend.store().list("pks").single().asJsonObject
        // Exactly one PK is stored, and its scores are keyed by both anchors' ids.
        assertEquals(setOf("1003", "1005"), pk.getAsJsonObject("scores").keySet())
    }

    @Test
    fun aFriendsPkRequestAcceptedStartsThePk() {
        thuLive()
        asUser(1005, "pk/apply", "to_uid" to 1003)
        waitUntil { (ShadowDialog.getLatestDialog() as? PkAnswerDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as PkAnswerDialog
        assertEquals("Khanh", dialog.findViewById<TextView>(R.id.nickname)!!.text.toString())
        // The accept button shows a 10-second countdown when the dialog opens.
        assertEquals("Accept (10s)", dialog.findViewById<TextView>(R.id.dialog_accept)!!.text.toString())
        dialog.findViewById<View>(R.id.dialog_accept)!!.performClick()
        pkWithKhanh()
        // The PK starts on the stand-in's message, which may come before the reply that closes the dialog.
        waitUntil { !dialog.isShowing }
        // A request without an origin is stored as a friend PK.
        assertEquals("friend", Backend.store().list("pks").single().asJsonObject.get("pk_type").asString)
        // The answered request leaves no pending application behind.
        assertEquals(0, Backend.store().list("pk_applies").size())
    }

    @Test
    fun aRefusedPkRequestClosesAndStartsNoPk() {
        thuLive()
        asUser(1005, "pk/apply", "to_uid" to 1003)
        waitUntil { (ShadowDialog.getLatestDialog() as? PkAnswerDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as PkAnswerDialog
        dialog.findViewById<View>(R.id.dialog_refuse)!!.performClick()
        waitUntil { !dialog.isShowing }
        // pk/refuse names the requester in to_uid.
        assertEquals("1005", Backend.lastCall("pk/refuse")!!.param("to_uid"))
        assertEquals(0, Backend.store().list("pk_applies").size())
        // The refusal clears the application, creates no PK and leaves PK mode off.
        assertEquals(0, Backend.store().list("pks").size())
        assertFalse(RoomPkHelper.isPKMode())
    }

    @Test
    fun aSkillPkInviteShowsACardThatAccepts() {
        thuLive()
        // Sent with origin "skill", the request shows as a card instead of a dialog.
        asUser(1005, "pk/apply", "to_uid" to 1003, "origin" to "skill")
        var card: View? = null
        // also keeps the found card in the outer variable while the check runs.
        waitUntil { RoomManager.getLiveRoomFragment()?.view?.findViewById<View>(R.id.pk_invite_layout)?.also { card = it }?.isShown == true }
        assertEquals("Khanh", card!!.textOf(R.id.pk_name))
        card!!.press(R.id.pk_accept)
        pkWithKhanh()
        // The accept request carries the skill origin back, and the stored PK takes it as its
        // type.
        assertEquals("skill", Backend.lastCall("pk/accept")!!.param("origin"))
        assertEquals("skill", Backend.store().list("pks").single().asJsonObject.get("pk_type").asString)
    }
}
