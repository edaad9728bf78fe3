/*
 * Starts the splash screen and checks where it routes: with nothing stored it opens login, and
 * with a stored uid and known host it opens the main screen. nextScreen polls up to 50 rounds of
 * 100 ms, about five seconds in all. Each round idles the main looper and returns the class name
 * of the first started activity, or null if none starts in time.
 */
package com.landefen.vika.chat.modules.login

import android.os.Looper
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.useLoopbackHost
import com.landefen.vika.chat.modules.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app starts (MyApplication.onCreate runs through) and the splash screen routes by the stored
 * user: none to the login screen, a stored one to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class SplashActivityTest {

    // Koin's context and the shadow's store live per process; each test's application starts anew.
    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    private fun nextScreen(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash delay runs outside the main looper (launchWhenCreated's dispatcher has no clock of its
        // own), so it takes real time; the main looper then runs what it hands back.
        repeat(50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            // repeat is inline, so this return leaves nextScreen itself as soon as an activity has
            // started.
            shadowOf(splash).nextStartedActivity?.let { return it.component?.className }
        }
        return null
    }

    @Test
    fun freshStartOpensLogin() {
        assertEquals(LoginActivity::class.java.name, nextScreen())
    }

    @Test
    fun storedUserOpensMain() {
        MMKVUtils.saveUid(1001L)
        // The host is stored together with the uid, both before the splash screen is built and
        // reads them.
        useLoopbackHost()
        assertEquals(MainActivity::class.java.name, nextScreen())
    }
}
