/*
 * Robolectric tests call FURenderManager directly and check where its work lands: the face and
 * makeup models held by FURenderHelp, the shared preferences it saves to, and the props in
 * FURenderKit's container. Each test starts from cleared preferences and fresh models and ends
 * with FURenderHelp.release(), so no intensity, saved level or prop carries over to the next test.
 * Filter and sticker tests first write a bundle into the sticker cache directory, and the paths
 * they assert are those cached files.
 */
package com.faceunity.nama

import android.app.Application
import android.content.Context
import com.faceunity.core.entity.FUBundleData
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.model.facebeauty.FaceBeauty
import com.faceunity.core.model.makeup.Makeup
import com.faceunity.core.model.prop.sticker.Sticker
import com.faceunity.nama.entity.PropFilter
import com.faceunity.nama.model.ItemInfo
import com.faceunity.nama.utils.BeautyUtils
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FURenderManagerTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The settings file the manager reads and writes; tests also read its keys directly, such as
     * xx_lv_jing_path_2.
     */
    private val prefs get() = app.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)

    private fun item(type: Int, level: Float = 0f) = ItemInfo().apply { setItem_type(type); itemLevel = level }

    /**
     * Creates a small file under the sticker cache directory; the filter and sticker tests then
     * expect the manager to use this file's path.
     */
    private fun cached(name: String) = File(BeautyUtils.getStickerCacheDir(app), name).apply { writeText("bundle") }

    @Before
    fun models() {
        prefs.edit().clear().commit()
        FURenderHelp.faceModel = FaceBeauty(FUBundleData("face_beautification.bundle"))
        FURenderHelp.makeUpModel = Makeup(FUBundleData("face_makeup.bundle"))
    }

    @After
    fun release() {
        FURenderHelp.release()
    }

    @Test
    fun sliderLevelIsAppliedSavedAndReadBackIntoTheBeautyTab() {
        FURenderManager.updateItemLevel(app, item(20105), 0.6f, null)

        // The slider value 0.6 goes in as a Float and is read back as the model's Double
        // redIntensity, hence the tolerance.
        assertEquals(0.6, FURenderHelp.faceModel!!.redIntensity, 1e-6)
        val beautyTab = FURenderManager.setBaseBeautyTabList(app, BeautyUtils.getDefaultBeautyInfo())
        // Reading the default tab list merges the saved level back in: entry 3 is item 20105 and
        // now carries 0.6 instead of its default.
        assertEquals(20105, beautyTab[3].itemType)
        assertEquals(0.6f, beautyTab[3].itemLevel)
    }

    @Test
    fun resetPutsTheDefaultsBackAndRemovesTheSticker() {
        FURenderManager.updateItemLevel(app, item(20104), 8f, null)
        FURenderManager.downLoadSticker(app, item(20302).apply { item_sticker_path = "/stickers/cat.bundle" }, null)

        FURenderManager.resetBeauty(app)

        // Entry 1 had been set to 8 and is back at its default 5 after the reset; no sticker is
        // reported as an empty string, not null.
        assertEquals(5f, FURenderManager.setBaseBeautyTabList(app, BeautyUtils.getDefaultBeautyInfo())[1].itemLevel)
        assertEquals("", FURenderManager.getStickerPath(app))
    }

    /**
     * Records the "type" entry of every HashMap posted on the default EventBus while this object
     * is registered.
     */
    class Events {
        val types = mutableListOf<Any?>()

        @Subscribe
        fun on(event: HashMap<*, *>) {
            types.add(event["type"])
        }
    }

    // The uploaded map comes back through a download
    @Test
    fun uploadedSettingsComeBackThroughADownload() {
        FURenderManager.updateItemLevel(app, item(20105), 0.7f, null)
        val uploaded = FURenderManager.getJson(app)
        // The uploaded map holds strings: 0.7 becomes "0.7" under xx_hong_run_level, while the
        // locally saved preference uses the key with a _2 suffix, as checked below.
        assertEquals("0.7", uploaded["xx_hong_run_level"])

        prefs.edit().clear().commit()
        val events = Events()
        EventBus.getDefault().register(events)
        try {
            val config = JSONObject().put("android_beauty_param_faceunity", JSONObject(uploaded))
            FURenderManager.downloadBeauty(app, config, null)
        } finally {
            // Unregistered in finally, so a failing download leaves no subscriber on the global
            // bus for later tests.
            EventBus.getDefault().unregister(events)
        }
        assertEquals(0.7f, prefs.getFloat("xx_hong_run_level_2", 0f))
        assertEquals(0.7, FURenderHelp.faceModel!!.redIntensity, 1e-6)
        // The download posts exactly one event, of type down_load_beauty_config.
        assertEquals(listOf<Any?>("down_load_beauty_config"), events.types)
    }

    @Test
    fun customLipColourIsAppliedAndRestoredWhenTheMakeupTabReopens() {
        // Second item of the second makeup tab; the asserts below show that its level drives
        // lipIntensity.
        val lip = BeautyUtils.getDefaultBeautyInfo().beauty_make_up_list[1].tabItemList[1]
        lip.itemLevel = 0.8f
        val red = lip.item_color_list[1]

        FURenderManager.updateCustomMakeUp(app, lip, red)

        assertEquals(0.8, FURenderHelp.makeUpModel!!.lipIntensity, 1e-6)
        val reopened = FURenderManager.setCustomMakeUpBeautyTabList(app, BeautyUtils.getDefaultBeautyInfo())
        val lipTab = reopened.beauty_make_up_list[1]
        assertTrue(lipTab.isModify)
        assertEquals(1, lipTab.custom_make_up_select)
        assertArrayEquals(red, lipTab.tabItemList[1].item_color, 1e-6f)
    }

    @Test
    fun downloadedFilterIsAppliedFromTheCacheAndSaved() {
        val file = cached("warm.bundle")
        // The URL's file name matches the cached file, so the saved filter path is that file's
        // absolute path.
        val filter = item(20221, 0.4f).apply { item_filter_url = "https://assets.example/filter/warm.bundle" }

        FURenderManager.downLoadFilter(app, filter, null)

        assertEquals(file.absolutePath, prefs.getString("xx_lv_jing_path_2", ""))
        val props = FURenderKit.getInstance().propContainer.allProp
        assertTrue(props.any { it is PropFilter && it.controlBundle.path == file.absolutePath })
    }

    @Test
    fun tappedStickerIsTakenFromTheCacheShownAndSaved() {
        val file = cached("cat.bundle")
        val sticker = item(20305).apply { item_sticker_url = "/sticker/cat.bundle" }

        // The sticker URL is relative and the host is passed separately; the cached cat.bundle is
        // what ends up both shown and saved.
        FURenderManager.downLoadSticker(app, sticker, "https://assets.example")

        assertEquals(file.absolutePath, FURenderManager.getStickerPath(app))
        assertTrue(FURenderKit.getInstance().propContainer.allProp.any { it is Sticker && it.controlBundle.path == file.absolutePath })
    }

    @Test
    fun clearingBeautyForAStyleSwitchZeroesTheEffectsAndRemovesProps() {
        FURenderManager.loadBeauty(app, null)
        assertEquals(0.3, FURenderHelp.faceModel!!.eyeBrightIntensity, 1e-6)

        FURenderManager.clearFaceUnityBeauty(null)

        assertEquals(0.0, FURenderHelp.faceModel!!.eyeBrightIntensity, 1e-6)
        // Clearing does not zero every parameter: eye brightening drops from 0.3 to 0 while chin
        // intensity stays at 0.5.
        assertEquals(0.5, FURenderHelp.faceModel!!.chinIntensity, 1e-6)
        assertTrue(FURenderKit.getInstance().propContainer.allProp.isEmpty())
    }
}
