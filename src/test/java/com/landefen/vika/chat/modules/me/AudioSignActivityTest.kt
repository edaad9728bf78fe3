/*
 * Records and deletes a voice signature through AudioSignActivity, which EditInformationActivity
 * opens for a result. record acts as a finger on the record button: it dispatches a down event,
 * advances the main looper's clock by the held seconds and puts bytes in the recorder's file
 * before the up event. The tests check the minimum length, the upload, the duration stored on the
 * Backend user, and that the editor's labels follow the change.
 */
package com.landefen.vika.chat.modules.me

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.landefen.utils.RecorderUtil
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.waitUntil
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Backend
import com.landefen.vika.has

/** A voice signature recorded from the profile editor goes up to the stand-in and shows on the profile. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class AudioSignActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /** Holds the record button for [seconds], as a finger does; the microphone's file is what the recorder names. */
    private fun record(sign: AudioSignActivity, seconds: Long) {
        val button = sign.findViewById<View>(R.id.audio_count_down_image)!!
        // Down and up share this down time, so they form one gesture; the up event's own time sets
        // how long it was held.
        val now = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // idleFor advances the looper's clock, so the button's timed steps run as though the
        // seconds had passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        // Robolectric's MediaRecorder writes nothing: the recording the microphone would have made.
        val recorder = sign.javaClass.getDeclaredField("audioRecord\$delegate").apply { isAccessible = true }.get(sign) as Lazy<*>
        // 2048 bytes give the file something to upload.
        File((recorder.value as RecorderUtil).filePath).writeBytes(ByteArray(2048) { it.toByte() })
        val up = SystemClock.uptimeMillis()
        // The up event's time is the clock after the hold, so the press lasts the idled seconds: 2
        // in the first call and 6 in the second.
        button.dispatchTouchEvent(MotionEvent.obtain(now, up, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun recordedSignatureIsSentAndShownOnTheProfile() {
        // With the microphone granted, the record button starts recording instead of asking for
        // the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = openMeTab()
        main.tap(R.id.top_edit)
        val edit = follow(main, EditInformationActivity::class.java)
        waitUntil { edit.text(R.id.item_name) == "Lan" }
        edit.tap(R.id.audio_text)
        val started = shadowOf(edit).nextStartedActivityForResult!!
        val sign = Robolectric.buildActivity(AudioSignActivity::class.java, started.intent).setup().get()
        // Waits for the prompt text to load before any recording starts.
        waitUntil { sign.text(R.id.sign_text) == "The sea is calm tonight, and the moon is full." }

        // Too short: nothing to send.
        record(sign, 2)
        assertEquals(sign.getString(R.string.chat_audio_too_short), lastToast())
        // A 2-second hold is refused, and the send button stays hidden.
        assertEquals(View.GONE, sign.findViewById<View>(R.id.audio_record_send)!!.visibility)

        // A 6-second hold is accepted, which makes the send button usable.
        record(sign, 6)
        sign.tap(R.id.audio_record_send)
        confirmRoomDialog(sign.supportFragmentManager)
        waitUntil { sign.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(sign).resultCode)
        val user = Backend.store().user(1001)!!
        // The stored duration is the held seconds as a string, "6".
        assertEquals("6", user["audio_duration"].asString)
        // The path saved on the user must match an uploaded object owned by 1001.
        assertEquals(1001L, Backend.store().find("oss_objects", "path", user["sign_audio"].asString)!!["uid"].asLong)

        // The editor refreshes its labels only once the result is delivered.
        shadowOf(edit).receiveResult(started.intent, Activity.RESULT_OK, null)
        waitUntil { edit.text(R.id.audio_time) == "6s" }
        assertEquals(edit.getString(R.string.modifying_voice_signature), edit.text(R.id.audio_text))
    }

    @Test
    fun deletedSignatureIsGoneFromTheServer() {
        val main = openMeTab()
        // The signature is put on the user after the me tab opens, so the editor loads it when it
        // starts.
        Backend.store().user(1001)!!.addProperty("sign_audio", "user/sign_audio/1001-1")
        Backend.store().user(1001)!!.addProperty("audio_duration", "8")
        main.tap(R.id.top_edit)
        val edit = follow(main, EditInformationActivity::class.java)
        // 8 stored seconds show as "8s".
        waitUntil { edit.text(R.id.audio_time) == "8s" }
        edit.tap(R.id.audio_text)
        val sign = Robolectric.buildActivity(AudioSignActivity::class.java, shadowOf(edit).nextStartedActivityForResult!!.intent).setup().get()
        sign.tap(R.id.audio_record_delete)
        confirmRoomDialog(sign.supportFragmentManager)
        waitUntil { lastToast() == sign.getString(R.string.toast_delete_success) }
        // Deleting removes the field from the user record entirely; it is not left empty.
        assertFalse(Backend.store().user(1001)!!.has("sign_audio"))
        // The record button is shown again after the delete.
        assertEquals(View.VISIBLE, sign.findViewById<View>(R.id.audio_count_down_image)!!.visibility)
        // No result is delivered here, so the editor has to pick up the change by itself.
        waitUntil { edit.text(R.id.audio_text) == edit.getString(R.string.add_voice_signature) }
    }
}
