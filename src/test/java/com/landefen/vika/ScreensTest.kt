/*
 * Drives the app from login through each main tab to a voice room and checks the views that have
 * click listeners on each screen. look settles the looper, draws the decor view into a bitmap
 * saved as a PNG, and walks the shown view tree to collect clickable views, skipping pager pages
 * that are off screen. It reports three kinds of fault: unrelated views whose visible rectangles
 * overlap, views not fully visible after being scrolled to, and views smaller than 24dp. Faults
 * from all screens are gathered and asserted empty at the end, so one run lists every problem.
 */
package com.landefen.vika

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.gson.JsonParser
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.chat.UserHelper
import com.landefen.vika.chat.modules.login.LoginActivity
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.index.IndexFavFragment
import com.landefen.vika.chat.modules.index.IndexFragment
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.modules.room.enterRoom
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Backend
import java.io.File

/**
 * The screens as a person sees them on a common phone (360x800dp), drawn with the platform's own graphics: each
 * view that the screen's code sets a click on shows, at least 24dp each way, over no other such view, once
 * scrolled to where its screen scrolls. Each screen is written to target/screens/<name>.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
/**
 * Native graphics mode makes root.draw render real pixels, so the saved PNGs show the screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreensTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun loginMainTabsAndRoomShowTheirButtonsApart() {
        // 360x800dp at xhdpi (density 2) gives a 720x1600 pixel window, where the 24dp minimum
        // becomes 48 pixels.
        RuntimeEnvironment.setQualifiers("w360dp-h800dp-xhdpi")
        val faults = mutableListOf<String>()
        useLoopbackHost()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        faults += look(login, "login")
        signIn(1001)
        // as after a login, the start page is stored: its menus give the tabs their pages (a ranking board too)
        Backend.store().map("menu_config").add("rank_menu", JsonParser.parseString(
            """{"first": 0, "menu": [{"label": "Daily", "type": "day"}, {"label": "Weekly", "type": "week"}]}"""))
        UserHelper.getUserInfo()
        // The rank menu inserted above must have reached MMKV through the user info reply before
        // MainActivity builds its tabs.
        waitUntil { MMKVUtils.rankMenu != null }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.binding.tabhost
        // Robolectric's TabHost keeps each tab's indicator in the TabHost itself, where they lie over each other;
        // the platform's TabHost hands them to its TabWidget, which lays them side by side and makes them tabs.
        for (indicator in (1 until tabs.childCount).map { tabs.getChildAt(it) }) {
            tabs.removeView(indicator)
            indicator.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            tabs.tabWidget.addView(indicator)
        }
        for ((i, name) in listOf("main_home", "main_messages", "main_me", "main_rank", "main_games").withIndex()) {
            // Each tab is selected by clicking its indicator in the TabWidget at that index, so
            // the names must follow the tab order.
            tabs.tabWidget.getChildTabViewAt(i).performClick()
            // the home tab opens on the followed users' page: it is looked at once Minh's row is in its list (with its banner and footer)
            if (name == "main_home") waitForScreen {
                val home = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_INDEX) as IndexFragment
                home.childFragmentManager.fragments.filterIsInstance<IndexFavFragment>().single().requireView()
                    .findViewById<RecyclerView>(R.id.lrecyclerview)!!.adapter!!.itemCount > 2
            }
            faults += look(main, name)
        }
        // a voice room, entered from the main screen as a room list entry enters it
        faults += look(enterRoom(1002), "room")
        // Each fault line names its screen, so the message shows every failing screen at once.
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    /** Lets the stand-in's replies come in and the screen lay them out, a frame at a time. */
    private fun settle() {
        // Ten frames of 17 ms on the looper clock, with 50 ms real sleeps between them, give
        // background replies time to arrive and post their results.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17))
            Thread.sleep(50)
        }
    }

    /** Writes the screen's picture and names each clicked view that a person could not see or tap. */
    private fun look(activity: Activity, name: String): List<String> {
        settle()
        val root = activity.window.decorView
        // Sized from the decor view's laid-out size; a zero width or height would make
        // createBitmap throw, so settle must have laid the window out first.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val clicked = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v.hasOnClickListeners()) clicked += v
            // Hidden views and their subtrees are skipped, as are children of pagers lying outside
            // the current page.
            if (v is ViewGroup) for (i in 0 until v.childCount) if (!offPage(v, v.getChildAt(i))) walk(v.getChildAt(i))
        }
        walk(root)
        val faults = mutableListOf<String>()
        // as the screen first shows: no clicked view lies over another, where neither holds the other
        val rects = clicked.associateWith { v -> Rect().takeIf { v.getGlobalVisibleRect(it) } }
        for ((i, a) in clicked.withIndex()) for (b in clicked.drop(i + 1)) {
            val ra = rects[a] ?: continue
            val rb = rects[b] ?: continue
            // Nested clickable views, such as a row that holds a button, may overlap; only
            // unrelated ones count as a fault.
            if (!holds(a, b) && !holds(b, a) && Rect.intersects(ra, rb)) {
                faults += "$name: ${describe(a)} lies over ${describe(b)}"
            }
        }
        // each in sight, once scrolled to where the screen scrolls, and big enough for a finger
        val dp = activity.resources.displayMetrics.density
        for (v in clicked) {
            // Asks each scrolling ancestor to bring the view on screen immediately; the idle lets
            // the scroll apply before it is measured.
            v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            val r = Rect()
            if (!v.getGlobalVisibleRect(r) || r.width() < v.width || r.height() < v.height) {
                faults += "$name: ${describe(v)} is not in sight (${r.toShortString()} of ${v.width}x${v.height})"
            }
            // At density 2, a view of 40x40 pixels is 20x20dp and fails both checks.
            if (v.width < 24 * dp || v.height < 24 * dp) {
                faults += "$name: ${describe(v)} is ${(v.width / dp).toInt()}x${(v.height / dp).toInt()}dp"
            }
        }
        return faults
    }

    /** A pager's page beside the one showing, which a person swipes to: its views are looked at when it shows. */
    private fun offPage(parent: ViewGroup, page: View): Boolean {
        // ViewPager's children are the pages themselves, while ViewPager2 keeps its pages in an
        // inner RecyclerView, hence the check on the grandparent.
        val pager = parent is androidx.viewpager.widget.ViewPager || parent.parent is androidx.viewpager2.widget.ViewPager2
        // A page is off screen when it ends at or before the scroll position, or starts at or past
        // the right edge; with width 720 and scrollX 720, a page spanning 0..720 is off.
        return pager && (page.right <= parent.scrollX || page.left >= parent.scrollX + parent.width)
    }

    /**
     * Walks the child's ancestors and is true when parent is one of them; a view never holds
     * itself, since the walk starts at its parent.
     */
    private fun holds(parent: View, child: View): Boolean {
        var p = child.parent
        while (p is View) {
            if (p === parent) return true
            p = p.parent
        }
        return false
    }

    private fun describe(v: View): String {
        // Non-positive ids have no resource name to look up; a failed lookup also falls back to no
        // id.
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        return (id ?: "(no id)") + " " + v.javaClass.simpleName
    }
}
