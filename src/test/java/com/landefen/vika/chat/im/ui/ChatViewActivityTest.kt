/*
 * Runs the private chat between user 1001 and user 1002, named Minh, against the backend, from the
 * message tab to the stored message. openChatWithMinh posts a text as 1002, waits for its
 * conversation row, clicks it and builds ChatViewActivity from the intent that the click started.
 * Tests then send through the text input or the gift, voice and photo controls. They compare the
 * last adapter item and its state, where the asserts use 3 for sending, 1 for sent and 2 for
 * failed, with what Backend.store holds in messages, users and oss_objects.
 */
package com.landefen.vika.chat.im.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.RecorderUtil
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.adapter.ChatListAdapter
import com.landefen.vika.chat.common.im.gift.ChatGiftDialog
import com.landefen.vika.chat.im.adapters.ChatViewAdapter
import com.landefen.vika.chat.im.callAs
import com.landefen.vika.chat.im.startMain
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.session.gift.GiftFragment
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
import org.robolectric.shadows.ShadowToast
import server.Backend
import java.io.File
import java.time.Duration

/**
 * The private chat, opened from its conversation on the message tab, sends typed text through
 * the chat's repository (RepositoryViewModel), and a gift picked in its gift panel with it; a refusal of the server shows
 * its message and marks the bubble failed. A held voice button and a picked photo go up to the object storage first,
 * then out as a voice or picture message that names the stored object.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class ChatViewActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /** Minh writes "hi"; the user taps his conversation on the message tab, and the chat opens with his card loaded. */
    private fun openChatWithMinh(): ChatViewActivity {
        signIn(1001)
        val main = startMain(1001)
        // Switching tabs commits the message fragment, which exists only once the main looper has
        // run; the idle on the next line does that.
        main.binding.tabhost.setCurrentTabByTag(MainActivity.TAB_MSG)
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_MSG) as ChatListFragment
        // Sent as 1002, so the conversation that appears on 1001's message tab is Minh's.
        callAs(1002, "msg/text", "to_uid" to 1001, "content" to "hi")
        waitUntil { list.adapter.itemCount == 1 }
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.lrecyclerview)!!
        // The list is measured and laid out at 1080 by 1920 by hand so that it binds child views
        // for its rows; without that the row has no view to click.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) }
            .filterIsInstance<ChatListAdapter.ViewHolder>().single().itemView.performClick()
        // The row's click starts the chat through an intent; the test checks its target and then
        // builds the activity from that same intent.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ChatViewActivity::class.java.name, opened.component!!.className)
        val chat = Robolectric.buildActivity(ChatViewActivity::class.java, opened).setup().get()
        // The top bar shows the row's name at once; the card (user/page), without which the input sends nothing, and the
        // stored messages (read on the IO dispatcher) come later.
        waitUntil {
            chat.binding.nickname.text.toString() == "Minh" && chat.binding.itemNickname.text.toString() == "Minh" &&
                chat.shown.mDatas.any { it.data.content == "hi" }
        }
        return chat
    }

    private fun ChatViewActivity.send(text: String) {
        findViewById<EditText>(R.id.edit_text)!!.setText(text)
        findViewById<View>(R.id.btn_send)!!.performClick()
    }

    /**
     * The chat list's adapter, whose mDatas the tests read to see each bubble and its state.
     */
    private val ChatViewActivity.shown get() = binding.lrecyclerview.adapter as ChatViewAdapter

    @Test
    fun typedTextShowsSendingThenSentAndReachesTheOtherUser() {
        val chat = openChatWithMinh()
        chat.send("hello")
        val mine = chat.shown.mDatas.last()
        assertEquals("hello", mine.data.content)
        // State 3 is read at once after the tap, before the send call has returned.
        assertEquals(3, mine.state)
        waitUntil { chat.shown.mDatas.last().state == 1 }
        val stored = Backend.store().list("messages").last().asJsonObject
        // Sender, recipient and text of the message the backend stored last, compared as one list.
        assertEquals(listOf(1001L, 1002L, "hello"), listOf(stored["uid"].asLong, stored["to_uid"].asLong, stored["data"].asJsonObject["content"].asString))
        // The input is cleared once the text has been sent.
        assertEquals("", chat.findViewById<EditText>(R.id.edit_text)!!.text.toString())
    }

    @Test
    fun textWithAnAmpersandReachesTheOtherUserWhole() {
        val chat = openChatWithMinh()
        // An unescaped "&" would split a form or query parameter; the stored content must equal
        // the typed text exactly.
        chat.send("fish & chips")
        waitUntil { chat.shown.mDatas.last().state == 1 }
        assertEquals("fish & chips", Backend.store().list("messages").last().asJsonObject["data"].asJsonObject["content"].asString)
    }

    @Test
    fun refusedTextShowsTheServersMessageAndFails() {
        val chat = openChatWithMinh()
        // Minh blacklists user 1001, so the server refuses the next message from 1001.
        callAs(1002, "user-blacklist/create", "uid" to 1001)
        val before = Backend.store().list("messages").size()
        chat.send("hello?")
        waitUntil { chat.shown.mDatas.last().state == 2 }
        // The toast shows the text of the server's refusal.
        assertEquals("You can't message this user", ShadowToast.getTextOfLatestToast())
        // The refused message is not stored: the count of messages is the same as before the send.
        assertEquals(before, Backend.store().list("messages").size())
    }

    @Test
    fun giftPickedInThePanelGoesWithTheTextAndCostsItsCoins() {
        val chat = openChatWithMinh()
        chat.findViewById<View>(R.id.gift_button)!!.performClick()
        var page: GiftFragment? = null
        // Each pass runs the main looper, since the panel and its gift page appear only after
        // fragment transactions and a loaded gift list.
        waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            val panel = chat.supportFragmentManager.fragments.filterIsInstance<ChatGiftDialog>().firstOrNull()
            page = panel?.childFragmentManager?.fragments?.filterIsInstance<GiftFragment>()?.firstOrNull { it.selectedGift != null }
            page != null
        }
        assertEquals("Rose", page!!.selectedGift!!.name)
        // The panel's send button only picks the gift for the chat; the gift goes out with the
        // next text.
        page!!.requireView().findViewById<View>(R.id.button_send_gift)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        chat.send("enjoy")
        shadowOf(Looper.getMainLooper()).idle()
        // A gift is asked about once more before it goes.
        val ask = chat.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog
        ask.requireView().findViewById<View>(R.id.confirm_view)!!.performClick()
        waitUntil { chat.shown.mDatas.last().data.content == "enjoy" && chat.shown.mDatas.last().state == 1 }
        // User 1001's bean balance after the gift has been sent.
        assertEquals(4990, Backend.store().user(1001)!!["bean"].asInt)
        val stored = Backend.store().list("messages").last().asJsonObject["data"].asJsonObject
        // The stored message carries data_type gift_msg and the picked gift's name next to its
        // text.
        assertEquals(listOf("gift_msg", "Rose"), listOf(stored["data_type"].asString, stored["gift"].asJsonObject["name"].asString))
    }

    @Test
    fun giftPanelShownOnItsOwnOpensOverTheChat() {
        val chat = openChatWithMinh()
        // The panel is given the other user's uid and nickname as arguments and shown with no host
        // passed in.
        val panel = ChatGiftDialog().apply { arguments = Bundle().apply { putLong("uid", 1002); putString("nickname", "Minh") } }
        panel.show()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one panel among the chat's fragments, so show() attached it to the open chat
        // activity.
        assertEquals(listOf(panel), chat.supportFragmentManager.fragments.filterIsInstance<ChatGiftDialog>())
    }

    /** The last message that the stand-in stored, with the storage object its url names. */
    private fun storedWithObject(): Pair<com.google.gson.JsonObject, com.google.gson.JsonObject?> {
        val data = Backend.store().list("messages").last().asJsonObject["data"].asJsonObject
        // The storage object is looked up by the path that the message's url field holds.
        return data to Backend.store().find("oss_objects", "path", data["url"].asString)
    }

    @Test
    fun heldVoiceButtonRecordsAClipThatGoesUpAndOut() {
        // The microphone permission is granted before the chat opens, so recording starts without
        // a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val chat = openChatWithMinh()
        // Switches the input to voice mode, which shows the hold-to-talk button.
        chat.findViewById<View>(R.id.chat_voice)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Held for three seconds and let go on the button.
        val button = chat.findViewById<View>(R.id.chat_voice_image)!!
        // The touch goes to the button's centre in screen coordinates, so both down and up land on
        // the button.
        val at = IntArray(2).also { button.getLocationOnScreen(it) }
        val x = at[0] + button.width / 2f
        val y = at[1] + button.height / 2f
        val down = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // Running the looper for three seconds moves the clock on, giving the clip its recorded
        // duration of 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Robolectric's MediaRecorder writes nothing: the clip the microphone would have made.
        val recorder = chat.javaClass.getDeclaredField("audioRecord\$delegate").apply { isAccessible = true }.get(chat) as Lazy<*>
        File((recorder.value as RecorderUtil).filePath).writeBytes(ByteArray(2048) { it.toByte() })
        // Released at the same point it was pressed, so the clip is sent rather than cancelled.
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))

        waitUntil { chat.shown.mDatas.last().let { it.data.type == "audio" && it.state == 1 } }
        val (stored, upload) = storedWithObject()
        // The message stores the clip's duration as 3, from the three seconds the button was held.
        assertEquals(listOf("audio", 3L), listOf(stored["data_type"].asString, stored["duration"].asLong))
        // The upload is recorded for user 1001 with type msg_audio.
        assertEquals(listOf(1001L, "msg_audio"), listOf(upload!!["uid"].asLong, upload["type"].asString))
        // The bubble's url is the stored object's path, the same as the message's.
        assertEquals(stored["url"].asString, chat.shown.mDatas.last().data.url)
    }

    @Test
    fun pickedPhotoGoesUpAndOutAsAPicture() {
        val chat = openChatWithMinh()
        chat.findViewById<View>(R.id.chat_photo)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The system photo picker hands back the photo that the user chose.
        val photo = File(chat.cacheDir, "beach.jpg").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        // Tapping the photo button started an activity for result, the picker whose result is
        // answered here.
        val pick = shadowOf(chat).nextStartedActivityForResult!!
        // The result carries the file's URI as its data, as a picker returns the chosen photo.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        waitUntil { chat.shown.mDatas.last().let { it.data.type == "picture" && it.state == 1 } }
        val (stored, upload) = storedWithObject()
        assertEquals("picture", stored["data_type"].asString)
        // The picture goes up as an object of user 1001 with type msg_pic.
        assertEquals(listOf(1001L, "msg_pic"), listOf(upload!!["uid"].asLong, upload["type"].asString))
        // The bubble's filename is set to the stored url once the picture has been sent.
        assertEquals(stored["url"].asString, chat.shown.mDatas.last().data.filename)
    }
}
