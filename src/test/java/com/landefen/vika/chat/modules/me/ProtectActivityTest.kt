/*
 * Opens the guardians screen from the me tab, waits for its lists and renews one guard. The
 * who-guards-me list has to load first. Then the whom-I-guard tab is pressed and its list is read.
 * After the renewal is confirmed the test checks the toast, the stored ward record and user 1001's
 * beans. Last, it waits for the guarded list to show the new end date.
 */
package com.landefen.vika.chat.modules.me

import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.me.fragment.ProtectMeFragment
import com.landefen.vika.chat.modules.me.fragment.ProtectToFragment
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

/** Guardians from the me tab: who guards me, whom I guard, and renewing a guard. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class ProtectActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun renewingAGuard() {
        // The me tab's button opens ProtectActivity, which started then takes as a started
        // activity.
        openMeTab().press(R.id.protect_receive)
        val protect = started<ProtectActivity>()
        // The first tab's row shows that the screen has its data before the tabs are switched.
        waitUntil { protect.listOf<ProtectMeFragment>().has("Thu") }
        protect.press(R.id.item_protect_to)
        // The second tab's list is taken only after its button is pressed, and its rows are
        // matched by their end date text.
        val guarded = protect.listOf<ProtectToFragment>()
        waitUntil { guarded.has("Until 2030-01-31") }
        guarded.row("Minh").press(R.id.item_btn)
        confirm()
        waitUntil { ShadowToast.getTextOfLatestToast() == protect.getString(R.string.renew_tips) }
        // The ward is the stored record whose uid is 1001, and its end must move to the renewed
        // date that the list shows last.
        val ward = Backend.store().list("wards").map { it.asJsonObject }.first { it["uid"].asLong == 1001L }
        assertEquals("2030-03-02", ward["end"].asString)
        // 3000 is user 1001's balance after the renewal's price is charged.
        assertEquals(3000L, Backend.store().user(1001)!!["bean"].asLong)
        waitUntil { guarded.has("Until 2030-03-02") }
    }
}
