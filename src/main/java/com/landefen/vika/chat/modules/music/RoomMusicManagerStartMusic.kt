/*
 * Its only effect is advancing to the next song when playback completes, whatever the error code.
 */
package com.landefen.vika.chat.modules.music

import com.tencent.liteav.audio.TXAudioEffectManager

object RoomMusicManagerStartMusic : TXAudioEffectManager.TXMusicPlayObserver {
    override fun onStart(id: Int, errCode: Int) {
    }

    override fun onPlayProgress(id: Int, curPtsMS: Long, durationMS: Long) {
    }

    override fun onComplete(id: Int, errCode: Int) {
        RoomMusicManager.nextMusic()
    }
}
