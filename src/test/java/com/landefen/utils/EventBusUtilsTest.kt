/*
 * Checks that EventBusUtils.mqttMsg turns a JSON message into a map posted on the default
 * EventBus, and drops text that is not JSON. The nested Receiver collects each posted map. It is
 * registered only around the two calls, so later posts cannot reach it.
 */
package com.landefen.utils

import android.app.Application
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventBusUtilsTest {

    class Receiver {
        val events = mutableListOf<HashMap<String, Any?>>()

        /**
         * EventBus routes by parameter type, so every HashMap posted to the bus lands here.
         */
        @Subscribe
        fun onEvent(event: HashMap<String, Any?>) {
            events.add(event)
        }
    }

    @Test
    fun serverMessagesArePostedWithTheirTypeAndMalformedOnesAreDropped() {
        val receiver = Receiver()
        EventBus.getDefault().register(receiver)
        try {
            EventBusUtils.mqttMsg("""{"type":"upload_log","uid":7}""")
            EventBusUtils.mqttMsg("not json")
        } finally {
            EventBus.getDefault().unregister(receiver)
        }
        // Only the JSON message produced an event; the text that is not JSON added nothing.
        assertEquals(1, receiver.events.size)
        assertEquals("upload_log", receiver.events[0]["type"])
    }
}
