/*
 * Changes the nickname from the edit screen opened by the me tab and checks that the user's stored
 * nickname and the edit field both show the new value. It then closes the editor, pauses and
 * resumes the me tab through its controller, and waits for the tab to show the new name after it
 * reloads.
 */
package com.landefen.vika.chat.modules.me

import android.widget.EditText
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
import org.robolectric.shadows.ShadowDialog
import server.Backend

/** A new nickname is saved to the stand-in and shows on the me tab after it reloads. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class EditInformationActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun newNicknameIsSavedAndShownAfterReload() {
        // startMeTab returns the controller, not the activity; pause and resume below go through
        // it.
        val app = startMeTab()
        app.get().tap(R.id.top_edit)
        val edit = follow(app.get(), EditInformationActivity::class.java)
        // The current name must show before editing, so the dialog is not opened on an unloaded
        // screen.
        waitUntil { edit.text(R.id.item_name) == "Lan" }
        edit.tap(R.id.item_name_click)
        // item_name_click opens the name dialog, which is the latest dialog.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.dialog_edittext)!!.setText("Lanny")
        dialog.findViewById<android.view.View>(R.id.dialog_confirm)!!.tap()
        waitUntil { edit.text(R.id.item_name) == "Lanny" }
        assertEquals("Lanny", Backend.store().user(1001)!!.get("nickname").asString)
        edit.finish()
        // Pausing and resuming the me tab makes it reload, which is when it should read the new
        // nickname.
        app.pause().resume()
        waitUntil { app.get().text(R.id.user_nickname) == "Lanny" }
    }
}
