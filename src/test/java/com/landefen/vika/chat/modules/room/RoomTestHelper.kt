/*
 * Drives room entry for the Robolectric tests: openMain signs a user in and builds the main screen
 * with MQTT connected, enterRoom starts a room through RoomHelper, and roomScreen builds the
 * started activity and waits until the room's fragment shows and its topics are subscribed. The
 * controllers are kept in top-level state (opened, mainController, roomController), so later steps
 * such as backToMain and pressHome drive the lifecycle of the same screens, and the next openMain
 * tears them down. Other users act through HTTP requests to the Backend, and pushUntil and
 * sendUntil repeat a send until the app reacts.
 */
package com.landefen.vika.chat.modules.room

import android.os.Looper
import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.landefen.utils.GlobalContext
import com.landefen.utils.MMKVUtils
import com.landefen.vika.chat.UserHelper
import com.landefen.vika.chat.im.listensOn
import com.landefen.vika.chat.im.waitForUserTopic
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.thridparty.LMQ.MqttHelper
import com.landefen.vika.signIn
import com.landefen.vika.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.Backend
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/*
 * Room tests' helpers: a signed-in user enters a room of the stand-in (seed.json "rooms": voice room 1002 owned by
 * Minh, live room 1003 owned by Thu, voice room 1004 owned by Hoa; a user's own room, id = uid, is made on first
 * entry) from the main screen, as a room list entry does; another user's action goes to the stand-in as its own
 * request ([asUser]), and reaches the room as the message the stand-in publishes on the room's topic "room/<id>".
 */

/** The screens the last enterRoom opened; the next one closes them, as the room singletons outlive a test. */
private var opened = mutableListOf<ActivityController<*>>()

/** The main screen of the last [openMain] or [enterRoom]. */
lateinit var mainScreen: MainActivity
    private set
lateinit var mainController: ActivityController<MainActivity>
    private set

/**
 * [uid] signed in on the main screen, connected to the broker and listening on the user's topic as after a login
 * (MqttHelper.initChatServer, which the start page's reply runs). A room left open by an earlier test is closed first,
 * as a new process has none. With [startPage], the start page that a login loads (user/page?name=start) is stored
 * first: its menus lay out the home tab's pages.
 */
fun openMain(uid: Long = 1001, startPage: Boolean = false): MainActivity {
    signIn(uid)
    if (startPage) {
        // As in a fresh process, the process-wide context is this test's application.
        GlobalContext.mContext = RuntimeEnvironment.getApplication()
        // getUserInfo starts the request whose reply stores the index menu; the wait holds until
        // MMKV has it.
        UserHelper.getUserInfo()
        waitUntil { MMKVUtils.getIndexMenu() != null }
    }
    // quiteRoom clears the RoomManager state that a room from an earlier test left in the
    // singletons.
    if (RoomManager.getRoomStateInfo() != null) RoomHelper.quiteRoom()
    // runCatching lets cleanup go on when a controller throws here, for instance a screen
    // backToMain has already destroyed.
    opened.forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
    // setup() runs create, start, resume and makes the screen visible, so the main screen is
    // resumed before a room starts from it.
    mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
    opened.add(mainController)
    mainScreen = mainController.get()
    // The chat server starts here directly, and waitForUserTopic holds until the user's topic is
    // subscribed.
    MqttHelper.initChatServer()
    waitForUserTopic(uid)
    return mainScreen
}

/**
 * [uid] enters room [roomId] from the main screen, as a room list entry does (RoomHelper.enterRoom): the room screen
 * that it starts asks the stand-in's room/in and shows the voice or live room. Returns once the room's fragment is
 * shown; its MQTT topics are being subscribed then (use [pushUntil] for a message that must arrive). [setUp] changes the
 * stand-in's store after the sign-in, which seeds it.
 */
fun enterRoom(roomId: Long, uid: Long = 1001, isRoomLock: Boolean = false, setUp: () -> Unit = {}): BaseRoomActivity {
    val main = openMain(uid)
    setUp()
    // This only records a started intent on the main screen; roomScreen builds the activity from
    // it.
    RoomHelper.enterRoom(main, roomId.toString(), isRoomLock = isRoomLock)
    return roomScreen()
}

/** The room screen of the last [roomScreen]. */
lateinit var roomController: ActivityController<BaseRoomActivity>
    private set

/**
 * The room screen that the last step started from the main screen, created; unless [shown] is false, waited for
 * until it shows its room.
 */
fun roomScreen(shown: Boolean = true): BaseRoomActivity {
    // nextStartedActivity takes the intent off the queue, so each started room screen is built
    // once.
    val intent = shadowOf(mainScreen).nextStartedActivity
        ?: throw AssertionError("no room screen was started")
    // As the system does: the main screen pauses, the room screen comes up, then the main screen stops.
    mainController.pause()
    roomController = Robolectric.buildActivity(BaseRoomActivity::class.java, intent).setup()
    mainController.stop()
    opened.add(roomController)
    // Both checks are needed: the fragment can show while the room's topics are still being
    // subscribed again.
    if (shown) waitUntil { isShown(roomController.get()) && listens() }
    return roomController.get()
}

