/*
 * Reaches the follows screen from the me tab's follow count and unfollows the seeded user shown as
 * Minh. The steps are remove mode through item_right, then the row's button, then the confirm of
 * ConfirmDialog. Success is read both from the Backend store and from the list, and both are
 * polled because the request and the reload finish after the click. The @After step clears Koin
 * and the shadowed MMKV so each test starts fresh.
 */
package com.landefen.vika.chat.modules.fav

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.me.openMeTab
import com.landefen.vika.chat.modules.me.started
import com.landefen.vika.waitUntil
import com.landefen.vika.has
import com.landefen.vika.press
import com.landefen.vika.row
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend

/** The users I follow, from the me tab's follow count: remove mode, then unfollow one. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class FavActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun unfollowingFromTheList() {
        openMeTab().press(R.id.user_fav_count)
        val favs = started<FavActivity>()
        val list = favs.findViewById<RecyclerView>(R.id.lrv_one_to_one_list)!!
        waitUntil { list.has("Minh") }
        // Remove mode must be switched on first; the row's button is pressed only after that.
        favs.press(R.id.item_right)
        list.row("Minh").press(R.id.item_btn)
        (favs.supportFragmentManager.findFragmentByTag("ConfirmDialog") as DialogFragment).requireView().press(R.id.confirm_view)
        // Every user_fav row with uid 1001 must be gone, so this passes only if the signed-in user
        // follows nobody else afterwards; any other seeded follow by 1001 would keep it waiting.
        waitUntil { Backend.store().list("user_fav").none { it.asJsonObject["uid"].asLong == 1001L } }
        waitUntil { !list.has("Minh") }
    }
}
