package com.faceunity.nama

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.faceunity.core.enumeration.FUTransformMatrixEnum
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.model.prop.sticker.Sticker
import com.faceunity.nama.adapter.MakeUpColorAdapter
import com.faceunity.nama.entity.PropFilter
import com.faceunity.nama.fragment.BaseBeautyFragment
import com.faceunity.nama.fragment.BaseCustomMakeUpFragment
import com.faceunity.nama.fragment.BaseFliterFragment
import com.faceunity.nama.fragment.BaseStickerFragment
import com.faceunity.nama.fragment.BaseSystemMakeUpFragment
import com.faceunity.nama.view.CircleFilledColor
import com.faceunity.nama.view.CustomDialog
import com.landefen.utils.GlobalContext
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.main.plus.PlusDialogFragment
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.TrtcV2Manager
import com.landefen.vika.signIn
import com.landefen.vika.waitUntil
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Backend
import com.landefen.vika.idle

/**
 * The beauty panel on the start-live page, over the camera preview that the pusher's stand-in runs
 * through the FaceUnity core's stand-in; lists, files and saved settings come from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class FaceUnityDialogTest {

    @After
    fun stopApp() {
        // The page closes its preview: the camera stops and the beauty renderer lets its models go.
        TrtcV2Manager.stopCamera()
        stopKoin()
        ShadowMMKV.reset()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val kit get() = FURenderKit.getInstance()

    /**
     * The start-live page as the plus menu's "go live" opens it (RoomHelper.enterRoom in one's own room, when the
     * beauty SDK is ready): the anchor's room screen with its start-live layout and the camera preview on.
     */
    private fun startLivePage(): BaseRoomActivity {
        // As in a fresh process, the libraries' global context is this application (the class keeps the first test's).
        GlobalContext.mContext = RuntimeEnvironment.getApplication()
        signIn(1001)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        RoomHelper.startBaseRoomActivity(app, "1001", isStartLive = true)
        return Robolectric.buildActivity(BaseRoomActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun openPanel(page: BaseRoomActivity): FaceUnityDialog {
        page.findViewById<View>(R.id.item_beauty)!!.performClick()
        idle()
        return page.supportFragmentManager.findFragmentByTag("FaceUnityDialog") as FaceUnityDialog
    }

    private fun FaceUnityDialog.tap(id: Int) {
        requireView().findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun FaceUnityDialog.page(): Fragment? = childFragmentManager.findFragmentById(R.id.container)

    /** Taps the panel's confirm pop-up (reset, upload, download) on its yes button. */
    private fun FaceUnityDialog.confirm() {
        val dialog = childFragmentManager.findFragmentByTag("CustomDialog") as CustomDialog
        dialog.requireView().findViewById<View>(R.id.confirm)!!.performClick()
        idle()
    }

    private fun RecyclerView.tapItem(position: Int) {
        scrollToPosition(position)
        idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun Fragment.list(): RecyclerView = requireView().findViewById(R.id.item_recyclerview)!!

    // With the beauty style on, going live waits for the beauty SDK, whose licence the core refuses here.
    @Test
    fun goingLiveWaitsWhileTheBeautyLicenceIsRefused() {
        signIn(1001)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.startLive.performClick()
        idle()
        val plus = main.supportFragmentManager.findFragmentByTag("plus") as PlusDialogFragment
        plus.requireView().findViewById<View>(R.id.start_live)!!.performClick()
        idle()
        assertEquals(app.getString(R.string.pop_loading), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(FURenderHelp.isSdkInit())
    }

    // The preview's GL context loads the beauty (the defaults, for a new user) and its frames go through the
    // renderer; the panel opens over it, and "compare" shows the raw frames while held.
    @Test
    fun panelOpensOverThePreviewAndCompareShowsTheRawFrames() {
        FURenderHelp.setCameraFacing(FURenderHelp.CameraFacingEnum.CAMERA_BACK)
        val page = startLivePage()
        assertEquals(FURenderHelp.faceModel, kit.faceBeauty)
        assertEquals(0.3, kit.faceBeauty!!.eyeBrightIntensity, 1e-6)
        // Each frame is rendered as the front camera's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(FUTransformMatrixEnum.CCROT0_FLIPVERTICAL, FURenderHelp.outputMatrix)

        val panel = openPanel(page)
        assertTrue(panel.page() is BaseBeautyFragment)
        panel.tap(R.id.item_mei_zhuang_btn)
        assertTrue(panel.page() is BaseCustomMakeUpFragment)
        panel.tap(R.id.item_fliter)
        assertTrue(panel.page() is BaseFliterFragment)
        panel.tap(R.id.item_dongxiao)
        assertTrue(panel.page() is BaseStickerFragment)
        panel.tap(R.id.item_beauty)
        assertTrue(panel.page() is BaseBeautyFragment)

        val compare = panel.requireView().findViewById<View>(R.id.beauty_diff)!!
        assertEquals(View.VISIBLE, compare.visibility)
        fun touch(action: Int) = compare.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 0f, 0f, 0))
        touch(MotionEvent.ACTION_DOWN)
        assertFalse(FURenderHelp.needFrame)
        touch(MotionEvent.ACTION_UP)
        assertTrue(FURenderHelp.needFrame)
    }

    // A slider changes the face on the preview, is there again when the tab comes back, and reset undoes it.
    @Test
    fun sliderChangesThePreviewStaysOnTheTabAndResetUndoesIt() {
        val page = startLivePage()
        val panel = openPanel(page)
        // The fourth item is the rosy cheeks, at 0 out of 200 until moved.
        panel.page()!!.list().tapItem(3)
        repeat(3) { panel.tap(R.id.level_add) }
        assertEquals(0.03, kit.faceBeauty!!.redIntensity, 1e-6)

        panel.tap(R.id.item_fliter)
        panel.tap(R.id.item_beauty)
        panel.page()!!.list().tapItem(3)
        assertEquals(3, panel.requireView().findViewById<android.widget.SeekBar>(R.id.beauty_seek_bar_third)!!.progress)

        panel.tap(R.id.beauty_rest)
        panel.confirm()
        assertEquals(0.0, kit.faceBeauty!!.redIntensity, 1e-6)
        assertEquals(0, panel.requireView().findViewById<android.widget.SeekBar>(R.id.beauty_seek_bar_third)!!.progress)
    }

    // A swatch of four colour groups, each fully opaque, is drawn in all four colours.
    @Test
    fun fourColourSwatchIsDrawnInFourColours() {
        val adapter = MakeUpColorAdapter(app)
        adapter.addAll(mutableListOf(floatArrayOf(1f, 0f, 0f, 1f, 0f, 1f, 0f, 1f, 0f, 0f, 1f, 1f, 1f, 1f, 0f, 1f)), null)
        val swatch = adapter.onCreateViewHolder(android.widget.FrameLayout(app), 0)
        adapter.onBindViewHolder(swatch, 0)
        assertEquals(CircleFilledColor.FillMode.QUADRUPLE, swatch.binding.colorView.circleFillColor!!.fillMode)
    }

    // The settings go up to the account and come back from it.
    @Test
    fun settingsUploadToTheAccountAndDownloadBack() {
        val page = startLivePage()
        val panel = openPanel(page)
        panel.page()!!.list().tapItem(3)
        repeat(5) { panel.tap(R.id.level_add) }

        panel.tap(R.id.beauty_upload_config)
        panel.confirm()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.toast_upload_success) }
        val saved = Backend.store().user(1001)!!.get("android_beauty_param_faceunity").asString
        assertEquals("0.05", com.google.gson.JsonParser.parseString(saved).asJsonObject.get("xx_hong_run_level").asString)

        panel.tap(R.id.level_reduce)
        assertEquals(0.04, kit.faceBeauty!!.redIntensity, 1e-6)
        panel.tap(R.id.beauty_download_config)
        panel.confirm()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.toast_save_config_success) }
        assertEquals(0.05, kit.faceBeauty!!.redIntensity, 1e-6)
    }

    // Nothing saved yet, and no download while a gift sticker is on the face.
    @Test
    fun downloadSaysWhenNothingIsSavedAndWaitsForAGiftSticker() {
        val page = startLivePage()
        val panel = openPanel(page)
        panel.tap(R.id.beauty_download_config)
        panel.confirm()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.toast_never_save_config) }

        // A sticker gift in a room puts its sticker on for a while (RoomStickerGiftView).
        FURenderManager.updateGiftSticker("/stickers/gift.bundle")
        panel.tap(R.id.beauty_download_config)
        assertEquals("萌动礼物显示中，不能下载配置！", ShadowToast.getTextOfLatestToast())
        FURenderManager.loadSticker(app)
    }

    // A preset look from the server is downloaded (its parameters, then its bundle) and worn.
    @Test
    fun serverMakeupLookIsDownloadedAndWorn() {
        val page = startLivePage()
        val panel = openPanel(page)
        panel.tap(R.id.item_mei_zhuang_btn)
        // The makeup tab opens on the custom parts; its type button switches to the preset looks.
        panel.page()!!.requireView().findViewById<View>(R.id.item_make_up_type)!!.performClick()
        idle()
        val looks = panel.page() as BaseSystemMakeUpFragment
        val adapter = looks.list().adapter as BeautyAdapter
        waitUntil { adapter.mDatas.any { it.itemType == 20402 } }
        looks.list().tapItem(adapter.mDatas.indexOfFirst { it.itemType == 20402 })
        waitUntil { Math.abs((kit.makeup?.lipIntensity ?: 0.0) - 0.7) < 1e-6 }
        // The download's thread saves the look as the chosen one only after it has put it on.
        waitUntil { FURenderManager.getSystemMakeUpType(app) == 20402 }
    }

    // A filter from the server is downloaded and tints the preview, at 0.4 to start with.
    @Test
    fun serverFilterIsDownloadedAndTintsThePreview() {
        val page = startLivePage()
        val panel = openPanel(page)
        panel.tap(R.id.item_fliter)
        val filters = panel.page() as BaseFliterFragment
        val adapter = filters.list().adapter as BeautyAdapter
        waitUntil { adapter.mDatas.any { it.item_filter_url?.endsWith("/warm.bundle") == true } }
        filters.list().tapItem(adapter.mDatas.indexOfFirst { it.item_filter_url?.endsWith("/warm.bundle") == true })
        waitUntil { kit.propContainer.allProp.any { it is PropFilter && it.controlBundle.path.endsWith("/warm.bundle") } }
        assertEquals("4.0", panel.requireView().findViewById<android.widget.TextView>(R.id.beauty_tv_seek_bar_value)!!.text.toString())
    }

    // A sticker from the server is downloaded and put on; "none" takes it off.
    @Test
    fun serverStickerIsDownloadedAndNoneTakesItOff() {
        val page = startLivePage()
        val panel = openPanel(page)
        panel.tap(R.id.item_dongxiao)
        val stickers = panel.page() as BaseStickerFragment
        waitUntil { Backend.lastCall("user/info")?.param("keys") == "sticker_list" && stickers.list().adapter!!.itemCount == 3 }
        stickers.list().tapItem(1)
        // Once downloaded, the sticker goes on and is kept as the chosen one (the two need not land together).
        waitUntil {
            kit.propContainer.allProp.any { it is Sticker && it.controlBundle.path.endsWith("/cat.bundle") } &&
                FURenderManager.getStickerPath(app)?.endsWith("/cat.bundle") == true
        }

        stickers.list().tapItem(0)
        assertEquals("", FURenderManager.getStickerPath(app))
        assertFalse(kit.propContainer.allProp.any { it is Sticker && it.controlBundle.path.endsWith("/cat.bundle") })
    }
}
