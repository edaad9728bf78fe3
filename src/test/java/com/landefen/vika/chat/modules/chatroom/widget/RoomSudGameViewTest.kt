/*
 * Opens the centre's fifth game (row 4) and checks that the voice room builds and shows its
 * RoomSudGameView. It also checks that the game's content lands in game_container and that the app
 * asked game/sud-data for game 7 in room 1002. The room's state then keeps that game id.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.view.View
import android.view.ViewGroup
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.forgetLastTap
import com.landefen.vika.chat.modules.chatroom.gameCentre
import com.landefen.vika.chat.modules.chatroom.rowAt
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend
import com.landefen.vika.press

/** A Sud game takes the voice room (RoomSudGameView). */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomSudGameViewTest {

    @Before
    fun startApp() = forgetLastTap()

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun sudGameTakesTheRoomWithItsCode() {
        enterRoom(1002)
        gameCentre().rowAt(4).press()
        val voice = RoomManager.getVoiceRoomFragment()!!
        // getRoomSudGameView is read only after isRoomSudGameViewInit reports true.
        waitUntil { voice.isRoomSudGameViewInit() }
        val game = voice.getRoomSudGameView()!!
        assertEquals(View.VISIBLE, game.visibility)
        // The container gains exactly one child once the game's data has arrived.
        waitUntil { game.findViewById<ViewGroup>(R.id.game_container)!!.childCount == 1 }
        // The last game/sud-data call must carry game id 7 and room id 1002.
        val asked = Backend.lastCall("game/sud-data")!!
        assertEquals("7", asked.param("id"))
        assertEquals("1002", asked.param("room_id"))
        // The room state keeps the same game id as a Long.
        assertEquals(7L, RoomManager.getRoomStateInfo()!!.room_sud_game_id)
    }
}
