/*
 * Shows a centered confirmation dialog whose title, body and optional button labels come from its
 * argument bundle, and reports which button was tapped through two callbacks set by the caller.
 * onCreateView fills the views and wires both buttons to onClick. onClick calls the matching
 * callback, passing the checkbox state on confirm, and then always dismisses.
 */
package com.landefen.vika.chat.customview.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.databinding.DialogRoomNoShowAginBinding

class RoomNoShowAgainDialog : BaseFragmentDialog(), View.OnClickListener {

    private lateinit var binding: DialogRoomNoShowAginBinding
    /**
     * Both callbacks are held only in memory, so they must be set on each instance before the user
     * can tap. A null callback is skipped, and the dialog still closes.
     */
    private var mListener: OnYesClickListener? = null
    private var mListenerCancel: OnCancelClickListener? = null

    interface OnYesClickListener {
        fun onYesClick(isChecked: Boolean)
    }

    interface OnCancelClickListener {
        fun onCancelClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRoomNoShowAginBinding.inflate(inflater, container, false)
        arguments?.let {
            binding.title.text = it.getString("title", "")
            binding.content.text = it.getString("content", "")
            val confirm = it.getString("confirm", "")
            // An empty or missing label leaves the layout's own button text in place, while title
            // and content are overwritten even when empty.
            if (!TextUtils.isEmpty(confirm)) {
                binding.confirm.text = confirm
            }
            val cancel = it.getString("cancel_text", "")
            if (!TextUtils.isEmpty(cancel)) {
                binding.cancel.text = cancel
            }
        }
        binding.cancel.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)
        return binding.root
    }

    fun setOnYesClickListener(listener: OnYesClickListener?) {
        mListener = listener
    }

    fun setOnCancelClickListener(listener: OnCancelClickListener?) {
        mListenerCancel = listener
    }

    override fun onStart() {
        dimAmount = 0f
        gravity = Gravity.CENTER
        super.onStart()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> {
                mListenerCancel?.onCancelClick()
                dismiss()
            }

            R.id.confirm -> {
                // The checkbox is read at tap time, before dismiss.
                mListener?.onYesClick(binding.check.isChecked)
                dismiss()
            }
        }

    }
}
