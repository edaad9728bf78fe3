/*
 * Searches for user 1002 from the blacklist screen, blocks the user, then switches to the blocked
 * list and unblocks the user. After each step the test checks the Backend store's blacklist list,
 * so both the screen and the stored data must agree.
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
import server.Backend
import com.landefen.vika.row

/** A user found by ID is blocked, then listed, then unblocked. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class BlackListActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun blockedUserIsListedUntilUnblocked() {
        val main = openMeTab()
        main.tap(R.id.black_list_receive)
        val black = follow(main, BlackListActivity::class.java)
        // Search is by numeric ID; the result row is then found by the user's display name.
        black.findViewById<EditText>(R.id.edit_text)!!.setText("1002")
        black.tap(R.id.search)
        black.row("Minh").findViewById<android.view.View>(R.id.item_btn)!!.tap()
        // The add-to-blacklist toast is the sign the block request finished, so the store is read
        // only after it.
        waitUntil { lastToast() == black.getString(R.string.toast_add_to_black_list) }
        // The entry is read at index 0, so this expects the blacklist to hold only this block,
        // with black_uid 1002.
        assertEquals(1002L, Backend.store().list("blacklist")[0].asJsonObject.get("black_uid").asLong)
        black.tap(R.id.clean)
        // After clean, the same user's row is looked up again and its item_cancel control unblocks
        // the user.
        black.row("Minh").findViewById<android.view.View>(R.id.item_cancel)!!.tap()
        // A null withText means no view on screen shows the name any more, so the row is gone.
        waitUntil { black.window.decorView.withText("Minh") == null }
        assertEquals(0, Backend.store().list("blacklist").size())
    }
}
