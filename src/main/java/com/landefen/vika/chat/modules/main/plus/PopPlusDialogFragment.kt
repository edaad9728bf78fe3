/*
 * Shows the plus menu as a lightly dimmed dialog. Its actions are entering one's own room,
 * starting a live (only when the stored flag allows it) and publishing a dynamic post, and tapping
 * the background closes it. Each action plays the click animation and then requests a permission
 * group. Only the permission callback navigates and dismisses. The room actions also require
 * AppHelper.isFaceUnityInstall and both use the current uid as the room id.
 */
package com.landefen.vika.chat.modules.main.plus

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.PermissionUtils
import com.landefen.vika.R
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.dynamic.activity.DynamicPublishActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.PopPlusBinding

class PopPlusDialogFragment : BaseFragmentDialog(), View.OnClickListener {
    private lateinit var binding: PopPlusBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PopPlusBinding.inflate(inflater, container, false)
        binding.closeBg.setOnClickListener(this)
        binding.myRoom.setOnClickListener(this)
        binding.dynamic.setOnClickListener(this)
        // The start-live button is hidden by default in the layout and only becomes visible and
        // clickable when this stored flag is set.
        if (MMKVUtils.getShowStartLive()) {
            binding.startLive.setOnClickListener(this)
            binding.startLive.visibility = View.VISIBLE
        }
        return binding.root
    }

    override fun onStart() {
        // Both values are assigned before super.onStart: the dialog opens with no window
        // animations and a faint 0.1 dim behind it.
        windowAnimations = false
        dimAmount = 0.1f
        super.onStart()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close_bg -> {
                // Closes immediately with no exit animation, unlike PlusDialogFragment.
                dismissAllowingStateLoss()
            }

            R.id.start_live -> {
                OtherUtils.clickAnimation(binding.startLive)
                //是否开播
                var isStartLive = true
                //自己的房间已在悬浮窗中时只进入房间，不再开播
                RoomManager.getRoomStateInfo()?.let {
                    if (it.id == MMKVUtils.getUid().toString()) {
                        if (RoomHelper.showRoomFloat) {
                            isStartLive = false
                        }
                    }
                }
                // Nothing happens, and the dialog stays open, unless anchor permissions are
                // granted and the beauty module is installed.
                PermissionUtils.requestPermissionAnchor(this) {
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
                        // Unlike start_live, no isStartLive argument is passed here, so
                        // enterRoom's own default applies.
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
                    activity?.startActivity(intent)
                    dismiss()
                }
            }
        }
    }
}
