/*
 * Tests the game screen that a server push of type sud_game_create opens over the main screen.
 * pushedGame signs in and repeats the push on the user's topic until the main activity starts
 * something. It checks that the started screen is IndexGameActivity and builds it from that
 * intent, since Robolectric does not launch it. The game then asks game/sud-data with the pushed
 * ids: with a code the container gets one child, and without one the screen finishes.
 */
package com.landefen.vika.chat.modules.index.game

import android.content.Intent
import com.google.gson.JsonObject
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.index.openHome
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Backend
import com.landefen.vika.waitForScreen

/** The server's sud_game_create opens the game over the current screen, which runs once its start code comes. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class IndexGameActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /** The game screen that the server's push for this game opens over the main screen. */
    private fun pushedGame(gameId: Long): IndexGameActivity {
        val main = openHome()
        val push = JsonObject().apply {
            addProperty("type", "sud_game_create")
            // game_id and room_id travel as strings in the push.
            add("data", JsonObject().apply { addProperty("game_id", gameId.toString()); addProperty("room_id", "1002") })
        }
        var opened: Intent? = null
        // The user's topic is subscribed once the client has connected; until then a push reaches no one.
        waitUntil { Backend.push("user/1001", push); waitForScreen(1) { true }; shadowOf(main).nextStartedActivity?.also { opened = it } != null }
        assertEquals(IndexGameActivity::class.java.name, opened!!.component!!.className)
        return Robolectric.buildActivity(IndexGameActivity::class.java, opened).setup().get()
    }

    @Test
    fun pushedGameStartsWithItsCode() {
        val game = pushedGame(7)
        waitForScreen { game.binding.gameContainer.childCount == 1 }
        val asked = Backend.lastCall("game/sud-data")!!
        // The pushed game id and room id must reach the request unchanged.
        assertEquals("7", asked.param("id"))
        assertEquals("1002", asked.param("room_id"))
    }

    @Test
    fun gameWithoutCodeCloses() {
        // Game 99 has no start code in the backend, so the screen must close.
        val game = pushedGame(99)
        waitForScreen { game.isFinishing }
        // Nothing was added to the container before the screen closed.
        assertTrue(game.binding.gameContainer.childCount == 0)
    }
}
