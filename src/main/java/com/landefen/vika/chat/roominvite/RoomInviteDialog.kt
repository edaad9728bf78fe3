/*
 * Hosts a RoomInviteFragment inside its container view, passing it the current room's id, a fixed
 * list link and the caller's inviteSeat argument. It is registered on the default EventBus from
 * onCreate until onDestroy. While registered, any CloseRoomInviteEvent dismisses it.
 */
package com.landefen.vika.chat.roominvite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.model.CloseRoomInviteEvent
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.DialogRoomInviteBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 房间邀请对话框
 *
 */
class RoomInviteDialog : BaseFragmentDialog() {

    private lateinit var binding: DialogRoomInviteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRoomInviteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // After recreation the child fragment manager restores the existing fragment, so returning
        // here avoids adding a second copy.
        if (childFragmentManager.findFragmentById(R.id.container) != null) return
        val fragment = RoomInviteFragment()
        val roomInfo = RoomManager.getRoomStateInfo()
        val bundle = Bundle()
        // With no room state or no id, uid becomes 0.
        bundle.putLong("uid", roomInfo?.id?.toLong() ?: 0)
        bundle.putBoolean("isRefresh", true)
        bundle.putString("link", "room/user-list")
        // -1 is used only when the dialog has no arguments at all. If arguments exist without the
        // key, getInt returns 0.
        bundle.putInt("inviteSeat", arguments?.getInt("inviteSeat") ?: -1)
        fragment.arguments = bundle
        childFragmentManager.beginTransaction().add(R.id.container, fragment).show(fragment)
            .commitNowAllowingStateLoss()
    }

    override fun onStart() {
        // Assigned before super.onStart runs, so the 0.3 value is already set when the base start
        // logic executes.
        dimAmount = 0.3F
        super.onStart()
    }

    @Subscribe
    fun onClose(closeRoomInviteEvent: CloseRoomInviteEvent) {
        // The state-loss variant lets an event close the dialog even after its state has been
        // saved.
        dismissAllowingStateLoss()
    }
}
