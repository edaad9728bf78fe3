/*
 * Checks the gift wall that opens from the me tab. Each gift row must show the count the user
 * received as text starting with x, read from that gift's row.
 */
package com.landefen.vika.chat.modules.me

import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.landefen.vika.has
import com.landefen.vika.press
import com.landefen.vika.row
import com.landefen.vika.texts

/** My gift wall from the me tab: the gifts I got, with their counts. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class MyGiftActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun showsMyGiftsWithCounts() {
        openMeTab().press(R.id.my_gift_receive)
        val wall = started<MyGiftActivity>()
        val list = wall.findViewById<RecyclerView>(R.id.lrv_one_to_one_list)!!
        waitUntil { list.has("Rose") }
        // texts gives the row's text values; the first one starting with "x" is the count, 12 for
        // one gift and 3 for the other.
        assertEquals("x12", list.row("Rose").texts().first { it.startsWith("x") })
        assertEquals("x3", list.row("Star").texts().first { it.startsWith("x") })
        assertFalse(list.has("x1"))
    }
}
