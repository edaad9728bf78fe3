/*
 * Presents the plus menu as a dialog whose MotionLayout plays from its start state to its end
 * state on each resume, and back again when the background is tapped. Each of the three action
 * buttons plays a click animation and then asks for permissions. The user's own room is entered,
 * or the dynamic publish screen opened, only inside the permission callback, and the dialog is
 * dismissed after that. The close path fades and reverses the motion before it dismisses.
 */
package com.landefen.vika.chat.modules.main.plus

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.PermissionUtils
import com.landefen.vika.R
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.dynamic.activity.DynamicPublishActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.MainDialogFragmentPlusBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlusDialogFragment : BaseFragmentDialog(), View.OnClickListener {
    private lateinit var binding: MainDialogFragmentPlusBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainDialogFragmentPlusBinding.inflate(inflater, container, false)
        binding.closeBg.setOnClickListener(this)
        binding.startLive.setOnClickListener(this)
        binding.myRoom.setOnClickListener(this)
        binding.dynamic.setOnClickListener(this)
        return binding.root
    }

    override fun onStart() {
        windowAnimations = false
        dimAmount = 0.1f
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Posted so that the transition is set and started after the current layout pass, once the
        // MotionLayout has been measured.
        binding.motionLayout.post {
            binding.motionLayout.setTransition(R.id.start, R.id.end)
            binding.motionLayout.transitionToEnd()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close_bg -> {
                // The 200 ms fade runs alongside the reversed transition. The coroutine waits the
                // same 200 ms before dismissing so both can play out, and lifecycleScope cancels
                // the wait if the fragment is destroyed first.
                binding.motionLayout.animate().alpha(0F).setDuration(200).start()
                lifecycleScope.launch {
                    binding.motionLayout.transitionToStart()
                    delay(200)
                    // Permits dismissal even if it happens after the host's state has been saved.
                    dismissAllowingStateLoss()
                }
            }

            R.id.start_live -> {
                OtherUtils.clickAnimation(binding.startLive)
                //是否开播
                var isStartLive = true
                //自己的房间已在悬浮窗中时只进入房间，不再开播
                RoomManager.getRoomStateInfo()?.let {
                    // isStartLive becomes false only when the current room state's id equals this
                    // user's uid as a string and the room float is showing. For example, uid 1001
                    // with room "1001" floating enters that room with isStartLive false.
                    if (it.id == MMKVUtils.getUid().toString()) {
                        if (RoomHelper.showRoomFloat) {
                            isStartLive = false
                        }
                    }
                }
                PermissionUtils.requestPermissionAnchor(this) {
                    // If this check fails, no room is entered and the dialog stays open.
                    if (AppHelper.isFaceUnityInstall(requireContext())) {
                        RoomHelper.enterRoom(
                            context,
                            MMKVUtils.getUid().toString(),
                            isStartLive = isStartLive
                        )
                        dismiss()
                    }
                }
            }

            R.id.my_room -> {
                OtherUtils.clickAnimation(binding.myRoom)
                //进入自己直播间
                PermissionUtils.requestPermissionAnchor(this) {
                    if (AppHelper.isFaceUnityInstall(requireContext())) {
                        RoomHelper.enterRoom(
                            context,
                            MMKVUtils.getUid().toString()
                        )
                        dismiss()
                    }
                }
            }

            R.id.dynamic -> {
                OtherUtils.clickAnimation(binding.dynamic)
                //动态发布权限
                PermissionUtils.requestPermissionPhoneExternalStorage(this) {
                    val intent = Intent(context, DynamicPublishActivity::class.java)
                    // Because activity is nullable, a detached fragment starts nothing here, but
                    // dismiss still runs.
                    activity?.startActivity(intent)
                    dismiss()
                }
            }
        }
    }
}
