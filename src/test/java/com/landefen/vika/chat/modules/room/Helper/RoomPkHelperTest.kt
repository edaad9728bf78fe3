package com.landefen.vika.chat.modules.room.Helper

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.fragment.PKRoomFragment
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.giftPanel
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.pushUntil
import com.landefen.vika.chat.modules.room.shownDialog
import com.landefen.vika.chat.modules.room.tapLater
import com.landefen.vika.chat.modules.room.waitForPkTopics
import com.landefen.vika.chat.modules.room.waitForRoomTopic
import com.landefen.vika.chat.modules.session.gift.GiftFragment
import com.landefen.vika.textOf
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import server.Backend
import java.time.Duration

/** Anchors matched into a PK through the stand-in, and what their rooms show of it. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomPkHelperTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun aSkillPkSplitsTheLiveAndGiftsScoreForTheirSide() {
        // Lan watches Thu's live; Thu and Khanh both ask for a skill PK and are matched.
        val room = enterRoom(1003)
        waitForRoomTopic(1003)
        asUser(1003, "pk/join-skill", "pool" to "skill", "skill_pk_text" to "Sing a love song")
        asUser(1005, "pk/join-skill", "pool" to "skill", "skill_pk_text" to "Dance")
        val pk = RoomManager.pkRoomFragment!!
        waitUntil { RoomPkHelper.isPKMode() && pk.view?.findViewById<TextView>(R.id.right_id)?.text?.contains("1005") == true }
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.vl_pk_view)!!.visibility)
        waitForPkTopics(1003, 1005)
        // A rose for Thu counts for her side.
        room.findViewById<View>(R.id.gift_btn)!!.performClick()
        val tab = giftPanel(room).getGiftPickerView()!!.currentFragment as GiftFragment
        tab.requireView().findViewById<View>(R.id.button_send_gift)!!.performClick()
        waitUntil { pk.requireView().findViewById<TextView>(R.id.left_score)!!.text.toString() == "10" }
        val gift = Backend.lastCall("gift-log/create")!!
        assertEquals("pk", gift.param("created_in_event"))
        assertEquals("1003", gift.param("room_id"))
    }

    /** Lan watches Thu's live while Thu and Khanh are matched into a skill PK: the room's PK screen. */
    private fun skillPkOnThusLive(): PKRoomFragment {
        enterRoom(1003)
        waitForRoomTopic(1003)
        asUser(1003, "pk/join-skill", "pool" to "skill", "skill_pk_text" to "Sing a love song")
        asUser(1005, "pk/join-skill", "pool" to "skill", "skill_pk_text" to "Dance")
        val pk = RoomManager.pkRoomFragment!!
        waitUntil { RoomPkHelper.isPKMode() && pk.view?.findViewById<TextView>(R.id.right_id)?.text?.contains("1005") == true }
        waitForPkTopics(1003, 1005)
        return pk
    }

    @Test
    fun anEventPictureWithoutASizeLeavesTheScoresUpdating() {
        val pk = skillPkOnThusLive()
        // The PK's next state gives Thu's side 25 points and an event picture whose path names no size.
        val pkId = Backend.store().list("pks").last().asJsonObject.get("pk_id").asString
        val side = { uid: String, score: String, pic: String ->
            """{"uid": "$uid", "pk_view_score": "$score", "pk_heart": "0", "pk_add_heart": "0", "ball_percent": "0", "ball_pic": "",
                "pk_event_pic": "$pic", "pk_topic": ["room/$uid"], "pk_room_user_list": []}"""
        }
        val state = JsonObject().apply {
            addProperty("type", "pk_data")
            addProperty("room_id", "1003")
            add("data", JsonParser.parseString("""{"pk_id": "$pkId", "pk_type": "skill", "pk_stage": 1, "pk_time": 300,
                "pk_punish_time": 120, "pk_win_uid": "", "pk_user_list": [${side("1003", "25", "pk/event.png")}, ${side("1005", "0", "")}]}"""))
        }
        pushUntil("room/1003", state) { pk.requireView().findViewById<TextView>(R.id.left_score)!!.text.toString() == "25" }
    }

    /** Lan's prize from a lucky gift sent in the PK, for the side of room [roomId], shown [time] ms once slid in. */
    private fun prize(roomId: Long, text: String, time: Long) = JsonObject().apply {
        addProperty("type", "custom_prize")
        addProperty("room_id", "1003")
        add("data", JsonParser.parseString("""{"user": {"uid": 1001, "nickname": "Lan"}, "room": {"room_id": $roomId},
            "effect": {"self_type": "small", "self_time": $time, "prefix_text": "Lucky", "action_text": "won", "prize_text": "$text", "prize_pic": ""}}"""))
    }

    /**
     * A second prize comes while the first one still slides in (300 ms); it stays for its own time. Frames come only as
     * the test moves the clock, a millisecond each, so each frame moves an animation on by a millisecond.
     */
    private fun aSecondPrizeStays(award: View, roomId: Long) {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1))
        val frame = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)) }
        pushUntil("room/1003", prize(roomId, "100 beans", 100)) { frame(); award.visibility == View.VISIBLE && award.textOf(R.id.prize_text) == "100 beans" }
        repeat(10) { frame() }
        pushUntil("room/1003", prize(roomId, "5000 beans", 60_000)) { frame(); award.textOf(R.id.prize_text) == "5000 beans" }
        // Half a second on, the second prize is still shown.
        repeat(500) { frame() }
        assertEquals(View.VISIBLE, award.visibility)
    }

    @Test
    fun aSecondPrizeOnThisRoomsSideStaysItsTime() {
        val awards = skillPkOnThusLive().requireView().findViewById<View>(R.id.fragment_award_container)!!
        aSecondPrizeStays(awards.findViewById(R.id.award_left)!!, 1003)
    }

    @Test
    fun aSecondPrizeOnTheOpponentsSideStaysItsTime() {
        val awards = skillPkOnThusLive().requireView().findViewById<View>(R.id.fragment_award_container)!!
        aSecondPrizeStays(awards.findViewById(R.id.award_right)!!, 1005)
    }

    @Test
    fun aRankedPkFromTheVoiceRoomShowsItsRulesAndBonus() {
        // Minh, in his voice room, joins the ranked (season) pool from the room's PK button.
        val room = enterRoom(1002, uid = 1002)
        waitForRoomTopic(1002)
        val voice = RoomManager.getVoiceRoomFragment()!!
        voice.requireView().findViewById<View>(R.id.pk_image)!!.tapLater()
        shownDialog(room, "RoomPkSelectDialog").dialog!!.findViewById<View>(R.id.rank_pk)!!.performClick()
        waitUntil { RoomManager.getRoomStateInfo()!!.isMatchingPk }
        assertEquals("season", Backend.store().list("pk_pool").single().asJsonObject.get("pool").asString)
        asUser(1005, "pk/join-season", "pool" to "season")
        waitUntil { RoomRankPkHelper.isPkMode() && voice.isRoomVoicePkViewInit() }
        val board = voice.getRoomVoicePkView()!!
        // While the ranked PK runs, the opponent stays masked.
        waitUntil { board.findViewById<TextView>(R.id.left_nickname)!!.text.toString() == "Minh" }
        assertEquals("神秘主播", board.findViewById<TextView>(R.id.right_nickname)!!.text.toString())
        // The rules, then the bonus box: three roses into Minh's bag, once.
        board.findViewById<View>(R.id.award_middle)!!.tapLater()
        waitUntil { ShadowDialog.getLatestDialog() is RankRuleDialog }
        assertEquals(Backend.store().data.get("pk_bonus_intro").asString,
            ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.dialog_content)!!.text.toString())
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.dialog_confirm)!!.performClick()
        board.findViewById<View>(R.id.award_left)!!.tapLater()
        waitUntil { ShadowDialog.getLatestDialog() is ReceiveRewardDialog }
        assertEquals(3L, bagOf(1002, "1"))
        ShadowDialog.getLatestDialog()!!.dismiss()
        board.findViewById<View>(R.id.award_right)!!.tapLater()
        waitUntil { Backend.calls().count { it.path == "pk/get-bonus" } == 2 }
        assertEquals(3L, bagOf(1002, "1"))
    }

    private fun bagOf(uid: Long, giftId: String) = Backend.store().list("bags").map { it.asJsonObject }
        .singleOrNull { it.get("uid").asLong == uid && it.get("gift_id").asString == giftId }?.get("number")?.asLong ?: 0L
}
