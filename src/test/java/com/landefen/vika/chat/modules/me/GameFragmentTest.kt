/*
 * Robolectric tests for the game card list that MyGameDialog shows over the main screen. myGames
 * opens the dialog, takes its single child GameFragment, and waits until the existing card is
 * listed. The tests then reach nested dialogs by tag in each fragment's child manager and compare
 * the list on screen with the backend's user_games list, read through cards(). One test adds,
 * edits and deletes cards; the other points the app's domain at a closed port so that saving
 * fails.
 */
package com.landefen.vika.chat.modules.me

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.me.fragment.GameFragment
import com.landefen.vika.chat.modules.me.widget.MyGameDialog
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Backend
import java.net.ServerSocket
import com.landefen.vika.has
import com.landefen.vika.idle
import com.landefen.vika.press
import com.landefen.vika.row
import com.landefen.vika.textOf

/**
 * My game cards, in "my games" (MyGameDialog, which the room's game view opens; shown here over the main
 * screen the same way, as room entry is not in this branch): add a card, edit it, delete one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class GameFragmentTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * Finds a dialog this fragment opened by its tag; the cast to a non-null DialogFragment throws
     * if no fragment has that tag.
     */
    private fun Fragment.child(tag: String) = childFragmentManager.findFragmentByTag(tag) as DialogFragment

    /**
     * The one fragment in this fragment's child manager; single() throws if there are none or
     * several.
     */
    private fun Fragment.only(): Fragment = childFragmentManager.fragments.single()

    /**
     * Each stored card as a pair of game_id and nickname in store order, so a test can look for
     * one card or compare the whole list.
     */
    private fun cards(): List<Pair<String, String>> = Backend.store().list("user_games").map { it.asJsonObject }
        .map { it["game_id"].asString to it["nickname"].asString }

    /** "My games" opened over the main screen, once Lan's card LanPlays is listed. */
    private fun myGames(): GameFragment {
        val main = openMeTab()
        MyGameDialog().show(main.supportFragmentManager, "MyGameDialog")
        // idle lets the show transaction run, so the dialog and its child fragment exist before
        // findFragmentByTag looks for them.
        idle()
        val games = (main.supportFragmentManager.findFragmentByTag("MyGameDialog") as MyGameDialog).only() as GameFragment
        waitUntil { games.requireView().findViewById<RecyclerView>(R.id.lrecyclerview)!!.has("LanPlays") }
        return games
    }

    @Test
    fun addEditAndDeleteGameCards() {
        val games = myGames()
        val main = games.requireActivity()
        val list = games.requireView().findViewById<RecyclerView>(R.id.lrecyclerview)!!

        games.requireView().press(R.id.add_new_game)
        val select = games.child("AddGameSelectDialog").only()
        val choices = select.requireView().findViewById<RecyclerView>(R.id.recyclerview)!!
        waitUntil { choices.has("Cards Hero") }
        choices.row("Cards Hero").press()
        select.requireView().press(R.id.add_new_game)
        val form = select.child("AddGameDialog").only().requireView()
        waitUntil { form.textOf(R.id.game_tittle_text) == "Cards Hero" }
        form.findViewById<RecyclerView>(R.id.game_aera_recyclerview)!!.row("Global").press()
        form.findViewById<RecyclerView>(R.id.game_level_recyclerview)!!.row("Master").press()
        form.press(R.id.finish)
        // The first finish has an area and a level but no nickname, so it must be refused with
        // game_name_toast.
        assertEquals(main.getString(R.string.game_name_toast), ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.game_nickname_eidt)!!.setText("LanCards")
        form.press(R.id.finish)
        // After the nickname is filled in, the second finish stores the card under game_id "2".
        waitUntil { cards().contains("2" to "LanCards") }
        // The stand-in stores the card before the app has its reply.
        waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.game_add_success_toast) }
        waitUntil { list.has("LanCards") }

        // item_edit inside that card's row opens EditGameDialog for the card.
        list.row("LanCards").press(R.id.item_edit)
        val edit = games.child("EditGameDialog").only().requireView()
        // Waiting for a level option ensures the edit form has loaded its choices before it is
        // changed and saved.
        waitUntil { edit.findViewById<RecyclerView>(R.id.game_level_recyclerview)!!.has("Rookie") }
        edit.findViewById<EditText>(R.id.game_nickname_eidt)!!.setText("LanAce")
        edit.press(R.id.finish)
        waitUntil { cards().contains("2" to "LanAce") }
        waitUntil { list.has("LanAce") }

        list.row("LanPlays").press(R.id.item_delete)
        // Comparing the whole list shows that the delete removed the original card and left only
        // the edited one.
        waitUntil { cards() == listOf("2" to "LanAce") }
        waitUntil { !list.has("LanPlays") }
    }

    @Test
    fun anEditThatCannotReachTheServerSaysTheSaveFailed() {
        val games = myGames()
        val main = games.requireActivity()
        val list = games.requireView().findViewById<RecyclerView>(R.id.lrecyclerview)!!
        list.row("LanPlays").press(R.id.item_edit)
        val edit = games.child("EditGameDialog").only().requireView()
        waitUntil { edit.findViewById<RecyclerView>(R.id.game_level_recyclerview)!!.has("Bronze") }
        // The network drops: the app's host is now a port where nothing listens.
        val closed = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort } + "/"
        // The closed address is passed as both arguments, so the save request has no working host
        // to reach.
        MMKVUtils.saveDomain(closed, closed)
        edit.press(R.id.finish)
        waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.save_fail) }
    }
}
