/*
 * Shared helpers that put the Robolectric sandbox into the state a freshly started process on a
 * device would be in. Static fields in MqttHelper, PopLoading and OtherUtils survive from one test
 * to the next, so freshProcess and passDoubleClickGuard reset them by reflection before a test
 * signs in or taps. GoogleSignInStandIn answers the sign-in intent the activity started for a
 * result, and seeds the backend's google_accounts so the server accepts the token. The other
 * helpers read started activities, toasts and broker clients, set the device id, or make a window
 * count as visible.
 */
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
import java.time.Duration

/** A seeded user signed in, as in a fresh process. */
fun signInFresh(uid: Long) {
    // The reset comes before signIn so that a request flag or loading popup left by an earlier
    // test cannot swallow this session's first requests.
    freshProcess()
    signIn(uid)
}

/** The login screen of a fresh install whose notice was accepted: the terms ticked and the API host known. */
fun readyLogin(): LoginActivity {
    freshProcess()
    // false marks the notice as already accepted, so no AppNoticeDialog covers the login screen.
    MMKVUtils.saveAppNotice(false)
    useLoopbackHost()
    return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
}

/**
 * As in a fresh process, which the shared sandbox is not: no chat-server request marked in flight (MqttHelper would
 * skip the next one) and no loading popup left open (PopLoading would not show the next one). useLoopbackHost drops
 * the last test's requests.
 */
private fun freshProcess() {
    // Both fields are static, so the receiver is null; access is forced because they are reached
    // by reflection.
    MqttHelper::class.java.getDeclaredField("isGetChatServer").apply { isAccessible = true }.setBoolean(null, false)
    PopLoading::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
}

/** The session of [uid] has joined the stand-in's broker on its own topic, as the start page leads it to. */
fun waitUntilOnBroker(uid: Long) = waitUntil { Backend.clients().any { it.startsWith("app-$uid-") } }

/** The activity that [from] started last, built from its intent and shown. */
fun <T : Activity> next(from: Activity, type: Class<T>): T {
    // Throws rather than returning null, so a test fails at the step where the expected screen did
    // not start; the intent is taken off the queue either way.
    val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started from $from")
    if (intent.component?.className != type.name) throw AssertionError("started ${intent.component?.className}, not ${type.name}")
    return Robolectric.buildActivity(type, intent).setup().get()
}

/**
 * Lets a tap pass the guard against double taps (OtherUtils.isFastDoubleClick): the last tap's time, which outlives
 * a test in the shared sandbox (a fresh process has none), is cleared and the clock moved past the guard's 500 ms.
 */
fun passDoubleClickGuard() {
    // lastClickTime sits on the OtherUtils object, so the object itself is the receiver; a zero
    // time plus a one-second clock step clears the 500 ms window.
    OtherUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(OtherUtils, 0L)
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    // Idling runs whatever was posted to be due while the clock moved.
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
        // The token is built from the email, so signing the same email in twice adds a second row
        // with the same token.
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
        // The same start is also queued as a plain started activity; reading it here drops it, so
        // later reads see only what login starts next.
        shadowOf(activity).nextStartedActivity
        val data = Intent()
        // An account comes back with a success status and RESULT_OK; no account comes back as
        // SIGN_IN_REQUIRED with RESULT_CANCELED, which the login screen handles as not signed in.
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
    // A toast with its own view keeps its text in android.R.id.message; a plain toast has no view
    // and falls back to the shadow's recorded text.
    val text = toast.view?.findViewById<TextView>(android.R.id.message)?.text ?: ShadowToast.getTextOfLatestToast()
    return text?.toString()
}

/** This device's id (ANDROID_ID), as the login screen reads it once the terms are accepted (AppHelper.initSmAntiFraud). */
fun onThisDevice(id: String) {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, id)
    // The id is written first, as initSmAntiFraud reads it when called.
    AppHelper.initSmAntiFraud()
}

/**
 * The activity's window shown, as the window manager tells its view root on a device (Robolectric leaves the app's
 * windows not visible), so that views that run only while shown (a Chronometer's count) run.
 */
fun showWindow(activity: Activity) {
    // The decor view's parent is the view root; calling its handleAppVisibility with true marks
    // the window visible, and idling lets views react to that.
    ReflectionHelpers.callInstanceMethod<Any>(activity.window.decorView.parent, "handleAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
    shadowOf(Looper.getMainLooper()).idle()
}
