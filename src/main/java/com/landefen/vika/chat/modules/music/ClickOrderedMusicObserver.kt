/*
 * Music play observer that ignores start and progress callbacks and calls
 * RoomMusicManager.nextMusic once a track completes.
 */
package com.landefen.vika.chat.modules.music

import com.tencent.liteav.audio.TXAudioEffectManager

internal class ClickOrderedMusicObserver : TXAudioEffectManager.TXMusicPlayObserver {

    override fun onStart(id: Int, errCode: Int) {}

    override fun onPlayProgress(id: Int, curPtsMS: Long, durationMS: Long) {}

    /**
     * Runs whatever errCode is, so a failed track also moves on.
     */
    override fun onComplete(id: Int, errCode: Int) {
        RoomMusicManager.nextMusic()
    }

}
