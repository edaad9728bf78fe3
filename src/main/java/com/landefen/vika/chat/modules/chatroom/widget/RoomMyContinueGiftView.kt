/*
 * Shows the current user's continuous gift combo in a single slot, giftOne. When a new gift record
 * arrives, it either extends the combo already shown or restarts the slot. A visible slot whose
 * isSelf accepts the record is continued with onceMore, unless the record is older than the one
 * shown. Otherwise the hidden slot is started, or the busy slot is reset and started again.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.chat.modules.chatroom.helper.RoomGiftsManager
import com.landefen.vika.databinding.RoomContinueGiftMyContainerBinding

class RoomMyContinueGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: RoomContinueGiftMyContainerBinding

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = RoomContinueGiftMyContainerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Returns giftOne only when it is visible and matches the record; null data, a missing user or
     * uid 0 give null.
     */
    private fun getGiftViewBySender(giftData: GiftLogData?): RoomContinueGiftView? {
        var showView: RoomContinueGiftView? = null
        if (giftData == null) return showView
        val sender = giftData.data?.user ?: return showView
        if (sender.uid == 0L) return showView
        if (binding.giftOne.visibility == VISIBLE && binding.giftOne.isSelf(giftData)) showView = binding.giftOne
        return showView
    }

    private fun getNoShowing(): RoomContinueGiftView? = when {
        binding.giftOne.visibility != VISIBLE -> binding.giftOne
        else -> null
    }

    //仅展示
    fun showGift(giftData: GiftLogData?) {
        if (giftData == null) return
        val roomGiftView = getGiftViewBySender(giftData)
        if (roomGiftView != null) {
            roomGiftView.giftModel?.let {
                val newGiftId = RoomGiftsManager.getGiftId(giftData)
                val giftId = RoomGiftsManager.getGiftId(it)
                // Stale records are dropped: with shown created_at_ms 5000 and gift id 10, a new
                // record at 5000 with id 7 or one at 4000 is ignored, while one at 6000 continues
                // the combo.
                if (giftData.created_at_ms == it.created_at_ms && newGiftId < giftId) return
                else if (giftData.created_at_ms < it.created_at_ms) return
            }
            roomGiftView.onceMore(giftData)
            return
        }
        val newView = getNoShowing()
        // No free slot means giftOne is showing a different combo, so it is reset and started with
        // the new gift.
        if (newView == null) binding.giftOne.apply {
            reset()
            start(giftData)
        }
        else newView.start(giftData)
    }

    fun reset() {
        if (!this::binding.isInitialized) return
        binding.giftOne.reset()
    }
}
