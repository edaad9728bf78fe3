/*
 * Opens the security screen through settings and checks three account actions. Logging out of
 * every device opens login, clears the stored uid and adds one key reset. Clearing the location
 * removes it from the user, zeroes the cached latitude and opens location settings. Closing the
 * account is refused for any ID but the user's own, then goes through, closes the user and logs
 * out. loginOpened reads the next started activity from the application, so waiting on it consumes
 * started activities until login appears.
 */
package com.landefen.vika.chat.modules.me

import android.provider.Settings
import android.widget.EditText
import com.landefen.utils.BaiduLoc.LocateHelper
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.login.LoginActivity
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
import server.Backend
import com.landefen.vika.has

/** Log out of every device, forget the location, close the account only with one's own ID. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class CancelAccountActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    private fun openSecurity(): CancelAccountActivity {
        val main = openMeTab()
        main.tap(R.id.top_setting)
        val settings = follow(main, SettingActivity::class.java)
        settings.tap(R.id.item_safe_btn)
        return follow(settings, CancelAccountActivity::class.java)
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call inside waitUntil looks at a
     * newer start.
     */
    private fun loginOpened() =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className == LoginActivity::class.java.name

    @Test
    fun exitAllDevicesResetsTheKeyAndLogsOut() {
        val security = openSecurity()
        security.tap(R.id.item_user_out_all_click)
        // Logging out of every device needs the confirm popup too; nothing happens before it.
        confirmPopup()
        waitUntil { loginOpened() }
        // A uid of 0 after logout means the saved login was cleared.
        assertEquals(0L, MMKVUtils.getUid())
        // key_resets counts how often the user's key was reset; one logout of every device adds
        // exactly one.
        assertEquals(1, Backend.store().user(1001)!!.get("key_resets").asInt)
    }

    @Test
    fun clearLocationForgetsItAndOpensLocationSettings() {
        val security = openSecurity()
        Backend.store().user(1001)!!.addProperty("x", 21.03)
        // Both the stored x and the cached latitude are set first, so clearing can be seen on both
        // sides.
        LocateHelper.LATITUDE = 21.03
        security.tap(R.id.item_clear_location)
        confirmPopup()
        // The location settings screen is opened at confirm time, before the wait, so it is
        // checked right away.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(security).nextStartedActivity.action)
        waitUntil { LocateHelper.LATITUDE == 0.0 }
        // The x property is removed from the user instead of being set to zero.
        assertFalse(Backend.store().user(1001)!!.has("x"))
    }

    @Test
    fun closingTakesOnlyOwnId() {
        val security = openSecurity()
        security.tap(R.id.item_cancel_account)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_uid)!!.setText("1002")
        dialog.findViewById<android.view.View>(R.id.btn_confirm)!!.tap()
        // ID 1002 is not the logged-in user, so the error toast shows and the dialog stays open
        // for a second try.
        assertEquals(security.getString(R.string.toast_edit_id_error), lastToast())
        dialog.findViewById<EditText>(R.id.et_uid)!!.setText("1001")
        dialog.findViewById<android.view.View>(R.id.btn_confirm)!!.tap()
        confirmPopup()
        waitUntil { loginOpened() }
        assertEquals(security.getString(R.string.toast_process_success), lastToast())
        // closed is set to 1 on the user, and the local uid is cleared as with logout.
        assertEquals(1, Backend.store().user(1001)!!.get("closed").asInt)
        assertEquals(0L, MMKVUtils.getUid())
    }
}
