/*
 * Helpers for chat-room tests that act as a user would. tap spaces clicks at least 510 ms apart on
 * both the wall clock and the looper's clock, so each click clears the app's double-tap guards;
 * tapDialogText uses it on the latest dialog. dialogTexts reads what that dialog shows, so a
 * failed lookup can report it. Row lookups find a text, then climb to a view with a given id,
 * scrolling a RecyclerView one position at a time. sitOn edits Backend's store directly to seat a
 * user. lineSung draws the lyrics view to a tiny canvas and reads back the first text drawn.
 */
package com.landefen.vika.chat.modules.chatroom

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.landefen.vika.R
import com.landefen.vika.chat.modules.chatroom.widget.RoomMusicView
import com.landefen.vika.idle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.landefen.vika.chat.modules.room.laidOut
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/*
 * Chat-room tests' helpers: taps as a finger gives them, and the menus and dialogs they open.
 */

private var lastTap = 0L

/**
 * Taps [view] as a finger does. The room's views drop a second tap within 500 ms, on the wall clock
 * (NoDoubleClickListener) or on the device's (OtherUtils.isFastDoubleClick), so taps here stand that far apart.
 */
fun tap(view: View) {
    // Worked example: if the last tap was at 10 000 ms and now is 10 200, the wait is 10 000 + 510
    // − 10 200 = 310 ms of real sleep. On the first call lastTap is 0, so the wait is negative and
    // nothing sleeps.
    val wait = lastTap + 510 - System.currentTimeMillis()
    if (wait > 0) Thread.sleep(wait)
    // The looper's clock is advanced by 510 ms as well, for the guard that reads device time
    // instead of wall time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(510))
    view.performClick()
    // The time is taken after the click, so the next tap's wait counts from the click itself.
    lastTap = System.currentTimeMillis()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The texts of the last menu or dialog shown (PopMenuView, PopConfirmView, a plain Dialog). */
fun dialogTexts(): List<String> {
    // Without any shown dialog this fails with AssertionError instead of returning an empty list.
    val root = ShadowDialog.getLatestDialog()?.window?.decorView ?: throw AssertionError("no dialog is shown")
    val texts = ArrayList<String>()
    fun walk(v: View) {
        // Only visible TextViews with text are kept, and buttons count since they are TextViews.
        if (v is android.widget.TextView && v.visibility == View.VISIBLE && v.text.isNotEmpty()) texts.add(v.text.toString())
        // Children are walked depth first in index order, so the texts come out in layout order.
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return texts
}

/** Taps the item of the last menu or dialog shown whose text is [text]. */
fun tapDialogText(text: String) {
    val root = ShadowDialog.getLatestDialog()?.window?.decorView ?: throw AssertionError("no dialog is shown")
    val found = ArrayList<View>()
    root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    // A clickable match is preferred, then any match. With no match at all, the error lists the
    // dialog's texts to show what was there.
    tap(found.firstOrNull { it.isClickable } ?: found.firstOrNull() ?: throw AssertionError("no item $text in ${dialogTexts()}"))
}

/** The fragment (a dialog, say) that [activity] shows under [tag], once it is added and has its view. */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> shown(activity: FragmentActivity, tag: String): T? {
    val f = activity.supportFragmentManager.findFragmentByTag(tag) ?: return null
    // A fragment that is found but not yet added, or has no view, yields null like a missing one,
    // so callers can poll.
    return if (f.isAdded && f.view != null) f as T else null
}

/** [uid] sits on seat [seat] of the stand-in's room [roomId] and is in it, as after their own start-talk. */
fun sitOn(roomId: String, seat: Int, uid: Long) {
    val room = server.Backend.store().find("rooms", "id", roomId)!!
    // The store's room object is changed in place, and first() throws if the room has no seat with
    // that number.
    room.getAsJsonArray("seats").map { it.asJsonObject }.first { it.get("seat").asInt == seat }.addProperty("uid", uid)
    // The uid is added to online only when absent, so repeated calls leave no duplicates.
    if (room.getAsJsonArray("online").none { it.asLong == uid }) room.getAsJsonArray("online").add(uid)
}

/** The view [id] of the shown list row under [root] whose text [text] is (a row's nickname, say), or null. */
fun inRowOf(root: View, text: String, id: Int): View? {
    val found = ArrayList<View>()
    root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    // Only shown matches count, which skips text in rows that are hidden or detached.
    for (v in found.filter { it.isShown }) {
        var row: View? = v
        while (row != null) {
            // The search climbs from the text's view through its parents, and the first ancestor
            // that holds a view with the id gives the result.
            row.findViewById<View>(id)?.let { return it }
            row = row.parent as? View
        }
    }
    return null
}

/**
 * The view [id] of the row of this list that shows [text], the list laid out as the screen shows it and scrolled row
 * by row as a user scrolls it; null if no row shows it.
 */
fun androidx.recyclerview.widget.RecyclerView.rowWith(text: String, id: Int): View? {
    for (position in 0 until (adapter?.itemCount ?: 0)) {
        // Each position is scrolled to and laid out before the search, so rows off screen get
        // bound; the first match ends the loop.
        scrollToPosition(position)
        laidOut()
        inRowOf(this, text, id)?.let { return it }
    }
    return null
}

/** A finger put on the view and lifted. */
fun View.hold() {
    // Both events carry time 0 and the point (1, 1) on the view.
    dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
    idle()
}

/**
 * Searches the tree depth first for the first RoomMusicView.
 */
private fun musicView(view: View): RoomMusicView? = when (view) {
    is RoomMusicView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { musicView(view.getChildAt(it)) }
    else -> null
}

/** The lyric line that the room's lyrics view (under [root]) shows as sung, or null while it shows none. */
fun lineSung(root: View): String? {
    // An absent or hidden music view gives null.
    val view = musicView(root)?.takeIf { it.isShown } ?: return null
    // A 1×1 bitmap is enough, since only the shadow canvas's record of drawn text is read, never
    // pixels.
    val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
    view.findViewById<View>(R.id.lyrics)!!.draw(canvas)
    // The first text drawn is taken as the sung line; if nothing was drawn, the result is null.
    return shadowOf(canvas).takeIf { it.textHistoryCount > 0 }?.getDrawnTextEvent(0)?.text
}
