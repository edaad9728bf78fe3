/*
 * Waits for an already queued song to finish preloading: a failure skips to the next song, and
 * success starts playback only if the preloaded id still matches RoomMusicManager.nowMusic.
 */
package com.landefen.vika.chat.modules.music

import android.text.TextUtils
import com.landefen.utils.model.MusicPlayData
import com.tencent.txcopyrightedmedia.ITXMusicPreloadCallback

class RoomMusicManagerPreLoadedCallback (
    private val music: MusicPlayData) : ITXMusicPreloadCallback {
    override fun onPreloadStart(musicId: String?) {

    }

    override fun onPreloadProgress(musicId: String?, progress: Float) {

    }

    override fun onPreloadComplete(musicId: String?, errorCode: Int, errMsg: String?) {
        if (0 != errorCode) {
            RoomMusicManager.nextMusic()
        } else {
            // A preload for a song that is no longer current is ignored.
            if (null != RoomMusicManager.nowMusic && TextUtils.equals(RoomMusicManager.nowMusic!!.music.musicId, musicId)) {
                RoomMusicManager.startMusicPlay(music)
            }
        }
    }
}
