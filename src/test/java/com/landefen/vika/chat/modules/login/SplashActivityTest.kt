package com.landefen.vika.chat.modules.login

import android.os.Bundle
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The app starts (MyApplication.onCreate runs through) and the splash screen routes by the stored
 * user: none to the login screen, a stored one to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class, ShadowRouteClasses::class])
class SplashActivityTest {

    private fun nextScreen(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun freshStartOpensLogin() {
        assertEquals(LoginActivity::class.java.name, nextScreen())
    }

    @Test
    fun storedUserOpensMain() {
        MMKVUtils.saveUid(1001L)
        // The system-DNS channel takes the stored API host as it is (a closed loopback port here).
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
            .metaData = Bundle().apply { putString("CHANNEL", "system_dns") }
        MMKVUtils.saveDomain("http://127.0.0.1:1/", null)
        assertEquals(MainActivity::class.java.name, nextScreen())
    }
}
