package com.landefen.vika.chat.modules.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.gson.JsonObject
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.thridparty.LMQ.MqttHelper
import com.landefen.vika.signIn
import com.landefen.vika.useLoopbackHost
import com.landefen.vika.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import server.Backend
import server.StartApi
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.time.Duration
import kotlin.concurrent.thread

/**
 * A seeded user signed in with the key that the stand-in's logins hand out, so that its replies to this user come
 * sealed, as the app's Retrofit calls read them.
 */
fun signInWithServerKey(uid: Long) {
    freshProcess()
    signIn(uid)
    MMKVUtils.saveServerPublicKey(StartApi.SERVER_KEY)
}

/**
 * The login screen of a fresh install whose notice was accepted: the terms ticked and the API host known. The
 * manifest's Play services version, which Google's client checks, is put back beside the channel that
 * useLoopbackHost() sets as the whole meta-data.
 */
fun readyLogin(): LoginActivity {
    freshProcess()
    MMKVUtils.saveAppNotice(false)
    useLoopbackHost()
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData
        .putInt("com.google.android.gms.version", app.resources.getInteger(com.google.android.gms.common.R.integer.google_play_services_version))
    // Play services read that version once per process (internal.zzah): an earlier test of the shared sandbox may
    // have read it while the meta-data was replaced.
    Class.forName("com.google.android.gms.common.internal.zzah").getDeclaredField("zzb").apply { isAccessible = true }.setBoolean(null, false)
    return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
}

/**
 * As in a fresh process, which the shared sandbox is not: no request of the last test still queued (its reply would
 * land in this one), no chat-server request marked in flight (MqttHelper would skip the next one) and no loading
 * popup left open (PopLoading would not show the next one).
 */
private fun freshProcess() {
    MySingleton.requestQueue?.cancelAll { true }
    MqttHelper::class.java.getDeclaredField("isGetChatServer").apply { isAccessible = true }.setBoolean(null, false)
    PopLoading::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
}

/** The session of [uid] has joined the stand-in's broker on its own topic, as the start page leads it to. */
fun waitUntilOnBroker(uid: Long) = waitUntil { Backend.clients().any { it.startsWith("app-$uid-") } }

/** The activity that [from] started last, built from its intent and shown. */
fun <T : Activity> next(from: Activity, type: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started from $from")
    if (intent.component?.className != type.name) throw AssertionError("started ${intent.component?.className}, not ${type.name}")
    return Robolectric.buildActivity(type, intent).setup().get()
}

/**
 * Lets a tap pass the guard against double taps (OtherUtils.isFastDoubleClick): the last tap's time, which outlives
 * a test in the shared sandbox (a fresh process has none), is cleared and the clock moved past the guard's 500 ms.
 */
fun passDoubleClickGuard() {
    OtherUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(OtherUtils, 0L)
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Stand-in for Google's sign-in screen and for Google's check of its id token on the server: not signed in, unless
 * a test signs an account in with [signedIn]; then the screen hands back that account and the stand-in's
 * user/login-google takes its token.
 */
object GoogleSignInStandIn {

    /** An account signed in to Google on this device, its id token known to the stand-in's Google check. */
    fun signedIn(email: String): GoogleSignInAccount {
        val token = "google-id-token-$email"
        Backend.store().list("google_accounts").add(JsonObject().apply {
            addProperty("id_token", token)
            addProperty("email", email)
        })
        return GoogleSignInAccount.zaa(email, token, email, email, null, null, null, Long.MAX_VALUE / 1000, email, emptySet())
    }

    /** Google's screen answers the activity that started it: the account, or not signed in when [account] is null. */
    fun answer(activity: Activity, account: GoogleSignInAccount?) {
        val request = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError("Google's screen was not started")
        shadowOf(activity).nextStartedActivity
        val data = Intent()
        if (account != null) {
            data.putExtra("googleSignInAccount", account)
            data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
        } else {
            data.putExtra("googleSignInStatus", Status(CommonStatusCodes.SIGN_IN_REQUIRED))
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, data)
        }
    }
}

/** The text of the last toast: a plain one, or one with its own view (blankj's ToastUtils puts it in android.R.id.message). */
fun latestToastText(): String? {
    val toast = ShadowToast.getLatestToast() ?: return null
    val text = toast.view?.findViewById<TextView>(android.R.id.message)?.text ?: ShadowToast.getTextOfLatestToast()
    return text?.toString()
}

/** This device's id (ANDROID_ID), as the login screen reads it once the terms are accepted (AppHelper.initSmAntiFraud). */
fun onThisDevice(id: String) {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, id)
    AppHelper.initSmAntiFraud()
}

/**
 * The activity's window shown, as the window manager tells its view root on a device (Robolectric leaves the app's
 * windows not visible), so that views that run only while shown (a Chronometer's count) run.
 */
fun showWindow(activity: Activity) {
    ReflectionHelpers.callInstanceMethod<Any>(activity.window.decorView.parent, "handleAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Workaround until the stand-in takes them: a query that holds "|" (user/info?keys=a|b), which the app sends
 * unescaped as OkHttp leaves it, is refused by the JDK server behind Backend before any handler runs (its request URI
 * fails to parse: 400). This front, on another loopback port, escapes each request line and passes the connection
 * on to the stand-in; it becomes the saved API host, as the app reaches the stand-in.
 */
fun useEscapingFront() {
    val url = EscapingFront.url(Backend.url())
    MMKVUtils.saveDomain(url, url)
}

private object EscapingFront {
    private var server: ServerSocket? = null
    @Volatile private var target = 0

    fun url(backend: String): String {
        target = URI(backend).port
        val socket = server ?: ServerSocket(0, 50, InetAddress.getLoopbackAddress()).also { open ->
            server = open
            thread(isDaemon = true) { while (true) open.accept().let { client -> thread(isDaemon = true) { relay(client) } } }
        }
        return "http://127.0.0.1:${socket.localPort}/"
    }

    private fun relay(client: Socket) {
        val up = Socket(InetAddress.getLoopbackAddress(), target)
        thread(isDaemon = true) {
            runCatching { up.getInputStream().copyTo(client.getOutputStream()) }
            runCatching { client.close() }
            runCatching { up.close() }
        }
        runCatching {
            val input = BufferedInputStream(client.getInputStream())
            val out = up.getOutputStream()
            while (true) {
                val request = line(input) ?: break
                out.write((escape(request) + "\r\n").toByteArray(Charsets.ISO_8859_1))
                var length = 0
                while (true) {
                    val header = line(input) ?: break
                    out.write((header + "\r\n").toByteArray(Charsets.ISO_8859_1))
                    if (header.isEmpty()) break
                    if (header.startsWith("content-length:", ignoreCase = true)) length = header.substring(15).trim().toInt()
                }
                out.write(input.readNBytes(length))
                out.flush()
            }
        }
        runCatching { up.shutdownOutput() }
    }

    private fun line(input: InputStream): String? {
        val bytes = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0) return if (bytes.size() == 0) null else bytes.toString(Charsets.ISO_8859_1)
            if (b == '\n'.code) return bytes.toString(Charsets.ISO_8859_1).removeSuffix("\r")
            bytes.write(b)
        }
    }

    private fun escape(requestLine: String): String = buildString {
        for (c in requestLine) append(if (c in "|{}^`\\\"<>") "%%%02X".format(c.code) else c.toString())
    }
}
