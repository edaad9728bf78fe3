/*
 * Shows gift combos in a PK layout with six slots: three for gifts whose room id matches the
 * current room and three for gifts from the other room. When a gift arrives, showGift first looks
 * for a visible slot on the matching side that already shows the same gift, and extends it with
 * onceMore. Otherwise it starts the gift in the first hidden slot on that side. If all three slots
 * on that side are busy, only the user's own gift takes one over, through getMyGiftSpace. Each
 * slot lookup reads the room state from RoomManager and gives up when the room, the sender uid or
 * the room id is missing.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.chat.modules.chatroom.helper.RoomGiftsManager
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.PkRoomContinueGiftContainerBinding

class PKRoomGiftContainerView : ConstraintLayout {

    /**
     * Inflated with this view as parent and attached, so the six slot views live inside this
     * layout; only initLayout assigns it.
     */
    private lateinit var binding: PkRoomContinueGiftContainerBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // All three constructors end here, so the binding is inflated before any public method can
        // run.
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding =
            PkRoomContinueGiftContainerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A null record is dropped; isMyInfo matters only when the matching side has no hidden slot.
     */
    fun showGift(giftData: GiftLogData?, isMyInfo: Boolean) {
        if (giftData == null) {
            return
        }
        // Null means no visible slot on the matching side currently reports isSameGift for this
        // record.
        val giftView = getGiftViewBySender(giftData)
        if (giftView is PKRoomGiftViewLeft) {
            val gModel = giftView.giftModel
            if (gModel != null) {
                val newGId = RoomGiftsManager.getGiftId(giftData)
                val oldGId = RoomGiftsManager.getGiftId(gModel)
                // Stale records are ignored: same millisecond timestamp but a smaller gift id, or
                // an earlier timestamp. For example, if the slot shows time 1000 with id 7, an
                // incoming record at 1000 with id 5 is dropped, while one at 1000 with id 9, or at
                // 1001, extends the combo.
                if (giftData.created_at_ms == gModel.created_at_ms && newGId < oldGId) {

                } else if (giftData.created_at_ms < gModel.created_at_ms) {

                } else {
                    giftView.onceMore(giftData)
                }
            } else {
                // A slot with no model yet accepts the record without any ordering check.
                giftView.onceMore(giftData)
            }
        } else if (giftView is PKRoomGiftViewRight) {
            val gModel = giftView.giftModel
            if (gModel != null) {
                val newGId = RoomGiftsManager.getGiftId(giftData)
                val oldGId = RoomGiftsManager.getGiftId(gModel)
                if (giftData.created_at_ms == gModel.created_at_ms && newGId < oldGId) {

                } else if (giftData.created_at_ms < gModel.created_at_ms) {

                } else {
                    giftView.onceMore(giftData)
                }
            } else {
                giftView.onceMore(giftData)
            }
        } else {
            // No slot shows this gift, so the code tries the first slot on the matching side whose
            // visibility is not VISIBLE.
            val havingSpaceGiftView = getNotShowingGiftView(giftData)
            if (havingSpaceGiftView == null) {
                // The side is full: gifts from others are dropped here, and only the user's own
                // gift replaces a running slot.
                if (isMyInfo) {
                    val space = getMyGiftSpace(giftData)
                    // 有礼物连送显示就停止，然后用最新的数据开始循环
                    if (space is PKRoomGiftViewLeft) {
                        space.reset()
                        space.start(giftData)
                    } else if (space is PKRoomGiftViewRight) {
                        space.reset()
                        space.start(giftData)
                    }
                }
            } else {
                if (havingSpaceGiftView is PKRoomGiftViewLeft) {
                    havingSpaceGiftView.start(giftData)
                } else if (havingSpaceGiftView is PKRoomGiftViewRight) {
                    havingSpaceGiftView.start(giftData)
                }
            }
        }
    }

    /**
     * The side is chosen by comparing room.id as text with room_id converted to a String, so room
     * id "88" and room_id 88 select the own-room slots. Slots are checked in order 1, 2, 3, and
     * the first match wins.
     */
    private fun getGiftViewBySender(giftData: GiftLogData): ConstraintLayout? {
        val room = RoomManager.getRoomStateInfo() ?: return null
        val senderId = giftData.data?.user?.uid ?: return null
        val roomId = giftData.data?.room?.room_id ?: return null
        // A uid of 0 counts as no sender, so such records never reach any slot.
        if (senderId == 0L) return null

        if (TextUtils.equals(room.id, roomId.toString())) {
            if (binding.giftView1.visibility == View.VISIBLE && binding.giftView1.isSameGift(
                    giftData
                )
            ) return binding.giftView1
            if (binding.giftView2.visibility == View.VISIBLE && binding.giftView2.isSameGift(
                    giftData
                )
            ) return binding.giftView2
            if (binding.giftView3.visibility == View.VISIBLE && binding.giftView3.isSameGift(
                    giftData
                )
            ) return binding.giftView3

        } else {
            if (binding.giftEnemyView1.visibility == View.VISIBLE && binding.giftEnemyView1.isSameGift(
                    giftData
                )
            ) return binding.giftEnemyView1
            if (binding.giftEnemyView2.visibility == View.VISIBLE && binding.giftEnemyView2.isSameGift(
                    giftData
                )
            ) return binding.giftEnemyView2
            if (binding.giftEnemyView3.visibility == View.VISIBLE && binding.giftEnemyView3.isSameGift(
                    giftData
                )
            ) return binding.giftEnemyView3
        }

        return null
    }

    /**
     * Uses the same guards and side choice as getGiftViewBySender, but checks only visibility, not
     * what the slot is showing.
     */
    private fun getNotShowingGiftView(giftData: GiftLogData): ConstraintLayout? {
        val room = RoomManager.getRoomStateInfo() ?: return null
        val senderId = giftData.data?.user?.uid ?: return null
        val roomId = giftData.data?.room?.room_id ?: return null
        if (senderId == 0L) return null

        if (TextUtils.equals(room.id, roomId.toString())) {
            if (binding.giftView1.visibility != View.VISIBLE) return binding.giftView1
            if (binding.giftView2.visibility != View.VISIBLE) return binding.giftView2
            if (binding.giftView3.visibility != View.VISIBLE) return binding.giftView3
        } else {
            if (binding.giftEnemyView1.visibility != View.VISIBLE) return binding.giftEnemyView1
            if (binding.giftEnemyView2.visibility != View.VISIBLE) return binding.giftEnemyView2
            if (binding.giftEnemyView3.visibility != View.VISIBLE) return binding.giftEnemyView3
        }

        return null
    }

    /**
     * Picks the slot to restart for the user's own gift. The first slot, then the second, is taken
     * if it has no model or if its model's effect carries a room_type. Otherwise the checks on the
     * third slot below decide.
     */
    private fun getMyGiftSpace(giftData: GiftLogData): ConstraintLayout? {
        val room = RoomManager.getRoomStateInfo() ?: return null
        val senderId = giftData.data?.user?.uid ?: return null
        val roomId = giftData.data?.room?.room_id ?: return null
        if (senderId == 0L) return null

        if (TextUtils.equals(room.id, roomId.toString())) {
            if (binding.giftView1.giftModel == null || binding.giftView1.giftModel?.data?.effect?.room_type != null) return binding.giftView1
            if (binding.giftView2.giftModel == null || binding.giftView2.giftModel?.data?.effect?.room_type != null) return binding.giftView2
            if (binding.giftView3.giftModel != null && binding.giftView3.giftModel?.data?.effect?.room_type == null) return binding.giftView1
            return binding.giftView3
        } else {
            if (binding.giftEnemyView1.giftModel == null || binding.giftEnemyView1.giftModel?.data?.effect?.room_type != null) return binding.giftEnemyView1
            if (binding.giftEnemyView2.giftModel == null || binding.giftEnemyView2.giftModel?.data?.effect?.room_type != null) return binding.giftEnemyView2
            if (binding.giftEnemyView3.giftModel != null && binding.giftEnemyView3.giftModel?.data?.effect?.room_type == null) return binding.giftEnemyView1
            return binding.giftEnemyView3
        }
    }

    /**
     * True only when a visible slot on the matching side already shows the same gift; hidden slots
     * are not counted.
     */
    fun hasAnSpace(giftModel: GiftLogData?): Boolean {
        if (giftModel == null) return false
        val gv = getGiftViewBySender(giftModel)
        if (gv != null) return true
        return false
    }

    /**
     * False only when all six slots are visible, so a hidden slot on either side gives true, even
     * if the incoming gift's side is full.
     */
    fun hasVoidSpace(): Boolean {
        if (binding.giftView1.visibility == View.VISIBLE
            && binding.giftView2.visibility == View.VISIBLE
            && binding.giftView3.visibility == View.VISIBLE
            && binding.giftEnemyView1.visibility == View.VISIBLE
            && binding.giftEnemyView2.visibility == View.VISIBLE
            && binding.giftEnemyView3.visibility == View.VISIBLE
        ) return false

        return true
    }

    fun reset() {
        // Skips the slot resets if the binding has not been inflated yet.
        if (::binding.isInitialized) {
            // 6个方位重置
            binding.giftView1.reset()
            binding.giftView2.reset()
            binding.giftView3.reset()
            binding.giftEnemyView1.reset()
            binding.giftEnemyView2.reset()
            binding.giftEnemyView3.reset()
        }
    }

}
