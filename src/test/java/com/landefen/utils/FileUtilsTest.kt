/*
 * Tests log zipping in FileUtils and the path by which a server request makes the app upload the
 * zipped log. The first test shows that zipLog returns null when there is no log, and otherwise a
 * zip holding log.txt. The second test signs in, starts the main screen, loads user info and
 * writes a log. It then pushes an upload_log message to the user's topic every half second until
 * the backend records a token request. Finally it checks the token type, that the zip was deleted,
 * and that the stored object belongs to the user.
 */
package com.landefen.utils

import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.UserHelper
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.signIn
import com.landefen.vika.waitUntil
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.Backend
import java.io.File
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class FileUtilsTest {

    @After
    fun stopApp() {
        // The DI container and the in-memory store outlive a test, so both are cleared here.
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun theLogIsZippedForUploadAndNothingIsZippedWithoutALog() {
        GlobalContext.mContext = RuntimeEnvironment.getApplication()
        // Before any log file exists, nothing is zipped and null comes back.
        assertNull(FileUtils.zipLog())

        File(FileUtils.getLogCacheDir(), "log.txt").writeText("2024-01-01 crash\n")
        val zip = FileUtils.zipLog()!!
        // The entry keeps the plain name log.txt and the exact contents written above.
        ZipFile(zip).use {
            val entry = it.getEntry("log.txt")
            assertEquals("2024-01-01 crash\n", it.getInputStream(entry).readBytes().decodeToString())
        }
    }

    // U10, U1: when the server asks for the log, it goes up zipped to the object storage, and the zip is deleted.
    @Test
    fun theLogGoesUpWhenTheServerAsksForIt() {
        // As in a fresh process, the libraries' global context is this application (the class keeps the first test's).
        GlobalContext.mContext = RuntimeEnvironment.getApplication()
        signIn(1001)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // As a login does once it has stored the user: the session's start page, then the chat server.
        UserHelper.getUserInfo()
        File(FileUtils.getLogCacheDir(), "log.txt").writeText("2024-01-01 crash\n")

        // The server asks until the app, once subscribed to its own topic, takes it up.
        var asked = 0L
        waitUntil {
            // Pushes at most once every 500 ms, so a message sent before the subscription is
            // repeated rather than lost.
            if (System.currentTimeMillis() - asked > 500) {
                asked = System.currentTimeMillis()
                Backend.push("user/1001", JsonObject().apply { addProperty("type", "upload_log") })
            }
            // A token request ends the wait; its type is checked next.
            Backend.lastCall("file/get-token") != null
        }
        assertEquals("zip", Backend.lastCall("file/get-token")!!.param("type"))
        // The zip is removed after the upload, which comes after the token request, so its removal
        // is awaited separately.
        waitUntil { !File(FileUtils.getZipCacheDir(), "log.zip").exists() }
        // The backend's object record of type zip carries the uploader's uid.
        val stored = Backend.store().find("oss_objects", "type", "zip")!!
        assertEquals(1001L, stored.get("uid").asLong)
    }
}
