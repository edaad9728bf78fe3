/*
 * Tests the H5 game mode of voice and live rooms. Setting web_game on a room record makes the room
 * fragment show a RoomWebGameView whose WebView loads the game page with the room id and the
 * viewer's uid. The tests call the page's JavaScript bridge directly: the GameJS object registered
 * as "android" is invoked on the Kotlin side. They then check the seats, the store and the views
 * the app changes in reply. forgetLastTap runs before each test, and Koin and MMKV are reset after
 * it.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.view.View
import android.webkit.WebView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.customview.webview.GameJS
import com.landefen.vika.chat.modules.chatroom.forgetLastTap
import com.landefen.vika.chat.modules.chatroom.hold
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.windows
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.roomScreen
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Backend
import com.landefen.vika.idle
import com.landefen.vika.press

/** A voice or live room in H5 game mode (RoomWebGameView), floated in the live room. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomWebGameViewTest {

    @Before
    fun startApp() = forgetLastTap()

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun webGameRoomOpensTheGameForTheUserAndSeatsThePlayer() {
        // Minh's voice room plays the Werewolf game.
        val main = openMain()
        // web_game is set before entering, so the room's first load already puts it in game mode.
        Backend.store().find("rooms", "id", "1002")!!.addProperty("web_game", 3)
        RoomHelper.enterRoom(main, "1002")
        roomScreen()
        val voice = RoomManager.getVoiceRoomFragment()!!
        // isRoomWebGameViewInit is checked first, so getRoomWebGameView is only read once the view
        // exists.
        waitUntil { voice.isRoomWebGameViewInit() && voice.getRoomWebGameView()!!.visibility == View.VISIBLE }
        val game = voice.getRoomWebGameView()!!
        // In game mode, the game view takes the seat panel's place.
        assertEquals(View.GONE, voice.getRoomVoiceView().visibility)
        val web = shadowOf(game.findViewById<WebView>(R.id.web_view)!!)
        // The page URL carries room_id and _uid, e.g. room 1002 viewed by uid 1001.
        assertEquals(Backend.url() + "h5/werewolf.html?room_id=1002&_uid=1001", web.lastLoadedUrl)
        // The game seats Lan through its bridge; the game's seats show her.
        (web.getJavascriptInterface("android") as GameJS).gameJoin("2")
        // Runs the main-looper work that the bridge call queued before the wait begins.
        idle()
        // A game seat's tag holds the seated uid as a String.
        waitUntil { game.findViewById<View>(R.id.seat1)!!.tag == "1001" }
        // seats[0] in the store is seat 1.
        assertEquals(1001L, Backend.store().find("rooms", "id", "1002")!!.getAsJsonArray("seats")[0].asJsonObject["uid"].asLong)
    }

    @Test
    fun liveRoomGameFloatsBackToTheLiveAndOpensAgain() {
        // Thu's live room plays Werewolf; Lan opens it from the game's icon in the room's user bar.
        enterRoom(1003) { Backend.store().find("rooms", "id", "1003")!!.addProperty("web_game", 3) }
        val live = RoomManager.getLiveRoomFragment()!!
        // Pressing the game icon in the live room's user bar is what opens the game here.
        live.getRoomUserList().findViewById<View>(R.id.game)!!.findViewById<View>(R.id.image)!!.press()
        waitUntil { live.isRoomWebGameViewInit() && live.getRoomWebGameView()!!.visibility == View.VISIBLE }
        val game = live.getRoomWebGameView()!!
        val web = shadowOf(game.findViewById<WebView>(R.id.web_view)!!)
        assertEquals(Backend.url() + "h5/werewolf.html?room_id=1003&_uid=1001", web.lastLoadedUrl)
        // The game's "back to the live room": the game gives way to the live room and floats as a side button.
        (web.getJavascriptInterface("android") as GameJS).handRight()
        var float: View? = null
        // windows() lists the app's windows. The floating side button is the last one that holds a
        // slide_image view, and it is kept in float for the later tap.
        waitUntil { windows().lastOrNull { it.findViewById<View>(R.id.slide_image) != null }.also { float = it } != null }
        assertEquals(View.GONE, game.visibility)
        // Handing back hides the game and shows the live room's user bar again.
        assertEquals(View.VISIBLE, live.getRoomUserList().visibility)
        // A tap on the side button opens the game again.
        float!!.hold()
        // Holding the floating button brings the game view back.
        waitUntil { game.visibility == View.VISIBLE }
        // The floating button is detached from its window once the game reopens.
        assertFalse(float!!.isAttachedToWindow)
    }
}
