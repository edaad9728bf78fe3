package com.landefen.vika.chat.modules.dressup

import android.view.View
import android.widget.TextView
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.session.gift.avatar.AvatarFragment
import com.landefen.vika.waitUntil
import com.landefen.vika.press
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend

/** A dress-up given in a room, from the anchor's card: a frame for seven days, paid by the giver. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class GiftDressUpDialogTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun givingTheAnchorAFrame() {
        val room = enterRoom(1002)
        RoomManager.getVoiceRoomFragment()!!.getRoomVoiceView().press(R.id.anchor_avatar)
        var card: View? = null
        waitUntil {
            card = room.supportFragmentManager.findFragmentByTag("RoomUserCardDialog")?.view
            card?.findViewById<TextView>(R.id.item_nickname)?.text?.toString() == "Minh"
        }
        card!!.press(R.id.item_dress_up)
        var frames: AvatarFragment? = null
        waitUntil {
            val dialog = room.supportFragmentManager.findFragmentByTag(" GiftDressUpDialog") as? GiftDressUpDialog
            frames = dialog?.getGiftDressUpView()?.currentFragment as? AvatarFragment
            frames?.getSelectedGift() != null
        }
        // The first frame, for its first term (7 days, 300 beans).
        frames!!.requireView().press(R.id.button_send_gift)
        waitUntil { MMKVUtils.userBean == 4700.0 }
        val given = Backend.store().list("user_frames").map { it.asJsonObject }.single { it["uid"].asLong == 1002L }
        assertEquals("11", given["id"].asString)
        assertEquals(4700L, Backend.store().user(1001)!!["bean"].asLong)
    }
}
