/*
 * Routes a gift record to one of three award panels. It compares the gift's room id first with the
 * current room id (left panel), then with the PK opponent id (right panel), and falls back to
 * awardOtherLeft. rest hides all three panels.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.PkRoomAwardGiftContainerBinding

class PKRoomAwardContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: PkRoomAwardGiftContainerBinding

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = PkRoomAwardGiftContainerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showAward(giftModel: GiftLogData) {
        // Without room state, the gift is not shown at all.
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val roomId = roomStateInfo.id
        val leftUserId = giftModel.data?.room?.room_id
        // room_id is turned into text before the comparison, so it matches only when that text
        // equals the current id.
        if (TextUtils.equals(roomId, leftUserId.toString())) {
            binding.awardLeft.showAwardInfo(giftModel)
            return
        }
        val rightUserId = RoomManager.pkAnchorId
        if (TextUtils.equals(rightUserId, leftUserId.toString())) {
            binding.awardRight.showAwardInfo(giftModel)
            return
        }
        binding.awardOtherLeft.showAwardInfo(giftModel)
    }

    fun rest() {
        // Guards against calls before inflation, because reading an uninitialized lateinit
        // property throws.
        if (!::binding.isInitialized) return
        binding.awardLeft.reset()
        binding.awardRight.reset()
        binding.awardOtherLeft.reset()
    }
}
