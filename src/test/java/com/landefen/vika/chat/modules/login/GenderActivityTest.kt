package com.landefen.vika.chat.modules.login

import android.os.Looper
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job 14: a gender must be picked before confirming, and the confirm asks once more, as it can't be changed. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class GenderActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun confirmNeedsChoiceThenAsksOnce() {
        val gender = Robolectric.buildActivity(GenderActivity::class.java).setup().get()
        gender.findViewById<android.view.View>(R.id.confirm)!!.performClick()
        assertEquals(gender.getString(R.string.toast_select_gender), ShadowToast.getTextOfLatestToast())
        gender.findViewById<android.view.View>(R.id.male_icon)!!.performClick()
        gender.findViewById<android.view.View>(R.id.confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(gender.supportFragmentManager.findFragmentByTag("RoomCustomDialog"))
    }
}
