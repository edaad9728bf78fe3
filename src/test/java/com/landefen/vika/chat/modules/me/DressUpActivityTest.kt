/*
 * Buys a frame for 30 days in the dress-up store from the me tab and checks the stored ownership,
 * its end date and the bean balance. It also checks that a pet marked event only raises no dialog
 * and sends no buy request. The duration is chosen from a popup list, and the row shows the chosen
 * price before the buy is confirmed.
 */
package com.landefen.vika.chat.modules.me

import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.me.fragment.DressUpFrameFragment
import com.landefen.vika.chat.modules.me.fragment.DressUpPetFragment
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import server.Backend
import java.time.LocalDate
import com.landefen.vika.has
import com.landefen.vika.press
import com.landefen.vika.row
import com.landefen.vika.textOf

/** The dress-up store from the me tab: buy a frame for a chosen time; an item not on sale can't be bought. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class DressUpActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun buyingAFrameForThirtyDays() {
        openMeTab().press(R.id.decorate_store_receive)
        val store = started<DressUpActivity>()
        store.press(R.id.item_frame)
        // The frames tab is chosen with item_frame before its fragment's list is read.
        val frames = store.listOf<DressUpFrameFragment>()
        waitUntil { frames.has("Gold frame") }
        frames.row("Gold frame").press(R.id.item_bean_need)
        // The duration list sits in the latest popup window on the application, not in the
        // activity's views.
        val durations = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<RecyclerView>(R.id.item_recyclerview)!!
        durations.row("30 days: 1000 beans").press()
        // The chosen duration and price replace the row's price text before the purchase.
        assertEquals("30 days: 1000 beans", frames.row("Gold frame").textOf(R.id.item_bean_need))
        frames.row("Gold frame").press(R.id.item_btn)
        confirm()
        waitUntil { ShadowToast.getTextOfLatestToast() == store.getString(R.string.toast_buy_sign) }
        val owned = Backend.store().list("user_frames").map { it.asJsonObject }.single { it["id"].asString == "11" }
        assertEquals(1001L, owned["uid"].asLong)
        // end is today plus 30 days as an ISO date, for frame id "11" owned by user 1001.
        assertEquals(LocalDate.now().plusDays(30).toString(), owned["end"].asString)
        // The coin record test shows user 1001 with 5000 beans, and a 1000-bean buy leaves 4000.
        assertEquals(4000L, Backend.store().user(1001)!!["bean"].asLong)
    }

    @Test
    fun anItemNotOnSaleOffersNoPurchase() {
        openMeTab().press(R.id.decorate_store_receive)
        val pets = started<DressUpActivity>().listOf<DressUpPetFragment>()
        waitUntil { pets.has("Dragon") }
        // The latest alert dialog is saved first, so if no new confirmation opens, the same dialog
        // is still the latest.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        pets.row("Dragon").press(R.id.item_btn)
        assertEquals("Event only", pets.row("Dragon").textOf(R.id.item_btn))
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog())
        // No mall/buy-pet call reached the Backend, so the press bought nothing.
        assertNull(Backend.lastCall("mall/buy-pet"))
    }
}
