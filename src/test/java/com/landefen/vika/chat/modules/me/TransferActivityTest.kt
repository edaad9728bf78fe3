/*
 * Opens the me tab for user 1001, starts the transfer screen through RoomHelper.clickTransfer, and
 * converts a stage that Backend holds as due. The transfer button only becomes visible once the
 * stage data has loaded, so the level text is read after that. After the tap the test waits for
 * the next stage's label, finds the success dialog in the first fragment's child manager, and
 * reads the converted flag in Backend.
 */
package com.landefen.vika.chat.modules.me

import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import server.Backend

/** A stage that is due converts, as the room menu opens it for an anchor. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class TransferActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun dueStageConverts() {
        val main = openMeTab()
        // clickTransfer gets the me-tab activity as its host; follow then takes the screen it
        // started.
        RoomHelper.clickTransfer(true, main)
        val transfer = follow(main, TransferActivity::class.java)
        waitUntil { transfer.findViewById<android.view.View>(R.id.transfer)!!.visibility == android.view.View.VISIBLE }
        assertEquals("  Stage 1  ", transfer.text(R.id.current_level_text))
        transfer.tap(R.id.transfer)
        // The level label is padded with two spaces on each side, so the comparison must match
        // them exactly.
        waitUntil { transfer.text(R.id.current_level_text) == "  Stage 2  " }
        dialogShown(transfer.supportFragmentManager.fragments[0].childFragmentManager, "TransferSuccessDialog")
        // Backend keeps stages as a JSON map keyed by uid; is_stage under income reads 0 once the
        // stage is converted.
        assertEquals(0, Backend.store().map("stages")["1001"].asJsonObject["income"].asJsonObject["is_stage"].asInt)
    }
}
