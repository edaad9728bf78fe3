/*
 * As the guild admin, opens the guild page from the me tab, goes to the avatar page and feeds it a
 * photo through a faked album result. It then checks that the guild's stored avatar changed, that
 * the upload token asked for type broker_avatar and that the stored object belongs to user 1001.
 * Last, it checks that going back returns the new avatar path as the page's result. Robolectric
 * does not launch activities started for a result, so the test builds the avatar page itself from
 * the captured intent.
 */
package com.landefen.vika.chat.modules.me

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.landefen.utils.GlobalContext
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.broken.MyBrokerActivity
import com.landefen.vika.waitUntil
import com.landefen.vika.press
import com.landefen.vika.textOf
import java.awt.image.BufferedImage
import java.io.File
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
import server.Backend

/** My guild's avatar, from the me tab's guild page: its admin picks a photo, which becomes the guild's. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class BrokerAvatarActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun anAdminChangesTheGuildsAvatar() {
        // As in a fresh process, the libraries' global context is this application (the class keeps the first test's).
        GlobalContext.mContext = RuntimeEnvironment.getApplication()
        openMeTab().press(R.id.my_broker_receive)
        val guild = started<MyBrokerActivity>()
        // The guild's name appearing means the guild page has loaded, so avatar_iv is tapped only
        // after that.
        waitUntil { guild.textOf(R.id.nickname_tv) == "Lan Guild" }
        guild.press(R.id.avatar_iv)
        val opened = shadowOf(guild).nextStartedActivityForResult
        // The captured intent is handed to buildActivity, so the page gets the same extras the
        // guild page sent.
        val page = Robolectric.buildActivity(BrokerAvatarActivity::class.java, opened.intent).setup().get()
        page.press(R.id.modify)

        // The album hands back a photo.
        val photo = File(page.cacheDir, "photo.png")
        // A real 600 by 600 PNG is written to the page's cache directory, so the picked URI points
        // to a readable image file.
        ImageIO.write(BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB), "png", photo)
        val album = shadowOf(page).nextStartedActivityForResult
        // RESULT_OK with the file URI is what the album would return; the page reacts to it as if
        // the user had picked that photo.
        shadowOf(page).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        val broker = Backend.store().find("brokers", "broker_id", 7L)!!
        // The avatar starts as broker/7.png, and any other value means the upload was stored for
        // broker 7.
        waitUntil { broker["avatar"].asString != "broker/7.png" }
        assertEquals("broker_avatar", Backend.lastCall("file/get-token")!!.param("type"))
        // The new avatar path must match an oss_objects entry uploaded by user 1001.
        assertEquals(1001L, Backend.store().find("oss_objects", "path", broker["avatar"].asString)!!["uid"].asLong)
        // The stand-in stores the avatar before the app has its reply, which the page keeps to hand back.
        waitUntil { page.changeAvatar != null }
        page.press(R.id.item_back)
        // Back hands the stored path back in the avatar extra, so the result must equal the
        // store's value.
        assertEquals(broker["avatar"].asString, shadowOf(page).resultIntent.getStringExtra("avatar"))
    }
}
