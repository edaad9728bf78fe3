/*
 * Helpers for room tests that open windows and dialogs over the room. forgetLastTap zeroes
 * OtherUtils's static lastClickTime by reflection, so a test's first tap is never taken as a
 * double tap. windows reads WindowManagerGlobal's private mViews list and keeps the attached
 * roots. windowWith then picks the newest of them holding an id, after letting 20 ms of looper
 * time pass. The other helpers wait for a dialog fragment's view, lay out a list row, and open the
 * game centre, whose grid is the first page of the pager in the window that appears.
 */
package com.landefen.vika.chat.modules.chatroom

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.landefen.vika.R
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.utils.OtherUtils
import com.landefen.vika.waitUntil
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.landefen.vika.press

/*
 * Steps of the room's game, PK, club, task and dialog tests: taps, the windows and dialogs that they open over the room, and the
 * texts that these show.
 */

/**
 * As in a new process, no tap has been made: the app's double-tap guard (OtherUtils.isFastDoubleClick) keeps the last
 * tap's time in a static, which a later test's fresh clock may fall just behind.
 */
fun forgetLastTap() = OtherUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(OtherUtils, 0L)

/** The root views of the windows on screen (activities, dialogs and popups), the newest last. */
@Suppress("UNCHECKED_CAST")
fun windows(): List<View> {
    // WindowManagerGlobal is not in the public SDK, so it is looked up by name and reached through
    // reflection.
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
    // Views no longer attached are dropped; the list keeps the order in which windows were added,
    // so the newest is last.
    return views.filter { it.isAttachedToWindow }
}

/** The newest window that holds a view with this id, once a frame has passed (a new window attaches on its first). */
fun windowWith(id: Int): View {
    // 20 ms of looper time lets a window added on the last step attach before the search.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    return windows().lastOrNull { it.findViewById<View>(id) != null }
        ?: throw AssertionError("no window shows ${id.toString(16)}")
}

/** The dialog shown under [tag] once it is there. */
inline fun <reified T : DialogFragment> FragmentActivity.dialog(tag: String): T {
    // The as? cast keeps the wait going while the tag is missing, holds a fragment of another
    // type, or the fragment has no view yet.
    waitUntil { (supportFragmentManager.findFragmentByTag(tag) as? T)?.view != null }
    return supportFragmentManager.findFragmentByTag(tag) as T
}

/** The view of a list's row, laid out. */
fun RecyclerView.rowAt(position: Int): View {
    scrollToPosition(position)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    // A null view holder means the row was not laid out at that position, which fails the test.
    return findViewHolderForAdapterPosition(position)?.itemView ?: throw AssertionError("no row $position")
}

/** The game centre's grid, opened from the voice room's game icon. */
fun gameCentre(): RecyclerView {
    RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView().findViewById<View>(R.id.game_center)!!.press()
    val pager = windowWith(R.id.viewpager).findViewById<ViewPager>(R.id.viewpager)!!
    // The grid is taken as the pager's first child, the page shown when the game centre opens.
    return pager.getChildAt(0) as RecyclerView
}
