package com.faceunity.nama

import android.Manifest
import android.view.View
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.model.prop.sticker.Sticker
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.model.ListAdBean
import com.landefen.vika.chat.modules.live.adhelper.ADHelper
import com.landefen.vika.chat.modules.me.widget.AppNoticeDialog
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.isShown
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.pushUntil
import com.landefen.vika.chat.modules.room.roomScreen
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Backend

/** F10: a room event puts its sticker on the anchor's face (RoomStickerGiftView, FURenderManager.updateGiftSticker). */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomStickerTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
        FURenderHelp.release()
    }

    @Test
    fun aStickerGiftToTheLiveAnchorGoesOnHerFace() {
        // Lan goes live in her own room with the camera on, as from a "go live" banner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val main = openMain()
        asUser(1001, "user/set", "key" to "room_cover", "value" to "cover-1001.jpg")
        ADHelper.setClick(main, ListAdBean.CustomBean().apply { action = "room/start-live" })
        val room = roomScreen(shown = false)
        waitUntil { room.startLiveLayout?.startLiveData != null && RoomManager.getRoomStateInfo() != null }
        room.startLiveLayout!!.findViewById<View>(R.id.item_start_live)!!.performClick()
        var notice: AppNoticeDialog? = null
        waitUntil { (room.supportFragmentManager.findFragmentByTag("AppNoticeDialog") as? AppNoticeDialog)?.also { notice = it }?.view != null }
        notice!!.requireView().findViewById<View>(R.id.app_notice_ok)!!.performClick()
        waitUntil { isShown(room) && RoomManager.isLiveRoom() }

        // Minh sends her a gift that carries a sticker; the room's gift message names it.
        Backend.store().find("gifts", "id", 1)!!.addProperty("sticker_file", "static/beauty/sticker/crown.bundle")
        val gift = asUser(1002, "gift-log/create", "to_uid" to 1001, "gift_id" to 1, "number" to 1, "created_in" to "room", "created_in_id" to 1001)
            .getAsJsonObject("msg")
        val kit = FURenderKit.getInstance()
        pushUntil("room/1001", gift) { FURenderHelp.getGiftStickerStatus() }

        // The gift's sticker was fetched from the asset host and is on the face as a gift sticker.
        assertTrue(Backend.lastCall("static/beauty/sticker/crown.bundle") != null)
        assertTrue(kit.propContainer.allProp.filterIsInstance<Sticker>().single().controlBundle.path.isNotEmpty())
    }
}
