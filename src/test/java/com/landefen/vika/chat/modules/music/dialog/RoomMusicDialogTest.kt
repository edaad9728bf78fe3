/*
 * Opens the music panel as user 1002 in voice room 1002 and drives its pages against Backend.
 * songs and rowOrNull find a menu page by its type argument and a row by its shown text, scrolling
 * each position into view. phonePlayer makes ShadowMediaPlayer fetch each track address from the
 * local streaming server and report a duration taken from the WAV header. The tests cover asking
 * for a song, switching the style button, playing the hot list through a failed preload,
 * favourites, and adding or uploading phone songs served by the PhoneMusic provider. Tests that
 * stream first give LocalHttpServer a free port.
 */
package com.landefen.vika.chat.modules.music.dialog

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.lineSung
import com.landefen.vika.chat.modules.login.latestToastText
import com.landefen.vika.chat.modules.music.fragment.RoomMusicFragment
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.sendUntil
import com.landefen.vika.chat.modules.room.laidOut
import com.landefen.vika.chat.modules.room.roomController
import com.landefen.vika.chat.modules.room.shownDialog
import com.landefen.vika.chat.modules.room.tapText
import com.landefen.vika.chat.modules.room.viewsWithText
import com.landefen.vika.waitUntil
import com.tencent.txcopyrightedmedia.TXCopyrightedMedia
import com.tencent.txcopyrightedmedia.impl.net.LocalHttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import server.Backend
import java.net.ServerSocket
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

