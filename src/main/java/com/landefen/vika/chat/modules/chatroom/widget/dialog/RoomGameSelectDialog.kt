/*
 * Dialog whose layout holds a fragment_container; one RoomGameSelectFragment is added to it, and
 * the background is dimmed to 0.3.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.modules.chatroom.fragment.RoomGameSelectFragment
import com.landefen.vika.databinding.DialogRoomGameSelectBinding

/**
 * 我的房间-游戏选择
 */
class RoomGameSelectDialog : BaseFragmentDialog() {

    private lateinit var binding: DialogRoomGameSelectBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRoomGameSelectBinding.inflate(inflater, container, false)
        // When the dialog is recreated, the fragment manager restores the child fragment, so this
        // check keeps a second one from being added.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            initFragment()
        }
        return binding.root
    }

    override fun onStart() {
        dimAmount = 0.3f
        super.onStart()
    }

    private fun initFragment() {
        val attachFragment: Fragment
        val transaction = childFragmentManager.beginTransaction()
        attachFragment = RoomGameSelectFragment()
        transaction.add(R.id.fragment_container, attachFragment)
        // commitAllowingStateLoss runs the add later and does not throw if state was already
        // saved, though such an add may then be lost on restore.
        transaction.commitAllowingStateLoss()
    }

}
