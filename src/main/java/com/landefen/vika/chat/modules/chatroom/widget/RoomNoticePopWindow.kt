/*
 * Shows a notice popup centered under an anchor view, then fills its title and content from a
 * request made through the current voice room fragment's view model. Each showPopUp call replaces
 * the binding, and the request callback writes into whichever binding is current when the reply
 * arrives.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.PopRoomNoticeBinding

class RoomNoticePopWindow {

  private lateinit var binding: PopRoomNoticeBinding
  private var mPopupWindow: PopupWindow? = null

  fun showPopUp(context: Context, viewBelow: View) {
    val inflater = LayoutInflater.from(context)
    binding = PopRoomNoticeBinding.inflate(inflater, null, false)
    // 填充 ContentView
    mPopupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
      setBackgroundDrawable(BitmapDrawable())
    }
    mPopupWindow?.isOutsideTouchable = true

    // Measuring with zero specs gives natural sizes before layout; e.g. a 300px anchor and a 200px
    // popup give xOffset 50.
    viewBelow.measure(0, 0)
    binding.root.measure(0, 0)

    val viewWidth = viewBelow.measuredWidth
    val xOffset = (viewWidth - binding.root.measuredWidth) / 2 // 计算X轴偏移量
    // 在指定控件正下方显示弹出窗口
    mPopupWindow?.showAsDropDown(viewBelow, xOffset, 0, Gravity.CENTER_HORIZONTAL)


    // Text loads only when the current fragment is a VoiceRoomFragment; otherwise the layout's
    // default text stays.
    RoomManager.getNowFragment {
      if(it is VoiceRoomFragment) {
        initData(it.viewModel)
      }
    }
  }

  private fun initData(viewModel: RepositoryViewModel) {
    // Without room state no request is sent.
    val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
    val apiName =
      "room_notice|room_notice_content&uid=${roomStateInfo.id}&from_track=room_topic"
    viewModel.requestJsonRepository(ApiUtils.getApiUserInfo(apiName)) { jsonRoot ->
      try {
        jsonRoot?.let { json ->
          binding.title.text = json.getString("room_notice")
          binding.content.text = json.getString("room_notice_content")

          // Lets long text scroll inside its view.
          binding.title.movementMethod = ScrollingMovementMethod.getInstance()
          binding.content.movementMethod = ScrollingMovementMethod.getInstance();
        }
      }catch (_: Throwable) {

      }
    }
  }

  fun popDismiss() {
    mPopupWindow?.dismiss()
  }


}
