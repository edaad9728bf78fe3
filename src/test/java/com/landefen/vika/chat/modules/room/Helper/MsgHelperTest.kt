/*
 * Robolectric tests that push room topic messages of the form type, room_id, data into a room the
 * test has entered, and check how the app reacts. The message types covered are chat lines and
 * firework notices in RoomManager's nowRoomMsg, a kick that finishes the room and clears its
 * state, title and notice changes on the seat view, and confirm dialogs for join, apprentice and
 * guild requests, whose acceptance the backend store records. The tests also cover the owner
 * closing a room game and a listener opening Match3. Each check waits on a condition rather than a
 * fixed delay, and teardown stops Koin and resets the MMKV shadow.
 */
package com.landefen.vika.chat.modules.room.Helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.pushUntil
import com.landefen.vika.chat.modules.room.sendUntil
import com.landefen.vika.chat.modules.room.clickMenuItem
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.roomScreen
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMatch3Dialog
import com.landefen.utils.MMKVUtils
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import server.Backend
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * What the room's topic brings (MqttHelper hands it to MsgHelper and RoomMsgHelper), in the form
 * the stand-in publishes it: {type, room_id, data}.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class MsgHelperTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * type and room_id are added as strings and data is parsed from JSON text, so malformed data
     * throws here before anything is sent.
     */
    private fun message(type: String, roomId: String, data: String): JsonObject = JsonObject().apply {
        addProperty("type", type)
        addProperty("room_id", roomId)
        add("data", JsonParser.parseString(data))
    }

    /**
     * True when any view under root whose text contains the given text is shown;
     * FIND_VIEWS_WITH_TEXT matches by case-insensitive containment.
     */
    private fun shows(root: View, text: String) = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        .any { it.isShown }

    @Test
    fun publicScreenShowsOthersChatAndAKickSendsYouOut() {
        val room = enterRoom(1002)
        val chat = message("room_text", "1002", """{"user": {"uid": 1003, "nickname": "Thu", "avatar": "", "gender": 2}, "content": "hello everyone", "raw_content": "hello everyone"}""")
        // The public screen's list (its adapter shows the room's nowRoomMsg) gets Thu's line.
        pushUntil("room/1002", chat) {
            // The line is matched on its sender and on the spannable text rendered for this room,
            // which is what the list displays.
            RoomManager.getRoomStateInfo()!!.nowRoomMsg.any { it.senderName == "Thu" && it.getSpannableString(room).toString() == "hello everyone" }
        }
        // The public screen's adapter must hold exactly as many items as nowRoomMsg, so the new
        // line is added once.
        assertEquals(RoomManager.getRoomStateInfo()!!.nowRoomMsg.size,
            room.window.decorView.findViewById<RecyclerView>(R.id.messageRecyclerView)!!.adapter!!.itemCount)
        val kick = message("room_kick", "1002", """{"user": {"uid": 1001, "nickname": "Lan"}, "text": "Lan was asked to leave the room"}""")
        // The kick names user 1001; it must finish the room screen, show the kick's text as a
        // toast, and leave no room state behind.
        pushUntil("room/1002", kick) { room.isFinishing }
        assertEquals("Lan was asked to leave the room", ShadowToast.getTextOfLatestToast())
        assertNull(RoomManager.getRoomStateInfo())
    }

    @Test
    fun aFireworkShowsTheCommonRewardAndWhoSetItOff() {
        val room = enterRoom(1002)
        val firework = message("firework_data", "1002", """{"content": " set off fireworks", "common_uid": [1001, 1004], "common_bean": 20, "user": {"uid": 1003, "nickname": "Thu"}}""")
        // The expected line is built from system_msg, a full-width colon, the sender's nickname
        // followed by the content (which starts with a space), a full-width comma,
        // you_have_obtained, the common_bean of 20 and bean_reward; user 1001 is in common_uid, so
        // the reward part applies.
        val line = room.getString(R.string.system_msg) + "：Thu set off fireworks，" + room.getString(R.string.you_have_obtained) + "20" +
            room.getString(R.string.bean_reward) + "！"
        pushUntil("room/1002", firework) { RoomManager.getRoomStateInfo()!!.nowRoomMsg.any { it.getSpannableString(room).toString() == line } }
    }

    @Test
    fun roomStateFollowsItsMessages() {
        enterRoom(1002)
        val seats = RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView()
        // room_title and room_notice each update their own text view in the seat view, checked one
        // after the other.
        pushUntil("room/1002", message("room_title", "1002", """{"room_title": "Minh's new name"}""")) {
            seats.findViewById<TextView>(R.id.room_name)!!.text.toString() == "Minh's new name"
        }
        pushUntil("room/1002", message("room_notice", "1002", """{"room_notice": "Quiet hours after ten"}""")) {
            seats.findViewById<TextView>(R.id.notice)!!.text.toString() == "Quiet hours after ten"
        }
    }

    /** The ConfirmDialog that a message opened on the room screen, once it shows. */
    private fun confirmDialog(room: androidx.fragment.app.FragmentActivity, push: () -> Unit): ConfirmDialog {
        // The dialog is captured inside the condition, so the instance whose view was seen is the
        // one returned.
        var dialog: ConfirmDialog? = null
        sendUntil(send = push) {
            (room.supportFragmentManager.findFragmentByTag("ConfirmDialog") as? ConfirmDialog)?.also { dialog = it }?.view != null
        }
        return dialog!!
    }

    @Test
    fun aJoinRequestToTheJoyRoomIsAgreed() {
        val room = enterRoom(1002)
        val ask = message("to_join_room", "1002", """{"room_id": "1002", "user": {"uid": 1003, "nickname": "Thu", "avatar": ""}, "to_user": {"uid": 1001, "nickname": "Lan", "avatar": ""}}""")
        val dialog = confirmDialog(room) { Backend.push("room/1002", ask) }
        dialog.requireView().findViewById<View>(R.id.confirm_view)!!.performClick()
        // Agreeing records the requester 1003 in the room's joined array; with ?. the check stays
        // false while the array is absent.
        waitUntil { Backend.store().find("rooms", "id", "1002")!!.getAsJsonArray("joined")?.map { it.asLong } == listOf(1003L) }
    }

    @Test
    fun anApprenticeInvitationIsAccepted() {
        val room = enterRoom(1002)
        // The sender's uid arrives as a string here, yet accepting still sets user 1001's upline
        // to the number 1003.
        val invite = message("make_downline_task", "1002", """{"tips": "Be my apprentice", "to_user": {"uid": 1001, "nickname": "Lan", "avatar": "", "wealth_level": "0"}, "user": {"uid": "1003", "nickname": "Thu", "avatar": ""}}""")
        val dialog = confirmDialog(room) { Backend.push("room/1002", invite) }
        assertEquals("Be my apprentice", dialog.requireView().findViewById<TextView>(R.id.tips)!!.text.toString())
        dialog.requireView().findViewById<View>(R.id.confirm_view)!!.performClick()
        waitUntil { Backend.store().user(1001)!!.get("upline")?.asLong == 1003L }
    }

    @Test
    fun theOwnerClosesTheRoomsGame() {
        enterRoom(1001)
        // A Sud game was chosen for Lan's room: the room hears its id.
        Backend.store().find("rooms", "id", "1001")!!.addProperty("room_sud_game_id", 1461227817776713818L)
        val game = RoomManager.getVoiceRoomFragment()!!
        pushUntil("room/1001", message("room_sud_game_id", "1001", """{"room_sud_game_id": 1461227817776713818}""")) {
            // isRoomSudGameViewInit is checked first, so getRoomSudGameView is only read once the
            // game view exists.
            game.isRoomSudGameViewInit() && game.getRoomSudGameView()!!.visibility == View.VISIBLE
        }
        // The top right menu offers game_close; choosing it must hide the game view and set
        // room_sud_game_id to 0 both in the room state and in the store.
        game.getRoomVoiceView().findViewById<View>(R.id.top_right_menu)!!.performClick()
        clickMenuItem(game.getString(R.string.game_close))
        waitUntil { game.getRoomSudGameView()!!.visibility == View.GONE }
        assertEquals(0L, RoomManager.getRoomStateInfo()!!.room_sud_game_id)
        assertEquals(0L, Backend.store().find("rooms", "id", "1001")!!.get("room_sud_game_id").asLong)
    }

    @Test
    fun aGuildApplicationIsAcceptedInTheRoom() {
        // Lan runs guild 7; Hoa asks to join it while Lan is in Minh's room: the ask reaches Lan on her own topic.
        val room = enterRoom(1002)
        // The request is sent to the backend as user 1004 with id 1001, and the notice it causes
        // opens a ConfirmDialog on the room screen even though it concerns the guild.
        val dialog = confirmDialog(room) { asUser(1004, "broker/apply-join", "id" to 1001) }
        assertEquals("Hoa asks to join your guild", dialog.requireView().findViewById<TextView>(R.id.tips)!!.text.toString())
        dialog.requireView().findViewById<View>(R.id.confirm_view)!!.performClick()
        waitUntil { Backend.store().list("broker_members").map { it.asJsonObject }.any { it.get("uid").asLong == 1004L } }
        // first picks the member row for 1004, which the wait above has already shown exists.
        assertEquals(7, Backend.store().list("broker_members").map { it.asJsonObject }.first { it.get("uid").asLong == 1004L }.get("broker_id").asInt)
    }

    @Test
    fun aListenerOpensMatch3FromTheRoom() {
        val main = openMain()
        // show_match3 is set on room 1002 before entering, so the room loads with the match3_game
        // entry visible.
        Backend.store().find("rooms", "id", "1002")!!.addProperty("show_match3", 1)
        RoomHelper.enterRoom(main, "1002")
        val room = roomScreen()
        val entry = RoomManager.getVoiceRoomFragment()!!.requireView().findViewById<View>(R.id.match3_game)!!
        assertEquals(View.VISIBLE, entry.visibility)
        entry.performClick()
        var game: RoomMatch3Dialog? = null
        waitUntil { (room.supportFragmentManager.findFragmentByTag("RoomMatch3Dialog") as? RoomMatch3Dialog)?.also { game = it }?.view != null }
        // The dialog's WebView loads match3/index.html from the backend, and the user's
        // match3_user_code from the store must have been saved to MMKV.
        assertEquals(Backend.url() + "match3/index.html", shadowOf(game!!.requireView().findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl)
        assertEquals(Backend.store().user(1001)!!.get("match3_user_code").asString, MMKVUtils.getMatch3Code())
    }
}
