/*
 * Helpers that point the started app at the local backend, sign a seeded user in, and pump the
 * main looper while waiting for results. useLoopbackHost must run before any request is sent. It
 * cancels stale requests, sets the channel, starts the backend and stores its URL, drops the held
 * key and hands Paho its service binding. signIn builds on it, and tests call waitUntil afterwards
 * to let replies land.
 */
package com.landefen.vika

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.landefen.utils.MMKVUtils
import com.landefen.utils.encryption.EncryptionHelper
import com.landefen.utils.http.HttpDns
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.init.AppHelper
import org.eclipse.paho.android.service.MqttService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Backend
import server.Store

/**
 * The application seen on the previous call; pending requests are cancelled only when this
 * changes, that is, once per new test application.
 */
private var lastTestApp: Application? = null

/**
 * The started app on the system-DNS channel (manifest meta-data CHANNEL), its stored API and file host the backend
 * stand-in (stubs/server), which starts here with its broker, reseeded; no request leaves this machine. The splash
 * screen's host check reads the channel; tests that start past it get it read here. Paho's MqttAndroidClient binds
 * to its MqttService, which Robolectric runs when the binding is handed to it.
 */
fun useLoopbackHost() {
    val app = RuntimeEnvironment.getApplication()
    // As in a fresh process, no request of the last test is left to land in this one, whose application is new: its
    // reply, sealed for a key pair that is gone, would be opened with none.
    if (app !== lastTestApp) MySingleton.requestQueue?.cancelAll { true }
    lastTestApp = app
    // The channel meta-data is written into Robolectric's mutable package info, and a bundle is
    // created if the manifest gave none, so AppHelper.getChannel can read it.
    val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
    info.metaData = (info.metaData ?: Bundle()).apply { putString("CHANNEL", "system_dns") }
    val url = Backend.start()
    MMKVUtils.saveDomain(url, url)
    HttpDns.checkIsSystemDns(AppHelper.getChannel())
    // As in a fresh process, no request key pair is held in memory: the last test's was saved to a store now cleared.
    EncryptionHelper.removePublicKey()
    val mqtt = Robolectric.setupService(MqttService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MqttService::class.java), mqtt.onBind(Intent()))
}

/** A user of the stand-in's seed signed in, as a login leaves them: uid, gender and the key that signs requests. */
fun signIn(uid: Long) {
    useLoopbackHost()
    MMKVUtils.saveUid(uid)
    MMKVUtils.saveServerPublicKey(Store.PUBLIC_KEY)
    // The stored gender comes from the backend's own seed record for this uid, so the user must
    // exist there or the !! throws.
    MMKVUtils.saveGender(Backend.store().user(uid)!!.get("gender").asInt)
}

/** Runs the main looper until the app has done what [done] checks, as replies and broker messages come in. */
fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
    // Runs twenty turns of 50 ms per second: seconds = 10 gives 200 turns, about 10 s of sleep
    // plus looper work, before the AssertionError.
    repeat(seconds * 20) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("not done within $seconds s")
}
