/*
 * Shows a confirm dialog with a toggle button whose title, text, starting state and two URLs come
 * from the fragment arguments. Tapping the toggle hands the listener the URL for the opposite
 * state but does not flip isButtonOn itself. Only updateButtonStatus flips the state and redraws
 * the switch, so the caller drives the toggle.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.databinding.DialogConfirmButtonBinding

class ConfirmButtonDialog : BaseFragmentDialog() {
    private lateinit var binding: DialogConfirmButtonBinding
    private var onUrl: String? = null
    private var offUrl: String? = null
    private var uid: String? = null
    private var isButtonOn = false
    private var mListener: OnYesClickListener? = null
    fun setOnYesClickListener(listener: OnYesClickListener?) {
        mListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogConfirmButtonBinding.inflate(inflater, container, false)
        val bundle = arguments
        if (bundle != null) {
            uid = bundle.getString("uid")
            isButtonOn = bundle.getBoolean("isButtonOn")
            onUrl = bundle.getString("onUrl", "")
            offUrl = bundle.getString("offUrl", "")
            binding.title.text = bundle.getString("title")
            binding.content.text = bundle.getString("content", "")
            binding.button.setBackgroundResource(if (isButtonOn) R.drawable.kaiguan_on else R.drawable.kaiguan_off)
        }
        // onUrl and offUrl default to "", so a missing key counts as empty; absent arguments also
        // leave uid null, and the dialog dismisses at once.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(onUrl) || TextUtils.isEmpty(offUrl)) dismiss()
        binding.confirm.setOnClickListener(this)
        binding.button.setOnClickListener(this)
        return binding.root
    }

    /**
     * dimAmount and gravity are set before super.onStart so they are in place when the base class
     * starts.
     */
    override fun onStart() {
        dimAmount = 0.3f
        gravity = Gravity.CENTER
        super.onStart()
    }

    override fun onClick(view: View) {
        // Taps that isFastDoubleClick flags are ignored for both buttons.
        if (OtherUtils.isFastDoubleClick()) return

        when (view.id) {
            // If the switch is on, offUrl is passed (and onUrl if it is off); the local state
            // stays unchanged here.
            R.id.button -> mListener?.onYesClick(if (isButtonOn) offUrl else onUrl)
            R.id.confirm -> dismiss()
        }
    }

    fun interface OnYesClickListener {
        /**
         * url is null if return no Url
         */
        fun onYesClick(url: String?)
    }

    /**
     * Needs onCreateView to have run first, since binding is lateinit; it inverts the flag and
     * swaps the drawable to match.
     */
    fun updateButtonStatus() {
        isButtonOn = !isButtonOn
        binding.button.setBackgroundResource(if (isButtonOn) R.drawable.kaiguan_on else R.drawable.kaiguan_off)
    }
}
