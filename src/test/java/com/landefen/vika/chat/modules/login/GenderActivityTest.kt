/*
 * Walks a first-time account through the gender screen. signInFresh clears state left over from
 * earlier tests and signs uid 1003 in. Its gender is then set to 0 both on the server and in MMKV,
 * so the screen treats it as unset. A confirm without a choice only toasts. After male is picked,
 * confirm opens a RoomCustomDialog whose own confirm sends the choice. The test then expects the
 * activity to finish, gender 1 saved on both sides, a user/page call for the start page and the
 * session on the broker.
 */
package com.landefen.vika.chat.modules.login

import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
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

/**
 * A gender must be picked before confirming; the confirm asks once more, as it can't be changed, then the
 * server stores it and the session is read again.
 */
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
    fun confirmNeedsChoiceThenAsksOnceAndStoresIt() {
        // A new account of the stand-in: no gender yet.
        signInFresh(1003L)
        // Both copies are zeroed because the test later asserts each of them on its own.
        Backend.store().user(1003L)!!.addProperty("gender", 0)
        MMKVUtils.saveGender(0)
        val gender = Robolectric.buildActivity(GenderActivity::class.java).setup().get()
        gender.findViewById<android.view.View>(R.id.confirm)!!.performClick()
        assertEquals(gender.getString(R.string.toast_select_gender), ShadowToast.getTextOfLatestToast())
        gender.findViewById<android.view.View>(R.id.male_icon)!!.performClick()
        gender.findViewById<android.view.View>(R.id.confirm)!!.performClick()
        // Idling lets the confirmation dialog's fragment be committed before it is looked up by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val ask = gender.supportFragmentManager.findFragmentByTag("RoomCustomDialog") as DialogFragment
        ask.requireView().findViewById<android.view.View>(R.id.confirm)!!.performClick()
        waitUntil { gender.isFinishing }
        // Choosing male stores 1, expected alike in the server record and in MMKV.
        assertEquals(1, Backend.store().user(1003L)!!.get("gender").asInt)
        assertEquals(1, MMKVUtils.getGender())
        waitUntil { Backend.lastCall("user/page")?.param("name") == "start" }
        waitUntilOnBroker(1003L)
    }
}
