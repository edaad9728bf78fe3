/*
 * Exercises the start-live page's hour picker. User 1001's daily start hour is set to 20 on the
 * backend, and an ad click with the room/start-live action then opens the room screen without
 * entering it. The test moves the wheel one hour and saves. The label shows a two-hour window, so
 * a start of 20 reads 20:00-22:00 and a start of 21 reads 21:00-23:00. Camera and audio
 * permissions are granted before anything opens.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.Manifest
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.chat.model.ListAdBean
import com.landefen.vika.chat.modules.live.adhelper.ADHelper
import com.landefen.vika.chat.modules.chatroom.widget.RoomStartLiveWheelView
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.roomScreen
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Backend
import java.time.Duration

/** On the start-live page, the anchor moves their daily live hour on the time wheel. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomStartLiveTimeDialogTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun theDailyLiveHourMovesOnTheWheel() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val main = openMain()
        asUser(1001, "user/set", "key" to "day_live_start_at", "value" to 20)
        ADHelper.setClick(main, ListAdBean.CustomBean().apply { action = "room/start-live" })
        val room = roomScreen(shown = false)
        // Both visibility and a loaded startLiveData are awaited, so the label is read only after
        // the start data has arrived.
        waitUntil { room.startLiveLayout?.visibility == View.VISIBLE && room.startLiveLayout?.startLiveData != null }
        val label = room.startLiveLayout!!.findViewById<TextView>(R.id.start_time)!!
        assertEquals("20:00-22:00", label.text.toString())
        tap(label)
        val dialog = room.supportFragmentManager.findFragmentByTag("RoomStartLiveTimeDialog")!!.requireView()
        val end = dialog.findViewById<TextView>(R.id.end_time)!!
        assertEquals("22:00", end.text.toString())
        // One row down the wheel, and let go.
        val wheel = dialog.findViewById<RoomStartLiveWheelView>(R.id.start_time)!!
        // Row height is taken from the first item of the wheel's inner ViewGroup; an offset of 21
        // rows brings the row at index 21, hour 21, into the selected place.
        val row = (wheel.getChildAt(0) as ViewGroup).getChildAt(0).height
        wheel.scrollTo(0, 21 * row)
        // A bare ACTION_UP with zero times and coordinates ends the gesture, and the looper then
        // runs 300 ms ahead so work the wheel posts after the release is done before end_time is
        // read.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("23:00", end.text.toString())
        tap(dialog.findViewById(R.id.save)!!)
        waitUntil { label.text.toString() == "21:00-23:00" }
        // The backend stores the hour as a string, so the saved start reads "21".
        assertEquals("21", Backend.store().user(1001)!!.get("day_live_start_at").asString)
    }
}