/**
 * The anchor's music panel (RoomMusicDialog), opened from the voice room's music line, lists
 * the stand-in's songs by its menu; a song asked for is requested from music/play, and a song is kept as a favourite.
 * The songs the panel plays are preloaded from the music service (the stand-in's MusicService) and play from the
 * local streaming server, one after another.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomMusicDialogTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /** Minh in his own voice room opens the music panel from the room's "Play music" line. */
    private fun musicPanel(): RoomMusicDialog {
        val room = enterRoom(1002, uid = 1002)
        // The room's music line shows with its user list, which the room hears when someone comes in.
        sendUntil(send = { asUser(1003, "room/in", "id" to "1002") }) { viewsWithText(room.window.decorView, "Play music").any { it.isShown } }
        tapText(room.window.decorView, "Play music")
        // The panel is the dialog the room shows under the RoomMusicDialog tag.
        return shownDialog(room, "RoomMusicDialog") as RoomMusicDialog
    }

    /** The list of the panel's page of menu type [type], once it shows its songs. */
    private fun songs(panel: RoomMusicDialog, type: String): RecyclerView {
        var list: RecyclerView? = null
        waitUntil {
            // Menu pages are RoomMusicFragment children told apart by their type argument, such as
            // hot or collect.
            val page = panel.childFragmentManager.fragments.filterIsInstance<RoomMusicFragment>()
                .firstOrNull { it.arguments?.getString("type") == type }
            list = page?.view?.findViewById(R.id.lrecyclerview)
            // A page counts as ready once its list shows Moonlight.
            list != null && shows(list!!, "Moonlight")
        }
        return list!!
    }

    /** The row of [list] that shows the song [name]. */
    private fun row(list: RecyclerView, name: String): View =
        rowOrNull(list, name) ?: throw AssertionError("no row shows $name")

    /** The row of [list] that shows [name], scrolled to as a user scrolls (each row is as tall as the list), or null. */
    private fun rowOrNull(list: RecyclerView, name: String): View? {
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            // Each position is scrolled to in turn, so its row is laid out before the list is
            // searched.
            list.scrollToPosition(i)
            val found = viewsWithText(list.laidOut(), name).firstOrNull() ?: continue
            var view = found
            // The match may be a text view deep inside a row; parents are climbed up to the list's
            // direct child, which is the row.
            while (view.parent !== list) view = view.parent as View
            return view
        }
        // Reached when no position matched, or when the list has no adapter.
        return null
    }

    private fun shows(list: RecyclerView, name: String) = rowOrNull(list, name) != null

    @Test
    fun theAnchorPicksAHotSongFromTheMenu() {
        // Binding port 0 lets the system pick a free port; the socket is closed, and its port is
        // handed to LocalHttpServer.
        LocalHttpServer.defaultPort = ServerSocket(0).use { it.localPort }
        // Only m2's two track addresses are answered by this player.
        val played = phonePlayer("m2")
        val panel = musicPanel()
        // The menu's tabs, then the local one.
        val tabs = panel.requireView().findViewById<android.view.ViewGroup>(R.id.tab_index)!!
        // The tab strip's children are read in order as text views.
        assertEquals(listOf("Hot", "Favourites", "Local"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        val hot = songs(panel, "hot")
        assertTrue(shows(hot, "Riverside"))
        // "Add music" on Riverside asks the music service for it (a download before it plays).
        row(hot, "Riverside").findViewById<View>(R.id.button)!!.performClick()
        // Idling the main looper runs whatever the click posted before Backend is polled.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        waitUntil { Backend.store().list("music_plays").size() == 1 }
        val play = Backend.store().list("music_plays")[0].asJsonObject
        assertEquals("m2", play.get("music_id").asString)
        // created_in_type download marks this as the fetch made when the song is added.
        assertEquals("download", play.get("created_in_type").asString)
        // Once fetched it plays, so no download is left running into the next test.
        waitUntil { played.keys.containsAll(listOf(0, 1).map { TXCopyrightedMedia.genMusicURI("m2", it) }) }
    }

    @Test
    fun theStyleButtonSwitchesBetweenOriginalAndAccompaniment() {
        val style = musicPanel().requireView().findViewById<TextView>(R.id.music_style)!!
        // The button names the track that plays; each tap switches to the other one.
        val before = style.text.toString()
        // The expected label after one tap is whichever of the two labels is not shown now.
        val other = if (before == "原唱") "伴奏" else "原唱"
        // The shown label is the failure message, so an unexpected one appears in the report.
        assertTrue(before, before == "原唱" || before == "伴奏")
        style.performClick()
        waitUntil { style.text.toString() == other }
        style.performClick()
        // A second tap brings back the first label.
        waitUntil { style.text.toString() == before }
    }

    /**
     * The phone's player, for the songs [musicIds]: it opens a track's address at the local streaming server, reads the
     * WAV sound that the server streams and plays it for as long as the sound lasts. Returns each address opened, with
     * how long (ms) it plays.
     */
    private fun phonePlayer(vararg musicIds: String): MutableMap<String, Int> {
        val opened = ConcurrentHashMap<String, Int>()
        // ShadowMediaPlayer asks this provider about each data source the app opens; for sources
        // outside these songs it yields null.
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            musicIds.flatMap { id -> listOf(0, 1).map { TXCopyrightedMedia.genMusicURI(id, it) } }
                .firstOrNull { DataSource.toDataSource(it) == source }?.let { uri ->
                    val wav = ByteBuffer.wrap(URL(uri).readBytes()).order(ByteOrder.LITTLE_ENDIAN)
                    // The first 200 bytes of the body go into the failure message, so a wrong
                    // answer shows what was sent instead of a RIFF header.
                    assertEquals("the local streaming server's answer: " + String(wav.array(), 0, minOf(200, wav.capacity())), "RIFF", String(wav.array(), 0, 4))
                    // With the 44-byte WAV header, the data size at offset 40 plus 44 must equal
                    // the body length, so the stream arrived whole.
                    assertEquals(44 + wav.getInt(40), wav.capacity())
                    // Offset 28 holds the byte rate: 88200 data bytes at 44100 bytes a second give
                    // 88200 * 1000 / 44100 = 2000 ms.
                    val ms = (wav.getInt(40) * 1000L / wav.getInt(28)).toInt()
                    opened[uri] = ms
                    // The shadow player is told the track lasts that long, with no preparation
                    // delay.
                    ShadowMediaPlayer.MediaInfo(ms, 0)
                }
        }
        // Entries appear as the app opens addresses, so callers wait on the map's keys.
        return opened
    }

    @Test
    fun theHotListPlaysOneSongAfterAnother() {
        // The phone's local streaming server on a port of its own: test JVMs run side by side, and another's may hold
        // the server's default port.
        LocalHttpServer.defaultPort = ServerSocket(0).use { it.localPort }
        val played = phonePlayer("m1", "m2", "m3")
        val panel = musicPanel()
        songs(panel, "hot")
        // The hot page itself is taken to reach its start_all button.
        val hot = panel.childFragmentManager.fragments.filterIsInstance<RoomMusicFragment>().first { it.arguments?.getString("type") == "hot" }
        val startAll = hot.requireView().findViewById<TextView>(R.id.start_all)!!
        // "Listen freely" plays the list: Moonlight is fetched from the music service, then its soundtrack and
        // accompaniment play from the local streaming server; the panel names it, and the room's lyrics view shows its first
        // line.
        startAll.performClick()
        // Moonlight is m1; its two track addresses are indexes 0 and 1.
        val moonlight = listOf(0, 1).map { TXCopyrightedMedia.genMusicURI("m1", it) }
        waitUntil { played.keys.containsAll(moonlight) }
        // Both of m1's tracks were requested under ame/m1.
        assertTrue(Backend.calls().any { it.path == "ame/m1/soundtrack/0" } && Backend.calls().any { it.path == "ame/m1/accompaniment/0" })
        // roomController holds the room activity whose lyrics view is read.
        val room = roomController.get()
        waitUntil { startAll.text.contains("Moonlight") && lineSung(room.window.decorView) == "Moon on the water" }
        // When its sound ends, Riverside follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(played.getValue(moonlight[0]).toLong()))
        val riverside = listOf(0, 1).map { TXCopyrightedMedia.genMusicURI("m2", it) }
        waitUntil { played.keys.containsAll(riverside) && startAll.text.contains("Riverside") }
        // Then Starlight, which the music service doesn't hold: its preload fails, the toast says so, and the list
        // starts over.
        val riversideLasts = played.getValue(riverside[0]).toLong()
        // played is cleared, so the later wait sees Moonlight opened again after the list starts
        // over, not its first play.
        played.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(riversideLasts))
        // The m3 preload asks for ame/m3/master.m3u8 and fails; the toast is compared with the
        // app's text as it stands.
        waitUntil { Backend.lastCall("ame/m3/master.m3u8") != null && latestToastText() == "播放音乐失败" }
        waitUntil { played.keys.containsAll(moonlight) && startAll.text.contains("Moonlight") }
    }

    @Test
    fun aSongKeptAsAFavouriteIsListedUnderFavourites() {
        val panel = musicPanel()
        val hot = songs(panel, "hot")
        // Starlight is m3 in Backend, as the stored music_id shows.
        row(hot, "Starlight").findViewById<View>(R.id.collect)!!.performClick()
        waitUntil { Backend.store().list("music_collects").size() == 1 }
        assertEquals("m3", Backend.store().list("music_collects")[0].asJsonObject.get("music_id").asString)
        // The heart fills (once the app has its reply: the stand-in stores the favourite before), and the favourites page
        // lists the song.
        waitUntil { shadowOf(row(hot, "Starlight").findViewById<ImageView>(R.id.collect)!!.drawable).createdFromResId == R.drawable.music_shoucang_hover }
        // Favourites is the page with type collect.
        tapText(panel.requireView().findViewById<View>(R.id.tab_index)!!, "Favourites")
        var favourites: RecyclerView? = null
        waitUntil {
            favourites = panel.childFragmentManager.fragments.filterIsInstance<RoomMusicFragment>()
                .first { it.arguments?.getString("type") == "collect" }.view?.findViewById(R.id.lrecyclerview)
            favourites != null && shows(favourites!!, "Starlight")
        }
        // Only the collected song is listed; Moonlight was never collected.
        assertTrue(!shows(favourites!!, "Moonlight"))
        // Tapped again, the song leaves the favourites.
        row(favourites!!, "Starlight").findViewById<View>(R.id.collect)!!.performClick()
        // The second tap removes the stored favourite from Backend.
        waitUntil { Backend.store().list("music_collects").size() == 0 }
    }

    /** A song file on the phone (a few bytes in the app's cache folder). */
    private fun phoneSong(name: String): String =
        java.io.File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, name).apply { if (!exists()) writeBytes(ByteArray(4096) { it.toByte() }) }.path

    /** The phone's songs in its media store, and the storage permission granted. */
    private fun phoneMusic() {
        // Queries to the media authority are answered by PhoneMusic.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", PhoneMusic())
        // Both the newer per-media read permissions and the older storage permissions are granted,
        // so either kind of check passes.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** The phone's media store, as a device has it: two songs. */
    inner class PhoneMusic : android.content.ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns the same two rows, whatever its uri, projection, selection or order.
         */
        override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): android.database.Cursor =
            android.database.MatrixCursor(arrayOf("_id", "title", "artist", "duration", "_size", "_data", "album", "album_id", "is_music", "_display_name")).apply {
                // Durations are in ms, and _data points at a cache file written by phoneSong.
                addRow(arrayOf<Any>(11L, "Sea breeze", "Linh", 215000L, 3_000_000L, phoneSong("sea.mp3"), "Coast", 1L, 1, "sea.mp3"))
                addRow(arrayOf<Any>(12L, "Night bus", "Quang", 180000L, 2_500_000L, phoneSong("bus.mp3"), "Roads", 2L, 1, "bus.mp3"))
            }
        override fun getType(uri: android.net.Uri): String? = null
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun phoneSongsAddedToTheLocalListPlayInTheRoom() {
        phoneMusic()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The bus.mp3 file is given a 180000 ms length and a 10 ms preparation delay, so playing
        // it in the room can reach the started state.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(phoneSong("bus.mp3")),
            ShadowMediaPlayer.MediaInfo(180000, 10))
        val panel = musicPanel()
        tapText(panel.requireView().findViewById<View>(R.id.tab_index)!!, "Local")
        var local: com.landefen.vika.chat.modules.music.fragment.RoomLocalMusicFragment? = null
        waitUntil {
            local = panel.childFragmentManager.fragments.filterIsInstance<com.landefen.vika.chat.modules.music.fragment.RoomLocalMusicFragment>().firstOrNull()
            local?.view != null
        }
        // "+" then "add local music" opens the phone's songs.
        local!!.requireView().findViewById<View>(R.id.music_add)!!.performClick()
        // The add button opens a popup window, taken as the latest one.
        val popup = shadowOf(app).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.add_local_music)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val room = com.landefen.vika.chat.modules.room.roomController
        // startedScreen reads the intent the room started for the picker, which is then built here
        // by hand.
        val intent = com.landefen.vika.chat.modules.room.startedScreen(com.landefen.vika.chat.modules.music.activity.RoomAddMusicActivity::class.java)!!
        // The room is paused while the picker runs and resumed after the picker is destroyed,
        // following the lifecycle of one screen opened over another.
        room.pause()
        val add = org.robolectric.Robolectric.buildActivity(com.landefen.vika.chat.modules.music.activity.RoomAddMusicActivity::class.java, intent).setup()
        val picker = add.get().findViewById<RecyclerView>(R.id.recyclerview)!!
        // Picker rows read artist-title; the wait ends once the second song has loaded.
        waitUntil { shows(picker, "Quang-Night bus") }
        row(picker, "Linh-Sea breeze").performClick()
        row(picker, "Quang-Night bus").performClick()
        add.get().findViewById<View>(R.id.commit)!!.performClick()
        // Commit finishes the picker.
        waitUntil { add.get().isFinishing }
        add.pause().stop().destroy()
        room.resume()
        // Both are on the local list; "Add music" on one plays it in the room.
        var list: RecyclerView? = null
        waitUntil {
            list = local!!.view?.findViewById(R.id.lrecyclerview)
            list != null && shows(list!!, "Sea breeze") && shows(list!!, "Night bus")
        }
        // Add music on this row starts the song in the room.
        row(list!!, "Night bus").findViewById<View>(R.id.button)!!.performClick()
        // RoomMusicManager reports Start with the Night bus song as the current one.
        waitUntil { com.landefen.vika.chat.modules.music.RoomMusicManager.getNowStatus() == com.landefen.vika.chat.modules.music.RoomMusicManager.MusicStatus.Start &&
            com.landefen.vika.chat.modules.music.RoomMusicManager.getNowMusic()?.music?.name == "Night bus" }
    }

    @Test
    fun aPhoneSongUploadedGoesToMyCloudMusic() {
        phoneMusic()
        val panel = musicPanel()
        tapText(panel.requireView().findViewById<View>(R.id.tab_index)!!, "Local")
        var local: com.landefen.vika.chat.modules.music.fragment.RoomLocalMusicFragment? = null
        waitUntil {
            local = panel.childFragmentManager.fragments.filterIsInstance<com.landefen.vika.chat.modules.music.fragment.RoomLocalMusicFragment>().firstOrNull()
            local?.view != null
        }
        // "+" then "upload music", then the phone's songs to pick from.
        local!!.requireView().findViewById<View>(R.id.music_add)!!.performClick()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.upload_music)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The upload dialog is shown by the voice room fragment, so it is looked up in that
        // fragment's child manager.
        val voice = com.landefen.vika.chat.modules.room.manager.RoomManager.getVoiceRoomFragment()!!
        var upload: UploadMusicDialog? = null
        waitUntil {
            upload = voice.childFragmentManager.findFragmentByTag("UploadMusicDialog") as? UploadMusicDialog
            upload?.view != null
        }
        upload!!.requireView().findViewById<View>(R.id.upload_music)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val room = com.landefen.vika.chat.modules.room.roomController
        // The pick is started for a result from the room activity, and the picker is built from
        // that intent.
        val asked = shadowOf(room.get()).nextStartedActivityForResult
        assertEquals(com.landefen.vika.chat.modules.music.activity.UploadSelectLocalMusicActivity::class.java.name, asked.intent.component!!.className)
        val select = org.robolectric.Robolectric.buildActivity(com.landefen.vika.chat.modules.music.activity.UploadSelectLocalMusicActivity::class.java, asked.intent).setup()
        val picker = select.get().findViewById<RecyclerView>(R.id.recyclerview)!!
        waitUntil { shows(picker, "Linh-Sea breeze") }
        row(picker, "Linh-Sea breeze").performClick()
        select.get().findViewById<View>(R.id.commit)!!.performClick()
        waitUntil { select.get().isFinishing }
        // The picker's result intent is handed back to the room as RESULT_OK, which brings the
        // picked song to the dialog.
        shadowOf(room.get()).receiveResult(asked.intent, android.app.Activity.RESULT_OK, shadowOf(select.get()).resultIntent)
        select.pause().stop().destroy()
        // The dialog lists the song; "commit" uploads it and adds it to my cloud music.
        waitUntil { shows(upload!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!, "Sea breeze") }
        upload!!.requireView().findViewById<View>(R.id.commit)!!.performClick()
        // Commit ends with one cloud_music entry in Backend.
        waitUntil { Backend.store().list("cloud_music").size() == 1 }
        val song = Backend.store().list("cloud_music")[0].asJsonObject
        assertEquals("Sea breeze", song.get("name").asString)
        assertEquals(1002L, song.get("uid").asLong)
        // The stored url starts with user/music/ and the uploader's uid 1002.
        assertTrue(song.get("url").asString.startsWith("user/music/1002-"))
        // After the upload the dialog is gone or no longer showing.
        waitUntil { upload!!.dialog == null || !upload!!.dialog!!.isShowing }
    }
}
