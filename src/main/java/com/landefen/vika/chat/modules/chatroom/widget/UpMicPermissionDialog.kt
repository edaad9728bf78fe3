/*
 * Shows a centered tips dialog whose message and confirm label come from the fragment arguments. A
 * boolean "cancel" argument decides whether the cancel button is shown or hidden. Tapping confirm
 * or cancel first calls the matching listener, if one is set, and then dismisses the dialog.
 * Listeners can be set at any time before the tap.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.os.Bundle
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
import com.landefen.vika.databinding.DialogUpmicPermissionBinding

class UpMicPermissionDialog : EditBaseFragmentDialog(), View.OnClickListener , IRoomCustomDialog {
    private var mListener: OnYesClickListener? = null
    private var mTipBean: TipBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be applied here in onCreate, before the dialog object is built, or
        // R.style.dialog would not take effect.
        setStyle(STYLE_NORMAL, R.style.dialog)
    }

    private var binding: DialogUpmicPermissionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogUpmicPermissionBinding.inflate(inflater, container, false)
        binding!!.title.setText(R.string.tips)
        // Without arguments, the content and confirm views keep the text from the layout.
        arguments?.let {
            binding!!.content.text = it.getString("content")
            binding!!.confirm.text = it.getString("confirm")
        }
        // The default is true, and null arguments make the comparison null != false, so cancel is
        // hidden only when "cancel" is explicitly false.
        if (arguments?.getBoolean("cancel", true) != false) {
            binding!!.cancel.setOnClickListener(this)
        } else {
            // The divider line2 is hidden together with the cancel button, so no stray separator
            // is left next to confirm.
            binding!!.cancel.visibility = View.GONE
            binding!!.line2.visibility = View.GONE
        }
        mTipBean?.let {
            binding!!.content.text = (CustomText(it.content, it.custom).getSpannableString(
                resources.getColor(R.color.mainColor)
            ))
        }
        binding!!.confirm.setOnClickListener(this)
        return binding!!.root
    }


    private var mListenerCancel: OnCancelClickListener? = null

    fun setOnCancelClickListener(listener: OnCancelClickListener?) {
        mListenerCancel = listener
    }

    /**
     * The window attributes are changed before super.onStart, which shows the dialog, so it first
     * appears already centered and sized to its content.
     */
    override fun onStart() {
        dialog?.window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val lp = it.attributes
            lp.gravity = Gravity.CENTER
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }
        super.onStart()
    }


    /**
     * Each branch runs its listener before dismiss; with no listener set, the tap only closes the
     * dialog.
     */
    override fun onClick(view: View) {
        when (view.id) {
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

    interface OnCancelClickListener {
        abstract fun onCancelClick()
    }

    /**
     * This fulfils IRoomCustomDialog, so callers can attach the confirm action through that
     * interface.
     */
    override fun setOnYesClickListener(onYesClickListener: OnYesClickListener) {
        this.mListener = onYesClickListener
    }
}
