package com.landefen.vika.chat.modules.index

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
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

/**
 * A seeded user signed in as a login leaves them, with the start page (user/page?name=start) that a login loads
 * stored: its menus decide the home tab's pages.
 */
fun signInWithStartPage(uid: Long) {
    // As in a fresh process, the process-wide context is this test's application.
    GlobalContext.mContext = RuntimeEnvironment.getApplication()
    signIn(uid)
    UserHelper.getUserInfo()
    waitUntil { MMKVUtils.getIndexMenu() != null }
}

/** The main screen of [uid], after the start page, on its first tab (home). */
fun openHome(uid: Long = 1001L): MainActivity {
    signInWithStartPage(uid)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** The texts that a view and its children show, depth first. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Waits as [waitUntil] does, the main looper's clock running a frame each turn, so that changed views lay out. */
fun waitForScreen(seconds: Int = 10, done: () -> Boolean) = waitUntil(seconds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
    done()
}

/** The row of a list that shows this text, if it is laid out. */
fun RecyclerView.row(text: String): View? = children.firstOrNull { text in it.texts() }

/** Scrolls the list, as a user does, until a row that shows this text is laid out: that row, or null. */
fun RecyclerView.scrollTo(text: String): View? {
    row(text)?.let { return it }
    for (i in 0 until (adapter?.itemCount ?: 0)) {
        scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
        row(text)?.let { return it }
    }
    return null
}

/** What each row of the list shows, scrolling through it from the top. */
fun RecyclerView.rowTexts(): List<List<String>> = (0 until (adapter?.itemCount ?: 0)).map { i ->
    scrollToPosition(i)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
    findViewHolderForAdapterPosition(i)?.itemView?.texts() ?: emptyList()
}
