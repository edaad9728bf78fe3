/*
 * Drives MainActivity under Robolectric against server.Backend. A session comes from signIn or a
 * real login, and messages are posted with callAs. The main screen is then built from the Intent
 * that the previous screen started. Chat rows are read through messageRows, which switches to the
 * message tab and idles the main looper before it reads the adapter, so assertions see what the
 * tab rendered. Other tests check the five tabs, the unread badge, the plus button's bottom sheet,
 * the gender redirect and two of the create menu's buttons. The @After hook has to run between
 * tests because Koin and ShadowMMKV keep their state in the process.
 */
package com.landefen.vika.chat.modules.main

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.view.Gravity
import android.view.ViewGroup
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.im.callAs
import com.landefen.vika.chat.im.freshProcess
import com.landefen.vika.chat.im.startMain
import com.landefen.vika.chat.im.waitForUserTopic
import com.landefen.vika.chat.modules.login.LoginActivity
import com.landefen.vika.chat.modules.login.SplashActivity
import com.landefen.vika.signIn
import com.landefen.vika.chat.modules.dynamic.activity.DynamicPublishActivity
import com.landefen.vika.chat.modules.index.openHome
import com.landefen.vika.useLoopbackHost
import com.landefen.vika.waitUntil
import com.landefen.vika.chat.im.ui.ChatListFragment
import com.landefen.vika.chat.modules.index.IndexFragment
import com.landefen.vika.chat.modules.index.game.IndexGameFragment
import com.landefen.vika.chat.modules.login.GenderActivity
import com.landefen.vika.chat.modules.rank.fragment.RankFragment
import com.landefen.vika.chat.modules.main.plus.PlusDialogFragment
import com.landefen.vika.chat.modules.me.fragment.MeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Backend

