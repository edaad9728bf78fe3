package com.faceunity.nama

import android.app.Application
import android.content.Context
import com.faceunity.core.enumeration.FUFaceBeautyMultiModePropertyEnum
import com.faceunity.core.enumeration.FUFaceBeautyPropertyModeEnum
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.model.prop.Prop
import com.faceunity.nama.model.ItemInfo
import com.tencent.liteav.beauty.TXBeautyManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FURenderHelpTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    private fun stickerPaths(): List<String> = FURenderKit.getInstance().propContainer.allProp.map(Prop::controlBundle).map { it.path }

    @After
    fun release() {
        app.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE).edit().clear().commit()
        FURenderHelp.release()
    }

    @Test
    fun newGlContextLoadsTheSavedBeautyAndFramesGoThroughTheRenderer() {
        app.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE).edit()
            .putInt("xx_mei_bai_type_2", 1).putFloat("xx_fu_mei_bai_level2_2", 0.7f).commit()

        FURenderHelp.onGLContextCreated(app, TXBeautyManager())

        val face = FURenderHelp.faceModel!!
        assertEquals(0.7, face.colorIntensity, 1e-6)
        assertEquals(FUFaceBeautyPropertyModeEnum.MODE2, face.propertyModes[FUFaceBeautyMultiModePropertyEnum.COLOR_INTENSITY])
        assertEquals(face, FURenderKit.getInstance().faceBeauty)
        assertEquals(7, FURenderHelp.onDrawFrameSingleInput(7, 720, 1280))
    }

    @Test
    fun licenceCheckRefusesRegistrationSoNoAiProcessorLoads() {
        FURenderHelp.init(app)

        assertFalse(FURenderHelp.isSdkInit())
    }

    @Test
    fun giftStickerIsShownForAWhileAndTheOwnStickerComesBack() {
        FURenderManager.downLoadSticker(app, ItemInfo().apply { setItem_type(20302); item_sticker_path = "/stickers/own.bundle" }, null)

        FURenderManager.updateGiftSticker("/stickers/gift.bundle")
        assertTrue(FURenderHelp.getGiftStickerStatus())
        assertEquals(listOf("/stickers/gift.bundle"), stickerPaths())

        FURenderManager.loadSticker(app)
        assertFalse(FURenderHelp.getGiftStickerStatus())
        assertEquals(listOf("/stickers/own.bundle"), stickerPaths())
    }
}
