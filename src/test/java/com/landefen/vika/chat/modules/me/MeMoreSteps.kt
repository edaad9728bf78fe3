/*
 * Shared steps for the me tab's screen tests. started takes the next started activity from the
 * application-wide queue and builds it from that intent, so a test can follow a screen without
 * knowing which activity or fragment started it. startOnRank sets up the Backend store and the
 * saved rank menu before MainActivity exists, because the rank tab builds its pages when it opens.
 * listOf and confirm then reach a screen's fragment list and the latest alert dialog.
 */
package com.landefen.vika.chat.modules.me

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.R
import com.landefen.utils.MMKVUtils
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.signIn
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.Backend
import com.landefen.vika.idle
import com.landefen.vika.press

/*
 * Steps of the me tab's broker, level, noble, dress-up, invite, fan, task, rank and support tests: the app started on its rank tab, the screens that taps open, the list of
 * a screen's fragment, and the confirm popup.
 */

/** Opens the screen that the app last asked for, checked to be a [T], as the system does. */
inline fun <reified T : Activity> started(): T {
    // The application's shadow collects starts from any context. Reading it removes that intent,
    // so a second call sees the next start. If nothing was started, the className is null and the
    // assertion fails, naming the expected class.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(T::class.java.name, intent?.component?.className)
    // Building the activity with the same intent hands it the extras that a real launch would.
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/** Confirms the app's confirm popup (PopConfirmView). */
fun confirm() = ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.yes)!!.press()

/** The list of the fragment of type [T] that this screen shows. */
inline fun <reified T : Fragment> FragmentActivity.listOf(id: Int = R.id.lrecyclerview): RecyclerView =
    supportFragmentManager.fragments.filterIsInstance<T>().single().requireView().findViewById(id)!!


/**
 * The main screen on its rank tab, the start page (user/page?name=start, which a login stores) loaded first: its
 * rank_menu (added here to the stand-in's menus) gives the tab its pages. [stored] changes the stand-in's store
 * before the start page is read (the main screen reads it again as it opens).
 */
fun startOnRank(uid: Long = 1001L, stored: () -> Unit = {}): MainActivity {
    // The order matters: sign in, add rank_menu to the store's menu_config, run stored, then load
    // the user. That way the start page read by getUserInfo already carries every change made
    // here.
    signIn(uid)
    Backend.store().map("menu_config").add("rank_menu", com.google.gson.JsonParser.parseString(
        """{"first": 0, "menu": [{"label": "Daily", "type": "day"}]}"""))
    stored()
    com.landefen.vika.chat.UserHelper.getUserInfo()
    // MainActivity is built only after the rank menu has been saved to MMKV, because the rank tab
    // reads it when it opens.
    com.landefen.vika.waitUntil { MMKVUtils.rankMenu != null }
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.binding.tabhost.setCurrentTabByTag(MainActivity.TAB_RANK)
    // Running the main looper attaches and lays out the rank tab's fragment before the activity is
    // returned.
    idle()
    return main
}
