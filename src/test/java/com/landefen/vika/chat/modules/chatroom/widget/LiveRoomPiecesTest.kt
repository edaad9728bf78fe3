/*
 * Exercises the live room screen through RoomManager's live fragment. One test has the host and
 * another user enter room 1003 first, then checks the online count, the audience list and the user
 * card an avatar opens. One sets the room to need the host's approval, so a mic request lands in
 * want_talk instead of a seat. One opens the event icon's dialog and its share link. The last
 * starts a live room from a banner and flips the pusher's camera, reading the camera side by
 * reflection.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import com.landefen.vika.chat.modules.chatroom.forgetLastTap
import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.me.widget.AppNoticeDialog
import com.landefen.vika.chat.modules.chatroom.dialog
import com.landefen.vika.chat.modules.chatroom.dialogTexts
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.textOf
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomActionFragmentDialog
import com.landefen.vika.chat.modules.invite.widget.InviteDialog
import com.landefen.vika.chat.modules.live.adhelper.ADHelper
import com.landefen.vika.chat.model.ListAdBean
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.isShown
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.manager.TrtcV2Manager
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.roomScreen
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Backend

/** The live room's top bar and audience, its connect-mic seats and its action list. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class LiveRoomPiecesTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * The !! fails at once when no live room fragment is active.
     */
    private fun live() = RoomManager.getLiveRoomFragment()!!.requireView()

    @Test
    fun anAudienceAvatarOpensThatUsersCard() {
        // Thu is live in her room, where Minh listens.
        val main = openMain()
        // asUser makes these calls as other uids, so 1003, then 1002, are already in the room when
        // the current user enters.
        asUser(1003, "room/in", "id" to 1003)
        asUser(1002, "room/in", "id" to 1003)
        RoomHelper.enterRoom(main, "1003")
        val room = roomScreen()
        val audience = live().findViewById<RecyclerView>(R.id.room_audience)!!
        // The host goes to the top bar; Minh, then Lan, are the audience.
        waitUntil { audience.adapter!!.itemCount == 2 && audience.findViewHolderForAdapterPosition(0) != null }
        // The online count is 3, while the audience list holds 2, since the host is shown in the
        // top bar.
        assertEquals("3", live().textOf(R.id.room_online))
        // Position 0 holds the audience member who entered first; its avatar opens that member's
        // user card.
        tap(audience.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.item_avatar)!!)
        waitUntil { room.supportFragmentManager.findFragmentByTag("RoomUserCardDialog")?.view?.findViewById<TextView>(R.id.item_nickname)?.text?.toString() == "Minh" }
    }

    @Test
    fun aViewerAppliesToConnectAndTheAnchorHasTheRequest() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = openMain()
        // Thu lets viewers on her mics only when she accepts them.
        Backend.store().find("rooms", "id", "1003")!!.addProperty("auto_start_talk", "0")
        RoomHelper.enterRoom(main, "1003")
        roomScreen()
        tap(live().findViewById(R.id.connect_mic_layout)!!)
        waitUntil { Backend.store().find("rooms", "id", "1003")!!.getAsJsonArray("want_talk")?.any { it.asLong == 1001L } == true }
        // The store records uid 1001 first; the app's in-action changes to "want_talk" after that.
        waitUntil { RoomManager.getRoomStateInfo()!!.roomCreateInAction == "want_talk" }
        assertTrue(dialogTexts().contains(main.getString(R.string.room_mic_request_send_succ_title)))
    }

    @Test
    fun theEventIconOpensTheEventWhichLanShares() {
        // Khanh's live room is in the Summer cup.
        val room = enterRoom(1005)
        val icon = live().findViewById<View>(R.id.room_action)!!
        // The event icon only shows once room 1005's event data has loaded.
        waitUntil { icon.visibility == View.VISIBLE }
        tap(icon)
        val event = room.dialog<RoomActionFragmentDialog>("RoomActionFragmentDialog")
        waitUntil { event.requireView().textOf(R.id.item_title) == "Summer cup" }
        tap(event.requireView().findViewById(R.id.item_share)!!)
        var share: InviteDialog? = null
        // The share dialog belongs to the event dialog's child fragment manager, not to the
        // activity's.
        waitUntil { share = event.childFragmentManager.findFragmentByTag("InviteDialog") as? InviteDialog; share?.view != null }
        // The link is built from the store's url and must match the share_link argument exactly.
        assertEquals(Backend.store().url + "invite?uid=LAN1001", share!!.requireArguments().getString("share_link"))
    }

    @Test
    fun theAnchorsCameraIconSwapsFrontAndBackCameras() {
        // Lan goes live from a "go live" banner, accepting the host agreement.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val main = openMain()
        // Sets a room cover for uid 1001 before the go-live flow begins.
        asUser(1001, "user/set", "key" to "room_cover", "value" to "cover-1001.jpg")
        ADHelper.setClick(main, ListAdBean.CustomBean().apply { action = "room/start-live" })
        // shown = false returns the room screen before it is shown, since the go-live layout comes
        // up first.
        val room = roomScreen(shown = false)
        // The start button is clicked only after the start data and room state both exist.
        waitUntil { room.startLiveLayout?.startLiveData != null && RoomManager.getRoomStateInfo() != null }
        room.startLiveLayout!!.findViewById<View>(R.id.item_start_live)!!.performClick()
        // Clicking start opens the host agreement; accepting it is what starts the live.
        waitUntil { room.supportFragmentManager.findFragmentByTag("AppNoticeDialog")?.view != null }
        (room.supportFragmentManager.findFragmentByTag("AppNoticeDialog") as AppNoticeDialog).requireView().findViewById<View>(R.id.app_notice_ok)!!.performClick()
        // Waits until the room screen is shown and RoomManager reports a live room.
        waitUntil { isShown(room) && RoomManager.isLiveRoom() }
        // The pusher's camera stand-in keeps the side it films from.
        fun front(): Boolean {
            // Reads TrtcV2Manager's private mV2TXLivePusher, then its device manager, then its
            // private frontCamera flag, all by reflection.
            val pusher = TrtcV2Manager::class.java.getDeclaredField("mV2TXLivePusher").apply { isAccessible = true }.get(TrtcV2Manager)
            val device = pusher!!.javaClass.getMethod("getDeviceManager").invoke(pusher)
            return device.javaClass.getDeclaredField("frontCamera").apply { isAccessible = true }.getBoolean(device)
        }
        // The pusher starts on the front camera, and each tap of the camera button flips the side.
        assertTrue(front())
        val camera = live().findViewById<View>(R.id.camera_btn)!!
        // Each tap as the first of a while: replies still coming in may have used the app's double-tap guard.
        forgetLastTap(); tap(camera)
        assertEquals(false, front())
        forgetLastTap(); tap(camera)
        assertEquals(true, front())
    }
}
