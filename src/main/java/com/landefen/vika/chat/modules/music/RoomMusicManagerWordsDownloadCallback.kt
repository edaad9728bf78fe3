/*
 * Handles completion the same way as the lyrics change callback: it stores the local path in
 * RoomMusicManager.urlWords. When lyrics are shown, it posts EventBusUtils.initRoomMusicView
 * before changeMusicWords, so receivers get the init event ahead of the new lyrics path.
 */
package com.landefen.vika.chat.modules.music

import com.landefen.utils.EventBusUtils
import com.landefen.utils.download.DownloadStatus

object RoomMusicManagerWordsDownloadCallback : Function1<DownloadStatus, Unit> {
    override fun invoke(status: DownloadStatus) {
        // Only Done acts here. Failed and in-progress downloads leave the lyrics path as
        // it was.
        when (status) {
            is DownloadStatus.Done -> {
                // The path is saved whether or not lyrics are shown, so showing them later can
                // reuse it.
                RoomMusicManager.urlWords = status.file.absolutePath
                if (RoomMusicManager.showMusicWords) {
                    EventBusUtils.initRoomMusicView()
                    EventBusUtils.changeMusicWords(RoomMusicManager.urlWords)
                }
            }

            is DownloadStatus.Error -> {}
            is DownloadStatus.Progress -> {}
        }
    }
}
