/*
 * Opens a drop-down under a TextView for choosing the classic or simple room clean mode. While the
 * popup is open, the TextView's right-hand arrow points up, and it points down again whenever the
 * popup is dismissed. Choosing an option updates the label, saves the mode through MMKVUtils and
 * calls EventBusUtils.updateRoomCleanStatus. It then closes the popup.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.databinding.DialogCleanBinding

class RoomCleanPopupWindow {
    /**
     * Replaced with a fresh inflation on every showPopUp call.
     */
    private lateinit var binding: DialogCleanBinding
    fun showPopUp(context: Context, viewBelow: TextView) {
        binding = DialogCleanBinding.inflate(LayoutInflater.from(context), null, false)
        val mPopupWindow = PopupWindow(
            binding.root,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            true
        )
        mPopupWindow.setBackgroundDrawable(BitmapDrawable())
        mPopupWindow.animationStyle = R.anim.bottom_in
        mPopupWindow.isOutsideTouchable = true
        binding.root.measure(0, 0)
        // Runs on every dismissal, whether from an outside tap or a selection, so the arrow always
        // returns to pointing down.
        mPopupWindow.setOnDismissListener {
            //PopupWindow消失时触发的监听器
            val downArrow =
                context.resources.getDrawable(R.drawable.kaibo_jiantou_xia)
            downArrow.setBounds(
                0, 0, downArrow.intrinsicWidth,
                downArrow.intrinsicHeight
            )
            viewBelow.setCompoundDrawables(null, null, downArrow, null)
        }
        val drawable =
            context.resources.getDrawable(R.drawable.kaibo_jiantou_up)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size first.
        drawable.setBounds(
            0, 0, drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
        viewBelow.setCompoundDrawables(null, null, drawable, null)
        // The stored mode decides which option is checked: true checks simple and false checks
        // classic.
        binding.cleanClassic.setChecked(!MMKVUtils.getRoomCleanMode())
        binding.cleanSimple.setChecked(MMKVUtils.getRoomCleanMode())
        binding.cleanClassic.setOnClickListener {
            val downArrow =
                context.resources.getDrawable(R.drawable.kaibo_jiantou_xia)
            downArrow.setBounds(
                0, 0, downArrow.intrinsicWidth,
                downArrow.intrinsicHeight
            )
            viewBelow.setCompoundDrawables(null, null, downArrow, null)
            viewBelow.text = context.resources.getString(R.string.clean_classic)
            // The mode is saved before the notification, so anything that reads the stored mode on
            // the update sees the new value.
            MMKVUtils.saveRoomCleanMode(false)
            EventBusUtils.updateRoomCleanStatus()
            mPopupWindow.dismiss()
        }
        binding.cleanSimple.setOnClickListener {
            val downArrow =
                context.resources.getDrawable(R.drawable.kaibo_jiantou_xia)
            downArrow.setBounds(
                0, 0, downArrow.intrinsicWidth,
                downArrow.intrinsicHeight
            )
            viewBelow.setCompoundDrawables(null, null, downArrow, null)
            viewBelow.text = context.resources.getString(R.string.clean_simple)
            // Same steps as the classic option, but it stores true, which is the simple mode.
            MMKVUtils.saveRoomCleanMode(true)
            EventBusUtils.updateRoomCleanStatus()
            mPopupWindow.dismiss()
        }


        //显示在View的下方
        val location = IntArray(2)
        // Uses screen coordinates, which showAtLocation then treats as absolute with NO_GRAVITY.
        viewBelow.getLocationOnScreen(location)
        binding.root.measure(0, 0)
        viewBelow.measure(0, 0)
        // The popup is centred on a point half of dpToPx(60) right of the anchor's left edge, and
        // its top sits dpToPx(20) below the anchor's top. With the anchor at x 200, a popup 300 px
        // wide and dpToPx(60) equal to 180, x = 200 - 150 + 90 = 140.
        mPopupWindow.showAtLocation(
            viewBelow, Gravity.NO_GRAVITY,
            location[0] - binding.root.measuredWidth / 2 + OtherUtils.dpToPx(60) / 2,
            location[1] + OtherUtils.dpToPx(20)
        )
    }
}
