/*
 * Builds a room confirm dialog whose texts and options come from its arguments Bundle, which is
 * read once in onCreateView. String keys fill the title and content, the optional tips and
 * content_sub, and the button texts. An int gravity aligns the content, a serialized TipBean
 * replaces the content with styled text, and the cancel flag decides whether the cancel button
 * shows. Callers register yes and cancel listeners, and each button runs its listener before
 * dismissing.
 */
package com.landefen.vika.chat.customview.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.landefen.utils.EditBaseFragmentDialog
import com.landefen.utils.middleware.IRoomCustomDialog
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.R
import com.landefen.vika.chat.customview.CustomText
import com.landefen.vika.chat.model.TipBean
import com.landefen.vika.databinding.DialogRoomCustomBinding

class RoomCustomDialog : EditBaseFragmentDialog(), View.OnClickListener,
    IRoomCustomDialog {
    /**
     * Set through setOnYesClickListener; if it is null, confirm still dismisses the dialog.
     */
    private var mListener: OnYesClickListener? = null
    private var mListenerCancel: OnCancelClickListener? = null
    private var mTipBean: TipBean? = null
    private lateinit var binding: DialogRoomCustomBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding  = DialogRoomCustomBinding.inflate(inflater,container,false)
        // Stays false when there are no arguments, so a dialog created without a Bundle hides the
        // cancel button, while a Bundle that lacks "cancel" shows it.
        var showCancel = false
        arguments?.apply {
            binding.title.text = getString("title", "")
            binding.content.text = getString("content", "")
            // Tips and sub-content keep their layout state unless a non-empty string is given; in
            // that case they are filled and made visible.
            getString("tips", "").apply {
                if (!TextUtils.isEmpty(this)) {
                    binding.tips.text = this
                    binding.tips.visibility = View.VISIBLE
                }
            }
            getString("content_sub", "").apply {
                if (!TextUtils.isEmpty(this)) {
                    binding.contentSub.text = this
                    binding.contentSub.visibility = View.VISIBLE
                }
            }
            getString("confirm", "").apply {
                if (!TextUtils.isEmpty(this)) binding.confirm.text = this
            }
            getString("cancel_text", "").apply {
                if (!TextUtils.isEmpty(this)) binding.cancel.text = this
            }
            // -1 marks that no gravity was given, which leaves the layout's alignment. Any other
            // value, such as Gravity.CENTER, is applied to the content text.
            getInt("gravity", -1).apply {
                if (this != -1) {
                    binding.content.gravity = this
                }
            }
            val mTip = getSerializable("tipBean")
            if (mTip is TipBean) {
                mTipBean = mTip
            }
            showCancel = getBoolean("cancel", true)
        }
        if (showCancel) {
            binding.cancel.setOnClickListener(this)
        } else {
            binding.cancel.visibility = View.GONE
            binding.line2.visibility = View.GONE
        }
        // Runs after the arguments are read, so a TipBean overrides the plain content text with
        // the span CustomText builds from its content and custom, using mainColor.
        mTipBean?.apply {
            binding.content.text = CustomText(
                content,
                custom
            ).getSpannableString(resources.getColor(R.color.mainColor))
        }
        binding.confirm.setOnClickListener(this)
        return binding.root
    }

    fun setOnCancelClickListener(listener: OnCancelClickListener?) {
        mListenerCancel = listener
    }

    override fun onStart() {
        // The dialog's window is reached here so that its attributes are set before super.onStart
        // is called; the dialog is centred and wraps its content in both dimensions.
        val window = dialog?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val attr = window?.attributes
        if (attr != null) {
            attr.gravity = Gravity.CENTER
            attr.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.attributes = attr
        super.onStart()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // This branch is reachable only when showCancel attached the listener. Each listener
            // runs before dismiss, and a missing listener is skipped while the dialog still
            // closes.
            R.id.cancel -> {
                mListenerCancel?.onCancelClick()
                dismiss()
            }
            R.id.confirm -> {
                mListener?.onYesClick()
                dismiss()
            }
        }
    }

    override fun setOnYesClickListener(onYesClickListener: OnYesClickListener) {
        mListener = onYesClickListener
    }

    interface OnCancelClickListener {
        fun onCancelClick()
    }
}
