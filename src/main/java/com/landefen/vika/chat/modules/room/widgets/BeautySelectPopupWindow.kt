/*
 * Shows a focusable popup above an anchor view for choosing a beauty style. Its one wired option
 * reports "XIANGXIN" to the caller and closes the popup. Each call inflates a fresh binding and
 * popup. The option starts checked when the app's current beauty style already matches it.
 */
package com.landefen.vika.chat.modules.room.widgets

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.databinding.PopBeautySelectChangeBinding

class BeautySelectPopupWindow {


    private lateinit var binding: PopBeautySelectChangeBinding

    fun showPopUp(context: Context, view: View?, callback: ((String) -> Unit)) {
        // A null anchor means nothing is shown and the callback never fires.
        if (view == null) return
        val inflater = LayoutInflater.from(context)
        binding = PopBeautySelectChangeBinding.inflate(inflater, null, false)
        val root: View = binding.root

        val mPopupWindow = PopupWindow(root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        // On older Android versions, tapping outside the popup dismisses it only when a background
        // drawable is set.
        mPopupWindow.setBackgroundDrawable(BitmapDrawable())
        mPopupWindow.animationStyle = R.anim.bottom_in


        mPopupWindow.isOutsideTouchable = true;
        binding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        if (TextUtils.equals(MyApplication.instance.mBeautyStyle, "XIANGXIN"))
            binding.itemThird.isChecked = true

        binding.itemThird.setOnClickListener {
            // Taps that OtherUtils flags as fast double clicks are ignored, so the callback is not
            // invoked twice.
            if (!OtherUtils.isFastDoubleClick()) {
                callback.invoke("XIANGXIN")
                mPopupWindow.dismiss()
            }
        }

        // location receives the anchor's screen x and y. The popup's left edge lines up with the
        // anchor, and its top sits 155 dp, converted to pixels, above the anchor's top.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Show the popup above the anchor view
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0],
                location[1] - OtherUtils.dpToPx(155))
    }
}
