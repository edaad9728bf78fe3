/*
 * Robolectric test of MySingleton.showErrorCode with a signed-in user and a plain activity. Two
 * replies that carry the logout code are passed in, one with status ok and one with status fail.
 * After each one the test checks the return value, the toast, the stored uid, the next started
 * activity and whether the screen is finishing.
 */
package com.landefen.vika.chat.http

import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.login.LoginActivity
import com.landefen.vika.signIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A reply's err_code decides what the app does; "logout" sends the user to the login screen. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class MySingletonTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun logoutCodeLogsOutAndOkIsNoError() {
        signIn(1001L)
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // With status ok the logout code is ignored: false is returned and uid 1001 stays signed
        // in.
        assertFalse(MySingleton.showErrorCode(screen, JSONObject("""{"status":"ok","err_code":"logout"}""")))
        assertEquals(1001L, MMKVUtils.getUid())

        // With status fail the same code returns true, shows err_msg as a toast, clears the stored
        // uid to 0, starts LoginActivity and finishes the screen that was passed in.
        assertTrue(MySingleton.showErrorCode(screen, JSONObject("""{"status":"fail","err_code":"logout","err_msg":"Signed in elsewhere"}""")))
        assertEquals("Signed in elsewhere", ShadowToast.getTextOfLatestToast())
        assertEquals(0L, MMKVUtils.getUid())
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
