/*
 * Builds a device with saved accounts 1002 and 1001, both with their keys, plus a bare 1003 entry,
 * then opens the account list from settings. switchTo binds every adapter position itself to find
 * a row by nickname, then taps that row's login and confirms the dialog. Switching to the account
 * with no key must leave uid 1001 and show a failure toast. A known account must start
 * MainActivity with from=login and reach the broker as 1002. An account Backend has dropped must
 * start login, clear the uid and take the current account off the saved set. Removal in admin mode
 * drops the uid and its server key from MMKV.
 */
package com.landefen.vika.chat.modules.me

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.UserHelper
import com.landefen.vika.chat.modules.login.LoginActivity
import com.landefen.vika.chat.modules.login.next
import com.landefen.vika.chat.modules.login.signInFresh
import com.landefen.vika.chat.modules.login.waitUntilOnBroker
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Backend
import com.landefen.vika.row
import com.landefen.vika.has
import com.landefen.vika.waitForScreen

/**
 * Switching accounts through the stand-in: a saved account is switched to from settings; one saved without its
 * key is refused; one the server no longer knows logs the app out (no_login); one is removed from the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class UserSelectActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * 1002 logged in on this device before 1001 did, so both are saved with their keys (1003 too, its key gone); the
     * account list as settings opens it.
     */
    private fun accounts(): UserSelectActivity {
        signInFresh(1002L)
        // userAddToLocal saves whoever is signed in at that moment, so it must follow each
        // sign-in; 1001 ends as the current user.
        UserHelper.userAddToLocal()
        signInFresh(1001L)
        UserHelper.userAddToLocal()
        // The saved set gets "1003" with no key stored for it.
        MMKVUtils.saveMutableUser(MMKVUtils.getMutableUser()!! + "1003")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.item_user_select)!!.performClick()
        // next takes the UserSelectActivity that the settings click started.
        return next(settings, UserSelectActivity::class.java)
    }

    /** Taps the row of the account with this nickname, as the list binds it, and confirms. */
    private fun switchTo(screen: UserSelectActivity, nickname: String) {
        val list = screen.findViewById<RecyclerView>(R.id.lrecyclerview)!!
        // More than three items must be present before binding, so a nickname still loading does
        // not make first below throw.
        waitUntil { (list.adapter?.itemCount ?: 0) > 3 }
        val adapter = list.adapter!!
        // Each position gets a fresh holder bound outside the layout, so rows beyond the visible
        // area are searched too; first throws NoSuchElementException when no row carries the
        // nickname.
        val row = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(FrameLayout(screen), adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }.first { it.itemView.findViewById<TextView>(R.id.item_nickname)?.text == nickname }
        row.itemView.findViewById<View>(R.id.item_login)!!.performClick()
        // The confirm dialog is added by tag asynchronously, so this waits for it before reading
        // its view.
        waitUntil { screen.supportFragmentManager.findFragmentByTag("ConfirmDialog") != null }
        val confirm = screen.supportFragmentManager.findFragmentByTag("ConfirmDialog") as DialogFragment
        confirm.requireView().findViewById<View>(R.id.confirm_view)!!.performClick()
    }

    @Test
    fun savedAccountIsSwitchedToAndOneWithoutKeyIsRefused() {
        val screen = accounts()
        switchTo(screen, "Thu")
        // The keyless account is refused: the failure toast shows and the uid stays 1001.
        assertEquals(screen.getString(R.string.toast_login_fail_try_again), ShadowToast.getTextOfLatestToast())
        assertEquals(1001L, MMKVUtils.getUid())

        switchTo(screen, "Minh")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peek leaves the intent in the queue, so nextStartedActivity below still returns it.
        waitUntil { app.peekNextStartedActivity() != null }
        val main = app.nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("login", main.getStringExtra("from"))
        assertEquals(1002L, MMKVUtils.getUid())
        assertEquals("Minh", MMKVUtils.getUserNickname())
        // The user/page call after switching carries _uid 1002, so requests now go out as the new
        // account.
        assertEquals("1002", Backend.lastCall("user/page")!!.param("_uid"))
        waitUntilOnBroker(1002L)
    }

    @Test
    fun switchingToAnAccountTheServerNoLongerKnowsLogsOut() {
        val screen = accounts()
        val list = screen.findViewById<RecyclerView>(R.id.lrecyclerview)!!
        waitForScreen { list.has("Minh") }
        // Backend forgets 1002 only after the list has shown it, so the switch request names an
        // unknown user.
        Backend.store().list("users").remove(Backend.store().user(1002L))
        switchTo(screen, "Minh")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { app.peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertEquals("Please log in", ShadowToast.getTextOfLatestToast())
        assertEquals(0L, MMKVUtils.getUid())
        // Being logged out also takes the current account, 1001, off the saved set.
        assertFalse(MMKVUtils.getMutableUser()!!.contains("1001"))
    }

    @Test
    fun removingForgetsTheAccount() {
        val accounts = accounts()
        val list = accounts.findViewById<RecyclerView>(R.id.lrecyclerview)!!
        waitForScreen { list.has("Minh") }
        val row = list.row("Minh")
        // The admin toggle puts the delete buttons on the rows.
        accounts.tap(R.id.item_user_admin)
        row.findViewById<android.view.View>(R.id.item_delete)!!.tap()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.yes)!!.tap()
        // Of 1001, 1002 and 1003, only 1002 is gone.
        assertEquals(setOf("1001", "1003"), MMKVUtils.getMutableUser())
        // The stored server key for 1002 is emptied as well.
        assertFalse(MMKVUtils.getMutableUserServerPublicKey(1002).isNotEmpty())
    }
}
