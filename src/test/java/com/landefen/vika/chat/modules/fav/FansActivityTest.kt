/*
 * Drives the fans screen against the in-process Backend store: a follow from uid 1003 to 1001 is
 * seeded, the screen is reached by tapping the me tab's fan count, and the fan is removed through
 * remove mode, the row's delete button and the confirm dialog. The test checks both sides, the
 * store losing the follow and the list losing the row. Each is polled with waitUntil because the
 * removal finishes after the click.
 */
package com.landefen.vika.chat.modules.fav

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.me.openMeTab
import com.landefen.vika.chat.modules.me.started
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend
import com.landefen.vika.has
import com.landefen.vika.press
import com.landefen.vika.row

/** My fans, from the me tab's fan count: take a fan off. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class FansActivityTest {

    /**
     * Koin's global context and the shadowed MMKV outlive a single test, so without this step the
     * next test would start on this one's state.
     */
    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * True when the store's user_fav list holds a row where uid follows to_uid. For example, after
     * the seed below, follows(1003, 1001) stays true until the delete reaches the store.
     */
    private fun follows(uid: Long, to: Long) = Backend.store().list("user_fav").map { it.asJsonObject }
        .any { it["uid"].asLong == uid && it["to_uid"].asLong == to }

    @Test
    fun removingAFan() {
        val main = openMeTab()
        // Seeded after the me tab is open but before the fans screen starts, so the fans list
        // loads this follow and shows the follower as Thu.
        Backend.store().list("user_fav").add(JsonObject().apply { addProperty("uid", 1003); addProperty("to_uid", 1001) })
        main.press(R.id.user_fans_count)
        val fans = started<FansActivity>()
        val list = fans.findViewById<RecyclerView>(R.id.lrecyclerview)!!
        waitUntil { list.has("Thu") }
        // Remove mode has to be on before the row's delete button is pressed.
        fans.press(R.id.item_right)
        list.row("Thu").press(R.id.item_delete)
        (fans.supportFragmentManager.findFragmentByTag("ConfirmDialog") as DialogFragment).requireView().press(R.id.confirm_view)
        // The store and the list are awaited separately, so a failure shows which side did not
        // follow the delete.
        waitUntil { !follows(1003, 1001) }
        waitUntil { !list.has("Thu") }
    }
}
