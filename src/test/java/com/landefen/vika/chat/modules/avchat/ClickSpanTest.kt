/*
 * Checks that a room system line with a "[##]" placeholder and one custom action becomes a
 * tappable link. The test enters room 1002 and pushes a text message whose data holds the
 * placeholder and a custom entry. It waits until the room state holds a message whose spannable
 * text has the placeholder replaced by the entry's title. It then finds that text in the room's
 * message list and takes the single ClickSpan in it. It checks that the span covers exactly the
 * title, and that calling onClick shows the song-choice dialog.
 */
package com.landefen.vika.chat.modules.avchat

import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.music.dialog.RoomSelectMusicDialog
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.laidOut
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.pushUntil
import com.landefen.vika.chat.modules.room.shownDialog
import com.landefen.vika.chat.modules.room.viewsWithText
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A link in a system line of the room's public screen (ClickSpan) does its action when tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class ClickSpanTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun theSongRequestLinkOfASystemLineOpensTheSongList() {
        // Lan in Minh's room, which takes paid songs; the room's system line invites her to request one.
        val room = enterRoom(1002)
        // The pushed frame carries a type, the room id as a string, and a data object. In the
        // data, the content marks the link's place with [##] and the custom list gives the link's
        // action and title.
        val line = JsonObject().apply {
            addProperty("type", "text")
            addProperty("room_id", "1002")
            add("data", JsonParser.parseString("""{"content": "Minh takes song requests: [##]", "custom": [{"action": "music/pay", "title": "Request a song"}]}"""))
        }
        pushUntil("room/1002", line) {
            // getSpannableString(room) is what puts the custom title in place of [##]; this
            // condition checks the stored message before any view shows it.
            RoomManager.getRoomStateInfo()!!.nowRoomMsg.any { it.getSpannableString(room).toString() == "Minh takes song requests: Request a song" }
        }
        val screen = room.window.decorView.findViewById<RecyclerView>(R.id.messageRecyclerView)!!
        var shown: TextView? = null
        waitUntil {
            // The row may not be bound yet, so the search is retried on the laid-out list until a
            // TextView shows the full line.
            shown = viewsWithText(screen.laidOut(), "Minh takes song requests: Request a song").filterIsInstance<TextView>().firstOrNull()
            shown != null
        }
        // single() fails the test if the line carries no link or more than one.
        val link = (shown!!.text as Spanned).let { it.getSpans(0, it.length, ClickSpan::class.java) }.single()
        // Span start and end cut the text down to the linked part, which must be the custom
        // entry's title alone.
        assertEquals("Request a song", shown!!.text.subSequence((shown!!.text as Spanned).getSpanStart(link), (shown!!.text as Spanned).getSpanEnd(link)).toString())
        link.onClick(shown!!)
        // The cast fails unless what shownDialog returns for the tag RoomClubDialog is a
        // RoomSelectMusicDialog.
        shownDialog(room, "RoomClubDialog") as RoomSelectMusicDialog
    }
}
