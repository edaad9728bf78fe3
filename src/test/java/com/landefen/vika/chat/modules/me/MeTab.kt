/*
 * Steps that most me-tab tests use to start the app, move between screens and find views.
 * startMeTab signs in, clears androidx's cached view-model factory, builds MainActivity and waits
 * for the me tab to show the stored nickname. Later screens are reached with tap and follow, which
 * take each started intent from the starting activity's shadow. Lookups such as row, listItem and
 * holderAt force RecyclerView layout by hand, because Robolectric does not lay out rows that are
 * off screen. Every lookup that depends on loaded data retries through waitUntil or waitFor until
 * it succeeds.
 */
package com.landefen.vika.chat.modules.me

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.landefen.vika.R
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.me.fragment.MeFragment
import com.landefen.vika.signIn
import com.landefen.vika.waitUntil
import org.junit.Assert.assertEquals
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Backend

/** The app started for a signed-in user of the stand-in and turned to its me tab, the page loaded. */
fun openMeTab(uid: Long = 1001): MainActivity = startMeTab(uid).get()

/** As [openMeTab], keeping the controller, to bring the tab back to the front later. */
fun startMeTab(uid: Long = 1001): ActivityController<MainActivity> {
    // Signing in comes first, so MainActivity starts as a signed-in user.
    signIn(uid)
    // As in a fresh process: androidx keeps its first view-model factory, with the application it was made for, in a
    // static; an earlier test's would make this test's view models (RepositoryViewModel) see that test's activities.
    ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance", null)
    // setup runs create, start and resume and makes the activity visible.
    val app = Robolectric.buildActivity(MainActivity::class.java).setup()
    app.get().binding.tabhost.setCurrentTabByTag(MainActivity.TAB_ME)
    val nickname = Backend.store().user(uid)!!.get("nickname").asString
    // The stored nickname on screen shows that the me page's user request has returned and been
    // bound, so callers can read the tab's views straight away.
    waitUntil { app.get().text(R.id.user_nickname) == nickname }
    return app
}

/** The me tab's fragment. */
val MainActivity.meTab: MeFragment
    get() = supportFragmentManager.findFragmentByTag(MainActivity.TAB_ME) as MeFragment

/** Taps a view of the activity by id, a moment after the last tap, as the screens ignore double taps. */
fun Activity.tap(id: Int) = findViewById<View>(id)!!.tap()

/**
 * Moves the main looper's clock forward 600 ms, so taps in a row are not treated as one double
 * tap. After the click it runs whatever the click posted, so its effects show before the next
 * step.
 */
fun View.tap() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The screen that [from] started last, checked to be a [type], started as the system would. */
fun <T : Activity> follow(from: Activity, type: Class<T>): T {
    // This takes the intent off the queue of this activity only; starts made by other contexts or
    // fragments need started instead.
    val next: Intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started")
    assertEquals(type.name, next.component!!.className)
    return Robolectric.buildActivity(type, next).setup().get()
}

/** A text view's text. */
fun Activity.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

/** The first text view under this view that reads [text], or null. */
fun View.withText(text: String): TextView? {
    // The search is depth-first, checking a view before its children and the children in index
    // order, so it returns the first match in that order.
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
    return null
}

/** The list row (a RecyclerView's child) that holds [view]. */
fun rowOf(view: View): View {
    var v = view
    // Climbs parents until it reaches a direct child of a RecyclerView; for a view outside any
    // list the climb ends in a failed cast.
    while (v.parent !is RecyclerView) v = v.parent as View
    return v
}

/** The list row of the activity that shows [text], once it is there (rows past the screen are scrolled to). */
fun Activity.row(text: String): View {
    var found: View? = null
    waitUntil {
        // First looks for the text among the views already on screen. If it is not there, it walks
        // every list's adapter positions, laying out each one through holderAt, until some row
        // holds the text. waitUntil repeats the whole search until a row is found.
        found = window.decorView.withText(text)?.let(::rowOf) ?: lists(window.decorView).firstNotNullOfOrNull { list ->
            (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i -> holderAt(list, i)?.itemView?.takeIf { it.withText(text) != null } }
        }
        found != null
    }
    return found!!
}

/** The lists under this view. */
fun lists(view: View): List<RecyclerView> = when (view) {
    is RecyclerView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
    else -> emptyList()
}

/** The holder of a list's row at [position], laid out (scrolled to) if it is not yet. */
fun holderAt(list: RecyclerView, position: Int): RecyclerView.ViewHolder? {
    // scrollToPosition only takes effect on the next layout, so the list is measured and laid out
    // by hand. measure(0, 0) passes unspecified measure specs, and the layout uses a 1080 by 1920
    // area.
    if (list.findViewHolderForAdapterPosition(position) == null) {
        list.scrollToPosition(position)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
    }
    return list.findViewHolderForAdapterPosition(position)
}

/** Taps "yes" on the confirm popup (PopConfirmView) that shows last. */
fun confirmPopup() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes)!!.tap()

/** The app's last toast. */
fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

/** The row at [position] of a list in [root], once the list holds it. */
fun listItem(root: View, listId: Int, position: Int): View {
    val list = root.findViewById<RecyclerView>(listId)!!
    // The adapter must hold more rows than position; for position 1 that means at least 2 rows,
    // and that row must also lay out.
    waitUntil { (list.adapter?.itemCount ?: 0) > position && holderAt(list, position) != null }
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * Searches from the activity's decor view, so lists in any of its fragments are found.
 */
fun Activity.listItem(listId: Int, position: Int): View = listItem(window.decorView, listId, position)

/** The dialog fragment shown under [tag] in [fm], once it shows, and its window's views. */
fun dialogShown(fm: FragmentManager, tag: String): View {
    // The dialog itself must be showing, not just the fragment added, since DialogFragment creates
    // its dialog after the transaction runs.
    waitUntil { (fm.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
    return (fm.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
}

/** Confirms the ConfirmDialog shown in [fm]. */
fun confirmDialog(fm: FragmentManager) = dialogShown(fm, "ConfirmDialog").findViewById<View>(R.id.confirm_view)!!.tap()

/** Taps "confirm" on the RoomCustomDialog shown in [fm]. */
fun confirmRoomDialog(fm: FragmentManager) = dialogShown(fm, "RoomCustomDialog").findViewById<View>(R.id.confirm)!!.tap()

/** Closes the info popup (PopInfoView) once it shows [text], as its single window stays otherwise; returns it. */
fun closeInfo(text: String): android.app.Dialog {
    // Matching on the content text keeps an older info popup with other text from being closed in
    // its place.
    waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.content)?.text?.toString() == text }
    val info = ShadowDialog.getLatestDialog()
    info.findViewById<View>(R.id.yes)!!.tap()
    return info
}

/** What [find] finds, once it finds it. */
fun <T : Any> waitFor(find: () -> T?): T {
    var found: T? = null
    // also keeps the first non-null result, so find is not called again after the wait.
    waitUntil { find()?.also { found = it } != null }
    return found!!
}
