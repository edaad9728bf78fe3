/*
 * Acts as the listener for a lyrics file download. On completion it stores the local file path in
 * RoomMusicManager.urlWords and, when lyrics display is on, posts that path through
 * EventBusUtils.changeMusicWords.
 */
package com.landefen.vika.chat.modules.music

import com.landefen.utils.EventBusUtils
import com.landefen.utils.download.DownloadStatus

object RoomMusicManagerWordsChangeCallback : Function1<DownloadStatus, Unit> {
    override fun invoke(status: DownloadStatus) {
        // Only a finished download changes state. Error, Unknown and Progress are ignored.
        when (status) {
            is DownloadStatus.Done -> {
                // The path is stored even when lyrics are hidden, so it is already there when they
                // are turned on later.
                RoomMusicManager.urlWords = status.file.absolutePath
                // Only the lyrics file is swapped here; no initRoomMusicView event is posted
                // first.
                if (RoomMusicManager.showMusicWords) {
                    EventBusUtils.changeMusicWords(RoomMusicManager.urlWords)
                }
            }

            is DownloadStatus.Error -> {}
            DownloadStatus.Unknown -> {}
            is DownloadStatus.Progress -> {}
        }
    }
}
