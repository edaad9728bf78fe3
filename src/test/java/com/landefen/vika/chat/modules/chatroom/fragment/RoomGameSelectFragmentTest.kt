/*
 * Covers the anchor choosing a web game for her own room through the voice room's game chip. Both
 * tests share openPicker, which seeds room 1002 to show games, enters it as its owner, opens the
 * picker dialog and waits until it lists its two games. One test marks the owner as having opened
 * web games, so confirming a game starts it: the room record gets a web_game value and the game
 * page loads in the room's WebView. The other leaves that flag unset, which sends the confirm to a
 * pay dialog, where a bean payment larger than the balance is refused and nothing changes.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.dialog
import com.landefen.vika.chat.modules.chatroom.forgetLastTap
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomGameSelectDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomWebGamePayDialog
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.press
import com.landefen.vika.row
import com.landefen.vika.textOf
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Backend

/** The anchor picks, starts or pays for a web game for her own room from its game chip. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomGameSelectFragmentTest {

    /**
     * Forgets the last remembered tap, so the first press in each test is not taken for a double
     * tap of an earlier one.
     */
    @Before
    fun startApp() = forgetLastTap()

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /** Minh in her own room, which offers web games; the game chip reads 游戏 while none is chosen. Opens the picker. */
    private fun openPicker(setUp: () -> Unit = {}): Pair<BaseRoomActivity, View> {
        // setUp runs in the same block that switches on show_game, so each caller can seed extra
        // store state for the same entry.
        val room = enterRoom(1002, uid = 1002) {
            Backend.store().find("rooms", "id", "1002")!!.addProperty("show_game", true)
            setUp()
        }
        // The chip lives in the voice room fragment's seat view; its name label must read 游戏
        // before any game is chosen.
        val chip = RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView().findViewById<View>(R.id.game)!!
        assertEquals("游戏", chip.textOf(R.id.name))
        chip.findViewById<View>(R.id.name)!!.press()
        // The picker's content is the dialog's single child fragment; single() fails if there are
        // none or several.
        val picker = room.dialog<RoomGameSelectDialog>("RoomGameSelectDialog").childFragmentManager.fragments.single().requireView()
        // The game list fills asynchronously; the two-item count shows that both offered games
        // have loaded.
        waitUntil { picker.findViewById<RecyclerView>(R.id.recyclerview)!!.adapter!!.itemCount == 2 }
        return room to picker
    }

    @Test
    fun theAnchorStartsAFreeWebGameInHerRoom() {
        // Minh has opened web games, so they are free for her.
        val (room, picker) = openPicker { Backend.store().user(1002)!!.addProperty("game_plus", 1) }
        // Pressing the row by its label picks that game before confirm is pressed.
        picker.findViewById<RecyclerView>(R.id.recyclerview)!!.row("Gomoku").press()
        picker.findViewById<View>(R.id.confirm)!!.press()
        val voice = RoomManager.getVoiceRoomFragment()!!
        // isRoomWebGameViewInit is checked first, so getRoomWebGameView is only read once the game
        // view has been set up.
        waitUntil { voice.isRoomWebGameViewInit() && voice.getRoomWebGameView()!!.visibility == View.VISIBLE }
        assertEquals(4, Backend.store().find("rooms", "id", "1002")!!.get("web_game").asInt)
        val web = shadowOf(voice.getRoomWebGameView()!!.findViewById<WebView>(R.id.web_view)!!)
        // The URL is built from the Backend base URL, the game page, the room id and the user's
        // uid.
        assertEquals(Backend.url() + "h5/gomoku.html?room_id=1002&_uid=1002", web.lastLoadedUrl)
        assertNull(room.supportFragmentManager.findFragmentByTag("RoomGameSelectDialog"))
    }

    @Test
    fun aPaidWebGameIsRefusedWhenTheBeansDoNotCoverIt() {
        // Minh has not opened web games: she pays with beans (500), of which she has 200.
        val (room, picker) = openPicker()
        // No row is pressed here, so confirm goes ahead with the picker's default choice; with no
        // game_plus flag that leads to the pay dialog.
        picker.findViewById<View>(R.id.confirm)!!.press()
        val pay = room.dialog<RoomWebGamePayDialog>("RoomWebGamePayDialog").requireView()
        // The title fills in after the dialog opens, so the test waits for it before choosing a
        // way to pay.
        waitUntil { pay.textOf(R.id.title) == "Open web games" }
        pay.findViewById<View>(R.id.bean_pay_layout)!!.press()
        pay.findViewById<View>(R.id.confirm)!!.press()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Not enough beans" }
        // The balance stays at 200 and web_game is never written, so a refused payment leaves the
        // room and the wallet as they were.
        assertEquals(200L, Backend.store().user(1002)!!.get("bean").asLong)
        assertFalse(Backend.store().find("rooms", "id", "1002")!!.has("web_game"))
    }
}
