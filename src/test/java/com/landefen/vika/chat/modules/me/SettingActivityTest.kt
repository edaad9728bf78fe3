package com.landefen.vika.chat.modules.me

import android.widget.ToggleButton
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.useLoopbackHost
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Me job 4: the sound switch is kept on the device and shows as kept on the next visit. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class SettingActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun soundSwitchIsKept() {
        MMKVUtils.saveUid(1001L)
        useLoopbackHost()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().visible().get()
        settings.onWindowFocusChanged(true)
        settings.findViewById<ToggleButton>(R.id.item_voice_btn)!!.performClick()
        assertFalse(MMKVUtils.getSettingSoundSwitch())
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().visible().get()
        again.onWindowFocusChanged(true)
        assertFalse(again.findViewById<ToggleButton>(R.id.item_voice_btn)!!.isChecked)
    }
}
