/*
 * Shows a centered confirmation dialog for a custom recharge, with the request's uid, bean amount
 * and region passed in the fragment arguments. Once the view exists, it asks
 * CustomRechargeViewModel for the confirmation details and fills in the amount, the price texts,
 * the avatar, the nickname and the id. An optional "cancel" argument decides whether the cancel
 * button appears. Each button calls its registered listener, if one is set, and then dismisses the
 * dialog.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.EditBaseFragmentDialog
import com.landefen.utils.middleware.IRoomCustomDialog
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.R
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.DialogCustomRechargeConfirmBinding
import kotlinx.coroutines.launch

class CustomRechargeConfirmDialog : EditBaseFragmentDialog(), View.OnClickListener,
    IRoomCustomDialog {
    private var mListener: OnYesClickListener? = null
    private var mListenerCancel: OnCancelClickListener? = null
    private lateinit var binding: DialogCustomRechargeConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCustomRechargeConfirmBinding.inflate(inflater, container, false)
        binding.title.setText(R.string.custom_recharge_bean)
        // A missing "cancel" argument defaults to true, so the cancel button stays visible unless
        // the caller explicitly passes false.
        if (arguments?.getBoolean("cancel", true) == true) {
            binding.cancel.setOnClickListener(this)
        } else {
            binding.cancel.visibility = View.GONE
            binding.line2.visibility = View.GONE
        }
        binding.confirm.setOnClickListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
        // destroyed before it returns. Missing arguments are sent as empty strings rather than
        // null.
        lifecycleScope.launch {
            mViewModel.getRechargeConfirmInfo(
                arguments?.getString("uid") ?: "",
                arguments?.getString("bean") ?: "",
                arguments?.getString("region") ?: ""
            )?.let {
                with(binding) {
                    numberTv.text = it.bean
                    priceTv.text = it.bean_tips
                    diamondPriceTv.text = it.tips
                    ImageUtil.loadImage(avatar, it.user.avatar, isCircle = true)
                    nickNameTv.text = it.user.nickname
                    // The id is wrapped in parentheses; for example, id "123" is shown as "(123)".
                    uidTv.text = "(${it.user.id})"
                }
            }
        }
    }

    fun setOnCancelClickListener(listener: OnCancelClickListener?) {
        this.mListenerCancel = listener
    }

    /**
     * Created lazily and scoped to this fragment; it is first touched in onViewCreated.
     */
    private val mViewModel: CustomRechargeViewModel by viewModels()

    /**
     * Centers the window and sizes it to its content. The window is null-checked because the
     * dialog may have no window.
     */
    override fun onStart() {
        val window: Window? = dialog?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (window != null) {
            val attributes = window.attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
        }
        super.onStart()
    }

    /**
     * The listener runs before dismiss, so it is called while the dialog is still showing. Clicks
     * from other views are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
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

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    override fun setOnYesClickListener(onYesClickListener: OnYesClickListener) {
        mListener = onYesClickListener
    }

    interface OnCancelClickListener {
        fun onCancelClick()
    }

}
