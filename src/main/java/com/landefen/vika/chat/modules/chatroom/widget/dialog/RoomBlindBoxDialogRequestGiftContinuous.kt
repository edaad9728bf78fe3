/*
 * Adds a draw's prizes to a box adapter in two batches, first the first six and then the rest
 * after a 200 ms suspension, and scrolls that box's list to the end once it holds more than four.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import com.landefen.vika.chat.model.GameWheelResultData
import com.landefen.vika.chat.modules.chatroom.adapter.RoomBlindBoxAdapter
import kotlinx.coroutines.delay

private suspend fun addGiftsContinuously(
    adapter: RoomBlindBoxAdapter,
    data: GameWheelResultData,
    index: Int,
    dialog: RoomBlindBoxDialog
) {
    // 添加前6个礼物
    adapter.addAll(data.prize?.take(6))
    delay(200) // 等待200ms

    // 添加剩余的礼物
    adapter.addAll(data.prize?.drop(6))
    // Index 0 and 1 select the first two boxes; any other value selects the third.
    if (adapter.itemCount > 4) {
        when (index) {
            0 -> dialog.binding.box1Recyclerview.smoothScrollToPosition(adapter.itemCount - 1)
            1 -> dialog.binding.box2Recyclerview.smoothScrollToPosition(adapter.itemCount - 1)
            else -> dialog.binding.box3Recyclerview.smoothScrollToPosition(adapter.itemCount - 1)
        }
    }
}
