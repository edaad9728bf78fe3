/*
 * Covers an incoming video call from uid 1002 to 1001, from the banner to its end. incomingCall
 * opens the main screen, has 1002 send msg/chat-to, and finds the banner among the WindowManager's
 * views by its receive button. answered taps that button and builds AvChatViewActivity from the
 * started intent. It then waits until the controller reports an established call and the nested
 * AvAudioFragment has a view. Each test starts from one of these helpers and follows one path:
 * hang-up from either side, refusal, a gift, the peer's card, or minimising to a floating window.
 * stopApp closes the kept screen and clears FloatCallingView, FloatAvChatView and
 * AvChatViewController, so the next test begins with no banner, floating window or call.
 */
package com.landefen.vika.chat.modules.avchat.activity

import android.Manifest
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.utils.middleware.AvStatus
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.im.waitForUserTopic
import com.landefen.vika.chat.modules.avchat.avchatfloat.FloatCallingView
import com.landefen.vika.chat.modules.avchat.avchatfloat.FloatAvChatView
import com.landefen.vika.chat.modules.room.mainScreen
import com.landefen.vika.chat.modules.room.shownDialog
import com.landefen.vika.chat.modules.room.startedScreen
import com.landefen.vika.chat.modules.avchat.fragment.AvAudioFragment
import com.landefen.vika.chat.modules.avchat.fragment.AVChatGiftPickerDialogFragment
import com.landefen.vika.chat.modules.avchat.widgets.AVChatGiftPickerView
import com.landefen.vika.chat.modules.session.gift.GiftFragment
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.openMain
import com.landefen.vika.chat.modules.room.tapLater
import com.landefen.vika.waitUntil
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.Backend

