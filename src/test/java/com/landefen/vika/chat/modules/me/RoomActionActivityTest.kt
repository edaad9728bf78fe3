/*
 * Starts on the rank tab, taps the first image of the rank page's banner and checks the event
 * screen it opens. That means the event's title, the rank shown and a prize row. Claiming the
 * prize is checked by the reward dialog, by user 1001's beans reaching 5300 after the 300-bean
 * prize, and by the row's label turning to Claimed.
 */
package com.landefen.vika.chat.modules.me

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.rank.fragment.RankFragment
import com.landefen.vika.chat.modules.rank.fragment.RankItemFragment
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Backend
import com.landefen.vika.has
import com.landefen.vika.press
import com.landefen.vika.row
import com.landefen.vika.textOf

/** The ranking event, from the rank tab's banner: the event's ranking and claiming my prize, once. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomActionActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun eventRankingAndMyPrize() {
        // startOnRank opens the main activity on its rank tab, and the rank fragment is found by
        // the tab's tag.
        val main = startOnRank()
        // The rank fragment must host exactly one RankItemFragment; single fails if there are none
        // or several, and the banner is read from that fragment's view.
        val page = (main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_RANK) as RankFragment)
            .childFragmentManager.fragments.filterIsInstance<RankItemFragment>().single().requireView()
        val banner = page.findViewById<ViewGroup>(R.id.banner_layout_1)!!
        // The banner has no images until its data arrives, so pressing before this wait would have
        // no child to press.
        waitUntil { banner.childCount > 0 }
        (banner.getChildAt(0) as ImageView).press()
        val event = started<RoomActionActivity>()
        val list = event.findViewById<RecyclerView>(R.id.lrecyclerview)!!
        // The list fills from the server, so its prize row is waited for; the title and rank are
        // then read without waiting and must be bound by then.
        waitUntil { list.has("Claim 300 beans") }
        assertEquals("Summer cup", event.textOf(R.id.item_title))
        assertEquals("1", event.findViewById<android.widget.TextView>(R.id.item_rank)!!.text.toString())

        // The button pressed is on the row offering 300 beans, and the same list later shows
        // Claimed.
        list.row("Claim 300 beans").press(R.id.item_btn)
        waitUntil { ShadowDialog.getLatestDialog() is ReceiveRewardDialog }
        assertEquals(5300L, Backend.store().user(1001)!!["bean"].asLong)
        waitUntil { list.has("Claimed") }
    }
}
