package com.landefen.vika.chat.modules.main.activity

import android.app.Activity
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.customview.CustomVerificationCodeEditTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job 50: a PIN typed twice turns teenager mode on; only that PIN turns it off. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class TeenagersModelTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    private fun type(activity: Activity, pin: String) =
        activity.findViewById<CustomVerificationCodeEditTextView>(R.id.et_verification_code)!!.editTextView.setText(pin)

    @Test
    fun pinSetTwiceLocksAndOnlyThatPinUnlocks() {
        val setting = Robolectric.buildActivity(TeenagersModelSettingActivity::class.java).setup().get()
        type(setting, "123456")
        val confirm = Robolectric.buildActivity(TeenagersModelSettingAgainActivity::class.java,
            shadowOf(setting).nextStartedActivityForResult.intent).setup().get()
        type(confirm, "123456")
        assertTrue(MMKVUtils.getTeenagerModel())
        assertEquals(TeenagersModelActivity::class.java.name, shadowOf(confirm).nextStartedActivity.component!!.className)

        val close = Robolectric.buildActivity(TeenagersModelCloseActivity::class.java).setup().get()
        type(close, "111111")
        assertEquals(close.getString(R.string.teenager_input_error_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(MMKVUtils.getTeenagerModel())
        type(close, "123456")
        assertFalse(MMKVUtils.getTeenagerModel())
        assertTrue(close.isFinishing)
    }
}
