/*
 * Shows a small drop-down menu under an anchor view, with entries to add local music, add cloud
 * music or upload music for the current room. showPopUp builds the menu, places it and sends all
 * three entries to onClick. onClick looks up the current room fragment through RoomManager and,
 * when it is a VoiceRoomFragment, opens the matching screen or dialog from that fragment, then
 * closes the menu. showPopUp must run before any click, because it creates both the binding and
 * the window.
 */
package com.landefen.vika.chat.modules.music.dialog

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.landefen.utils.PermissionUtils
import com.landefen.utils.ext.dp
import com.landefen.vika.R
import com.landefen.vika.chat.modules.music.activity.AddCloudMusicActivity
import com.landefen.vika.chat.modules.music.activity.RoomAddMusicActivity
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.PopRoomAddMusicBinding
import kotlin.math.roundToInt

class RoomMusicAddPopWindow : View.OnClickListener {

    /**
     * A new window is made on every showPopUp call; until the first call this is null, so
     * popDismiss does nothing.
     */
    private var mPopupWindow: PopupWindow? = null
    private lateinit var binding: PopRoomAddMusicBinding


    fun showPopUp(
        context: Context,
        viewBelow: View
    ) {
        // 初始化布局
        val layoutInflater = LayoutInflater.from(context)
        binding = PopRoomAddMusicBinding.inflate(layoutInflater, null, false)
        // 初始化一个 popWindow
        mPopupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // Gives the window a background, which the outside-touch setting below uses to close it.
        mPopupWindow!!.setBackgroundDrawable(BitmapDrawable())
        // 触摸外部可以关闭
        mPopupWindow?.isOutsideTouchable = true

        // Measuring with spec 0 (UNSPECIFIED) makes both views report their natural size before
        // the menu is laid out, so the widths used for the offset are filled in.
        viewBelow.measure(0, 0)
        binding.root.measure(0, 0)
        // 弹窗右边缘与锚点右边缘对齐，再右移 9dp
        val xx = viewBelow.measuredWidth - binding.root.measuredWidth + 9f.dp.roundToInt()
        // Example: an anchor 100 px wide, a menu 300 px wide and 9dp = 18 px at density 2 give xx
        // = 100 - 300 + 18 = -182.
        mPopupWindow?.showAsDropDown(viewBelow, xx, 0, Gravity.START)

        // The listeners are set after the window is shown, and onClick tells the three entries
        // apart by view id.
        binding.addLocalMusic.setOnClickListener(this)
        binding.addCloudMusic.setOnClickListener(this)
        binding.uploadMusic.setOnClickListener(this)
    }

    /**
     * 关闭弹窗
     */
    private fun popDismiss() {
        mPopupWindow?.dismiss()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.add_local_music -> {
                // If the current fragment is not a VoiceRoomFragment, nothing opens, but the menu
                // is still dismissed below.
                RoomManager.getNowFragment {
                    val roomFragment = it
                    if (roomFragment is VoiceRoomFragment) {
                        // The screen is started from the permission helper's callback, not
                        // directly.
                        PermissionUtils.requestPermissionPhoneExternalStorage(roomFragment) {
                            val intent = Intent(
                                roomFragment.requireContext(), RoomAddMusicActivity::class.java
                            )
                            roomFragment.startActivity(intent)

                        }
                    }

                }

                popDismiss()
            }

            R.id.add_cloud_music -> {

                RoomManager.getNowFragment {
                    val roomFragment = it
                    if (roomFragment is VoiceRoomFragment) {
                        PermissionUtils.requestPermissionPhoneExternalStorage(roomFragment) {
                            val intent = Intent(
                                roomFragment.requireContext(), AddCloudMusicActivity::class.java
                            )
                            roomFragment.startActivity(intent)

                        }
                    }

                }
                popDismiss()
            }

            R.id.upload_music -> {
                RoomManager.getNowFragment {
                    val roomFragment = it
                    if (roomFragment is VoiceRoomFragment) {
                        // Shown on the room fragment's child fragment manager under a fixed tag.
                        UploadMusicDialog().show(
                            roomFragment.childFragmentManager,
                            "UploadMusicDialog"
                        )
                    }
                }
                popDismiss()
            }
        }
    }


}
