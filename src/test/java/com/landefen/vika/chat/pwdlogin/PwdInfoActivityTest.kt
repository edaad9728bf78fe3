/*
 * Exercises the password-change flow for a signed-in user. A bare host activity launches
 * PwdInfoActivity, whose modify button starts ModifyPwdActivity for a result. Each started intent
 * is rebuilt by hand with Robolectric, since nothing runs the next activity on its own. The test
 * first enters a wrong old password and checks that the backend still holds the old one. It then
 * enters the right one and checks the stored password, the saved server key, a fresh user/page
 * call and the broker connection. Finally it feeds RESULT_OK back to the info screen and expects
 * it to close.
 */
package com.landefen.vika.chat.pwdlogin

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.login.signInFresh
import com.landefen.vika.chat.modules.login.waitUntilOnBroker
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Backend
import server.Store

/** The password changes when the old one is right; the session is then read again and the account kept. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class PwdInfoActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun wrongOldPasswordIsRefusedThenPasswordChanges() {
        signInFresh(1002L)
        // A plain AppCompatActivity serves only as the context that launch() starts from. Its next
        // started intent is the info screen's.
        val me = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PwdInfoActivity.launch(me)
        val info = Robolectric.buildActivity(PwdInfoActivity::class.java, shadowOf(me).nextStartedActivity).setup().get()
        info.findViewById<android.view.View>(R.id.modify_phone)!!.performClick()
        // The modify screen is started for a result with request code 101, which the closing
        // receiveResult call answers with the same intent.
        val started = shadowOf(info).nextStartedActivityForResult
        assertEquals(101, started.requestCode)
        val modify = Robolectric.buildActivity(ModifyPwdActivity::class.java, started.intent).setup().get()
        modify.findViewById<EditText>(R.id.old_pwd_edit)!!.setText("minhpass000")
        modify.findViewById<EditText>(R.id.pwd_edit)!!.setText("minhpass456")
        modify.findViewById<EditText>(R.id.pwd_confirm_edit)!!.setText("minhpass456")
        modify.findViewById<android.view.View>(R.id.confirm_finish)!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Wrong old password" }
        // A refused change must not touch the backend, so the stored password is still the one the
        // user signed in with.
        assertEquals("minhpass123", Backend.store().user(1002L)!!.get("password").asString)

        // Only the old password is retyped. The new and confirm fields keep their earlier matching
        // value.
        modify.findViewById<EditText>(R.id.old_pwd_edit)!!.setText("minhpass123")
        modify.findViewById<android.view.View>(R.id.confirm_finish)!!.performClick()
        waitUntil { modify.isFinishing }
        assertEquals("minhpass456", Backend.store().user(1002L)!!.get("password").asString)
        // Re-reading the session stores the server public key for this user in MMKV, and it must
        // equal Store.PUBLIC_KEY.
        assertEquals(Store.PUBLIC_KEY, MMKVUtils.getMutableUserServerPublicKey(1002L))
        // The app must call user/page with name=start again and then reconnect to the broker as
        // the same user.
        waitUntil { Backend.lastCall("user/page")?.param("name") == "start" }
        waitUntilOnBroker(1002L)
        // The password screen closes with it.
        shadowOf(info).receiveResult(started.intent, android.app.Activity.RESULT_OK, null)
        // isFinishing shows that the info screen answers RESULT_OK for this request by finishing
        // itself.
        assertTrue(info.isFinishing)
    }
}
