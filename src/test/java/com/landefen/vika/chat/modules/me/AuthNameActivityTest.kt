/*
 * Drives the real-name selfie check from the me tab under Robolectric and checks both the screen
 * and the user's face_state in the Backend store for three cases: no photo, a face check that
 * passes, and one where no outcome is set. Every test enters through openAuth, which seeds the
 * photo, grants the camera permission and waits for the user/info request before returning the
 * activity. faceCheckPasses arms the face SDK and the face_cloud entry. The @After hook puts the
 * SDK outcome back to failing, because the third test sets none and expects a refusal.
 */
package com.landefen.vika.chat.modules.me

import android.Manifest
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.me.fragment.AuthFailFragment
import com.landefen.vika.chat.modules.me.fragment.AuthSuccessFragment
import com.landefen.vika.waitUntil
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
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

/** The selfie check needs a photo, then passes only when the face check does. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class AuthNameActivityTest {

    @After
    fun stopApp() {
        // The third test never sets an outcome and expects failure, so the outcome is reset after
        // every test; otherwise a passed check would carry into the next run.
        WbCloudFaceVerifySdk.setOutcome(false, false)
        // Koin's global context and the MMKV shadow outlive a single test in the same process, so
        // both are cleared here for the next test to start the app anew.
        stopKoin()
        ShadowMMKV.reset()
    }

    /** The check screen from the me tab, for a user who has uploaded [photo]. */
    private fun openAuth(photo: String?): AuthNameActivity {
        val main = openMeTab()
        // A null photo leaves face_photo unset, which is the case startWithoutPhotoAsksForOne
        // needs; the property is added before the screen opens so its info request already sees
        // it.
        photo?.let { Backend.store().user(1001)!!.addProperty("face_photo", it) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        main.tap(R.id.user_auth_receive)
        val auth = follow(main, AuthNameActivity::class.java)
        // Returning only after user/info asked for exactly these three keys makes sure the screen
        // has requested its face fields before any test taps start_auth.
        waitUntil { Backend.lastCall("user/info")?.param("keys") == "face_photo|face_state|face_last_photo" }
        return auth
    }

    /**
     * The fragment placed in fragment_container is what tells a passed check from a refused one.
     */
    private fun shown(auth: AuthNameActivity) = auth.supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun startWithoutPhotoAsksForOne() {
        val auth = openAuth(null)
        auth.tap(R.id.start_auth)
        assertEquals(auth.getString(R.string.please_upload_self_avatar), lastToast())
    }

    @Test
    fun passedFaceCheckShowsSuccess() {
        val auth = openAuth("face/1001.png")
        faceCheckPasses(1001)
        // start_auth is tapped only after the uploaded photo is shown, so the screen knows a photo
        // exists.
        waitUntil { auth.findViewById<android.view.View>(R.id.my_photo)?.visibility == android.view.View.VISIBLE }
        auth.tap(R.id.start_auth)
        waitUntil { shown(auth) is AuthSuccessFragment }
        // After a pass the store holds face_state "1"; the refused case below expects "2".
        assertEquals("1", Backend.store().user(1001)!!.get("face_state").asString)
    }

    @Test
    fun faceCheckIsRefusedUnlessSet() {
        val auth = openAuth("face/1001.png")
        waitUntil { auth.findViewById<android.view.View>(R.id.my_photo)?.visibility == android.view.View.VISIBLE }
        auth.tap(R.id.start_auth)
        waitUntil { shown(auth) is AuthFailFragment }
        // With no outcome set, the check fails, AuthFailFragment is shown and face_state becomes
        // "2".
        assertEquals("2", Backend.store().user(1001)!!.get("face_state").asString)
    }
}

/** The face check passes: the face SDK signs in and matches, and the verification cloud tells the backend so. */
fun faceCheckPasses(uid: Long) {
    // Both halves are needed: the SDK outcome on the device side and the face_cloud entry, keyed
    // by the uid as a string, on the Backend side.
    WbCloudFaceVerifySdk.setOutcome(true, true)
    Backend.store().map("face_cloud").addProperty(uid.toString(), true)
}
