package com.landefen.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class UploadManagerTest {

    @Test
    fun nothingToUploadAnswersNullWithoutAskingForATicket() {
        val results = mutableListOf<Any?>("unset")
        UploadManager.startUploadImageList(UploadManager.TYPE_AVATAR, emptyList()) { results[0] = it }
        UploadManager.startUploadFilePath(UploadManager.TYPE_MSG_AUDIO, null) { results.add(it) }
        assertEquals(listOf(null, null), results)
    }
}
