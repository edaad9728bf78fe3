/*
 * Top-level helpers shared by the chat tests. callAs sends a GET to the Backend's url as any uid.
 * freshProcess clears static app state by reflection, and startMain combines it with an EventProbe
 * and waitForUserTopic so that MainActivity is returned only once the chat list has loaded and the
 * broker subscription exists. tapMenu walks the latest dialog's views to click a menu item by its
 * text. listensOn and appClient read MqttHelper's private client and compare its id with the
 * broker's subscribers.
 */
package com.landefen.vika.chat.im

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.thridparty.LMQ.MqttHelper
import com.landefen.vika.waitUntil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import server.Backend
import java.net.URL
import java.net.URLEncoder

/*
 * Helpers of the private message, guild and payment tests: another user's calls to the backend stand-in, and
 * waiting until the app listens on the user's own broker topic.
 */

/** Another user's request to the stand-in, as their app makes it (no signature is checked): its plain reply. */
fun callAs(uid: Long, path: String, vararg params: Pair<String, Any>): JsonObject {
    // Each pair becomes "&name=value", with the value URL-encoded and "+" replaced by "%20"; for
    // example ("content" to "a b") gives "&content=a%20b", and an ampersand in a value stays
    // encoded as %26.
    val query = params.joinToString("") { "&${it.first}=" + URLEncoder.encode(it.second.toString(), "UTF-8").replace("+", "%20") }
    // The caller is named by the _uid parameter, which comes first; asJsonObject throws if the
    // reply body is not a JSON object.
    return JsonParser.parseString(URL("${Backend.url()}$path?_uid=$uid$query").readText()).asJsonObject
}

/**
 * As in a fresh process: the app's event bus has no subscribers (Robolectric destroys no screen at a test's end, so the
 * screens of earlier tests would still get and raise events, such as their chat list reloads), and no chat server
 * request is in flight (one that an earlier test left unanswered would keep MqttHelper from asking again) and no chat
 * list is loaded yet.
 */
fun freshProcess() {
    // With the private static defaultInstance set to null, the next EventBus.getDefault() builds a
    // new bus that has no subscribers.
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    // isGetChatServer is a private static, reached by reflection; getDeclaredField throws
    // NoSuchFieldException if the field is renamed.
    MqttHelper::class.java.getDeclaredField("isGetChatServer").apply { isAccessible = true }.set(null, false)
    AppHelper.chatLoaded = false
}

/** Listens for an app event (an EventBus map) of one type. */
class EventProbe(private val type: String) {
    /**
     * Volatile, because EventBus delivers to this subscriber on the thread that posts while
     * waitUntil reads the flag on the test thread.
     */
    @Volatile var heard = false

    @Subscribe
    fun onMessageEvent(event: Any?) {
        // Every event is received, but only a HashMap whose "type" entry equals [type] sets the
        // flag, and the flag never goes back to false.
        if ((event as? HashMap<*, *>)?.get("type") == type) heard = true
    }
}

/**
 * The signed-in user's main screen as the app opens it on a restart (SplashActivity, a user stored): it loads the
 * session's start profile (UserHelper.getUserInfo), which loads the chat list (load_chat_list_finish) and connects the
 * broker client, here waited for until it listens on the user's topic.
 */
fun startMain(uid: Long): MainActivity {
    freshProcess()
    val loaded = EventProbe("load_chat_list_finish")
    // The probe is registered before the activity is built, so a load_chat_list_finish posted
    // during setup is not missed.
    EventBus.getDefault().register(loaded)
    try {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { loaded.heard }
        waitForUserTopic(uid)
        return main
    } finally {
        // The probe is unregistered even when a wait fails, so it never stays on the bus into the
        // next test.
        EventBus.getDefault().unregister(loaded)
    }
}

/** Taps the item of the app's menu popup (PopMenuView) that shows last. */
fun tapMenu(text: String) {
    // Only the most recently shown dialog is searched, so an older menu that is still open is
    // ignored.
    val root = ShadowDialog.getLatestDialog().window!!.decorView
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == text -> v
        // The search is depth-first, and the first TextView whose text matches exactly wins.
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    (find(root) ?: throw AssertionError("no menu item $text")).performClick()
    // Idling the main looper runs what the click queued before the caller checks results.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Whether the broker holds the subscription of [uid]'s app to [topic] (a message pushed on it reaches the app). An
 * earlier test's client of the same user may still be on the broker, so the app's current client is asked for.
 */
fun listensOn(topic: String, uid: Long): Boolean =
    appClient()?.let { it.startsWith("app-$uid-") && Backend.subscribers(topic).contains(it) } == true

/** The broker client id of the app's current connection (MqttHelper's client), or null before it has one. */
fun appClient(): String? = (MqttHelper::class.java.getDeclaredField("mqttAndroidClient").apply { isAccessible = true }
    .get(null) as org.eclipse.paho.android.service.MqttAndroidClient?)?.clientId

/**
 * Waits until the app's broker client is connected and subscribed to "user/<uid>": a subscription comes just after the
 * connection, once MqttHelper has unsubscribed its topics to subscribe them again.
 */
fun waitForUserTopic(uid: Long) = waitUntil { listensOn("user/$uid", uid) }
