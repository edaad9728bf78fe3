/*
 * Runs one paid song request from start to end under Robolectric, against the in-process Backend
 * and its store. User 1001 enters room 1002, and user 1003's room/in send is repeated until the
 * music line shows "Choose music". The test picks a song in the select dialog's song page and pays
 * through the gift dialog. It then checks the store and the backend calls, and finally reads the
 * dialog's record tab. Koin and the MMKV shadow are reset after the test so that the next test can
 * start the app again.
 */
package com.landefen.vika.chat.modules.music.dialog

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.music.fragment.RoomMusicRecordFragment
import com.landefen.vika.chat.modules.music.fragment.RoomSelectMusicFragment
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.sendUntil
import com.landefen.vika.chat.modules.room.laidOut
import com.landefen.vika.chat.modules.room.shownDialog
import com.landefen.vika.chat.modules.room.tapText
import com.landefen.vika.chat.modules.room.viewsWithText
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend

/**
 * A listener in a room that takes paid songs asks the anchor for one with the song gift
 * (RoomSelectMusicDialog, RoomMusicGiftDialog), and the room's song requests are listed on its record tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomSelectMusicDialogTest {

    @After
    fun stopApp() {
        // Koin keeps one global context, and starting it again while one is running throws, so
        // each test's app launch depends on this stop.
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * Every step of the chain is null-safe, so this returns null until the page exists and its
     * view holds the list; callers therefore call it again inside waitUntil rather than once.
     */
    private fun songsOf(page: androidx.fragment.app.Fragment?): RecyclerView? = page?.view?.findViewById<RecyclerView>(R.id.lrecyclerview)?.laidOut(20000)

    @Test
    fun aListenerPaysForASongAndTheRoomsRecordListsIt() {
        // Lan listens in Minh's room, which takes paid songs: the music line offers to choose one.
        val room = enterRoom(1002)
        // The send is repeated until a view carrying the text is actually shown; isShown also
        // requires every parent to be visible, so a laid-out but hidden line does not count.
        sendUntil(send = { asUser(1003, "room/in", "id" to "1002") }) { viewsWithText(room.window.decorView, "Choose music").any { it.isShown } }
        tapText(room.window.decorView, "Choose music")
        // The select dialog is looked up by the tag "RoomClubDialog"; the hard cast fails the test
        // if some other dialog holds that tag.
        val select = shownDialog(room, "RoomClubDialog") as RoomSelectMusicDialog
        var songs: RecyclerView? = null
        waitUntil {
            // The page is looked up again on every pass, because the child fragment and its view
            // can appear only after the dialog is already shown.
            songs = songsOf(select.childFragmentManager.fragments.filterIsInstance<RoomSelectMusicFragment>().firstOrNull())
            songs != null && viewsWithText(songs!!, "Moonlight").isNotEmpty()
        }
        // This shows that the song list was asked for with created_in_action "music_pay", the
        // paid-song listing.
        assertEquals("music_pay", Backend.lastCall("music/list")!!.param("created_in_action"))
        var row = viewsWithText(songs!!, "Moonlight").first()
        // The walk climbs from the title text until its parent is the RecyclerView itself, so the
        // row found is the song's own row and the button below cannot belong to another song.
        while (row.parent !== songs) row = row.parent as View
        row.findViewById<View>(R.id.button)!!.performClick()
        // The song gift's dialog names the gift the anchor gets; Lan adds a line and confirms.
        val gift = shownDialog(room, "RoomMusicGiftDialog") as RoomMusicGiftDialog
        val dialogView = gift.dialog!!.window!!.decorView
        // Waits until the gift information has loaded and names a gift whose text contains
        // "Star(50".
        waitUntil { dialogView.findViewById<TextView>(R.id.text_info)!!.text.contains("Star(50") }
        dialogView.findViewById<EditText>(R.id.edittext)!!.setText("For you")
        dialogView.findViewById<View>(R.id.confirm)!!.performClick()
        // Exactly one history record must appear; a second, duplicate payment would make the size
        // 2 and the wait would not pass.
        waitUntil { Backend.store().list("music_history").size() == 1 }
        val paid = Backend.store().list("music_history")[0].asJsonObject
        assertEquals("m1", paid.get("music_id").asString)
        assertEquals("For you", paid.get("content").asString)
        assertEquals(1002L, Backend.lastCall("gift-log/create")!!.param("to_uid").toLong())
        // The other tests' numbers point to a starting balance of 5000 beans (5000 + 200 = 5200
        // after a claim), so 5000 - 50 for the gift gives 4950.
        assertEquals(4950L, Backend.store().user(1001)!!.get("bean").asLong)
        // The room's record tab lists the request: the song, who asked and their line.
        tapText(select.requireView(), select.getString(R.string.room_record))
        waitUntil {
            val records = songsOf(select.childFragmentManager.fragments.filterIsInstance<RoomMusicRecordFragment>().firstOrNull())
            // The record row shows the title inside 《》, and all three texts (song, requester and
            // line) must appear before the wait ends.
            records != null && viewsWithText(records, "《Moonlight》").isNotEmpty() && viewsWithText(records, "For you").isNotEmpty()
                && viewsWithText(records, "Lan").isNotEmpty()
        }
    }
}
