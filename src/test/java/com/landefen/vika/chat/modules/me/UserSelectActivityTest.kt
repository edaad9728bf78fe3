package com.landefen.vika.chat.modules.me

import androidx.fragment.app.DialogFragment
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.UserHelper
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.signIn
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Me job 5: the accounts saved on the device are listed through the stand-in; one is switched to, one removed. */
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

    /** The account list, after Minh and then Lan logged in on this device. */
    private fun openAccounts(): UserSelectActivity {
        signIn(1002)
        UserHelper.userAddToLocal()
        val main = openMeTab(1001)
        UserHelper.userAddToLocal()
        main.tap(R.id.top_setting)
        val settings = follow(main, SettingActivity::class.java)
        settings.tap(R.id.item_user_select)
        return follow(settings, UserSelectActivity::class.java)
    }

    @Test
    fun switchingLogsTheOtherAccountIn() {
        val accounts = openAccounts()
        accounts.row("Minh").tap()
        val confirm = accounts.supportFragmentManager.findFragmentByTag("ConfirmDialog") as DialogFragment
        confirm.requireView().findViewById<android.view.View>(R.id.confirm_view)!!.tap()
        waitUntil { MMKVUtils.getUid() == 1002L }
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun removingForgetsTheAccount() {
        val accounts = openAccounts()
        val row = accounts.row("Minh")
        accounts.tap(R.id.item_user_admin)
        row.findViewById<android.view.View>(R.id.item_delete)!!.tap()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.yes)!!.tap()
        assertEquals(setOf("1001"), MMKVUtils.getMutableUser())
        assertFalse(MMKVUtils.getMutableUserServerPublicKey(1002).isNotEmpty())
    }
}
