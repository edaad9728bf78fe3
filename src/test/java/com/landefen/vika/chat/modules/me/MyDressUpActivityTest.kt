/*
 * Checks the user's own frames, reached from the dress-up store's frame tab and its my link. The
 * frame list is found through listOf<MyDressUpFrameFragment>. The same item_wear button toggles
 * between wearing and taking off. Renewing goes through the confirm popup and charges coins. Each
 * step checks the toast together with the user_frames object in the Backend store.
 */
package com.landefen.vika.chat.modules.me

import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.me.fragment.MyDressUpFrameFragment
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

/** My dress-ups, from the store's "my" link: wear a frame, take it off, renew it. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class MyDressUpActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun wearTakeOffAndRenewAFrame() {
        openMeTab().press(R.id.decorate_store_receive)
        val store = started<DressUpActivity>()
        store.press(R.id.item_frame)
        // The store starts MyDressUpActivity, which started then takes off the application's
        // queue.
        store.press(R.id.item_my)
        val mine = started<MyDressUpActivity>()
        val frames = mine.listOf<MyDressUpFrameFragment>()
        waitUntil { frames.has("Rose frame") }
        // single() requires exactly one owned frame; the checks read this object after each step,
        // so they rely on the store changing it in place.
        val owned = Backend.store().list("user_frames").map { it.asJsonObject }.single()

        frames.row("Rose frame").press(R.id.item_wear)
        waitUntil { ShadowToast.getTextOfLatestToast() == mine.getString(R.string.toast_wearing_success) }
        assertEquals(1, owned["worn"].asInt)
        // After wearing, the same button reads weared, and the next press on it takes the frame
        // off.
        waitUntil { frames.row("Rose frame").textOf(R.id.item_wear) == mine.getString(R.string.weared) }

        frames.row("Rose frame").press(R.id.item_wear)
        waitUntil { ShadowToast.getTextOfLatestToast() == mine.getString(R.string.cancel_wearing) }
        assertEquals(0, owned["worn"].asInt)

        frames.row("Rose frame").press(R.id.item_renew)
        // Renewing asks first, and confirm taps yes on the latest alert dialog; without it nothing
        // is bought.
        confirm()
        waitUntil { ShadowToast.getTextOfLatestToast() == mine.getString(R.string.toast_buy_sign) }
        assertEquals("2030-02-07", owned["end"].asString)
        // Renewal costs 200 coins: the stored bean goes from 5000 to 4800.
        assertEquals(4800L, Backend.store().user(1001)!!["bean"].asLong)
        waitUntil { frames.row("Rose frame").textOf(R.id.item_time) == "Until 2030-02-07" }
    }
}
