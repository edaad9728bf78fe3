/*
 * Checks that a language saved through MMKVUtils is applied by LanguageUtils.setLocalLanguage to
 * the application's configuration, and is kept as the user's setting tag. It also checks that the
 * country list loads in that language. The saved value lives in the in-memory store shadow.
 */
package com.landefen.utils

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class LanguageUtilsTest {

    @Test
    fun theSavedLanguageIsAppliedAndSentWithRequests() {
        val context = RuntimeEnvironment.getApplication()
        MMKVUtils.saveLanguage(LanguageUtils.LANGUAGE_VI)
        LanguageUtils.setLocalLanguage(context)
        // The first locale of the resources' configuration is the one setLocalLanguage changed.
        assertEquals("vi-VN", context.resources.configuration.locales[0].toLanguageTag())
        // The same tag is what userSettingLanguage gives for requests.
        assertEquals("vi-VN", LanguageUtils.userSettingLanguage)
        // The phone-login country list comes in that language.
        assertEquals("Việt Nam", LanguageUtils.loadLocalCountryJson(context)!!.single { it.short == "VN" }.name)
    }
}
