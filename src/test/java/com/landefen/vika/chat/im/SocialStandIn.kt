package com.landefen.vika.chat.im

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.landefen.vika.waitUntil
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
    val query = params.joinToString("") { "&${it.first}=" + URLEncoder.encode(it.second.toString(), "UTF-8").replace("+", "%20") }
    return JsonParser.parseString(URL("${Backend.url()}$path?_uid=$uid$query").readText()).asJsonObject
}

/** Listens for the "plus_bean" event that a plus_bean push on the user's topic raises. */
class PlusBeanProbe {
    @Volatile var heard = false

    @Subscribe
    fun onMessageEvent(event: Any?) {
        if ((event as? HashMap<*, *>)?.get("type") == "plus_bean") heard = true
    }
}

/**
 * Waits until the app's broker client is connected and subscribed to "user/<uid>": a subscription comes just after the
 * connection, so a probe is pushed until the app hears it.
 */
fun waitForUserTopic(uid: Long) {
    waitUntil { Backend.clients().any { it.startsWith("app-$uid-") } }
    val probe = PlusBeanProbe()
    EventBus.getDefault().register(probe)
    try {
        waitUntil {
            Backend.push("user/$uid", JsonObject().apply { addProperty("type", "plus_bean") })
            Thread.sleep(100)
            probe.heard
        }
    } finally {
        EventBus.getDefault().unregister(probe)
    }
}
