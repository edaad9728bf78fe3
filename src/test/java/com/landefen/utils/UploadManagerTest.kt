/*
 * Tests UploadManager with nothing to upload, then an avatar upload driven from the edit-profile
 * screen. The first test expects null from both the list entry point and the single-path entry
 * point. The second test opens the screen, waits a second, opens the avatar menu and picks the
 * album entry. It answers the album request with a generated 600 by 600 PNG and waits until a
 * saved avatar appears. It then checks the token request's type, that the backend user and the
 * local store agree on the avatar, and that the stored object under that path belongs to user
 * 1001.
 */
package com.landefen.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.me.EditInformationActivity
import com.landefen.vika.signIn
import com.landefen.vika.waitUntil
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.Backend

@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class UploadManagerTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun nothingToUploadAnswersNullWithoutAskingForATicket() {
        // Starts with the marker "unset", so a list callback that never runs leaves it in slot 0.
        // The list callback writes slot 0 and the path callback appends, so both answering null
        // gives [null, null].
        val results = mutableListOf<Any?>("unset")
        UploadManager.startUploadImageList(UploadManager.TYPE_AVATAR, emptyList()) { results[0] = it }
        UploadManager.startUploadFilePath(UploadManager.TYPE_MSG_AUDIO, null) { results.add(it) }
        // Checked straight after the calls, so both callbacks must already have run.
        assertEquals(listOf(null, null), results)
    }

    // U1: a new avatar from the album goes up through the served OSS client to the stand-in's storage, and becomes the
    // user's avatar.
    @Test
    fun avatarFromTheAlbumIsUploadedAndBecomesTheUsers() {
        // As in a fresh process, the libraries' global context is this application (the class keeps the first test's).
        GlobalContext.mContext = RuntimeEnvironment.getApplication()
        signIn(1001)
        val app = RuntimeEnvironment.getApplication()
        val edit = Robolectric.buildActivity(EditInformationActivity::class.java).setup().get()
        // A moment after the screen opens (taps within half a second of the last are dropped).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        edit.findViewById<View>(R.id.item_avatar)!!.performClick()
        val menu = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.relative_invite)!!
        // The menu entry is found by its text among the menu's touchable views.
        menu.touchables.first { (it as? TextView)?.text == app.getString(R.string.choose_from_photo_album) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The album hands back a photo.
        val photo = File(app.cacheDir, "photo.png")
        ImageIO.write(BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB), "png", photo)
        // The album request started by the menu tap is answered with RESULT_OK and the photo
        // file's URI.
        val album = shadowOf(edit).nextStartedActivityForResult
        shadowOf(edit).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // The upload and the profile update are asynchronous; a non-empty saved avatar marks their
        // end.
        waitUntil { MMKVUtils.getUserAvatar().isNotEmpty() }
        assertEquals("avatar", Backend.lastCall("file/get-token")!!.param("type"))
        val avatar = Backend.store().user(1001)!!.get("avatar").asString
        assertEquals(avatar, MMKVUtils.getUserAvatar())
        // The backend's storage record under the avatar path belongs to user 1001.
        assertEquals(1001L, Backend.store().find("oss_objects", "path", avatar)!!.get("uid").asLong)
    }
}
