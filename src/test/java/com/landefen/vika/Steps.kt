/*
 * Extension helpers that tests use to tap views, read shown text and find list rows, all driven
 * through the main looper's shadow. Taps advance the looper clock before clicking and run posted
 * work afterwards. waitForScreen adds a 17 ms frame to each waitUntil turn so layout keeps up.
 * scrollTo walks a RecyclerView position by position until a laid-out row shows the text.
 */
package com.landefen.vika

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/*
 * Steps that the app's tests share: taps, the texts that a screen shows and the rows of its lists.
 */

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets a frame pass on the main looper's clock, so that changed views lay out. */
private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))

/** Taps a view a moment after the last tap (the screens ignore double taps) and runs what the tap posted. */
fun View.press() {
    // 600 ms of looper time passes first, so a tap that follows another in the same instant is not
    // taken as a double tap.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    performClick()
    idle()
}

fun View.press(id: Int) = findViewById<View>(id)!!.press()

fun Activity.press(id: Int) = findViewById<View>(id)!!.press()

fun View.textOf(id: Int): String = findViewById<TextView>(id)!!.text.toString()

fun Activity.textOf(id: Int): String = findViewById<TextView>(id)!!.text.toString()

/** The shown texts under this view, depth first. */
fun View.texts(): List<String> = when {
    // Only each view's own visibility is checked, and a hidden group hides its whole subtree;
    // TextView subclasses such as buttons count as text.
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Whether some shown text under this view reads [text]. */
fun View.shows(text: String): Boolean = texts().contains(text)

/** Waits as [waitUntil] does, a frame passing each turn, so that changed views lay out. */
fun waitForScreen(seconds: Int = 10, done: () -> Boolean) = waitUntil(seconds) {
    frame()
    done()
}

/** Scrolls the list, as a user does, until a row that shows this text is laid out: that row, or null. */
fun RecyclerView.scrollTo(text: String): View? {
    // Rows already laid out are checked first, then each adapter position is scrolled to with a
    // frame for layout; an empty or missing adapter means no scrolling and a null result.
    children.firstOrNull { it.shows(text) }?.let { return it }
    for (i in 0 until (adapter?.itemCount ?: 0)) {
        scrollToPosition(i)
        frame()
        children.firstOrNull { it.shows(text) }?.let { return it }
    }
    return null
}

/** The row of a list that shows [text], scrolled into view. */
fun RecyclerView.row(text: String): View = scrollTo(text) ?: throw AssertionError("no row shows $text")

/** Whether a row of this list shows [text]. */
fun RecyclerView.has(text: String): Boolean = scrollTo(text) != null
