package com.landefen.vika.chat.modules.me

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.R
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowSodium
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.signIn
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.Backend
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.time.Duration
import kotlin.concurrent.thread

/*
 * Steps of the tests of me jobs 35 to 73: the app started on its me tab, taps, the screens that taps open, and the
 * texts that a screen shows.
 */

/** The main screen of a signed-in user of the stand-in's seed, on its me tab. */
fun startOnMe(uid: Long = 1001L): MainActivity {
    signIn(uid)
    PipeRelay.install()
    MMKVUtils.saveServerPublicKey(PipeRelay.serverKey)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.binding.tabhost.setCurrentTabByTag(MainActivity.TAB_ME)
    idle()
    return main
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Clicks a view a moment after the last click (the screens ignore double taps) and runs what the click posted. */
fun View.press() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    performClick()
    idle()
}

fun Activity.press(id: Int) = findViewById<View>(id)!!.press()

fun View.press(id: Int) = findViewById<View>(id)!!.press()

/** Opens the screen that the app last asked for, checked to be a [T], as the system does. */
inline fun <reified T : Activity> started(): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(T::class.java.name, intent?.component?.className)
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/** Confirms the app's confirm popup (PopConfirmView). */
fun confirm() = ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.yes)!!.press()

/** The list of the fragment of type [T] that this screen shows. */
inline fun <reified T : Fragment> FragmentActivity.listOf(id: Int = R.id.lrecyclerview): RecyclerView =
    supportFragmentManager.fragments.filterIsInstance<T>().single().requireView().findViewById(id)!!

fun Activity.textOf(id: Int): String = findViewById<TextView>(id)!!.text.toString()

fun View.textOf(id: Int): String = findViewById<TextView>(id)!!.text.toString()

/** The shown text views under this view, depth first. */
fun View.texts(): List<TextView> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Whether some shown text under this view reads [text]. */
fun View.shows(text: String): Boolean = texts().any { it.text.toString() == text }

/** The row of a list that shows [text], scrolled into view. */
fun RecyclerView.row(text: String): View = rowOrNull(text) ?: throw AssertionError("no row shows $text")

/** Whether a row of this list shows [text]. */
fun RecyclerView.has(text: String): Boolean = rowOrNull(text) != null

private fun RecyclerView.rowOrNull(text: String): View? {
    for (i in 0 until (adapter?.itemCount ?: 0)) {
        scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val row = findViewHolderForAdapterPosition(i)?.itemView ?: continue
        if (row.shows(text)) return row
    }
    return null
}

/**
 * Two things that the app's backend does and the stand-in does not do yet, done on the way to it until it does:
 * - The stand-in's HTTP server (the JDK's) refuses with 400 a request line that holds "|", as the app's
 *   user/info?keys=a|b requests send it; the app's backend takes them. This relay escapes it.
 * - The app's Retrofit requests (RepositoryViewModel, ErrorCodeHelper) take only sealed replies: _random, the nonce,
 *   and _sign, the JSON boxed (crypto_box) to the app's key (_public) with the server's key, whose public half the
 *   app holds. The stand-in answers plain JSON, which Volley's requests (MySingleton.decodeJson) take as well. While
 *   the app holds this relay's server key (startOnMe saves it), the relay seals the stand-in's replies.
 * Plain HTTP reaches it as its proxy (the http.proxy* settings that surefire and the stand-in already use, now for
 * loopback too); it sends each request where it went before: to a loopback address itself, to the stand-in for any
 * other host, and passes everything else as it is.
 */
object PipeRelay {
    private val serverSecret = ByteArray(32)
    private val serverPublic = ByteArray(32).also {
        ShadowSodium.crypto_box_curve25519xsalsa20poly1305_seed_keypair(it, serverSecret, "standin-relay-server-key-seed-32".toByteArray())
    }

    /** The server key whose replies the relay seals, as the app stores it. */
    val serverKey: String = java.util.Base64.getEncoder().encodeToString(serverPublic)

    private val relay: ServerSocket by lazy {
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        thread(isDaemon = true, name = "pipe-relay") {
            while (true) {
                val client = server.accept()
                thread(isDaemon = true) { client.use { runCatching { pass(it) }.onFailure { e -> e.printStackTrace() } } }
            }
        }
        server
    }

