/*
 * Drives SearchActivity, built either directly or from the intent that the home tab's right icon
 * starts. A test types into the edit box and taps search, then waits with waitForScreen until a
 * SearchResultFragment fills the result container. The history test depends on the query being
 * saved before the results show, and on a second SearchActivity reading it back off the main
 * thread. historyCount therefore polls for that read. The follow test scrolls the results to a row
 * and taps its button, then checks the user_fav row in the store and the toast.
 */
package com.landefen.vika.chat.modules.search

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.useLoopbackHost
import com.landefen.vika.chat.modules.index.openHome
import com.landefen.vika.chat.modules.main.MainActivity
import server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.landefen.vika.scrollTo
import com.landefen.vika.waitForScreen

/**
 * The search, opened from the home tab: the rooms the user was in, a search that finds a user to follow; a search goes
 * into the history, which the next visit lists; an empty box only hints.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class SearchActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /** The history list, once its database read (on the IO dispatcher) has come back. */
    private fun historyCount(search: SearchActivity): Int {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            val count = search.findViewById<RecyclerView>(R.id.lv_search_history)?.adapter?.itemCount ?: 0
            if (count > 0) return count
            Thread.sleep(100)
        }
        return 0
    }

    @Test
    fun searchIsKeptInHistory() {
        // The activity is built directly rather than from home, so the signed-in uid is saved by
        // hand first and useLoopbackHost is called before it is built.
        MMKVUtils.saveUid(1001L)
        useLoopbackHost()
        val first = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // With the box empty, search only shows the hint toast and starts no search.
        first.findViewById<android.view.View>(R.id.search)!!.performClick()
        assertEquals(first.getString(R.string.hint_id_nickname), ShadowToast.getTextOfLatestToast())
        // The query has spaces on both sides.
        first.findViewById<android.widget.EditText>(R.id.edittext)!!.setText(" 123 ")
        first.findViewById<android.view.View>(R.id.search)!!.performClick()
        // The search goes into the history (on the IO dispatcher) before its results show.
        waitForScreen { first.supportFragmentManager.findFragmentById(R.id.search_result_fragment_container) is SearchResultFragment }
        // A second activity is built on purpose, since the history list is filled only when the
        // activity is created.
        val again = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // Exactly one history entry after one real search; the empty-box tap added none.
        assertEquals(1, historyCount(again))
    }

    @Test
    fun searchFromHomeFindsAUserToFollow() {
        val main = openHome()
        val index = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_INDEX)!!
        // The home tab's right icon starts SearchActivity; it is built from that started intent so
        // any extras reach it.
        index.requireView().findViewById<android.view.View>(R.id.right_icon)!!.performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val recent = search.findViewById<RecyclerView>(R.id.recent_recycleview)!!
        // The recent list must show a room the user was in before any search is typed.
        waitForScreen { recent.scrollTo("Thu") != null }
        // The query is lowercase while the nickname in the results is capitalised, so the match
        // has to ignore case.
        search.findViewById<android.widget.EditText>(R.id.edittext)!!.setText("hoa")
        search.findViewById<android.view.View>(R.id.search)!!.performClick()
        waitForScreen { search.supportFragmentManager.findFragmentById(R.id.search_result_fragment_container) is SearchResultFragment }
        val results = search.supportFragmentManager.findFragmentById(R.id.search_result_fragment_container)!!
            .requireView().findViewById<RecyclerView>(R.id.lrv_one_to_one_list)!!
        waitForScreen { results.scrollTo("Hoa") != null }
        // item_btn on the found user's row is the follow button.
        results.scrollTo("Hoa")!!.findViewById<android.view.View>(R.id.item_btn)!!.performClick()
        waitForScreen { Backend.store().find("user_fav", "to_uid", 1004) != null }
        // The stand-in stores the follow before the app has its reply.
        waitForScreen { ShadowToast.getTextOfLatestToast() == search.getString(R.string.toast_fav_success) }
    }
}
