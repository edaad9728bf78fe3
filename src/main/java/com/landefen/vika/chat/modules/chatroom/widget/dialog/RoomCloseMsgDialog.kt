/*
 * Copies six message-blocking flags from the room state object returned by
 * RoomManager.getRoomStateInfo() into six checked views, and writes a flag back each time its view
 * is tapped. The dialog itself is the click listener for all six views, and onClick matches the
 * view id to pick which flag to update. Both methods fetch the state object again, so a change
 * lands on whatever object RoomManager returns at the moment of the tap.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.DialogCloseMsgBinding

class RoomCloseMsgDialog : BaseFragmentDialog() {
    private lateinit var binding: DialogCloseMsgBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCloseMsgBinding.inflate(inflater, container, false)
        // With no room state the fragment returns no view, so none of the listeners below are
        // registered.
        val item = RoomManager.getRoomStateInfo() ?: return null
        binding.closePaodao.isChecked = item.isClose_paodao
        binding.closeOtherRoomMsg.isChecked = item.isClose_other_room_msg
        binding.closeOtherRoomLaba.isChecked = item.isClose_other_room_laba
        binding.closeRoomMsg.isChecked = item.isClose_room_msg
        binding.closeAllPaodao.isChecked = item.isClose_all_paodao
        binding.closeOtherRoomPerformanceMsg.isChecked = item.isClose_other_performance_msg
        binding.closePaodao.setOnClickListener(this)
        binding.closeOtherRoomMsg.setOnClickListener(this)
        binding.closeOtherRoomLaba.setOnClickListener(this)
        binding.closeRoomMsg.setOnClickListener(this)
        binding.closeAllPaodao.setOnClickListener(this)
        binding.closeOtherRoomPerformanceMsg.setOnClickListener(this)

        return binding.root
    }

    override fun onStart() {
        dimAmount = 0.3f
        super.onStart()
    }

    override fun onClick(v: View) {
        // Without room state the tap changes no flag.
        val item = RoomManager.getRoomStateInfo() ?: return
        when (v.id) {
            // Each branch copies the tapped view's current checked state, so a checked
            // close_paodao sets isClose_paodao to true. Ids other than these six change nothing.
            R.id.close_paodao -> item.isClose_paodao = binding.closePaodao.isChecked
            R.id.close_other_room_msg -> item.isClose_other_room_msg =
                binding.closeOtherRoomMsg.isChecked

            R.id.close_other_room_laba -> item.isClose_other_room_laba =
                binding.closeOtherRoomLaba.isChecked

            R.id.close_room_msg -> item.isClose_room_msg = binding.closeRoomMsg.isChecked
            R.id.close_all_paodao -> item.isClose_all_paodao = binding.closeAllPaodao.isChecked
            R.id.close_other_room_performance_msg -> item.isClose_other_performance_msg =
                binding.closeOtherRoomPerformanceMsg.isChecked
        }
    }
}
