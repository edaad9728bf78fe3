/*
 * Opens HomepageActivity the way the lists do, with a uid extra, after signing in a chosen viewer,
 * and drives it against the in-process Backend. openProfile builds the activity through a
 * Robolectric controller and waits until the nickname view matches the store's nickname for that
 * uid, so every test starts on a loaded page. Dialogs are looked up by fragment tag once their
 * view exists. Screens started from the profile are built by hand from the profile's next started
 * intent. Results are checked both in the store (user_fav, broker_applies, intimates, dynamics,
 * background) and on screen.
 */
package com.landefen.vika.chat.modules.homepage

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.homepage.fragment.GiftWallDialogFragment
import com.landefen.vika.chat.modules.index.signInWithStartPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Backend
import com.landefen.vika.scrollTo
import com.landefen.vika.texts
import com.landefen.vika.waitForScreen

/**
 * A user's profile, opened as the lists open it (the user's uid): following them, asking their guild
 * to join or sign, one's own recommended cover, intimate seats and gift wall.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class HomepageActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /** [viewer] signed in, on the profile of [uid] once it has loaded. */
    private fun profile(uid: Long, viewer: Long = 1001L): HomepageActivity = openProfile(uid, viewer).get()

    /**
     * Signs in before building the activity, so the page loads with that viewer's session. The
     * store must hold a user record for uid, or the !! below throws. The controller is returned so
     * that a test can drive later lifecycle steps.
     */
    private fun openProfile(uid: Long, viewer: Long = 1001L): ActivityController<HomepageActivity> {
        signInWithStartPage(viewer)
        val intent = Intent(RuntimeEnvironment.getApplication(), HomepageActivity::class.java).putExtra("uid", uid)
        val controller = Robolectric.buildActivity(HomepageActivity::class.java, intent).setup()
        val page = controller.get()
        val name = Backend.store().user(uid)!!.get("nickname").asString
        // Waiting on the nickname, not on any view, means the profile data has arrived and been
        // drawn before a test touches the buttons.
        waitForScreen { page.findViewById<TextView>(R.id.homepage_nickname)!!.text.toString() == name }
        return controller
    }

    /** The view under this one that shows [text]. */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        // Depth-first search in child order: the first matching TextView wins, and any other leaf
        // gives null.
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private inline fun <reified T : DialogFragment> HomepageActivity.dialog(tag: String): T {
        // Both the fragment and its view must exist. A fragment of another type under this tag
        // makes the cast below throw.
        waitForScreen { supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return supportFragmentManager.findFragmentByTag(tag) as T
    }

    @Test
    fun followingFromTheProfileHidesTheButton() {
        val page = profile(1004)
        // The default viewer 1001 does not yet follow 1004, so the follow entry starts visible.
        val follow = page.findViewById<View>(R.id.homepage_fav_layout)!!
        assertEquals(View.VISIBLE, follow.visibility)
        follow.performClick()
        waitForScreen { follow.visibility == View.GONE }
        assertEquals(page.getString(R.string.toast_fav_success), ShadowToast.getTextOfLatestToast())
        // The 1001 to 1004 follow must be in the store, not only the button hidden.
        assertTrue(Backend.store().list("user_fav").any { it.asJsonObject.let { f -> f["uid"].asLong == 1001L && f["to_uid"].asLong == 1004L } })
    }

    @Test
    fun profileWithoutUidCloses() {
        signInWithStartPage(1001)
        // The intent carries no uid extra, so the activity must already be finishing after setup.
        val page = Robolectric.buildActivity(HomepageActivity::class.java).setup().get()
        assertTrue(page.isFinishing)
    }

    @Test
    fun askingTheBossToJoinTheirGuild() {
        // Viewer and profile are swapped: 1004 looks at 1001's profile, where the guild join entry
        // is asserted visible.
        val page = profile(1001, viewer = 1004)
        page.findViewById<View>(R.id.item_join_broker)!!.also { assertEquals(View.VISIBLE, it.visibility) }.performClick()
        val confirm = page.dialog<DialogFragment>("ConfirmDialog")
        assertTrue(confirm.requireView().texts().any { it.startsWith("Join Lan Guild") })
        confirm.requireView().findViewById<View>(R.id.confirm_view)!!.performClick()
        // The application is posted after confirm, so the store is polled; its type field tells a
        // join from a sign.
        waitForScreen { Backend.store().find("broker_applies", "uid", 1004) != null }
        assertEquals("join", Backend.store().find("broker_applies", "uid", 1004)!!["type"].asString)
        waitForScreen { ShadowToast.getTextOfLatestToast() == page.getString(R.string.toast_send_success) }
    }

    @Test
    fun signingWithTheGuildForTheChosenDays() {
        val page = profile(1001, viewer = 1003)
        page.findViewById<View>(R.id.item_sign_broker)!!.also { assertEquals(View.VISIBLE, it.visibility) }.performClick()
        val sign = page.dialog<DialogFragment>("ConfirmDialog")
        val days = sign.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The days list fills asynchronously and may need scrolling, so scrollTo both waits for
        // the 90 days row and brings it on screen.
        waitForScreen { days.scrollTo("90 days") != null }
        days.scrollTo("90 days")!!.findViewById<View>(R.id.content)!!.performClick()
        sign.requireView().findViewById<View>(R.id.confirm_view)!!.performClick()
        waitForScreen { Backend.store().find("broker_applies", "uid", 1003) != null }
        // The chosen row's days are stored as the string 90.
        assertEquals("90", Backend.store().find("broker_applies", "uid", 1003)!!["day"].asString)
    }

    @Test
    fun labellingAFriendOnAnEmptyIntimateSeat() {
        val page = profile(1001)
        // Tapping the empty seat_2 opens the add dialog listing friends.
        page.findViewById<View>(R.id.seat_2)!!.performClick()
        val add = page.dialog<DialogFragment>("AddIntimateDialog")
        val friends = add.requireView().findViewById<RecyclerView>(R.id.lrecyclerview)!!
        waitForScreen { friends.scrollTo("Minh") != null }
        friends.scrollTo("Minh")!!.findViewById<View>(R.id.item_btn)!!.performClick()
        // IntimateCreateDialog is shown by a child fragment of the add dialog, two fragment
        // managers deep, so it is searched among the grandchildren.
        waitForScreen { add.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it.tag == "IntimateCreateDialog" } }
        val create = add.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single { it.tag == "IntimateCreateDialog" } as DialogFragment
        val confirm = create.dialog!!.findViewById<View>(R.id.confirm)!!
        // Pressed first with an empty label, it must be refused with the edit-your-label toast.
        confirm.performClick()
        assertEquals(page.getString(R.string.toast_edit_your_label), ShadowToast.getTextOfLatestToast())
        create.dialog!!.findViewById<EditText>(R.id.edittext)!!.setText("Pals")
        confirm.performClick()
        waitForScreen { page.findViewById<View>(R.id.seat_2)!!.texts().contains("Pals") }
        // Minh is uid 1002; the stored seat must be the tapped seat_2, that is 2.
        val held = Backend.store().find("intimates", "to_uid", 1002)!!
        assertEquals(2, held["seat"].asInt)
    }

    @Test
    fun giftWallOfOnesOwnProfile() {
        val page = profile(1001)
        page.findViewById<View>(R.id.homepage_gift_layout)!!.performClick()
        val wall = page.dialog<GiftWallDialogFragment>("GiftWallDialogFragment")
        // On one's own profile the wall's title reads my_gift_collect.
        assertEquals(page.getString(R.string.my_gift_collect), wall.requireView().findViewById<TextView>(R.id.title)!!.text.toString())
        val gifts = wall.requireView().findViewById<RecyclerView>(R.id.lrv_one_to_one_list)!!
        waitForScreen { gifts.scrollTo("Star") != null }
    }

    @Test
    fun pickingARecommendedCoverShowsItOnReturn() {
        val controller = openProfile(1001)
        val page = controller.get()
        page.findViewById<View>(R.id.homepage_bg)!!.performClick()
        // The cover choice is a plain Dialog, not a fragment, so it is found through ShadowDialog
        // and searched by its text.
        waitForScreen { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.withText(page.getString(R.string.select_recommended_cover))!!.performClick()
        // The profile is paused and stopped, as it would be beneath the covers screen, so the
        // resume below runs its return path.
        controller.pause().stop()
        // Robolectric does not launch started activities, so the covers screen is built from the
        // profile's started intent.
        val covers = Robolectric.buildActivity(HomepageCoverActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val grid = covers.supportFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.lrv_one_to_one_list)!!
        waitForScreen { grid.findViewHolderForAdapterPosition(1) != null }
        // Picking the cover at adapter position 1 must store cover/hills.jpg as the user's
        // background.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.img)!!.performClick()
        waitForScreen { covers.isFinishing }
        assertEquals("cover/hills.jpg", Backend.store().user(1001)!!["background"].asString)
        controller.restart().start().resume()
        // After the return, the profile must request the new cover, which shows up in Backend's
        // call log.
        waitForScreen { Backend.calls().any { it.path == "cover/hills.jpg" } }
    }

    /** The profile's posts open the user's post list, where a like adds the viewer to the likers. */
    @Test
    fun likingAPostOfTheUsersPosts() {
        val page = profile(1002)
        page.findViewById<View>(R.id.homepage_dynamic_title_layout)!!.also { assertEquals(View.VISIBLE, it.visibility) }.performClick()
        val posts = Robolectric.buildActivity(HomePageDynamicDetailActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val list = posts.supportFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.lrecyclerview)!!
        waitForScreen { list.scrollTo("Singing tonight") != null }
        list.scrollTo("Singing tonight")!!.findViewById<View>(R.id.homepage_dynamic_fav)!!.performClick()
        // The expected label fills the like format string with the names Thu,Lan, and the count 2,
        // the way the list shows it once this like is added.
        val likes = posts.getString(R.string.homepage_dynamic_like, "Thu,Lan,", 2)
        waitForScreen { list.scrollTo(likes) != null }
        assertEquals(2, Backend.store().find("dynamics", "id", 1)!!.getAsJsonArray("likes").size())
    }
}
