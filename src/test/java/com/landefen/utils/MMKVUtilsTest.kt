/*
 * Checks that MMKVUtils reads back saved settings through the in-memory store shadow. It also
 * checks that per-user values such as gender are looked up for the uid saved last.
 */
package com.landefen.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class MMKVUtilsTest {

    @Test
    fun settingsAreReadBackAndPerUserKeysFollowTheLastSavedUid() {
        MMKVUtils.saveUid(1001)
        MMKVUtils.saveUserNickname("Ann")
        MMKVUtils.saveGender(2)
        assertEquals(1001L, MMKVUtils.uid)
        assertEquals("Ann", MMKVUtils.userNickname)
        // The values are read through both the property form and the getter form.
        assertEquals(2, MMKVUtils.getGender())

        // Another account sees its own per-user values, not the first one's.
        MMKVUtils.saveUid(2002)
        assertEquals(2002L, MMKVUtils.getUid())
        // 2002 has no saved gender, so the default 0 comes back rather than 1001's 2.
        assertEquals(0, MMKVUtils.gender)
    }
}
