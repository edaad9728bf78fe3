/*
 * Plays both sides of a song within one test. User 1002 joins and calls music/play through asUser,
 * and a live pusher created here pushes to the room's stream. sendSeiMessage then carries JSON
 * LyricsMsg payloads, which the listening app turns into lyric lines. lineSung reads the line that
 * the lyrics view currently marks, and the test polls it until the expected line shows.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import com.google.gson.Gson
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.lineSung
import com.landefen.vika.chat.modules.music.lrc.model.LyricsMsg
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.manager.TrtcV2Manager
import com.landefen.vika.chat.modules.room.sendUntil
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.impl.V2TXLivePusherImpl
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The room's lyrics view with its lyric sync: the anchor's phone sends the song's state
 * on its stream as SEI messages (RoomMusicManager.sendSeiMsg); a listener's player hands them to
 * RoomMusicManager.onRecvSEIMsg, which fetches the song's lyrics from where music/play said they are and opens the
 * room's lyrics view, which follows the time that the messages carry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomMusicViewTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun aListenersLyricsFollowTheAnchorsSong() {
        // Lan listens in Minh's voice room, with Minh in it (the room plays his stream while he is). Minh's phone plays
        // Moonlight: music/play says where its lyrics are.
        val room = enterRoom(1002) { asUser(1002, "room/in", "id" to "1002") }
        // The reply's LyricsUrl is sent as musicUrl in every message below, so the listener
        // fetches lyrics from there.
        val lyricsUrl = asUser(1002, "music/play", "music_qid" to "m1", "created_in_type" to "play").get("LyricsUrl").asString
        val minhsPhone = V2TXLivePusherImpl(room, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC)
        // Pushes to the stream id of the room Lan is in, so her player receives the messages.
        minhsPhone.startPush("trtc://cloud.tencent.com/push/${RoomManager.getRoomStateInfo()!!.room_stream_id}?sdkappid=1&userId=1002&usersig=sig")
        // Each message is a serialized LyricsMsg with a status and the song time in milliseconds,
        // sent under the payload type that TrtcV2Manager uses.
        fun send(status: String, time: Long) = minhsPhone.sendSeiMessage(TrtcV2Manager.SEI_PAYLOAD_TYPE,
            Gson().toJson(LyricsMsg().apply { this.status = status; musicUrl = lyricsUrl; currentTime = time }).toByteArray())
        // The song starts, then plays on: Lan's lyrics view opens at the line being sung, and follows it.
        send("next", 0)
        // sendUntil repeats the start message until the view marks the line sung at 1,500 ms.
        sendUntil(send = { send("start", 1500) }) { lineSung(room.window.decorView) == "Light on the sand" }
        // At 2,500 ms the marked line moves on to the next one.
        sendUntil(send = { send("start", 2500) }) { lineSung(room.window.decorView) == "Sing me to morning" }
    }
}
