package com.landefen.vika.chat.viewmodel

import android.app.Application

import com.landefen.vika.chat.model.CloudMusicData
import com.landefen.vika.chat.model.DownloadMusicData
import com.landefen.vika.chat.utils.ApiUtils

class AddCloudMusicViewModel(app: Application) : RepositoryViewModel(app) {
    /**
     * Both list calls use the same endpoint. The page or search text is appended as a query
     * suffix, and the search text is URL-encoded here.
     */
    suspend fun getMusicUserMusicList(page: Int) = requestRepository(
        ApiUtils.getApiMusicUserMusicList("&page=$page"),
        CloudMusicData::class.java
    )

    suspend fun getSearchMusicList(text: String) = requestRepository(
        ApiUtils.getApiMusicUserMusicList("&search=${android.net.Uri.encode(text)}"),
        CloudMusicData::class.java
    )

    /**
     * Download details come from a separate endpoint, keyed by the music id.
     */
    suspend fun getApiMusicDownloadList(id: String) = requestRepository(
        ApiUtils.getApiMusicDownloadList("&id=$id"),
        DownloadMusicData::class.java
    )
}
