/*
 * Observes playback of one song: start shows the lyrics, progress drives the lyric time and, in a
 * live room, SEI messages carrying the song's lyricsUrl, and completion advances to the next song.
 */
package com.landefen.vika.chat.modules.music

import com.landefen.utils.EventBusUtils
import com.landefen.utils.model.MusicPlayData
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.tencent.liteav.audio.TXAudioEffectManager

@Suppress("DEPRECATION")
class RoomMusicManagerStartMusicPlay(private val music: MusicPlayData) : TXAudioEffectManager.TXMusicPlayObserver {
    override fun onStart(id: Int, errCode: Int) {
        EventBusUtils.showMusicLrc()
    }

    override fun onPlayProgress(id: Int, curPtsMS: Long, durationMS: Long) {
        try {
            // Progress is only forwarded while lyrics are shown and the status is Start, and the
            // callback returns when roomStateInfo is null.
            if (RoomMusicManager.showMusicWords && RoomMusicManager.nowStatus == RoomMusicManager.MusicStatus.Start) {
                val roomInfoData = RoomManager.roomStateInfo ?: return
                EventBusUtils.updateRoomMusicTime(curPtsMS)
                if (roomInfoData.is_live == 1) {
                    RoomMusicManager.sendSeiMsg(curPtsMS, music.lyricsUrl, false)
                }
            }
        }catch (e:Throwable){
            //忽略进度回调中的异常
        }

    }

    override fun onComplete(id: Int, errCode: Int) {
        RoomMusicManager.nextMusic()
    }
}
