/*
 * Tests the face check that the Backend asks for on a withdrawal. tryWithdrawal sets face_recheck
 * on user 1001, tries a withdrawal, waits for the prompt dialog and accepts it, which leaves the
 * face screen as the next started activity. Whether the check passes is decided by calling
 * faceCheckPasses before the face screen is followed. Without that call the check fails and the
 * flag stays.
 */
package com.landefen.vika.chat.modules.me

import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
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
import android.Manifest
import android.widget.TextView
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import server.Backend
import com.landefen.vika.has

/** A withdrawal that the server holds for a face check opens it; only a passed check lets it through. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class AuthFaceActivityTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /** The withdrawal screen of a user the server asks to check, after the first try. */
    private fun tryWithdrawal(): WithdrawalActivity {
        val main = openMeTab()
        // The flag is set after the me tab loads but before the withdrawal is tried, so the first
        // attempt meets it.
        Backend.store().user(1001)!!.addProperty("face_recheck", 1)
        // The camera is granted so the face screen can go ahead without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        main.tap(R.id.flower_withdrawal)
        val withdrawal = follow(main, WithdrawalActivity::class.java)
        withdrawal.listItem(R.id.pay_recyclerview, 0).findViewById<android.view.View>(R.id.item_bg)!!.tap()
        withdrawal.tap(R.id.withdraw_cash)
        confirmRoomDialog(withdrawal.supportFragmentManager)
        // The dialog is matched by its content, because that text is what marks the held
        // withdrawal.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.content)?.text?.toString() == "Please verify your face first" }
        confirmPopup()
        return withdrawal
    }

    @Test
    fun passedCheckLetsTheWithdrawalThrough() {
        val withdrawal = tryWithdrawal()
        // This has to come before follow builds AuthFaceActivity, which finishes on its own
        // without any tap.
        faceCheckPasses(1001)
        val face = follow(withdrawal, AuthFaceActivity::class.java)
        waitUntil { face.isFinishing }
        assertEquals(face.getString(R.string.toast_auth_face_success), lastToast())
        // A passed check removes face_recheck, so the retried withdrawal goes through.
        assertFalse(Backend.store().user(1001)!!.has("face_recheck"))
        withdrawal.tap(R.id.withdraw_cash)
        confirmRoomDialog(withdrawal.supportFragmentManager)
        closeInfo("Submitted")
        // The retry must leave 2 entries in tx_orders.
        assertEquals(2, Backend.store().list("tx_orders").size())
    }

    @Test
    fun checkIsRefusedUnlessSet() {
        val withdrawal = tryWithdrawal()
        val face = follow(withdrawal, AuthFaceActivity::class.java)
        waitUntil { face.isFinishing }
        assertEquals(face.getString(R.string.toast_auth_face_fail), lastToast())
        // A failed check leaves face_recheck at 1.
        assertEquals(1, Backend.store().user(1001)!!["face_recheck"].asInt)
    }
}
