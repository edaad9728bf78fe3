/*
 * Switches MainActivity to its game tab, then checks the beans count and that tapping a zone
 * replaces the room list below. The fragment is looked up by MainActivity.TAB_GAME only after it
 * has resumed. The room list is the single IndexVoiceItemFragment beneath it.
 */
package com.landefen.vika.chat.modules.index.game

import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.index.IndexVoiceItemFragment
import com.landefen.vika.chat.modules.index.openHome
import com.landefen.vika.chat.modules.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.landefen.vika.scrollTo
import com.landefen.vika.waitForScreen

/** The game page, a tab of the main screen: the user's beans, and zones that switch the room list below. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class IndexGameFragmentTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun zoneTapReloadsTheRoomListBelow() {
        val main = openHome()
        main.binding.tabhost.setCurrentTabByTag(MainActivity.TAB_GAME)
        // The tab's fragment is attached on switching; waiting until it is resumed ensures that
        // its view and child fragments exist.
        waitForScreen { main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_GAME)?.isResumed == true }
        val game = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_GAME) as IndexGameFragment
        // The coin view must show the loaded bean count, 5000.
        waitForScreen { game.binding.coin.text.toString() == "5000" }
        val rooms = game.childFragmentManager.fragments.filterIsInstance<IndexVoiceItemFragment>().single()
        val list = rooms.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        waitForScreen { list.scrollTo("Minh's voice room") != null }
        game.binding.zoneRecyclerview.scrollTo("Games")!!.performClick()
        // The list view is the same one and only its content reloads: a room of the Games zone
        // appears and the first zone's room is gone.
        waitForScreen { list.scrollTo("Hoa's voice room") != null }
        assertEquals(null, list.scrollTo("Minh's voice room"))
    }
}
