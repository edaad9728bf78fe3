/*
 * Drives the voice room's game centre from end to end under Robolectric. Each test enters room
 * 1002, opens a game from the centre's grid by row index, and checks two things: what the game's
 * views show and what the in-memory Backend store recorded. Bean balances are read from the
 * dialog's flower text and from the store's user record, so a test fails if the screen and the
 * server disagree. Replies and dialogs arrive asynchronously on the main looper, so tests poll
 * with waitUntil rather than sleeping. Koin and the shadowed key-value store are torn down after
 * each test so the next one starts from an empty app.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.dialog
import com.landefen.vika.chat.modules.chatroom.rowAt
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomBlindBoxDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomEggRecordDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomRechargeDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMonsterDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomGameUrlDialog
import android.webkit.WebView
import org.junit.Assert.assertNull
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.modules.room.sendUntil
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.GamesApi
import java.time.Duration
import com.landefen.vika.chat.modules.chatroom.fragment.RoomEggRecordMeFragment
import com.landefen.vika.chat.modules.chatroom.windowWith
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import com.landefen.vika.chat.modules.chatroom.forgetLastTap
import com.landefen.vika.chat.modules.chatroom.hold
import com.landefen.vika.chat.modules.chatroom.gameCentre
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMatch3Dialog
import com.landefen.vika.chat.customview.webview.GameJS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Backend
import com.landefen.vika.idle
import com.landefen.vika.press
import com.landefen.vika.shows
import com.landefen.vika.textOf

/** The room's game centre and the games that it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomGamesTest {

    @Before
    fun startApp() = forgetLastTap()

    @After
    fun stopApp() {
        // Koin's global context must be stopped so the next test can start its own, and
        // ShadowMMKV.reset drops stored values so no preference carries over between tests.
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * Enters room 1002 as the given user, opens the centre's first row and returns the dialog
     * found under its fragment tag. The uid chooses the starting balance: in the tests below, 1001
     * shows 5,000 beans and 1003 shows 0.
     */
    private fun blindBox(uid: Long): RoomBlindBoxDialog {
        val room = enterRoom(1002, uid)
        gameCentre().rowAt(0).press()
        return room.dialog("RoomBlindBoxDialog")
    }

    @Test
    fun gameCentreRunsTheTappedGamesAction() {
        enterRoom(1002)
        val grid = gameCentre()
        // The grid holds five games, and the tests reach rows 0 to 4 by index, so reordering the
        // centre's list breaks every test that uses rowAt.
        assertEquals(5, grid.adapter!!.itemCount)
        grid.rowAt(3).press()
        // Row 3 opens nothing and only answers with a toast, which ShadowToast keeps as the latest
        // one.
        assertEquals("Racing opens soon", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun blindBoxDrawsPrizesAndPaysForThem() {
        val box = blindBox(1001).requireView()
        // The first balance read from the server shows a thousands separator; the balances after
        // draws are compared without one.
        waitUntil { box.textOf(R.id.flower) == "5,000" }
        // One draw while the box is held: its prize takes the first place under the box.
        box.findViewById<View>(R.id.box_1_click)!!.hold()
        // One draw costs 20 beans: 5,000 minus 20 gives 4980.
        waitUntil { box.textOf(R.id.flower) == "4980" }
        box.press(R.id.box_1_image_1)
        // Tapping the prize image opens a separate window whose title starts with the prize's
        // name; windowWith finds that window by its title view.
        assertTrue(windowWith(R.id.title).textOf(R.id.title).startsWith("Rose"))
        // Ten draws at once: the prizes go on in a list.
        box.press(R.id.ten_1_btn)
        val prizes = box.findViewById<RecyclerView>(R.id.box_1_recyclerview)!!
        // The held draw plus the ten-draw give eleven prizes, all in this list, which becomes
        // visible once it has rows.
        waitUntil { prizes.adapter!!.itemCount == 11 }
        assertEquals(View.VISIBLE, prizes.visibility)
        // The ten-draw costs 180: 4980 minus 180 gives 4800. The store's balance must match the
        // screen's.
        assertEquals("4800", box.textOf(R.id.flower))
        assertEquals(4800, Backend.store().user(1001)!!.get("bean").asInt)
        // Each single draw writes its own game_log entry, so the one plus ten draws give eleven.
        assertEquals(11, Backend.store().list("game_log").size())
        // The record lists the user's prizes, the newest first.
        val room = RoomManager.getVoiceRoomFragment()!!.requireActivity() as BaseRoomActivity
        box.press(R.id.record)
        // The user's own records sit in a RoomEggRecordMeFragment among the record dialog's child
        // fragments; single() fails if there is none or more than one.
        val record = room.dialog<RoomEggRecordDialog>("RoomEggRecordDialog").childFragmentManager.fragments
            .filterIsInstance<RoomEggRecordMeFragment>().single().requireView().findViewById<RecyclerView>(R.id.lrecyclerview)!!
        // Once the list holds 12 rows, row 0 must name Blind box 1, the newest prize.
        waitUntil { record.adapter!!.itemCount == 12 }
        assertTrue(record.rowAt(0).shows("Blind box 1"))
    }

    @Test
    fun blindBoxWithoutBeansOffersARecharge() {
        val box = blindBox(1003)
        // User 1003 has 0 beans, so the ten-draw below cannot be paid.
        waitUntil { box.requireView().textOf(R.id.flower) == "0" }
        box.requireView().press(R.id.ten_1_btn)
        (box.requireActivity() as BaseRoomActivity).dialog<RoomRechargeDialog>("RoomRechargeDialog")
        assertEquals("Not enough beans", ShadowToast.getTextOfLatestToast())
        // The refused draw added no prizes.
        assertEquals(0, box.requireView().findViewById<RecyclerView>(R.id.box_1_recyclerview)!!.adapter!!.itemCount)
    }

    @Test
    fun monsterTakesFireAndLeavesAChestWhereItStops() {
        val room = enterRoom(1002)
        gameCentre().rowAt(1).press()
        val monster = room.dialog<RoomMonsterDialog>("RoomMonsterDialog").requireView()
        // The fire count reads x1 once the game's data has loaded, and one press on send_fire
        // steps it to x10.
        waitUntil { monster.textOf(R.id.send_fire_text) == "x1" }
        monster.press(R.id.send_fire)
        assertEquals("x10", monster.textOf(R.id.send_fire_text))
        monster.findViewById<View>(R.id.seat_click_3)!!.hold()
        val seat3 = monster.findViewById<View>(R.id.seat_3)!!
        // Holding seat 3 puts the chosen ten fire on it. The seat's counter reads 10, and the
        // balance falls by 100, from 5,000 to 4,900.
        waitUntil { seat3.textOf(R.id.fire_number) == "10" }
        assertEquals("4,900", monster.textOf(R.id.flower))
        assertEquals(4900, Backend.store().user(1001)!!.get("bean").asInt)
        // The round's time is up: the monster walks to seat 3, where the user's fire gets a chest.
        sendUntil(send = { GamesApi.monsterWalk(3f) }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Backend.store().list("chests").size() == 1
        }
        // The app has the chest once the seat, closed while the monster walked, takes taps again.
        waitUntil { monster.findViewById<View>(R.id.seat_click_3)!!.isEnabled }
        // Once the walk is over, the monster view is hidden again.
        assertEquals(View.GONE, monster.findViewById<View>(R.id.monster)!!.visibility)
        monster.findViewById<View>(R.id.seat_click_3)!!.hold()
        // Holding the seat again claims the chest. The claim opens a ReceiveRewardDialog showing
        // the prize, writes "Monster x10" as the newest game_log entry and removes the chest from
        // the store.
        waitUntil { ShadowDialog.getLatestDialog() is ReceiveRewardDialog }
        waitUntil { ShadowDialog.getLatestDialog().window!!.decorView.shows("Rosex10") }
        assertEquals("Monster x10", Backend.store().list("game_log")[0].asJsonObject["text"].asString)
        assertEquals(0, Backend.store().list("chests").size())
    }

    @Test
    fun webGameOpensItsLinkAndAnswersTheGamesCalls() {
        val room = enterRoom(1002)
        gameCentre().rowAt(2).press()
        val game = room.dialog<RoomGameUrlDialog>("RoomGameUrlDialog")
        val web = shadowOf(game.requireView().findViewById<WebView>(R.id.web_view)!!)
        // Only the start of the loaded URL is checked because its query string is built at run
        // time; the URL also serves as the failure message.
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith("game/map.html?"))
        // The game asks for a recharge, then closes itself, through its bridge.
        val bridge = web.getJavascriptInterface("NativeBridge") as RoomGameUrlDialog.GameWebJs
        bridge.gameRecharge("")
        // idle() runs the work that the bridge posted to the main thread before the fragment is
        // looked up.
        idle()
        // The recharge sheet is a child of the game dialog, not of the room activity.
        assertTrue(game.childFragmentManager.findFragmentByTag("RoomRechargeDialog") is RoomRechargeDialog)
        bridge.destroy(null)
        idle()
        // destroy removes the game dialog from the room's fragment manager altogether.
        assertNull(room.supportFragmentManager.findFragmentByTag("RoomGameUrlDialog"))
    }

    @Test
    fun match3HidesAndComesBackAsTheSameGame() {
        // The match3 button depends on the room's show_match3 flag, so the flag is written to the
        // store before entering.
        Backend.store().find("rooms", "id", "1002")!!.addProperty("show_match3", 1)
        val room = enterRoom(1002)
        val button = RoomManager.getVoiceRoomFragment()!!.requireView().findViewById<View>(R.id.match3_game)!!
        button.press()
        val game = room.dialog<RoomMatch3Dialog>("RoomMatch3Dialog")
        // The game reads the user's code, which the server gave with the link.
        val web = shadowOf(game.requireView().findViewById<WebView>(R.id.web_view)!!)
        // The code that the page reads through the "android" interface must equal the one stored
        // for user 1001.
        assertEquals(Backend.store().user(1001)!!["match3_user_code"].asString, (web.getJavascriptInterface("android") as GameJS).getMatch3Code())
        // A tap beside the game hides it; the icon shows the same game again without asking the server.
        game.requireView().press(R.id.layout)
        // The tap hides only the dialog's window; the fragment stays attached, so the next press
        // can show the same instance.
        assertFalse(game.dialog!!.isShowing)
        Thread.sleep(500) // the icon takes no second tap within half a second of wall time (NoDoubleClickListener)
        button.press()
        assertTrue(game.dialog!!.isShowing)
        assertSame(game, room.supportFragmentManager.findFragmentByTag("RoomMatch3Dialog"))
        // Exactly one user/info request asked for match3_url, so the second press reused the
        // loaded game instead of asking again.
        assertEquals(1, Backend.calls().count { it.path == "user/info" && it.params["keys"].orEmpty().contains("match3_url") })
    }
}
