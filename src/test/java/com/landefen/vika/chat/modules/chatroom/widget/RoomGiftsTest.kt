/*
 * Exercises the room's gift flows against the in-memory Backend. Each test edits store data (a
 * gift's video or paint value, a room's flag, the me panel) while entering room 1002. It then
 * drives the gift panel or a dialog and checks the views and the stored balances, bags and
 * gift_logs. Two tests play another user through asUser and only watch how the room reacts. The
 * doodle test swaps in ShadowPaintedSurface so the drawing view gets a real canvas to paint on.
 * Koin and the shadowed key-value store are reset after every test.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.FileUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.utils.ext.md5
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.dialog
import com.landefen.vika.press
import com.landefen.vika.textOf
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMixGiftDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomRechargeDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomWishDialog
import com.landefen.vika.chat.modules.room.asUser
import com.landefen.vika.chat.modules.room.giftPanel
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.tapItem
import com.landefen.vika.chat.modules.room.tapText
import com.landefen.vika.chat.modules.room.waitForRoomTopic
import com.landefen.vika.chat.modules.session.gift.wish.GiftWishFragment
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.util.DataSource
import server.Backend
import server.RoomMoreApi

/**
 * The room's gifts: a doodle gift, painted and replayed; a luxury gift's full-screen effect; mixing gifts; wishes;
 * and recharge from the room: Lan (1001) in Minh's voice room 1002. The gift panel is GiftPickerViewTest's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoomGiftsTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    private fun voiceRoom() = RoomManager.getVoiceRoomFragment()!!

    @Test
    fun theWishDialogListsTheWishesAndPicksOneInThePanel() {
        // The block passed to enterRoom turns on the room's wish feature in the store while
        // entering.
        val room = enterRoom(1002) { Backend.store().find("rooms", "id", "1002")!!.addProperty("show_wish", 1) }
        waitForRoomTopic(1002)
        // The draw names place 2; the room's wish icon shows its result.
        RoomMoreApi.drawWish(2)
        val icon = voiceRoom().getRoomVoiceView().findViewById<ViewGroup>(R.id.room_wish)!!
        // The wish icon stays hidden until the draw's result reaches the room.
        waitUntil { icon.visibility == View.VISIBLE }
        icon.getChildAt(0).press()
        val wishes = room.dialog<RoomWishDialog>("RoomWishDialog").requireView()
        // The intro text is taken from the store's wish map, so the test never repeats it as a
        // literal.
        waitUntil { wishes.textOf(R.id.dialog_content) == Backend.store().map("wish")["intro"].asString }
        // The dialog lists four wishes and one result, the place-2 draw made above.
        assertEquals(4, wishes.findViewById<RecyclerView>(R.id.wish_recyclerview)!!.adapter!!.itemCount)
        val results = wishes.findViewById<RecyclerView>(R.id.record_recyclerview)!!
        assertEquals(1, results.adapter!!.itemCount)
        // Confirm opens the gift panel on its wish tab.
        wishes.press(R.id.dialog_confirm)
        // The panel's current fragment becomes GiftWishFragment only after it switches tabs, hence
        // the wait.
        waitUntil { giftPanel(room).getGiftPickerView()!!.currentFragment is GiftWishFragment }
    }

    @Test
    fun rechargeFromTheGiftPanelOffersRechargeForOthers() {
        // Setting show_to_plus to "1" in me_panel is what lets the recharge-for-others option
        // appear.
        val room = enterRoom(1002) { Backend.store().map("me_panel").addProperty("show_to_plus", "1") }
        room.findViewById<View>(R.id.gift_btn)!!.performClick()
        giftPanel(room).getGiftPickerView()!!.findViewById<View>(R.id.recharge)!!.press()
        val sheet = room.dialog<RoomRechargeDialog>("RoomRechargeDialog").requireView()
        // Waits for both the option and the 5000-bean balance to load before pressing anything.
        waitUntil { sheet.findViewById<View>(R.id.recharge_other)!!.visibility == View.VISIBLE && sheet.textOf(R.id.bean) == "5000" }
        // Lan's own page asked for the room's recharge panel.
        val panel = Backend.calls().last { it.path == "user/page" && it.param("name") == "plus_panel" }
        assertEquals("room", panel.param("created_in"))
        sheet.press(R.id.recharge_other)
        // The option switches the pager to its second page (index 1), where web_pay_1 is hidden.
        assertEquals(1, sheet.findViewById<ViewPager>(R.id.viewpager)!!.currentItem)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.web_pay_1)!!.visibility)
    }

    @Test
    fun aLuxuryGiftFetchesItsVideoOverTheRoom() {
        // The rose has a full-screen video; Lan sends one to Minh.
        val room = enterRoom(1002) { Backend.store().find("gifts", "id", "1")!!.addProperty("video", "static/gift/rose.mp4") }
        // The player can read the downloaded video: an unplayable one is fetched once more and then skipped.
        val video = java.io.File(FileUtils.getWebCacheDir(), "static/gift/rose.mp4".md5()).absolutePath
        // A width of 640 and a height of 480 let the retriever report a size for the video.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640")
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480")
        // MediaInfo gives the player a 60,000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), ShadowMediaPlayer.MediaInfo(60_000, 0))
        room.findViewById<View>(R.id.gift_btn)!!.performClick()
        // Sends the panel's default choice; the gift_logs check below shows that it is gift 1, the
        // rose.
        giftPanel(room).getGiftPickerView()!!.currentFragment!!.requireView().findViewById<View>(R.id.button_send_gift)!!.performClick()
        val luxury = voiceRoom().getRoomLuxuryGiftView()!!
        // Both must hold: the effect view is visible, and the video's path has been requested from
        // the backend.
        waitUntil { luxury.visibility == View.VISIBLE && Backend.calls().any { it.path == "static/gift/rose.mp4" } }
        assertEquals("Rose", luxury.textOf(R.id.gift_name))
        assertEquals("Lan", luxury.textOf(R.id.user_name))
        assertEquals("Minh", luxury.textOf(R.id.user_to_name))
        // Exactly one gift log exists, and it is for gift 1.
        assertEquals("1", Backend.store().list("gift_logs").single().asJsonObject.get("gift_id").asString)
    }

    @Test
    fun aStarFromTheBagMixesIntoACrown() {
        // show_gift_up turns on the mix entry in the gift panel.
        val room = enterRoom(1002) { Backend.store().find("rooms", "id", "1002")!!.addProperty("show_gift_up", 1) }
        room.findViewById<View>(R.id.gift_btn)!!.performClick()
        val picker = giftPanel(room).getGiftPickerView()!!
        // The mix entry is reached from the Bag tab.
        tapText(picker.findViewById(R.id.gift_layout_tab)!!, "Bag")
        picker.findViewById<View>(R.id.mix_gift_layout)!!.press()
        val mix = room.dialog<RoomMixGiftDialog>("RoomMixGiftDialog").requireView()
        val materials = mix.findViewById<RecyclerView>(R.id.mix_material_recycler_view)!!
        // The bag offers one material, and the balance has loaded.
        waitUntil { materials.adapter!!.itemCount == 1 && mix.textOf(R.id.flower) == "5,000" }
        // Lan's one bag gift, the 50-bean star, goes in: the mix costs 50 beans.
        materials.tapItem(0)
        // The star is worth 50 beans, so the mix price reads 50.
        waitUntil { mix.textOf(R.id.mix_bean) == "50 beans" }
        mix.press(R.id.mix)
        // Each check advances the main looper by 100 ms so delayed work in the mix runs, and the
        // loop ends when the result reads Crownx1.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); mix.textOf(R.id.gift_name_1) == "Crownx1" }
        // The mix took its 50 beans: 5000 minus 50 gives 4950.
        assertEquals(4950L, Backend.store().user(1001)!!.get("bean").asLong)
        val bag = Backend.store().list("bags").map { it.asJsonObject }.filter { it.get("uid").asLong == 1001L }
        // Maps gift id to count for user 1001's bag: four of gift 2 and one of gift 9. Any other
        // entry fails the comparison.
        assertEquals(mapOf("2" to 4L, "9" to 1L), bag.associate { it.get("gift_id").asString to it.get("number").asLong })
    }

    /** The screen's surface, which Robolectric's SurfaceView lacks: a locked canvas paints into a bitmap. */
    @Implements(SurfaceView::class)
    class ShadowPaintedSurface : ShadowSurfaceView() {
        /**
         * Every lockCanvas call returns a canvas over a fresh 320 by 470 ARGB bitmap, so nothing
         * painted carries over from one frame to the next.
         */
        private val surface = object : ShadowSurfaceView.FakeSurfaceHolder() {
            override fun lockCanvas() = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))
        }

        /**
         * Returns the same holder on every call, so callbacks added to it stay with it.
         */
        @Implementation
        override fun getHolder(): SurfaceHolder = surface
    }

    @Test
    @Config(shadows = [ShadowPaintedSurface::class])
    fun twelveRosesPaintedInTheDoodleGoToTheAnchorWithTheirPoints() {
        // Setting paint on gift 1 lets the rose be used in the doodle.
        val room = enterRoom(1002) { Backend.store().find("gifts", "id", "1")!!.addProperty("paint", 50) }
        room.findViewById<View>(R.id.gift_btn)!!.performClick()
        val picker = giftPanel(room).getGiftPickerView()!!
        // Waits for the doodle entry to be shown before pressing it.
        waitUntil { picker.findViewById<View>(R.id.text_doodle)!!.isShown }
        picker.press(R.id.text_doodle)
        val doodle = room.dialog<RoomDoodleDialog>("RoomDoodleDialog").requireView()
        // Waits until the chosen gift's picture has loaded into the dialog.
        waitUntil { doodle.findViewById<ImageView>(R.id.dialog_gift)!!.drawable != null }
        // One stroke through twelve places, each a rose's step from the last.
        val canvas = doodle.findViewById<View>(R.id.room_doodle)!!
        // Point i sits at (10 + 25i, 40 + 35i), so i = 11 lands at (285, 425), inside the 320 by
        // 470 canvas.
        val touch = { action: Int, i: Int -> canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f + 25 * i, 40f + 35 * i, 0)) }
        touch(MotionEvent.ACTION_DOWN, 0)
        (0 until 12).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 11)
        // Twelve roses at 10 beans each show as 120.0 after the me_bean label.
        assertEquals(room.getString(R.string.me_bean) + ":120.0", doodle.textOf(R.id.dialog_bean))
        doodle.press(R.id.dialog_gift_send)
        waitUntil { Backend.store().list("gift_logs").size() == 1 }
        val log = Backend.store().list("gift_logs").single().asJsonObject
        // The log records twelve roses and one stroke of twelve points.
        assertEquals(12L, log.get("number").asLong)
        assertEquals(12, log.getAsJsonArray("doodle")[0].asJsonArray.size())
        // 5000 minus 120 gives 4880.
        assertEquals(4880L, Backend.store().user(1001)!!.get("bean").asLong)
    }

    @Test
    fun anotherUsersDoodleGiftReplaysOverTheRoom() {
        enterRoom(1002)
        waitForRoomTopic(1002)
        // Khanh paints 20 roses (one stroke of 20 points) for Minh.
        val stroke = (1..20).joinToString(",", "[[", "]]") { "{\"x\":0.${it + 10},\"y\":0.5}" }
        // asUser makes the request as user 1005, so the app learns of the gift only through the
        // room.
        asUser(1005, "gift-log/create", "gift_id" to 1, "to_uid" to 1002, "number" to 20, "created_in" to "room", "created_in_id" to 1002, "doodle" to stroke)
        val log = Backend.store().list("gift_logs").single().asJsonObject
        // Twenty roses at 10 beans each cost 200.
        assertEquals(200L, log.get("bean").asLong)
        assertEquals(20, log.getAsJsonArray("doodle")[0].asJsonArray.size())
        val replay = voiceRoom().getRoomDoodleGiftView()!!
        // The replay view becomes visible once the gift's message reaches the room.
        waitUntil { replay.visibility == View.VISIBLE }
    }
}
