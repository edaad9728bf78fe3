package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.widget.EditText
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Backend

/** Performances, from the performance icon of a voice room: an anchor without skills sets one up. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class SettingPerformanceDialogTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun anAnchorWithoutSkillsSetsOneUp() {
        // Hoa has no skills yet: the icon opens the setup.
        val room = enterRoom(1004, uid = 1004)
        tap(room.findViewById(R.id.room_perfermance)!!)
        var setup: SettingPerformanceDialog? = null
        waitUntil { setup = room.supportFragmentManager.findFragmentByTag("SettingPerformanceDialog") as? SettingPerformanceDialog; setup?.dialog?.isShowing == true }
        val window = setup!!.dialog!!.window!!.decorView
        // The gift pages come in; the first gift (a rose) is chosen.
        waitUntil { (window.findViewById<androidx.viewpager.widget.ViewPager>(R.id.gift_viewpager)!!.adapter?.count ?: 0) > 0 }
        window.findViewById<EditText>(R.id.dialog_editext)!!.setText("A song")
        tap(window.findViewById(R.id.dialog_finish)!!)
        waitUntil { ShadowToast.getTextOfLatestToast() == room.getString(R.string.toast_set_success) }
        val skill = Backend.store().list("skills").map { it.asJsonObject }.single { it.get("uid").asLong == 1004L }
        assertEquals("A song", skill.get("content").asString)
        assertEquals("Rose", skill.get("gift_name").asString)
    }
}
