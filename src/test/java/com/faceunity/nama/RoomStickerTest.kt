/*
 * Robolectric tests through the running app check that events in the anchor's room put stickers on
 * the face, read as the Sticker props in FURenderKit's container. startLivePage opens the main
 * screen, lets a test seed backend data after sign-in, and reaches the start-live page through an
 * ad click; goLive then presses start, accepts the notice pop-up and waits until the room is shown
 * and live. Steps that cross the backend or message topics are polled with waitUntil or pushUntil,
 * and teardown stops Koin, clears the MMKV shadow and releases FURenderHelp.
 */
package com.faceunity.nama

import android.Manifest
import android.view.View
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.model.prop.sticker.Sticker
import com.google.gson.JsonObject
import com.landefen.utils.FileUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.model.ListAdBean
import com.landefen.vika.chat.modules.live.adhelper.ADHelper
import com.landefen.vika.chat.modules.me.widget.AppNoticeDialog
import com.landefen.vika.chat.modules.room.Helper.RoomPkHelper
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.isShown
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.pushUntil
import com.landefen.vika.chat.modules.room.roomScreen
import com.landefen.vika.chat.modules.room.waitForPkTopics
import com.landefen.vika.chat.modules.room.waitForRoomTopic
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.json.JSONObject
import server.Backend
import server.LibsApi

/**
 * A room event puts its sticker on the anchor's face (RoomStickerGiftView, FURenderManager.updateGiftSticker; a lost
 * PK's penalty sticker, FUHelper.showLoseSticker), and the start-live page's extra stickers (FURenderHelp.addExtraSticker).
 */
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

    /** Lan opens her start-live page with the camera on, as from a "go live" banner. */
    private fun startLivePage(signedIn: () -> Unit = {}): BaseRoomActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val main = openMain()
        // Runs after the main screen opens and before the start-live page loads, which is where a
        // test adds backend rows the page will read.
        signedIn()
        asUser(1001, "user/set", "key" to "room_cover", "value" to "cover-1001.jpg")
        // The start-live page is reached through an ad click whose action is room/start-live.
        ADHelper.setClick(main, ListAdBean.CustomBean().apply { action = "room/start-live" })
        val room = roomScreen(shown = false)
        // Waits for both the start-live data and the room state before returning the page.
        waitUntil { room.startLiveLayout?.startLiveData != null && RoomManager.getRoomStateInfo() != null }
        return room
    }

    /** ... and goes live in her own room. */
    private fun goLive(): BaseRoomActivity {
        val room = startLivePage()
        room.startLiveLayout!!.findViewById<View>(R.id.item_start_live)!!.performClick()
        var notice: AppNoticeDialog? = null
        // The dialog is found by tag and kept through also; the wait ends once its view exists, so
        // the OK button can be found.
        waitUntil { (room.supportFragmentManager.findFragmentByTag("AppNoticeDialog") as? AppNoticeDialog)?.also { notice = it }?.view != null }
        notice!!.requireView().findViewById<View>(R.id.app_notice_ok)!!.performClick()
        // Going live counts as done when the room is shown and RoomManager reports a live room.
        waitUntil { isShown(room) && RoomManager.isLiveRoom() }
        return room
    }

    private val stickers get() = FURenderKit.getInstance().propContainer.allProp.filterIsInstance<Sticker>()

    @Test
    fun aStickerGiftToTheLiveAnchorGoesOnHerFace() {
        goLive()

        // Minh sends her a gift that carries a sticker; the room's gift message names it.
        Backend.store().find("gifts", "id", 1)!!.addProperty("sticker_file", "static/beauty/sticker/crown.bundle")
        val gift = asUser(1002, "gift-log/create", "to_uid" to 1001, "gift_id" to 1, "number" to 1, "created_in" to "room", "created_in_id" to 1001)
            .getAsJsonObject("msg")
        // The gift's message is pushed on the room's topic until FURenderHelp reports a gift
        // sticker on.
        pushUntil("room/1001", gift) { FURenderHelp.getGiftStickerStatus() }

        // The gift's sticker was fetched from the asset host and is on the face as a gift sticker.
        assertTrue(Backend.lastCall("static/beauty/sticker/crown.bundle") != null)
        // Exactly one Sticker prop is present, and it has a local path.
        assertTrue(stickers.single().controlBundle.path.isNotEmpty())
    }

    @Test
    fun losingAPkPutsThePenaltyStickerOnTheAnchorsFace() {
        goLive()
        waitForRoomTopic(1001)
        // Lan and Thu are matched into a skill PK; Thu's side scores more, and the PK's time runs out.
        asUser(1001, "pk/join-skill", "pool" to "skill", "skill_pk_text" to "Sing a love song")
        asUser(1003, "pk/join-skill", "pool" to "skill", "skill_pk_text" to "Dance")
        // Both joins in the skill pool match the two users; the test waits for PK mode and both
        // users' PK topics.
        waitUntil { RoomPkHelper.isPKMode() }
        waitForPkTopics(1001, 1003)
        // Gives user 1003 a score of 10 in the one stored PK before punishPk ends it, so 1001 is
        // the loser.
        Backend.store().list("pks").single().asJsonObject.getAsJsonObject("scores").addProperty("1003", 10)
        LibsApi.punishPk("1001")

        // The penalty sticker was fetched from the asset host and is on her face, which blocks her own stickers.
        waitUntil { FURenderHelp.getLoseStickerStatus() }
        assertTrue(Backend.lastCall("static/beauty/sticker/cat.bundle") != null)
        // The room state records the penalty sticker by its relative path, the same one fetched
        // from the asset host.
        assertEquals("static/beauty/sticker/cat.bundle", RoomManager.getRoomStateInfo()!!.currentPkSticker)
        assertTrue(stickers.single().controlBundle.path.isNotEmpty())
    }

    @Test
    fun theStartPagesExtraStickersShowWhenHerStickerSwitchIsOn() {
        // Her beauty settings, downloaded on an earlier live, have the sticker switch on.
        val app = RuntimeEnvironment.getApplication()
        // getJson gives the settings map with string values, so the switch is set as the string
        // "true", and downloadBeauty saves it as the account copy would.
        val saved = JSONObject(FURenderManager.getJson(app)).put("xx_custom_sticker_check", "true")
        FURenderManager.downloadBeauty(app, JSONObject().put("android_beauty_param_faceunity", saved), null)
        startLivePage {
            Backend.store().list("start_live_stickers").add(JsonObject().apply {
                addProperty("name", "Crown")
                addProperty("file", "static/beauty/sticker/crown.bundle")
            })
        }
        // The page's sticker, fetched into the web cache, is on her face beside her own (none).
        waitUntil { stickers.any { it.controlBundle.path.startsWith(FileUtils.webCacheDir) } }
        assertTrue(Backend.lastCall("static/beauty/sticker/crown.bundle") != null)
        // Apart from the web-cache stickers, exactly one sticker prop remains and its path is
        // empty, the user's own with nothing chosen.
        assertEquals(listOf(""), stickers.map { it.controlBundle.path }.filterNot { it.startsWith(FileUtils.webCacheDir) })
    }
}
