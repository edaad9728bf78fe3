/*
 * Reacts to preloading of one ordered song: start and progress become progress events for that
 * song, a failure goes to RoomMusicManager.preLoadError, and success moves the song from
 * orderingMusic into orderedMusic and the database before pareMusic runs.
 */
package com.landefen.vika.chat.modules.music

import android.text.TextUtils
import com.landefen.utils.EventBusUtils
import com.landefen.utils.model.KTVMusicInfoSet
import com.landefen.vika.chat.model.MusicOrderGiftData
import com.tencent.txcopyrightedmedia.ITXMusicPreloadCallback

class RoomMusicManagerPreLoadCallback(
    private val music: KTVMusicInfoSet,
    private val isPay: Boolean,
    private val data: MusicOrderGiftData
) :
    ITXMusicPreloadCallback {
    override fun onPreloadComplete(musicId: String, errorCode: Int, errMsg: String?) {
        if (0 != errorCode) {
            RoomMusicManager.preLoadError(musicId)
        } else {
            // Only the first pending entry with the same musicId is updated and removed, and the
            // break keeps removeAt from disturbing the loop.
            for (index in RoomMusicManager.orderingMusic.indices) {
                val musicData = RoomMusicManager.orderingMusic[index]
                if (TextUtils.equals(musicData.music.musicId, music.musicId)) {
                    musicData.music.progress = 1f
                    EventBusUtils.updateMusicProgress(music.musicId, 1f,0)
                    if (!isPay) {
                        music.isPay = musicData.music.isPay
                    }
                    if (musicData.music.isNeedAdd != 0) {
                        // Each extra count adds data once more, so an isNeedAdd of 2 plus the add
                        // below puts data into orderedMusic three times.
                        for (add in 1..musicData.music.isNeedAdd) {
                            RoomMusicManager.orderSortMusic.add(data)
                            RoomMusicManager.orderedMusic.add(data)
                            RoomMusicManager.addMusicToDb(data)
                        }
                    }
                    RoomMusicManager.orderingMusic.removeAt(index)
                    break
                }
            }
            // This runs even when no pending entry matched.
            RoomMusicManager.orderedMusic.add(data)
            RoomMusicManager.addMusicToDb(data)
            EventBusUtils.updateOrderedMusic(music)
            RoomMusicManager.pareMusic(data)
        }
    }

    /**
     * Events use the stored song's id, not the callback's musicId.
     */
    override fun onPreloadStart(musicId: String?) {
        EventBusUtils.updateMusicProgress(music.musicId, 0f,0)
    }

    override fun onPreloadProgress(musicId: String?, progress: Float) {
        EventBusUtils.updateMusicProgress(music.musicId, progress,0)
    }
}
