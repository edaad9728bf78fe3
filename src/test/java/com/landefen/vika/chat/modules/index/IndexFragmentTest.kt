/*
 * Checks MainActivity's home tab: its sub-tab labels come from the stored start page, and each
 * page lists what the Backend seeds and opens the right screen on a tap. home finds IndexFragment
 * by MainActivity.TAB_INDEX. page taps a sub-tab by its exact text and returns the single child
 * fragment of the wanted type. Started screens are not launched; the tests read the next started
 * intent and check its class and extras.
 */
package com.landefen.vika.chat.modules.index

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.GlobalContext
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.search.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Backend
import com.landefen.vika.scrollTo
import com.landefen.vika.texts
import com.landefen.vika.waitForScreen

/** The home tab's pages, as the start page's menus lay them out, and what each lists. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class IndexFragmentTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * The cast throws if the fragment under TAB_INDEX is not an IndexFragment.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_INDEX) as IndexFragment

    /** Taps the home tab's sub-tab with this label and returns the page it shows. */
    private inline fun <reified T> page(main: MainActivity, label: String): T {
        val tabs = home(main).requireView().findViewById<LinearLayout>(R.id.tab_index)!!
        // Matches a tab whose only text equals the label; a tab showing a second text would not
        // match.
        tabs.children.first { it.texts() == listOf(label) }.performClick()
        // The always-true condition only lets the work queued by the click run.
        waitForScreen { true }
        return home(main).childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun homeTabsComeFromTheStartPageMenu() {
        val main = openHome()
        val index = home(main)
        val tabs = index.requireView().findViewById<LinearLayout>(R.id.tab_index)!!
        // The labels and their order follow the start page's menus.
        assertEquals(listOf("Following", "Live", "Nearby", "Rooms", "Party", "Posts"), tabs.texts())
        index.requireView().findViewById<View>(R.id.right_icon)!!.performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun followingListsFollowedUsersAndOpensTheirProfile() {
        val main = openHome()
        // The following page is present without any tap, as the first child.
        val fav = home(main).childFragmentManager.fragments.filterIsInstance<IndexFavFragment>().single()
        val list = fav.requireView().findViewById<RecyclerView>(R.id.lrecyclerview)!!
        waitForScreen { list.scrollTo("Minh") != null }
        list.scrollTo("Minh")!!.performClick()
        val profile = shadowOf(main).nextStartedActivity
        assertEquals(HomepageActivity::class.java.name, profile.component!!.className)
        // 0 is the default when the uid extra is missing, so the assertion fails on a missing
        // extra as well.
        assertEquals(1002L, profile.getLongExtra("uid", 0))
    }

    @Test
    fun nearbyLocatesTheUserAndListsTheNearestFirst() {
        // The app's location helper is made at its start with the process-wide context, which Robolectric's fresh
        // application per test may not be: the fix is given where that helper listens.
        val located = GlobalContext.mContext ?: RuntimeEnvironment.getApplication()
        // A set, so when both are the same application the permissions are granted once.
        for (app in setOf(located, RuntimeEnvironment.getApplication())) {
            shadowOf(app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        val locations = located.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is enabled before openHome so that the nearby page starts with the provider on.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val main = openHome()
        val near = page<NearFragment>(main, "Nearby")
        // The point fed to the provider; the store must later hold 21.03 as the user's x.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 21.03; longitude = 105.85 })
        val list = near.requireView().findViewById<RecyclerView>(R.id.lrecyclerview)!!
        waitForScreen { list.scrollTo("Minh") != null }
        // Keeps only the first Thu or Minh text of each row, which gives their order down the
        // list; Thu must come first.
        assertEquals(listOf("Thu", "Minh"), list.rowTexts().mapNotNull { row -> row.firstOrNull { it == "Thu" || it == "Minh" } })
        val here = Backend.store().user(1001)!!.getAsJsonObject("location")
        // The stored x holds the latitude and is compared within 1e-9.
        assertEquals(21.03, here.get("x").asDouble, 1e-9)
    }

    @Test
    fun roomListShowsItsZoneAndEntersTheTappedRoom() {
        val main = openHome()
        val rooms = page<IndexVoiceFragment>(main, "Rooms")
        // Each zone of the rooms page is an item fragment told apart by its params argument;
        // room_chat is the zone checked here.
        val chat = rooms.childFragmentManager.fragments.filterIsInstance<IndexVoiceItemFragment>().first { it.arguments?.getString("params") == "room_chat" }
        val list = chat.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        waitForScreen { list.scrollTo("Minh's voice room") != null }
        // Exactly one voice room title in this zone, so rooms from other zones must not appear.
        assertEquals(listOf("Minh's voice room"), list.rowTexts().flatten().filter { it.endsWith("voice room") })
        list.scrollTo("Minh's voice room")!!.performClick()
        val room = shadowOf(main).nextStartedActivity
        assertEquals(BaseRoomActivity::class.java.name, room.component!!.className)
        // The room id is passed as a string extra.
        assertEquals("1002", room.getStringExtra("roomId"))
    }

    @Test
    fun liveZoneShowsRoomsWithTheAnnouncementAndEntersATappedCover() {
        val main = openHome()
        val live = page<IndexLiveFragment>(main, "Live")
        val zone = live.childFragmentManager.fragments.filterIsInstance<IndexLiveZoneFragment>().single()
        val list = zone.requireView().findViewById<RecyclerView>(R.id.lrv_one_to_one_list)!!
        // Waits for both the announcement row and the room row, since they can arrive separately.
        waitForScreen { list.scrollTo("Visit Minh's room") != null && list.scrollTo("Thu live") != null }
        // The cover view, not the whole row, is the tap target.
        list.scrollTo("Thu live")!!.findViewById<View>(R.id.item_cover)!!.performClick()
        val room = shadowOf(main).nextStartedActivity
        assertEquals(BaseRoomActivity::class.java.name, room.component!!.className)
        assertEquals("1003", room.getStringExtra("roomId"))
    }
}
