/*
 * Drives the anchor's start-live page for user 1001 and checks what going live, closing or ending
 * the live leaves behind. startLivePage grants the camera and microphone, opens the main screen
 * and can store a room cover for the user first. It then runs a custom ad action "room/start-live"
 * through ADHelper.setClick and waits until the page is visible, has its startLiveData and
 * RoomManager holds room state. goLive taps start and accepts the host agreement dialog, which
 * shows on the first start, and waits until the room is shown as a live room. Tests then compare
 * the stored room or user rows, the backend's last calls and the latest toast with what the page
 * did.
 */
package com.landefen.vika.chat.modules.room.widgets

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.landefen.utils.GlobalContext
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import android.os.Looper
import android.view.View
import java.time.Duration
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.model.ListAdBean
import com.faceunity.nama.FURenderManager
import com.google.gson.Gson
import com.faceunity.nama.FaceUnityDialog
import com.faceunity.nama.view.CustomDialog
import com.landefen.vika.chat.modules.live.adhelper.ADHelper
import com.landefen.vika.chat.modules.me.widget.AppNoticeDialog
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.clickDialogView
import com.landefen.vika.chat.modules.room.isShown
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.roomScreen
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Backend

/** The anchor's start-live page (going live, its cover and close buttons, the beauty saved on the server) and ending the live. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class StartLiveLayoutTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /** Lan taps a "go live" banner (the plus menu's entry waits for the FaceUnity licence, which the stand-in refuses). */
    private fun startLivePage(cover: String?): StartLiveLayout {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val main = openMain()
        // The cover is stored before the page opens, so the page's data already has it; null
        // leaves the user without a cover, which the no-cover and album tests rely on.
        if (cover != null) asUser(1001, "user/set", "key" to "room_cover", "value" to cover)
        // Taps the ad action, so the room activity opens on the start-live page.
        ADHelper.setClick(main, ListAdBean.CustomBean().apply { action = "room/start-live" })
        val room = roomScreen(shown = false)
        // All three must hold before the page is handed back: it is visible, it has its
        // startLiveData and the room state exists.
        waitUntil { room.startLiveLayout?.visibility == View.VISIBLE && room.startLiveLayout?.startLiveData != null && RoomManager.getRoomStateInfo() != null }
        return room.startLiveLayout!!
    }

    /**
     * Fails with a NullPointerException once the room has been left.
     */
    private fun room() = RoomManager.getRoomStateInfo()!!

    /** Start, then the host agreement the first time. */
    private fun goLive(page: StartLiveLayout): BaseRoomActivity {
        page.findViewById<View>(R.id.item_start_live)!!.performClick()
        // The page lives inside the room activity, so its context is that activity.
        val room = page.context as BaseRoomActivity
        var notice: AppNoticeDialog? = null
        // The notice is a fragment in the activity's manager; also captures it, and the wait lasts
        // until its view exists so its OK button can be found.
        waitUntil { (room.supportFragmentManager.findFragmentByTag("AppNoticeDialog") as? AppNoticeDialog)?.also { notice = it }?.view != null }
        notice!!.requireView().findViewById<View>(R.id.app_notice_ok)!!.performClick()
        // Going live is done only when the room activity is shown and RoomManager reports a live
        // room.
        waitUntil { isShown(room) && RoomManager.isLiveRoom() }
        return room
    }

    @Test
    fun anchorAcceptsTheAgreementAndGoesLive() {
        val page = startLivePage("cover-1001.jpg")
        val room = goLive(page)
        assertEquals(View.GONE, page.visibility)
        // The anchor's room id is the anchor's own uid.
        assertEquals("1001", room().id)
        // The backend marks the room live and keeps the cover stored before the page opened.
        assertEquals(1, Backend.store().find("rooms", "id", "1001")!!.get("is_live").asInt)
        assertEquals("cover-1001.jpg", Backend.store().find("rooms", "id", "1001")!!.get("room_cover").asString)
        // The live layout's container is visible once the room is live.
        assertEquals(room.findViewById<View>(R.id.container)!!.visibility, View.VISIBLE)
    }

    @Test
    fun noCoverNoLive() {
        val page = startLivePage(null)
        // Ticking the agreement first means the only reason left to refuse the start is the
        // missing cover.
        page.findViewById<View>(R.id.agreement_checkbox)!!.performClick()
        page.findViewById<View>(R.id.item_start_live)!!.performClick()
        // The page refuses on its own with a toast, before any call is made.
        assertEquals(page.context.getString(R.string.room_no_cover_warning), ShadowToast.getTextOfLatestToast())
        // lastCall returns null because no room/start-live request ever reached the backend.
        assertEquals(null, Backend.lastCall("room/start-live"))
    }

    @Test
    fun endingTheLiveKeepsTheRoomAsAVoiceRoom() {
        val room = goLive(startLivePage("cover-1001.jpg"))
        // A while later (the close button drops taps within half a second of the last one).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The close button belongs to the live room fragment, which only exists while the room is
        // live.
        RoomManager.getLiveRoomFragment()!!.requireView().findViewById<View>(R.id.room_close)!!.performClick()
        // Ending asks for confirmation; yes ends the live.
        clickDialogView(R.id.yes)
        // The same activity stays open and switches to the voice room instead of finishing.
        waitUntil { RoomManager.isVoiceRoom() && isShown(room) }
        // The stored room is no longer live, and the voice container takes the place of the live
        // one.
        assertEquals(0, Backend.store().find("rooms", "id", "1001")!!.get("is_live").asInt)
        assertEquals(room.findViewById<View>(R.id.voice_container)!!.visibility, View.VISIBLE)
    }

    @Test
    fun closingTheStartLivePageLeavesTheRoom() {
        val page = startLivePage("cover-1001.jpg")
        val room = page.context as BaseRoomActivity
        // The page's close button leaves the whole room, not just the page.
        page.findViewById<View>(R.id.item_close)!!.performClick()
        // Waits until the activity is finishing and room/out has reached the backend.
        waitUntil { room.isFinishing && Backend.lastCall("room/out") != null }
        // The room state is cleared, and no room/start-live call was ever made.
        assertEquals(null, RoomManager.getRoomStateInfo())
        assertEquals(null, Backend.lastCall("room/start-live"))
    }

    /** The beauty panel's upload or download button, then yes in its confirmation. */
    private fun beautyConfig(panel: FaceUnityDialog, button: Int) {
        // The confirmation is a fragment in the panel's child manager; its view must exist before
        // its confirm button can be tapped.
        panel.requireView().findViewById<View>(button)!!.performClick()
        var ask: CustomDialog? = null
        waitUntil { (panel.childFragmentManager.findFragmentByTag("CustomDialog") as? CustomDialog)?.also { ask = it }?.view != null }
        ask!!.requireView().findViewById<View>(R.id.confirm)!!.performClick()
    }

    @Test
    fun beautySavedOnTheServerComesBack() {
        val page = startLivePage("cover-1001.jpg")
        val room = page.context as BaseRoomActivity
        // The beauty panel opens as a fragment in the activity's own manager.
        page.findViewById<View>(R.id.item_beauty)!!.performClick()
        var panel: FaceUnityDialog? = null
        waitUntil { (room.supportFragmentManager.findFragmentByTag("FaceUnityDialog") as? FaceUnityDialog)?.also { panel = it }?.view != null }
        beautyConfig(panel!!, R.id.beauty_upload_config)
        // Uploading is done once the upload toast shows.
        waitUntil { ShadowToast.getTextOfLatestToast() == room.getString(R.string.toast_upload_success) }
        // The user row's android_beauty_param_faceunity holds the same JSON that Gson makes from
        // FURenderManager.getJson for this activity.
        assertEquals(Gson().toJson(FURenderManager.getJson(room)), Backend.store().user(1001)!!.get("android_beauty_param_faceunity").asString)
        beautyConfig(panel!!, R.id.beauty_download_config)
        // Downloading writes the stored parameters back, and the save toast marks the end.
        waitUntil { ShadowToast.getTextOfLatestToast() == room.getString(R.string.toast_save_config_success) }
    }

    @Test
    fun aPhotoFromTheAlbumBecomesTheRoomCover() {
        // As in a fresh process, the libraries' global context (the uploads') is this application.
        GlobalContext.mContext = RuntimeEnvironment.getApplication()
        // The page starts without a cover, so the cover picked from the album is the only one.
        val page = startLivePage(null)
        val room = page.context as BaseRoomActivity
        // A moment after the page opens (its buttons drop taps within half a second of the last one).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(510)
        // Tapping the cover area starts the album for a result.
        page.findViewById<View>(R.id.item_cover_layout)!!.performClick()
        // Runs the pending main-thread work so the album activity is actually started.
        shadowOf(Looper.getMainLooper()).idle()
        // The album hands back a photo.
        val photo = File(room.cacheDir, "cover.png")
        // A real 600 by 600 PNG is written, so the app has a readable image at the Uri it
        // receives.
        ImageIO.write(BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB), "png", photo)
        // The activity that was started for a result is taken back, so its request code can be
        // used for the reply.
        val album = shadowOf(room).nextStartedActivityForResult
        // RESULT_OK with a file Uri stands for the photo the user picked.
        shadowOf(room).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitUntil { ShadowToast.getTextOfLatestToast() == room.getString(R.string.toast_set_success) }
        // The cover ends up stored on the user row, and the app's room state shows the same value.
        val cover = Backend.store().user(1001)!!.get("room_cover").asString
        // The upload token was asked for with type room_cover.
        assertEquals("room_cover", Backend.lastCall("file/get-token")!!.param("type"))
        assertEquals(cover, room().room_cover)
        // Once a cover exists, the page shows its change control.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.item_cover_change)!!.visibility)
    }
}
