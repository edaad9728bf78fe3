/*
 * Checks the locked-screen push path. User 1001 signs in and opens the main screen, the keyguard
 * is marked locked, and user 1002 sends a text message. The test then waits for an activity start
 * aimed at LockPushActivity and builds that card from the same intent. The card must show the
 * sender's nickname and the message text. A tap on its root must start ChatViewActivity for the
 * sender.
 */
package com.landefen.vika.chat.im.utils

import android.app.KeyguardManager
import android.content.Intent
import android.widget.TextView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.im.callAs
import com.landefen.vika.chat.im.ui.ChatViewActivity
import com.landefen.vika.chat.im.startMain
import com.landefen.vika.chat.modules.LockPushActivity
import com.landefen.vika.signIn
import com.landefen.vika.waitUntil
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

/** A message pushed while the screen is locked shows as a card over it, which opens the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class PushUtilsTest {

    @After
    fun stopApp() {
        // Both steps run after every test, so the next one can start Koin again and begin from a
        // reset ShadowMMKV.
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun lockedScreenShowsCardThatOpensChat() {
        val app = RuntimeEnvironment.getApplication()
        signIn(1001)
        startMain(1001)
        // The keyguard is locked before the message arrives, because the card is what the test
        // expects on a locked screen.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        callAs(1002, "msg/text", "to_uid" to 1001, "content" to "hi")
        var card: Intent? = null
        // Each poll drains recorded activity starts until it reaches the LockPushActivity one:
        // nextStartedActivity returns null when none are left, which ends the sequence. Other
        // starts met on the way, such as screens opened by startMain, are consumed and dropped.
        waitUntil { generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == LockPushActivity::class.java.name }?.also { card = it } != null }

        // The card is built from the very intent the app started, so its extras are the ones the
        // push carried.
        val push = Robolectric.buildActivity(LockPushActivity::class.java, card).setup().get()
        assertEquals("Minh", push.findViewById<TextView>(R.id.nickname)!!.text.toString())
        assertEquals("hi", push.findViewById<TextView>(R.id.content)!!.text.toString())
        push.findViewById<android.view.View>(R.id.root)!!.performClick()
        val chat = shadowOf(push).nextStartedActivity
        assertEquals(ChatViewActivity::class.java.name, chat.component!!.className)
        // The chat must be keyed by the sender's uid, 1002, read as a long extra with 0 as the
        // fallback.
        assertEquals(1002L, chat.getLongExtra("uid", 0))
    }
}
