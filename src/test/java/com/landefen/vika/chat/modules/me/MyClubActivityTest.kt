/*
 * Checks the fan club screen that opens from the me tab's fans tile. For the single club
 * membership it wears the badge, turns notices off and renews. After each action it checks the
 * toast or the list row, together with the Backend store's membership object.
 */
package com.landefen.vika.chat.modules.me

import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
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
import com.landefen.vika.has
import com.landefen.vika.press
import com.landefen.vika.row
import com.landefen.vika.textOf

/** My fan clubs from the me tab: wear the badge, turn notices off, renew. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class MyClubActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun badgeNoticesAndRenewal() {
        openMeTab().press(R.id.fans_group_receive)
        val clubs = started<MyClubActivity>()
        val list = clubs.findViewById<RecyclerView>(R.id.lrecyclerview)!!
        waitUntil { list.has("Minh") }
        // single() requires exactly one membership. The checks below read this same object after
        // each tap, so they see changes only if the store updates it in place.
        val member = Backend.store().list("club_members").map { it.asJsonObject }.single()

        list.row("Minh").press(R.id.item_badge_bg)
        waitUntil { ShadowToast.getTextOfLatestToast() == clubs.getString(R.string.toast_control_success) }
        assertEquals(1, member["badge"].asInt)
        // Once the badge is worn, the row's badge button must flip to cancel_wearing.
        waitUntil { list.row("Minh").textOf(R.id.item_badge) == clubs.getString(R.string.cancel_wearing) }

        list.row("Minh").press(R.id.item_remind)
        // No toast is checked for notices, so the stored notify flag turning 0 is the only sign
        // that the change was saved.
        waitUntil { member["notify"].asInt == 0 }

        list.row("Minh").press(R.id.item_renew)
        waitUntil { ShadowToast.getTextOfLatestToast() == clubs.getString(R.string.noble_renew_tips) }
        assertEquals("2030-03-02", member["end"].asString)
        // Renewal costs 100 coins: user 1001's stored bean drops from 5000 to 4900.
        assertEquals(4900L, Backend.store().user(1001)!!["bean"].asLong)
        // The row must show the new end that was stored just above.
        waitUntil { list.row("Minh").textOf(R.id.item_end_at_text) == "Until 2030-03-02" }
    }
}
