/*
 * Small UI steps shared by the room tests: finding and tapping views by text, laying out lists
 * that are not on a window, waiting for the gift panel, a dialog fragment or the room's MQTT
 * subscriptions, and reading which activities were started. Most steps idle the main looper after
 * acting, so work the action posted has run before the caller asserts. Lookups that depend on
 * fragment transactions or network replies run inside waitUntil, because their targets appear only
 * later.
 */
package com.landefen.vika.chat.modules.room

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.R
import com.landefen.vika.chat.modules.chatroom.fragment.GiftPickerDialogFragment
import com.landefen.vika.waitUntil
import org.robolectric.Shadows.shadowOf

/*
 * Steps of the PK, gift, music, call and link tests beside RoomTestHelper's room entry.
 */

/** The views under [root] that show [text]. */
fun viewsWithText(root: View, text: String): List<View> =
    ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

/** Taps the view under [root] that shows [text]. */
fun tapText(root: View, text: String) {
    (viewsWithText(root, text).firstOrNull() ?: throw AssertionError("nothing shows $text")).performClick()
    // Idles the main looper so anything the click posted has run before the caller checks.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lays out a list that is not on a window (a dialog's pager page, say), so that its rows (those within [height]) are bound. */
fun RecyclerView.laidOut(height: Int = 1920): RecyclerView {
    // Width is exactly 1080 and height at most [height]; rows below that height are not created,
    // and findViewByPosition returns null for them.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
    // Layout uses the measured height, so a short list takes only the height its rows need.
    layout(0, 0, 1080, measuredHeight)
    return this
}

/** The room's gift panel that the gift button opened, once its first tab shows its gifts. */
fun giftPanel(room: FragmentActivity): GiftPickerDialogFragment {
    var panel: GiftPickerDialogFragment? = null
    waitUntil {
        // Looked up on every try, because the panel is added by a fragment transaction that runs
        // later.
        panel = room.supportFragmentManager.findFragmentByTag("GiftPickerDialogFragment") as? GiftPickerDialogFragment
        // Ready only once the current tab's view exists; any null along the chain keeps the wait
        // going.
        panel?.getGiftPickerView()?.currentFragment?.view != null
    }
    return panel!!
}

/**
 * Waits until the app hears the room's topic (it subscribes once the room shows): a system line is pushed on it until
 * the public screen has it.
 */
fun waitForRoomTopic(roomId: Long) {
    // nanoTime makes the probe unique, so a line left from an earlier push or test cannot satisfy
    // the check.
    val probe = "Welcome, " + System.nanoTime()
    val message = com.google.gson.JsonObject().apply {
        addProperty("type", "text")
        addProperty("room_id", roomId.toString())
        add("data", com.google.gson.JsonObject().apply { addProperty("content", probe) })
    }
    // Pushing again and again covers the time the app spends subscribing after the room shows.
    pushUntil("room/$roomId", message) {
        com.landefen.vika.chat.modules.room.manager.RoomManager.getRoomStateInfo()?.nowRoomMsg?.any { it.content == probe } == true
    }
}

/**
 * Waits until the app hears the PK's rooms again: once matched, it drops all its topics and takes them again with the
 * other side's, and a push that comes between is lost.
 */
fun waitForPkTopics(vararg roomIds: Long) = waitUntil { roomIds.all { server.Backend.subscribers("room/$it").contains(com.landefen.vika.chat.im.appClient()) } }

/** The dialog fragment shown on [screen] under [tag], once its dialog shows. */
fun shownDialog(screen: FragmentActivity, tag: String): androidx.fragment.app.DialogFragment {
    var found: androidx.fragment.app.DialogFragment? = null
    waitUntil {
        found = screen.supportFragmentManager.findFragmentByTag(tag) as? androidx.fragment.app.DialogFragment
        // isShowing is checked as well, because the fragment can be found before its dialog has
        // been created and shown.
        found?.dialog?.isShowing == true
    }
    return found!!
}

/** A tap a while after the last one, past the double-tap guards (OtherUtils.isFastDoubleClick, NoDoubleClickListener). */
fun View.tapLater() {
    // Advancing the clock a second puts this tap outside the double-tap window of the previous
    // one.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** A finger's tap on row [position] of the list (lists whose rows take taps through an OnItemTouchListener). */
fun RecyclerView.tapItem(position: Int) {
    // A list not laid out has width 0 and no rows, so findViewByPosition would return null.
    if (width == 0) laidOut()
    val row = layoutManager!!.findViewByPosition(position) ?: throw AssertionError("no row $position")
    val x = row.left + row.width / 2f
    val y = row.top + row.height / 2f
    val now = android.os.SystemClock.uptimeMillis()
    // A DOWN and an UP at the row's centre, 50 ms apart, form the tap an OnItemTouchListener sees;
    // performClick on the row would not reach it.
    dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
    dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** The last screen of class [cls] that the app started (from any of its screens or its own context), or null. */
fun startedScreen(cls: Class<*>): android.content.Intent? {
    val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
    var found: android.content.Intent? = null
    // Drains the whole queue of started activities and keeps the last match, so a later call no
    // longer sees these intents.
    while (true) {
        val next = app.nextStartedActivity ?: return found
        if (next.component?.className == cls.name) found = next
    }
}