/**
 * Minh video-calls Lan through the stand-in (msg/chat-to, pushed to Lan as chat_to); the
 * incoming-call banner (FloatCallingView) answers or refuses it; the answered call's screen (AvChatViewActivity,
 * then AvAudioFragment) reports the call, sends a gift, floats in a window and ends from either side.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class AvChatViewActivityTest {

    /**
     * Set only by answered; it stays null in tests that never open the call screen, and stopApp
     * then skips it.
     */
    private var screen: ActivityController<AvChatViewActivity>? = null

    @After
    fun stopApp() {
        // runCatching keeps a failure while moving the screen through pause, stop and destroy from
        // failing the teardown.
        screen?.let { runCatching { it.pause().stop().destroy() } }
        FloatCallingView.get().clearData()
        FloatAvChatView.get().clearData()
        AvChatViewController.get().endAVChat()
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * The last entry of the store's calls list is taken as the call under test; its fields are
     * read fresh on every call to this helper.
     */
    private fun call() = Backend.store().list("calls").last().asJsonObject

    /** Lan on the main screen; Minh calls her, and the incoming call's banner floats over the screen: its view. */
    private fun incomingCall(): View {
        openMain(1001)
        waitForUserTopic(1001)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // User 1002 starts a video call to 1001 under the id c1; the banner's arrival is then
        // polled through FloatCallingView's isShow.
        asUser(1002, "msg/chat-to", "type" to "video", "chat_to_id" to "c1", "to_uid" to 1001, "new" to 1)
        waitUntil { FloatCallingView.get().isShow }
        val wm = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The WindowManager shadow lists every view added as a window. The banner is picked as the
        // one holding a receive button, and single() fails if none or several hold one.
        val banner = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(wm).views.single { it.findViewById<View>(R.id.receive) != null }
        assertEquals("Minh", banner.findViewById<TextView>(R.id.nickname)!!.text.toString())
        // Until the call is answered or refused, the controller's status stays COMING.
        assertEquals(AvStatus.COMING, AvChatViewController.get().nowAvStatus)
        return banner
    }

    /** Lan answers from the banner: the call screen opens, answers the call and shows the audio call. */
    private fun answered(): AvChatViewActivity {
        incomingCall().findViewById<View>(R.id.receive)!!.performClick()
        // Idling runs the work posted by the click, so the started intent is recorded before
        // startedScreen reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = startedScreen(AvChatViewActivity::class.java)!!
        screen = Robolectric.buildActivity(AvChatViewActivity::class.java, opened).setup()
        val activity = screen!!.get()
        // Both conditions are needed: AvAudioFragment sits in the nav host's child fragment
        // manager and gets its view after the activity is set up, which may be later than the call
        // is established.
        waitUntil { AvChatViewController.get().isEstablish && audio(activity)?.view != null }
        return activity
    }

    /**
     * Finds the fragment at nav_host_fragment, then the first AvAudioFragment among its children;
     * the result is null until navigation has added it.
     */
    private fun audio(activity: AvChatViewActivity): AvAudioFragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<AvAudioFragment>()?.firstOrNull()

    @Test
    fun anAnsweredCallRunsUntilTheCallerHangsUp() {
        val activity = answered()
        // Answering from the banner must already have marked the store's call as established.
        assertEquals("established", call().get("state").asString)
        // The call shows the caller, and reports itself to the stand-in while it runs.
        waitUntil { audio(activity)!!.requireView().findViewById<TextView>(R.id.nickname_right)!!.text.toString() == "Minh" }
        // The reports field is absent before the first report, so it reads as 0 until then.
        waitUntil { (call().get("reports")?.asInt ?: 0) >= 1 }
        // Minh hangs up: Lan's call ends and its screen closes.
        asUser(1002, "msg/chat-end", "type" to "video", "to_uid" to 1001)
        waitUntil { activity.isFinishing }
        assertEquals(AvStatus.EMPTY, AvChatViewController.get().nowAvStatus)
        assertEquals("ended", call().get("state").asString)
    }

    @Test
    fun theBannerRefusesACall() {
        incomingCall().findViewById<View>(R.id.refuse)!!.performClick()
        // Refusal is polled on the store, then must be recorded as ended by 1001, the callee.
        waitUntil { call().get("state").asString == "ended" }
        assertEquals(1001L, call().get("ended_by").asLong)
        // Refusing also hides the banner and brings the controller back to EMPTY.
        assertFalse(FloatCallingView.get().isShow)
        assertEquals(AvStatus.EMPTY, AvChatViewController.get().nowAvStatus)
    }

    @Test
    fun theHangUpButtonEndsTheCallForBoth() {
        val activity = answered()
        // A while into the call: the call screen's buttons take no second tap within half a second (OtherUtils's guard
        // keeps the last tap's time, and the other tests of this class tap theirs at the same clock time).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        audio(activity)!!.requireView().findViewById<View>(R.id.chat_end_btn)!!.tapLater()
        // Hanging up from the callee's button must end the store's call and record 1001 as the one
        // who ended it.
        waitUntil { call().get("state").asString == "ended" }
        assertEquals(1001L, call().get("ended_by").asLong)
        waitUntil { activity.isFinishing }
        assertEquals(AvStatus.EMPTY, AvChatViewController.get().nowAvStatus)
    }

    @Test
    fun aGiftSentInTheCallGoesToThePeer() {
        val activity = answered()
        audio(activity)!!.requireView().findViewById<View>(R.id.gift_btn)!!.tapLater()
        var tab: GiftFragment? = null
        waitUntil {
            // The gift panel is a dialog fragment on the activity. Its current page is read
            // through the AVChatGiftPickerView, and the poll waits until that page is a
            // GiftFragment with its send button inflated.
            val panel = activity.supportFragmentManager.fragments.filterIsInstance<AVChatGiftPickerDialogFragment>().firstOrNull()
            tab = panel?.view?.findViewById<AVChatGiftPickerView>(R.id.giftPickView)?.currentFragment as? GiftFragment
            tab?.view?.findViewById<View>(R.id.button_send_gift) != null
        }
        // The first gift, a rose, to Minh.
        tab!!.requireView().findViewById<View>(R.id.button_send_gift)!!.performClick()
        // A single send must produce exactly one gift log entry.
        waitUntil { Backend.store().list("gift_logs").size() == 1 }
        val gift = Backend.store().list("gift_logs")[0].asJsonObject
        assertEquals(1002L, gift.get("to_uid").asLong)
        // created_in ties the gift to the video call. The sender's bean balance in the store must
        // afterwards read 4990.
        assertEquals("video_chat", gift.get("created_in").asString)
        assertEquals(4990L, Backend.store().user(1001)!!.get("bean").asLong)
    }

    @Test
    fun thePeersCardShowsMinhAndUnfollowsHer() {
        val activity = answered()
        // Lan taps Minh's avatar (at another clock time than the other tests' taps, past the double-tap guard): the
        // card loads her page (user/page?name=card); Lan follows her already.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        audio(activity)!!.requireView().findViewById<View>(R.id.avatar_right)!!.tapLater()
        // shownDialog gives the fragment under the tag AvChatUserCardDialog; requireView fails if
        // it has no view yet.
        val card = shownDialog(activity, "AvChatUserCardDialog").requireView()
        waitUntil { card.findViewById<TextView>(R.id.item_nickname)!!.text.toString() == "Minh" }
        assertEquals("ID: 1002", card.findViewById<TextView>(R.id.item_id)!!.text.toString())
        // A follow button labelled with rank_item_faved shows that the store already has 1001
        // following 1002.
        assertEquals(activity.getString(R.string.rank_item_faved), card.findViewById<TextView>(R.id.item_fav)!!.text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.item_report)!!.visibility)
        // Its follow button now unfollows her, and the card closes.
        card.findViewById<View>(R.id.item_fav)!!.performClick()
        // The unfollow is checked in the store: no user_fav row from uid 1001 to 1002 may remain.
        waitUntil { Backend.store().list("user_fav").none { it.asJsonObject.get("uid").asLong == 1001L && it.asJsonObject.get("to_uid").asLong == 1002L } }
        // The last user-fav/delete request must carry created_in set to video_chat.
        assertEquals("video_chat", Backend.lastCall("user-fav/delete")!!.param("created_in"))
        // A null lookup by tag means the card dialog has been removed.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("AvChatUserCardDialog") == null }
    }

    @Test
    fun backMinimisesTheCallToAFloatingWindowThatBringsItBack() {
        val activity = answered()
        activity.onBackPressed()
        // The first time, the main screen asks about the system's floating windows; without them the call floats in the app.
        val confirm = shownDialog(mainScreen, "FloatConfirmDialog")
        confirm.requireView().findViewById<View>(R.id.cancel)!!.performClick()
        // Idling lets the dialog's dismissal and the start of the floating window run before
        // isShow is polled.
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil { FloatAvChatView.get().isShow }
        val wm = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The floating window is the only added view holding iv_float_online; single() fails
        // otherwise.
        val window = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(wm).views
            .single { it.findViewById<View>(R.id.iv_float_online) != null }
        assertEquals("Minh", window.findViewById<TextView>(R.id.nickname)!!.text.toString())
        // Minimising keeps the call established; only the screen goes away.
        assertEquals(AvStatus.ESTABLISH, AvChatViewController.get().nowAvStatus)
        // A tap on it brings the call screen back to the front.
        val now = android.os.SystemClock.uptimeMillis()
        // A down event, and an up event 50 ms later, both at (5, 5), are sent straight to the
        // window's view, as a finger's tap would be.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5f, 5f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val back = startedScreen(AvChatViewActivity::class.java)!!
        // Masking with the flag checks only that REORDER_TO_FRONT is set; other flags may be
        // present too.
        assertEquals(android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, back.flags and android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        // Bringing the call back must also hide the floating window.
        assertFalse(FloatAvChatView.get().isShow)
    }
}
