/*
 * Drives random dating from the message tab to a connected call. User 1001 opens the main screen
 * and is granted camera and microphone. The dating button in the ChatListFragment then starts
 * AvChatDatingActivity, which the test builds from the started intent. Backend's store must then
 * hold 1001 in its "dating" list and one video call for each matched uid. Once uid 1002 answers,
 * AvChatViewActivity must open for that uid, tagged with AvType.DATING, and the radar screen must
 * finish. After the radar is destroyed, 1001 must be gone from the dating list.
 */
package com.landefen.vika.chat.modules.avchat.activity

import android.Manifest
import android.os.Looper
import android.view.View
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.utils.middleware.AvType
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.im.ui.ChatListFragment
import com.landefen.vika.chat.im.waitForUserTopic
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.startedScreen
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Backend

/**
 * Random dating from the message tab's dating button. The radar screen (AvChatDatingActivity) asks the
 * stand-in for users to match and video-calls each of them (msg/chat-to); the first who answers opens the call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class AvChatDatingActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun datingCallsTheUsersFoundAndTheOneWhoAnswersIsOnTheCall() {
        val main = openMain(1001)
        waitForUserTopic(1001)
        // Camera and audio are granted before the tap, as the video calls that follow use both.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        main.binding.tabhost.setCurrentTabByTag(MainActivity.TAB_MSG)
        // Idling the main looper lets the tab switch commit its fragment, so the lookup by TAB_MSG
        // can find the ChatListFragment.
        shadowOf(Looper.getMainLooper()).idle()
        val messages = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_MSG) as ChatListFragment
        messages.requireView().findViewById<View>(R.id.dating_click)!!.performClick()
        val radar = startedScreen(AvChatDatingActivity::class.java)!!
        val dating = Robolectric.buildActivity(AvChatDatingActivity::class.java, radar).setup()
        // Three users are found, and each is called, each by its own request, so in any order.
        waitUntil { Backend.store().list("calls").size() == 3 }
        // The dating list stores uids as JSON numbers, so the check compares against a
        // JsonPrimitive of 1001L.
        assertTrue(Backend.store().list("dating").contains(com.google.gson.JsonPrimitive(1001L)))
        // Sorting the called uids makes the comparison independent of that order.
        assertEquals(listOf(1002L, 1003L, 1005L), Backend.store().list("calls").map { it.asJsonObject.get("to_uid").asLong }.sorted())
        assertTrue(Backend.store().list("calls").all { it.asJsonObject.get("type").asString == "video" })
        // Minh answers: the call screen opens on the match, and the radar closes.
        asUser(1002, "msg/chat-start", "type" to "video", "to_uid" to 1001, "answer" to 1)
        var call: android.content.Intent? = null
        waitUntil { startedScreen(AvChatViewActivity::class.java)?.also { call = it } != null }
        assertEquals(1002L, call!!.getLongExtra("to_uid", 0))
        assertEquals(AvType.DATING, call!!.getSerializableExtra("created_from"))
        // The radar must finish by itself once the call opens; only after that does the test run
        // the rest of its lifecycle.
        waitUntil { dating.get().isFinishing }
        dating.pause().stop().destroy()
        // The removal of 1001 from the dating list is polled, since it need not have happened by
        // the time destroy returns.
        waitUntil { !Backend.store().list("dating").contains(com.google.gson.JsonPrimitive(1001L)) }
    }
}
