/*
 * Runs the room's recharge sheet to a custom diamond payment and its confirm dialog. The test
 * first adds a diamond channel to the store's plus_channels, then opens the gift panel and its
 * recharge sheet, picks that channel and types a custom bean amount. The confirm dialog sits deep
 * in child fragment managers, so a local recursive walk over the fragment tree finds it. The
 * dialog must show the recipient, the amount and the diamond price, fetched through
 * plus/diamond-confirm. Confirming sends plus/to with the bean count and type while both balances
 * stay unchanged.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.chatroom.rowWith
import com.landefen.vika.chat.modules.chatroom.tap
import com.landefen.vika.chat.modules.room.enterRoom
import com.landefen.vika.chat.modules.room.giftPanel
import com.landefen.vika.chat.modules.room.shownDialog
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Backend

/** A custom number of beans, paid in diamonds from the room's recharge sheet, is confirmed first. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class CustomRechargeConfirmDialogTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun aCustomDiamondRechargeShowsWhoGetsHowManyBeansBeforeItGoes() {
        val room = enterRoom(1002)
        // The recharge panel also offers paying in diamonds.
        Backend.store().list("plus_channels").add(JsonObject().apply {
            // type, type_channel and method are all "diamond"; the name "Diamonds" is the label
            // the test later looks for in the list.
            addProperty("type", "diamond"); addProperty("type_channel", "diamond"); addProperty("method", "diamond")
            addProperty("name", "Diamonds"); addProperty("plus_type", "1"); addProperty("tips", "")
        })
        tap(room.findViewById(R.id.gift_btn)!!)
        tap(giftPanel(room).getGiftPickerView()!!.findViewById(R.id.recharge)!!)
        // The recharge sheet is a dialog fragment, so its views are searched from its window's
        // decor view.
        val sheet = shownDialog(room, "RoomRechargeDialog").dialog!!.window!!.decorView
        var diamonds: View? = null
        val ways = sheet.findViewById<RecyclerView>(R.id.type_recyclerview)!!
        // The channel list loads asynchronously; each poll searches again and waits until the row
        // is shown.
        waitUntil { diamonds = ways.rowWith("Diamonds", R.id.item_title); diamonds?.isShown == true }
        // The channel's row takes the tap.
        var row = diamonds!!
        // Climbs from the title to the list item's root, the view whose parent is the
        // RecyclerView, and taps that root.
        while (row.parent !is RecyclerView) row = row.parent as View
        tap(row)
        val custom = sheet.findViewById<EditText>(R.id.custom_bean_edit)!!
        waitUntil { custom.visibility == View.VISIBLE }
        // The custom field only appears after the diamond channel is picked; 500 is the bean count
        // that the later asserts expect.
        custom.setText("500")
        tap(sheet.findViewById(R.id.recharge)!!)
        // The sheet's page shows the confirmation as its own dialog.
        fun shown(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + shown(it.childFragmentManager) }
        // The recursive shown walks each fragment and then its children depth first, so a dialog
        // at any depth is found.
        var confirm: CustomRechargeConfirmDialog? = null
        waitUntil { confirm = shown(room.supportFragmentManager).firstOrNull { it is CustomRechargeConfirmDialog } as CustomRechargeConfirmDialog?; confirm?.view != null }
        val view = confirm!!.requireView()
        // Recipient details fill in after the dialog is shown, so the nickname is awaited before
        // the other fields are read.
        waitUntil { view.findViewById<TextView>(R.id.nick_name_tv)!!.text.toString() == "Lan" }
        assertEquals("500", view.findViewById<TextView>(R.id.number_tv)!!.text.toString())
        assertEquals("(1001)", view.findViewById<TextView>(R.id.uid_tv)!!.text.toString())
        // The expected price for 500 beans is "5.00 diamonds".
        assertEquals("5.00 diamonds", view.findViewById<TextView>(R.id.diamond_price_tv)!!.text.toString())
        // The confirm data was requested for uid 1001, the recipient shown.
        assertEquals("1001", Backend.lastCall("plus/diamond-confirm")!!.param("to_uid"))
        // Confirmed, the recharge is asked for; nothing is paid, so no balance moves.
        tap(view.findViewById(R.id.confirm)!!)
        waitUntil { Backend.lastCall("plus/to") != null }
        assertEquals("500", Backend.lastCall("plus/to")!!.param("bean"))
        assertEquals("diamond", Backend.lastCall("plus/to")!!.param("type"))
        // uid 1001 keeps 5000 beans and 120 diamonds, because plus/to only records the request.
        assertEquals(5000L, Backend.store().user(1001)!!.get("bean").asLong)
        assertEquals(120L, Backend.store().user(1001)!!.get("diamond").asLong)
    }
}
