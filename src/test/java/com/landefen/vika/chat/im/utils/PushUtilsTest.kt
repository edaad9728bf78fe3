package com.landefen.vika.chat.im.utils

import android.app.KeyguardManager
import android.widget.TextView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.utils.model.ChatMessageData
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.im.ui.ChatViewActivity
import com.landefen.vika.chat.modules.LockPushActivity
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

/** Shell job 42: a message that comes while the screen is locked shows as a card over it, which opens the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class PushUtilsTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun lockedScreenShowsCardThatOpensChat() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val message = ChatMessageData(null, "c1", 2002L, 2002L, 1001L, 0L, 0,
            ChatMessageData.ChatMessageItemData("hi", null, "text", null, null, null, null))
        PushUtils.showNotification(message, "Ann", null)
        val card = shadowOf(app).nextStartedActivity
        assertEquals(LockPushActivity::class.java.name, card.component!!.className)

        val push = Robolectric.buildActivity(LockPushActivity::class.java, card).setup().get()
        assertEquals("Ann", push.findViewById<TextView>(R.id.nickname)!!.text.toString())
        assertEquals("hi", push.findViewById<TextView>(R.id.content)!!.text.toString())
        push.findViewById<android.view.View>(R.id.root)!!.performClick()
        val chat = shadowOf(push).nextStartedActivity
        assertEquals(ChatViewActivity::class.java.name, chat.component!!.className)
        assertEquals(2002L, chat.getLongExtra("uid", 0))
    }
}
