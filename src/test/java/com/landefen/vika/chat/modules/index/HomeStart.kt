/*
 * Helpers shared by the home-screen tests. A seeded user is signed in and user info is fetched, so
 * that the start page's index menu is stored in MMKV. MainActivity is built only after that,
 * because its home tab reads those menus. rowTexts reads a RecyclerView row by row, scrolling each
 * row into view and idling the main looper for one frame so the row is bound.
 */
package com.landefen.vika.chat.modules.index

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.GlobalContext
import com.landefen.utils.MMKVUtils
import com.landefen.vika.chat.UserHelper
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.signIn
import com.landefen.vika.waitUntil
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.landefen.vika.texts

/**
 * A seeded user signed in as a login leaves them, with the start page (user/page?name=start) that a login loads
 * stored: its menus decide the home tab's pages.
 */
fun signInWithStartPage(uid: Long) {
    // As in a fresh process, the process-wide context is this test's application.
    GlobalContext.mContext = RuntimeEnvironment.getApplication()
    signIn(uid)
    // Fetching user info is what stores the index menu; the wait below keeps MainActivity from
    // being built before that menu exists.
    UserHelper.getUserInfo()
    waitUntil { MMKVUtils.getIndexMenu() != null }
}

/** The main screen of [uid], after the start page, on its first tab (home). */
fun openHome(uid: Long = 1001L): MainActivity {
    signInWithStartPage(uid)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** What each row of the list shows, scrolling through it from the top. */
fun RecyclerView.rowTexts(): List<List<String>> = (0 until (adapter?.itemCount ?: 0)).map { i ->
    scrollToPosition(i)
    // Seventeen milliseconds is about one frame at 60 Hz, long enough for the scroll to lay out
    // and bind the row. A row left unbound yields an empty list instead of a failure.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
    findViewHolderForAdapterPosition(i)?.itemView?.texts() ?: emptyList()
}