    fun install() {
        System.setProperty("http.proxyPort", relay.localPort.toString())
        System.setProperty("http.nonProxyHosts", "")
    }

    /** One request, then the connection closes. */
    private fun pass(client: Socket) {
        val input = client.getInputStream()
        val head = readHead(input) ?: return
        val lines = head.split("\r\n").filter { it.isNotEmpty() }.toMutableList()
        lines[0] = lines[0].replace("|", "%7C")
        val target = URI(lines[0].split(" ")[1])
        val port = if (target.host == "127.0.0.1" || target.host == "localhost") target.port.takeIf { it > 0 } ?: 80 else URI(Backend.url()).port
        lines.removeAll { it.startsWith("Connection:", true) || it.startsWith("Proxy-Connection:", true) }
        lines.add("Connection: close")
        val length = lines.firstOrNull { it.startsWith("Content-Length:", true) }?.substringAfter(':')?.trim()?.toInt() ?: 0
        val reply = Socket(InetAddress.getLoopbackAddress(), port).use { server ->
            val out = server.getOutputStream()
            out.write((lines.joinToString("\r\n") + "\r\n\r\n").toByteArray(Charsets.ISO_8859_1))
            out.write(input.readNBytes(length))
            out.flush()
            server.getInputStream().readAllBytes()
        }
        val appKey = target.rawQuery?.split("&")?.firstOrNull { it.startsWith("_public=") }?.substringAfter('=')
        client.getOutputStream().write(if (appKey != null && port == URI(Backend.url()).port && MMKVUtils.getServerPublicKey() == serverKey) seal(reply, appKey) else reply)
    }

    /** The reply with its JSON body boxed to the app's key, as the app's backend sends it. */
    private fun seal(reply: ByteArray, appKey: String): ByteArray {
        val text = String(reply, Charsets.ISO_8859_1)
        val split = text.indexOf("\r\n\r\n")
        if (split < 0 || !text.startsWith("HTTP/1.1 200")) return reply
        val body = reply.copyOfRange(split + 4, reply.size)
        val nonce = ByteArray(ShadowSodium.crypto_box_noncebytes()).also { ShadowSodium.randombytes_buf(it, it.size) }
        val box = ByteArray(body.size + ShadowSodium.crypto_box_macbytes())
        val app = java.util.Base64.getMimeDecoder().decode(java.net.URLDecoder.decode(appKey.replace("+", "%2B"), "UTF-8"))
        ShadowSodium.crypto_box_easy(box, body, body.size, nonce, app, serverSecret)
        val sealed = com.google.gson.JsonObject().apply {
            addProperty("_random", java.util.Base64.getEncoder().encodeToString(nonce))
            addProperty("_sign", java.util.Base64.getEncoder().encodeToString(box))
        }.toString().toByteArray()
        val headers = text.substring(0, split).split("\r\n").filterNot { it.startsWith("Content-Length:", true) }
        return (headers.joinToString("\r\n") + "\r\nContent-Length: ${sealed.size}\r\n\r\n").toByteArray(Charsets.ISO_8859_1) + sealed
    }

    private fun readHead(input: InputStream): String? {
        val head = ByteArrayOutputStream()
        var matched = 0
        while (matched < 4) {
            val b = input.read()
            if (b < 0) return null
            head.write(b)
            matched = if (b == "\r\n\r\n"[matched].code) matched + 1 else if (b == '\r'.code) 1 else 0
        }
        return head.toString(Charsets.ISO_8859_1)
    }
}

/**
 * The main screen on its rank tab, the start page (user/page?name=start, which a login stores) loaded first: its
 * rank_menu (added here to the stand-in's menus) gives the tab its pages.
 */
fun startOnRank(uid: Long = 1001L, stored: () -> Unit = {}): MainActivity {
    signIn(uid)
    PipeRelay.install()
    MMKVUtils.saveServerPublicKey(PipeRelay.serverKey)
    Backend.store().map("menu_config").add("rank_menu", com.google.gson.JsonParser.parseString(
        """{"first": 0, "menu": [{"label": "Daily", "type": "day"}]}"""))
    com.landefen.vika.chat.UserHelper.getUserInfo()
    com.landefen.vika.waitUntil { MMKVUtils.rankMenu != null }
    stored()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.binding.tabhost.setCurrentTabByTag(MainActivity.TAB_RANK)
    idle()
    return main
}
