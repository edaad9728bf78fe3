/*
 * Shows a popup for a wheel prize, centred above an anchor view. The title combines the prize
 * name, a count when there is more than one, and the bean amount formatted through a string
 * resource.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.landefen.vika.R
import com.landefen.vika.chat.model.GameWheelResultData
import com.landefen.vika.chat.utils.ImageUtil

class RoomBindBoxAwardPop {
    /**
     * Replaced by a new window on every showPopUp call.
     */
    private var mPopupWindow: PopupWindow? = null

    fun showPopUp(context: Context, data: GameWheelResultData.Prize, viewAbove: View) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_egg_detail, null, false)

        val titleView = view.findViewById<TextView>(R.id.title)
        titleView.background = ImageUtil.createBackground("FF3758", null, 0f, 8f)

        // number must not be null or this throws. With name "Rose" and number 3 the title starts
        // "Rosex3"; with number 1 it is just "Rose". The bean text follows in both cases.
        val nameStr: CharSequence = if (data.number!!.toInt() > 1) {
            data.name + "x" + data.number + String.format(
                context.resources.getString(R.string.bean_style),
                data.bean_need
            )
        } else {
            data.name + String.format(
                context.resources.getString(R.string.bean_style),
                data.bean_need
            )
        }
        titleView.text = nameStr

        mPopupWindow = PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
        // A background together with outside touch lets a tap outside the popup dismiss it.
        mPopupWindow!!.setBackgroundDrawable(BitmapDrawable())
        mPopupWindow!!.animationStyle = R.anim.bottom_in
        mPopupWindow!!.isOutsideTouchable = true

        view.measure(0, 0)
        val location = IntArray(2)
        viewAbove.getLocationInWindow(location)

        val rootView = view.findViewById<View>(R.id.root)
        rootView.measure(0, 0)
        viewAbove.measure(0, 0)
        // measure(0, 0) sizes the popup to its content. With gravity 0 the coordinates are
        // absolute. For an anchor at x 100 and 80 px wide, with a popup 200 px wide, x = 100 - 100
        // + 40 = 40, which centres it. y puts the popup's bottom edge on the anchor's top.
        mPopupWindow!!.showAtLocation(viewAbove, 0, location[0] - rootView.measuredWidth / 2 + viewAbove.width / 2, location[1] - rootView.measuredHeight)
    }
}