/**
 * The app listens on the room's topics: the broker holds its subscriptions to them. MqttHelper unsubscribes all its
 * topics before it subscribes them again, and the room's messages in between are lost, as on a phone.
 */
private fun listens(): Boolean = RoomManager.getRoomStateInfo()!!.room_chat_topic.orEmpty().all { listensOn(it, MMKVUtils.getUid()) }

/** The room screen has finished (closed or minimised): the main screen comes back, then the room screen goes. */
fun backToMain(): MainActivity {
    // The order follows the system: the room pauses, the main screen restarts and resumes, then
    // the room stops and is destroyed.
    roomController.pause()
    mainController.restart().resume()
    roomController.stop().destroy()
    return mainScreen
}

/** The home key: the open screens pause and stop, and the app is in the background. */
fun pressHome() {
    // Only the room screen is paused and stopped; roomScreen already stopped the main screen.
    roomController.pause()
    roomController.stop()
}

/** The room's fragment (live or voice, as the room is) is on the room screen, with the room's state. */
fun isShown(room: BaseRoomActivity): Boolean {
    // No room state, whether the room is still entering or was closed, counts as not shown.
    val state = RoomManager.getRoomStateInfo() ?: return false
    // is_live equal to 1 picks the live fragment; any other value, 0 included, picks the voice
    // fragment.
    val tag = if (state.is_live == 1) "LiveRoomFragment" else "VoiceRoomFragment"
    val fragment = room.supportFragmentManager.findFragmentByTag(tag) ?: return false
    // A fragment that is hidden, or whose view is not yet inflated, counts as not shown.
    return fragment.isAdded && !fragment.isHidden && fragment.view != null
}

/**
 * Another user's request to the stand-in (which checks no signature), e.g. `asUser(1003, "room/in", "id" to "1002")`:
 * what the stand-in stores and publishes for it reaches the app as it would from that user's phone.
 */
fun asUser(uid: Long, path: String, vararg params: Pair<String, Any>): JsonObject {
    // _uid goes first and tells the Backend whom the request is from; each value goes through
    // toString and URL encoding, so asUser(1003, "room/in", "id" to 1002) requests
    // room/in?_uid=1003&id=1002.
    val query = (listOf("_uid" to uid) + params).joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v.toString(), "UTF-8") }
    // useCaches is turned off so that repeating the same request in sendUntil reaches the Backend
    // each time.
    val connection = URL(Backend.url() + path + "?" + query).openConnection() as HttpURLConnection
    connection.useCaches = false
    // Statuses of 400 and above come on the error stream, where reading inputStream would throw;
    // both bodies are parsed the same way.
    val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
    // The body must be a JSON object; any other body makes the parse throw.
    return stream.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
}

/**
 * Publishes [message] on [topic] until the app has done what [done] checks: the app may still be subscribing. The
 * message keeps its msg_id, so the app takes it once however often it goes out.
 */
fun pushUntil(topic: String, message: JsonObject, seconds: Int = 10, done: () -> Boolean) =
    sendUntil(seconds, { Backend.push(topic, message) }, done)

/** Does [send] (e.g. another user's [asUser] call, which the stand-in publishes) every half second until [done]. */
fun sendUntil(seconds: Int = 10, send: () -> Unit, done: () -> Boolean) {
    // Each round sends once, then checks up to ten times with 50 ms sleeps; with the default 10
    // seconds that is 20 sends about half a second apart.
    repeat(seconds * 2) {
        send()
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            // This return leaves sendUntil itself, as soon as a check holds after idling the
            // looper.
            if (done()) return
            Thread.sleep(50)
        }
    }
    throw AssertionError("not done within $seconds s")
}

/** Taps the item of the last menu or dialog shown (PopMenuView, PopConfirmView...) whose text is [text]. */
fun clickMenuItem(text: String) {
    // Only the latest dialog's window is searched.
    val root = ShadowDialog.getLatestDialog()?.window?.decorView ?: throw AssertionError("no dialog is shown")
    val found = ArrayList<View>()
    // Matches by contained text; the first clickable match is tapped, else the first match, since
    // the text may sit on a non-clickable child.
    root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    (found.firstOrNull { it.isClickable } ?: found.firstOrNull() ?: throw AssertionError("no item $text")).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps the view [id] of the last dialog shown (a PopConfirmView's R.id.yes, say). */
fun clickDialogView(id: Int) {
    val dialog = ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog is shown")
    (dialog.findViewById<View>(id) ?: throw AssertionError("no such view in the dialog")).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