/**
 * MMKV storage, routing classes and the sodium library are shadowed so the app runs on the JVM.
 * The org.libsodium.jni package is instrumented so that ShadowSodium can take the place of its
 * methods.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class MainActivityTest {

    // Koin's context and the shadow's store live per process; each test's application starts anew.
    @After
    fun stopApp() {
        stopKoin()
        // Clears the shadowed store, so a user, gender or domain saved by one test cannot be read
        // by the next.
        ShadowMMKV.reset()
    }

    /** A stored user's main screen, once the session that it loads is there (so that nothing of it is left running). */
    private fun openMain(gender: Int = 1): MainActivity {
        signIn(1001)
        // The gender is saved before the activity starts, so the value MainActivity reads at
        // launch is the one passed here; userWithoutGenderIsSentToPickOne depends on 0 being
        // there.
        MMKVUtils.saveGender(gender)
        return startMain(1001)
    }

    /**
     * Each row reads as nickname, content and unread count joined by colons. For example, one
     * unread text "hi" from user 1002 reads as "<nickname>:hi:1".
     */
    private fun MainActivity.messageRows(): List<String> {
        binding.tabhost.setCurrentTabByTag(MainActivity.TAB_MSG)
        // The tab switch only commits its fragment when the main looper runs. Without this idle
        // the lookup below finds nothing and the cast throws.
        shadowOf(Looper.getMainLooper()).idle()
        val list = supportFragmentManager.findFragmentByTag(MainActivity.TAB_MSG) as ChatListFragment
        return list.adapter.dataList.map { "${it.nickname}:${it.data.content}:${it.unRead}" }
    }

    /** The app restarted with a stored user: the splash opens the main screen, which loads the session (no login does). */
    @Test
    fun reopenedWithAStoredUserItLoadsTheSessionItsChatsAndLiveMessages() {
        signIn(1001)
        // The message is sent before freshProcess, so it is already waiting on the server when the
        // app starts, and it has to show as unread.
        callAs(1002, "msg/text", "to_uid" to 1001, "content" to "hi")
        freshProcess()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // The splash routes asynchronously, so this polls nextStartedActivity. The also-block
        // keeps the Intent because each read takes it off Robolectric's queue.
        waitUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // Building MainActivity from the splash's own Intent keeps any extras the splash put on
        // it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitForUserTopic(1001)
        waitUntil { main.messageRows().isNotEmpty() }
        // The splash must have stored the server's address as the domain, so the session talks to
        // the Backend that the test seeded.
        assertEquals(Backend.url(), MMKVUtils.getDomain())
        assertEquals(listOf("Minh:hi:1"), main.messageRows())
        // This second message is sent only after the screen already shows the first one, so it has
        // to arrive while MainActivity is running.
        callAs(1003, "msg/text", "to_uid" to 1001, "content" to "hello")
        waitUntil { main.messageRows().size == 2 }
        // The newer chat comes first, ahead of the earlier one.
        assertEquals(listOf("Thu:hello:1", "Minh:hi:1"), main.messageRows())
    }

    @Test
    fun afterALoginTheMainScreenLoadsTheChatsThatTheClosedLoginScreenLeft() {
        MMKVUtils.saveAppNotice(false)
        useLoopbackHost()
        callAs(1002, "msg/text", "to_uid" to 1001, "content" to "hi")
        freshProcess()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        login.get().findViewById<EditText>(R.id.miu_et)!!.setText("1001")
        login.get().findViewById<EditText>(R.id.pwd_edit)!!.setText("lanpass123")
        // Confirm sends the typed uid and password. The activity it starts is the screen the login
        // hands over to.
        login.get().findViewById<View>(R.id.confirm_finish)!!.performClick()
        var next: Intent? = null
        waitUntil { shadowOf(login.get()).nextStartedActivity?.also { next = it } != null }
        // The login screen has closed itself; the system destroys it, and what ran on it with it.
        login.pause().stop().destroy()
        // MainActivity is built only after the login activity is destroyed. The chats it shows
        // must therefore come from what MainActivity loads itself, not from work left on the login
        // screen.
        waitForUserTopic(1001)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitUntil { main.messageRows().isNotEmpty() }
        assertEquals(listOf("Minh:hi:1"), main.messageRows())
    }

    @Test
    fun showsFiveTabsAndEachOpens() {
        val main = openMain()
        val tabs = main.binding.tabhost
        // Tags and fragment types are listed in tab order: index i of both lists must match the
        // tab at position i.
        val tags = listOf(MainActivity.TAB_INDEX, MainActivity.TAB_MSG, MainActivity.TAB_ME, MainActivity.TAB_RANK, MainActivity.TAB_GAME)
        val pages = listOf(IndexFragment::class.java, ChatListFragment::class.java, MeFragment::class.java, RankFragment::class.java, IndexGameFragment::class.java)
        for ((i, type) in pages.withIndex()) {
            tabs.currentTab = i
            assertEquals(tags[i], tabs.currentTabTag)
            // Idling lets the tab switch commit its fragment before it is looked up by tag.
            shadowOf(Looper.getMainLooper()).idle()
            val shown = main.supportFragmentManager.findFragmentByTag(tabs.currentTabTag)
            // isAdded shows that the fragment is attached to the activity, not just created.
            assertTrue("tab $i", type.isInstance(shown) && shown!!.isAdded)
        }
    }

    @Test
    fun unreadCountShowsOnMessageTabUntilRedrawOnly() {
        val main = openMain()
        // 120 is over 99, so the label shows "(99+)". The second call, with 0 and isReceiveMsg
        // false, must leave that label as it is, and the assertion checks that.
        main.setMsgUnread(120)
        main.setMsgUnread(0, isReceiveMsg = false)
        // Robolectric's TabHost keeps each tab's indicator with its spec.
        val label = shadowOf(main.binding.tabhost).getSpecByTag(MainActivity.TAB_MSG).let { shadowOf(it).indicatorAsView }
            .findViewById<android.widget.TextView>(com.landefen.vika.R.id.tv_tab)!!.text.toString()
        assertTrue(label, label.endsWith("(99+)"))
    }

    @Test
    fun plusButtonOpensCreateMenuAsBottomSheet() {
        val main = openMain()
        // startLive is the plus button. Once the looper runs, its click shows the dialog tagged
        // "plus".
        main.binding.startLive.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val plus = main.supportFragmentManager.findFragmentByTag("plus") as PlusDialogFragment
        val window = plus.dialog!!.window!!.attributes
        assertTrue(plus.dialog!!.isShowing)
        assertEquals(Gravity.BOTTOM, window.gravity)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.width)
        // The delta of 0 means the window's dim must be exactly 0.1.
        assertEquals(0.1f, window.dimAmount, 0f)
    }

    @Test
    fun userWithoutGenderIsSentToPickOne() {
        val main = openMain(gender = 0)
        // Gender 0 is treated as unset, so the first activity MainActivity starts is the gender
        // picker.
        assertEquals(GenderActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** The create menu over the home tab of a user signed in through the stand-in, with what its buttons ask granted. */
    private fun plusMenu(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // Camera, microphone and media permissions are granted up front, so the menu's buttons go
        // on without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        val main = openHome()
        main.binding.startLive.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * The sheet is looked up each time this is read; the cast throws if no "plus" fragment is
     * there.
     */
    private val MainActivity.plus get() = supportFragmentManager.findFragmentByTag("plus") as PlusDialogFragment

    @Test
    fun plusMenuPostOpensPublishing() {
        val main = plusMenu()
        main.plus.requireView().findViewById<android.view.View>(R.id.dynamic)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DynamicPublishActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** The beauty engine's licence is refused on this build (FaceUnity stand-in), so going to one's room stops at its check. */
    @Test
    fun plusMenuMyRoomWaitsForTheBeautyEngine() {
        val main = plusMenu()
        main.plus.requireView().findViewById<android.view.View>(R.id.my_room)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.getString(R.string.pop_loading), ShadowToast.getTextOfLatestToast())
        // Nothing is started and the sheet stays showing: the check stops the flow before it
        // leaves the menu.
        assertEquals(null, shadowOf(main).nextStartedActivity)
        assertTrue(main.plus.dialog!!.isShowing)
    }
}
