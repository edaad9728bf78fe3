/*
 * A dialog that only hosts RoomWishRecordFragment in its fragment_container through its own child
 * fragment manager. onCreateView inflates the layout and then adds the fragment, unless one is
 * already present.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.modules.me.fragment.RoomWishRecordFragment
import com.landefen.vika.databinding.DialogRoomWishRecordBinding

class RoomWishRecordDialog : BaseFragmentDialog() {
    private lateinit var binding: DialogRoomWishRecordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRoomWishRecordBinding.inflate(inflater,container,false)
        initFragment()
        return binding.root
    }

    override fun onStart() {
        dimAmount = 0.2F
        super.onStart()
    }

    private fun initFragment(){
        if (childFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        val transaction =  childFragmentManager.beginTransaction()
        // A new fragment is added only when the container does not already hold a restored one.
        transaction.add(R.id.fragment_container, RoomWishRecordFragment())
        // The commit still runs even if state has already been saved, at the cost that the
        // addition can be lost if the fragment is later restored from that saved state.
        transaction.commitAllowingStateLoss()
    }
}
