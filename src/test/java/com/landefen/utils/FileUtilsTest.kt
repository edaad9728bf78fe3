package com.landefen.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileUtilsTest {

    @Before
    fun setUp() {
        GlobalContext.mContext = RuntimeEnvironment.getApplication()
    }

    @Test
    fun theLogIsZippedForUploadAndNothingIsZippedWithoutALog() {
        assertNull(FileUtils.zipLog())

        File(FileUtils.getLogCacheDir(), "log.txt").writeText("2024-01-01 crash\n")
        val zip = FileUtils.zipLog()!!
        ZipFile(zip).use {
            val entry = it.getEntry("log.txt")
            assertEquals("2024-01-01 crash\n", it.getInputStream(entry).readBytes().decodeToString())
        }
    }
}
