/*
 * Checks that a tap on a banner card of the following page is routed by the action in the ad's
 * custom block. banner() signs a user in, seeds two banner slots in the backend store and builds
 * MainActivity. It then waits for the favourite child page under the index tab to lay out its
 * banner row, and card() takes the first card of a slot. One test expects the recharge screen with
 * its source extra. The other expects a server-side match entry and a floating bubble, both
 * cleared once the bubble's dialog is confirmed. After each test the floating manager is closed
 * first, so no bubble or flag carries into the next test.
 */
package com.landefen.vika.chat.modules.live.adhelper

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.modules.index.IndexFavFragment
import com.landefen.vika.chat.modules.index.IndexFragment
import com.landefen.vika.chat.modules.index.signInWithStartPage
import org.robolectric.Robolectric
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.me.RechargeActivity
import com.landefen.vika.chat.modules.room.floating.FloatGameManager
import com.landefen.vika.chat.modules.room.shownDialog
import com.landefen.vika.chat.modules.room.startedScreen
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Backend
import com.landefen.vika.waitForScreen

/**
 * The following page's banner cards route their ads (ADHelper.setClick): "pay" opens the
 * recharge page; "sud_game_start" asks game/sud-start, which puts the user in the game's match queue, shown as the
 * floating game bubble (FloatGameView) until the user cancels the match from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class ADHelperTest {

    @After
    fun stopApp() {
        FloatGameManager.close()
        stopKoin()
        ShadowMMKV.reset()
    }

    /** The home tab's following page with two banner cards: a top-up ad and a Sud game's ad (game 7). */
    private fun banner(): Pair<MainActivity, ViewGroup> {
        signInWithStartPage(1001)
        // Each inner array is one slot's list of cards: slot one holds the pay action, slot two
        // the sud_game_start action with game_id 7, which the game test later reads back from
        // sud_matching.
        Backend.store().data.add("fav_ads", JsonParser.parseString("""[
            [{"content": "ad/pay.png", "mode": 1, "custom": {"action": "pay"}}],
            [{"content": "ad/ludo.png", "mode": 1, "custom": {"action": "sud_game_start", "params": {"game_id": 7}}}]
        ]""").asJsonArray)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val index = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_INDEX) as IndexFragment
        var cards: ViewGroup? = null
        // The favourite page is a child fragment and its list fills asynchronously, so every
        // lookup tolerates null and the wait ends only once banner_layout_2 holds at least one
        // card.
        waitForScreen {
            val fav = index.childFragmentManager.fragments.filterIsInstance<IndexFavFragment>().singleOrNull()
            val list = fav?.view?.findViewById<RecyclerView>(R.id.lrecyclerview)
            cards = list?.findViewById(R.id.banner_layout_2)
            (cards?.childCount ?: 0) > 0
        }
        // The parent of banner_layout_2 is returned so that card() can reach either slot by its id
        // from one container.
        return main to cards!!.parent as ViewGroup
    }

    /**
     * Throws if the slot id is not under this container or the slot has no card, failing the test
     * at the tap it meant to make.
     */
    private fun card(banner: ViewGroup, id: Int): View = banner.findViewById<ViewGroup>(id)!!.getChildAt(0)

    @Test
    fun aPayAdOpensTheRechargePage() {
        val (main, banner) = banner()
        card(banner, R.id.banner_layout_1).performClick()
        val opened = startedScreen(RechargeActivity::class.java)!!
        // The recharge screen is told where it was opened from through the "from" extra, which
        // here must read video_list.
        assertEquals("video_list", opened.getStringExtra("from"))
    }

    @Test
    fun aGameAdJoinsTheMatchQueueUntilTheBubbleCancelsIt() {
        val (main, banner) = banner()
        card(banner, R.id.banner_layout_2).performClick()
        waitUntil { FloatGameManager.showGameFloat }
        // The first queued match must carry the ad's game_id of 7, showing that the ad's params
        // reached game/sud-start.
        assertEquals(7L, Backend.store().list("sud_matching")[0].asJsonObject.get("game_id").asLong)
        // The bubble floats over the screen; a tap on it asks whether to cancel the match.
        val wm = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The bubble is added straight to the window manager rather than to the activity's views,
        // so it is found among the shadow window manager's views by the matching_webp it contains;
        // single() fails on none or several.
        val bubble = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(wm).views.single { it.findViewById<View>(R.id.matching_webp) != null }
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point 50 ms apart make a tap rather than a drag; idling the
        // looper afterwards lets the click handler show its dialog.
        bubble.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        bubble.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = shownDialog(main, "RoomCustomDialog") as RoomCustomDialog
        // Confirming cancels the match, so the floating flag drops, the server's queue empties and
        // the bubble view leaves the window manager and detaches.
        dialog.dialog!!.findViewById<View>(R.id.confirm)!!.performClick()
        waitUntil { !FloatGameManager.showGameFloat }
        assertEquals(0, Backend.store().list("sud_matching").size())
        waitUntil { org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(wm).views.none { it === bubble } }
        assertFalse(bubble.isAttachedToWindow)
    }
}
