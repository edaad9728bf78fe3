/*
 * Shows a centered teenager-mode prompt that cannot be cancelled, with two ways out. Confirm
 * notifies the registered onConfirmListener and closes. The teenager-mode button opens either the
 * password setup screen or the re-entry screen, depending on whether a password is already stored,
 * then closes. Outside touches and the back key are both blocked, so these two buttons are the
 * only exits.
 */
package com.landefen.vika.chat.modules.main.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.modules.main.activity.TeenagersModelSettingActivity
import com.landefen.vika.chat.modules.main.activity.TeenagersModelSettingAgainActivity
import com.landefen.vika.databinding.DialogTeenagersModelBinding

/**
 * 介绍:未成年人模式弹框
 */

class TeenagersModelDialog : BaseFragmentDialog(), View.OnClickListener {
    private lateinit var binding: DialogTeenagersModelBinding
    /**
     * Stays null until setOnConfirmListener is called; confirm still dismisses the dialog without
     * it.
     */
    private var mListener: onConfirmListener? = null
    /**
     * The listener fires only when "confirm" is tapped, not on every dismissal.
     */
    fun setOnConfirmListener(listener: onConfirmListener) {
        mListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTeenagersModelBinding.inflate(inflater, container, false)
        // Puts two placeholder characters in front of the layout's text. The span below covers
        // exactly those two (indices 0 to 2) with color 0, which is fully transparent, so they
        // take up space as a first-line indent without being seen.
        val sb = SpannableStringBuilder("缩进" + binding.content.text)
        sb.setSpan(
            ForegroundColorSpan(0),
            0,
            2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.content.text = sb
        binding.confirm.setOnClickListener(this)
        binding.enterTeenagerModel.setOnClickListener(this)
        return binding.root
    }

    override fun onStart() {
        windowAnimations = false
        gravity = Gravity.CENTER
        dimAmount = 0.5f
        // The key listener set after this call returns true, consuming the event, for back-key
        // events whose repeat count is 0; that covers both the first press and its release.
        super.onStart()
        // 点击外部不消失
        dialog?.setCanceledOnTouchOutside(false)
        //设置返回键无效
        dialog?.setOnKeyListener { _: DialogInterface?, keyCode: Int, event: KeyEvent ->
            keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirm -> {
                //直接进入
                mListener?.onConfirm()
                dismiss()
            }

            // TextUtils.isEmpty treats both null and "" as no password set, which opens
            // TeenagersModelSettingActivity; any stored value opens
            // TeenagersModelSettingAgainActivity instead.
            R.id.enter_teenager_model -> {
                //进入青少年模式
                if (TextUtils.isEmpty(MMKVUtils.getTeenagerModelPassword())) {
                    startActivity(Intent(activity, TeenagersModelSettingActivity::class.java))
                } else {
                    startActivity(Intent(activity, TeenagersModelSettingAgainActivity::class.java))
                }
                dismiss()
            }
        }
    }

    /**
     * 回调确认回调
     */
    interface onConfirmListener {
        fun onConfirm()
    }
}
