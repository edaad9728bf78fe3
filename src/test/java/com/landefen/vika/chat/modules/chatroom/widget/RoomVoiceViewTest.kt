/*
 * Drives the voice room screen with Robolectric against the test Backend. Each test opens the app
 * as a user, enters a room and taps views on the RoomVoiceView held by RoomManager's voice
 * fragment. It then waits with waitUntil until the screen or the Backend store shows the effect.
 * The helpers read the current fragment afresh on every call, so they stay valid after a test
 * enters another room. The Backend store is shared, mutable test data: tests edit room records
 * before entering to set the scene, and read them afterwards to check what the app sent.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.dialogTexts
import com.landefen.vika.chat.modules.chatroom.sitOn
import com.landefen.vika.chat.modules.chatroom.inRowOf
import com.landefen.vika.chat.modules.room.shownDialog
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.chat.modules.chatroom.tapDialogText
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomUserCardDialog
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.sendUntil
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.roomScreen
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import org.robolectric.RuntimeEnvironment
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import server.Backend

/** The voice room's screen (seat panel, video seats, bottom bar, top-right menu, its dialogs). */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomVoiceViewTest {

    /**
     * Runs after every test: stopping Koin and clearing the MMKV shadow keep one test's injected
     * objects and stored preferences from carrying into the next.
     */
    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * Looks the view up through RoomManager on each call instead of caching it, because entering
     * another room replaces the fragment. The !! fails the test at once if no voice fragment is
     * showing.
     */
    private fun seats(): RoomVoiceView = RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView()

    /**
     * Seat numbers are 1-based: index 0 is a filler so that seat(3) maps to R.id.seat3. seat(0)
     * would look up id 0, which findViewById answers with null, so the !! throws.
     */
    private fun seat(number: Int) = seats().findViewById<View>(listOf(0, R.id.seat1, R.id.seat2, R.id.seat3, R.id.seat4,
        R.id.seat5, R.id.seat6, R.id.seat7, R.id.seat8)[number])!!

    /**
     * Reads a view inside the seat panel as a plain String so it compares directly with expected
     * literals.
     */
    private fun text(id: Int) = seats().findViewById<TextView>(id)!!.text.toString()

    /**
     * Returns the room's JSON record in the Backend store, matched on its "id" field as a String.
     * Tests mutate it to set up state and read it to check what the app wrote.
     */
    private fun room(id: String) = Backend.store().find("rooms", "id", id)!!

    /** The dialog that [activity] shows under [tag] (a DialogFragment that builds its own dialog). */
    private fun dialogOf(activity: BaseRoomActivity, tag: String): Dialog? =
        (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.takeIf { it.isShowing }

    @Test
    fun seatPanelShowsTheRoomAndASeatedUsersCard() {
        val main = openMain()
        // Thu sits on Minh's seat 3.
        sitOn("1002", 3, 1003)
        // The room is entered only after sitOn, so the panel's first render already carries the
        // seated user on seat 3.
        RoomHelper.enterRoom(main, "1002")
        val screen = roomScreen()
        assertEquals("Minh's voice room", text(R.id.room_name))
        assertEquals("ID: 1002", text(R.id.room_id))
        assertEquals("Thu", seat(3).findViewById<TextView>(R.id.nickname)!!.text.toString())
        tap(seat(3))
        // The card fills in the user's profile after it opens, so the wait is on the nickname
        // text, not just on the fragment's presence.
        waitUntil { (screen.supportFragmentManager.findFragmentByTag("RoomUserCardDialog") as? RoomUserCardDialog)
            ?.view?.findViewById<TextView>(R.id.item_nickname)?.text?.toString() == "Thu" }
        // Confirms the card fetched the tapped seat's user (uid 1003, placed on seat 3) rather
        // than the room owner.
        assertEquals("1003", Backend.lastCall("user/page")!!.param("uid"))
    }

    @Test
    fun topRightMenuOffersTheOwnerTheRoomsSettingsAndOthersOnlyTheWayOut() {
        val owner = enterRoom(1001)
        tap(seats().findViewById(R.id.top_right_menu)!!)
        // The owner's items are captured first, then the menu is cancelled so it is not left on
        // top when the next room opens.
        val ownerItems = dialogTexts()
        tapDialogText(owner.getString(R.string.cancel))
        // Entering a second room as the same user replaces the voice fragment, which is why
        // seats() looks it up again.
        enterRoom(1002)
        tap(seats().findViewById(R.id.top_right_menu)!!)
        assertEquals(listOf(owner.getString(R.string.room_speek_dialog_setting_share), owner.getString(R.string.room_speek_dialog_setting_minimize),
            owner.getString(R.string.room_speek_dialog_setting_out), owner.getString(R.string.cancel)), dialogTexts())
        // The owner must see four settings items followed by exactly the listener's list, in
        // order. start_live is filtered out so the check holds whether or not that item appears.
        // For example, the owner's list minus start_live must equal set key, rename, background,
        // fans rank, share, minimize, out, cancel.
        assertEquals(listOf(owner.getString(R.string.room_speek_dialog_set_room_key), owner.getString(R.string.room_speek_dialog_setting_rename),
            owner.getString(R.string.modifier_room_bg), owner.getString(R.string.room_fans_rank_title)) + dialogTexts(),
            ownerItems.filter { it != owner.getString(R.string.start_live) })
    }

    @Test
    fun theOwnerRenamesTheRoomAndLocksIt() {
        val screen = enterRoom(1001)
        tap(seats().findViewById(R.id.room_name)!!)
        var edit = dialogOf(screen, "RoomVoiceEditDialog")!!
        edit.findViewById<EditText>(R.id.edittext)!!.setText("Night chat")
        tap(edit.findViewById(R.id.confirm)!!)
        // Waits for the panel to show the new title, then reads the store so the rename is known
        // to have reached the server and not only the view.
        waitUntil { text(R.id.room_name) == "Night chat" }
        assertEquals("Night chat", room("1001").get("room_title").asString)

        tap(seats().findViewById(R.id.room_lock)!!)
        // Both the rename and the lock use a dialog under the same RoomVoiceEditDialog tag, so it
        // is fetched again for the second edit.
        edit = dialogOf(screen, "RoomVoiceEditDialog")!!
        edit.findViewById<EditText>(R.id.edittext)!!.setText("1234")
        tap(edit.findViewById(R.id.confirm)!!)
        // createdFromResId reports which drawable resource the lock icon was set from. The wait
        // ends when it switches to icon_hw_suo_off1.
        waitUntil { shadowOf(seats().findViewById<ImageView>(R.id.room_lock)!!.drawable).createdFromResId == R.drawable.icon_hw_suo_off1 }
        // Locking sets room_lock to "1" and stores the typed text as room_password.
        assertEquals("1", room("1001").get("room_lock").asString)
        assertEquals("1234", room("1001").get("room_password").asString)
    }

    @Test
    fun aListenerChangesToTheNextVoiceRoomFromTheBottomBar() {
        val screen = enterRoom(1002)
        // change_room sits on the activity's bottom bar, outside the seat panel, so it is found
        // through the activity.
        tap(screen.findViewById(R.id.change_room)!!)
        // Waiting on RoomManager's state, not on the request, confirms the app actually switched
        // to room 1004.
        waitUntil { RoomManager.getRoomStateInfo()?.id == "1004" }
        assertEquals("voice", Backend.lastCall("room/next")!!.param("room_type"))
        // The viewer, uid 1001, must be the only entry in room 1004's online list once the switch
        // completes.
        assertEquals(listOf(1001L), room("1004").getAsJsonArray("online").map { it.asLong })
    }

    @Test
    fun theAnchorSeatsAnApplicantFromTheMicList() {
        // openMain takes the uid to log in as; here it is user 1002, the anchor of room 1002.
        val main = openMain(1002)
        // Set to "0" in the store before entering, so the want-talk request below is expected to
        // appear in the applicant bar.
        room("1002").addProperty("auto_start_talk", "0")
        RoomHelper.enterRoom(main, "1002")
        val screen = roomScreen()
        val applicants = screen.findViewById<View>(R.id.apply_connect_mic_layout)!!
        // sendUntil repeats the want-talk request as user 1003 until the applicant bar becomes
        // visible.
        sendUntil(send = { asUser(1003, "room/want-talk", "id" to 1002) }) { applicants.visibility == View.VISIBLE }
        tap(applicants)
        val list = screen.supportFragmentManager.findFragmentByTag("ConnectDialogFragment")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list is filled after the dialog opens, so the test waits for exactly one row before
        // reading it.
        waitUntil { list.childCount == 1 }
        assertEquals("Thu", list.getChildAt(0).findViewById<TextView>(R.id.item_nickname)!!.text.toString())
        tap(list.getChildAt(0).findViewById(R.id.item_accept)!!)
        // Accepting empties want_talk in the store, and the start-talk call names the accepted
        // user.
        waitUntil { room("1002").getAsJsonArray("want_talk").isEmpty }
        assertEquals("1003", Backend.lastCall("room/start-talk")!!.param("uid"))
    }

    @Test
    fun theAnchorWritesTheNoticeAndAListenerReadsIt() {
        // Enters as user 1002, the room's anchor, who can edit the notice.
        val anchor = enterRoom(1002, uid = 1002)
        tap(seats().findViewById(R.id.notice)!!)
        val edit = dialogOf(anchor, "RoomNoticeSettingDialog")!!
        val title = edit.findViewById<EditText>(R.id.notice_title_edittext)!!
        // Waits until the existing title has loaded into the field, so the setText below is not
        // overwritten when that load lands.
        waitUntil { title.text.toString() == "Welcome to Minh's room" }
        title.setText("Welcome!")
        edit.findViewById<EditText>(R.id.notice_content_edittext)!!.setText("Be kind on the mic")
        tap(edit.findViewById(R.id.notice_save)!!)
        // Store and panel are checked in one wait because the save and the panel refresh complete
        // at different times.
        waitUntil { room("1002").get("room_notice_content")?.asString == "Be kind on the mic" && text(R.id.notice) == "Welcome!" }
        assertEquals("Welcome!", room("1002").get("room_notice").asString)

        // A listener's tap shows the notice in a popup.
        enterRoom(1002)
        // Sets the content the listener's popup is expected to show.
        room("1002").addProperty("room_notice_content", "Be kind on the mic")
        tap(seats().findViewById(R.id.notice)!!)
        // latestPopupWindow is the last PopupWindow the application shadow recorded. A listener's
        // notice shows as a popup, not a dialog.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        waitUntil { popup.findViewById<TextView>(R.id.content)!!.text.toString() == "Be kind on the mic" }
        assertEquals("Welcome to Minh's room", popup.findViewById<TextView>(R.id.title)!!.text.toString())
    }

    @Test
    fun sharingTheRoomShowsItsCodeAndCopiesItsLink() {
        val screen = enterRoom(1002)
        tap(seats().findViewById(R.id.top_right_menu)!!)
        tapDialogText(screen.getString(R.string.room_speek_dialog_setting_share))
        val share = screen.supportFragmentManager.findFragmentByTag("RoomShareDialog")!!.requireView()
        // The invite code becomes a BitmapDrawable once it has been generated, so the wait is for
        // that type and not for any drawable.
        waitUntil { share.findViewById<ImageView>(R.id.invite_code)!!.drawable is BitmapDrawable }
        tap(share.findViewById(R.id.ll_share_link)!!)
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied link is the backend base URL followed by share/room and the room id, e.g. id
        // 1002 gives share/room?id=1002.
        assertEquals(Backend.url() + "share/room?id=1002", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(screen.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aListenerWatchesASeatsVideoInTheVideoGridAndStopsIt() {
        val main = openMain()
        sitOn("1002", 3, 1003)
        // The store's seats array is 0-based, so index 2 is seat 3. Flagging its video makes that
        // seat show a video icon.
        room("1002").getAsJsonArray("seats")[2].asJsonObject.addProperty("video", 1)
        RoomHelper.enterRoom(main, "1002")
        roomScreen()
        val icon = seat(3).findViewById<ImageView>(R.id.video_icon)!!
        assertEquals(View.VISIBLE, icon.visibility)
        tap(icon)
        // playVideoByUid holds the uid whose video is playing: 1003 after this tap, and 0 again
        // once playback stops.
        waitUntil { RoomManager.getRoomStateInfo()!!.playVideoByUid == 1003L }
        assertEquals("1003", Backend.lastCall("room/open-video")!!.param("to_uid"))
        val grid = RoomManager.getVoiceRoomFragment()!!.getRoomVoiceVideoView()!!
        assertEquals(View.VISIBLE, grid.visibility)
        // While a video plays, the grid takes the seat panel's place on screen.
        assertEquals(View.GONE, seats().visibility)
        // In the video grid, Thu's tile stops her video: the seats come back.
        tap(grid.findViewById<View>(R.id.seat3)!!.findViewById(R.id.video)!!)
        waitUntil { RoomManager.getRoomStateInfo()!!.playVideoByUid == 0L }
        assertEquals(View.VISIBLE, seats().visibility)
    }
    /** The view [id] of the row of the user list under [root] that names [name], scrolled to as a user scrolls. */
    private fun rowOf(root: View, name: String, id: Int): View? {
        // Rows off screen are not bound, so the list is scrolled one position at a time. The main
        // looper is idled after each scroll so the row is laid out before inRowOf searches for it.
        val list = root.findViewById<RecyclerView>(R.id.lrecyclerview)!!
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            inRowOf(root, name, id)?.let { return it }
        }
        // Returns null when no row names the user, so callers inside waitUntil simply try again.
        return null
    }

    @Test
    fun theOnlineCountListsWhoIsInTheRoomAndALineFollowsThem() {
        // Lan, with the start page's ranking menu stored, is in Minh's room; Thu comes in.
        val main = openMain(1001, startPage = true)
        RoomHelper.enterRoom(main, "1002")
        val screen = roomScreen()
        val online = seats().findViewById<View>(R.id.room_online)!!
        // The online count goes from 1 to 2 as user 1003 enters.
        sendUntil(send = { asUser(1003, "room/in", "id" to "1002") }) { text(R.id.room_online) == "2" }
        tap(online)
        // shownDialog gives the dialog fragment, and its window's decor view is the root that
        // rowOf searches.
        val rank = shownDialog(screen, "RoomRankDialog").dialog!!.window!!.decorView
        var follow: TextView? = null
        // follow is reassigned on each try, so the view that is asserted and tapped is the last
        // one found and shown.
        waitUntil { follow = rowOf(rank, "Thu", R.id.item_fav) as? TextView; follow?.isShown == true }
        assertEquals(screen.getString(R.string.rank_item_fav), follow!!.text.toString())
        tap(follow!!)
        // A follow is a user_fav record from 1001 to 1003.
        waitUntil { Backend.store().list("user_fav").any { it.asJsonObject.get("uid").asLong == 1001L && it.asJsonObject.get("to_uid").asLong == 1003L } }
        // The stand-in stores the follow before the app has its reply.
        waitUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.toast_fav_success) }
        // The row is looked up again because the list may rebind its views after the follow, which
        // would leave the earlier reference stale.
        assertEquals(screen.getString(R.string.rank_item_faved), (rowOf(rank, "Thu", R.id.item_fav) as TextView).text.toString())
    }

    @Test
    fun theOwnerInvitesAListenerToAnEmptySeat() {
        // Enters as user 1002, who owns room 1002, so tapping an empty seat offers an invite.
        val screen = enterRoom(1002, uid = 1002)
        // User 1001 joins first so the invite list has someone to show.
        sendUntil(send = { asUser(1001, "room/in", "id" to "1002") }) { text(R.id.room_online) == "2" }
        tap(seat(2))
        tapDialogText(screen.getString(R.string.room_mic_invite_on_mic))
        val invite = shownDialog(screen, "RoomInviteDialog").dialog!!.window!!.decorView
        var button: View? = null
        waitUntil { button = rowOf(invite, "Lan", R.id.item_btn); button?.isShown == true }
        tap(button!!)
        waitUntil { Backend.lastCall("room/invite-talk") != null }
        assertEquals("1001", Backend.lastCall("room/invite-talk")!!.param("uid"))
        // The seat is sent as the 1-based number that was tapped, here seat 2.
        assertEquals("2", Backend.lastCall("room/invite-talk")!!.param("seat"))
        // After sending, the invite dialog is removed and a toast confirms the invitation.
        waitUntil { screen.supportFragmentManager.findFragmentByTag("RoomInviteDialog") == null }
        waitUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.toast_send_seat_invite) }
    }
}
