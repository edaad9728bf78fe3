/*
 * Shows a centred, dimmed confirmation dialog. Confirm asks FloatAvChatManager to open the
 * permission page, and cancel only closes the dialog. yesClick records whether confirm was
 * pressed, and onDismiss reads it, so every dismissal that does not come from confirm shows the
 * floating call view on the host Activity.
 */
package com.landefen.vika.chat.modules.avchat.avchatfloat

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.databinding.DialogLiveFloatSettingBinding

class FloatConfirmDialog : BaseFragmentDialog() {
    private lateinit var binding: DialogLiveFloatSettingBinding
    private var avatar: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogLiveFloatSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.cancel.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)
        // The avatar is read from the shared controller once the host Activity exists.
        avatar = AvChatViewController.get().avatar
    }

    override fun onStart() {
        // Dialog appearance: 30% dim behind it, centred, not full width, with no window animation.
        dimAmount = 0.3f
        windowAnimations = false
        gravity = Gravity.CENTER
        isWidthMatchParent = false
        super.onStart()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> dismiss()
            R.id.confirm -> {
                // Set before dismiss(), because dismissing runs onDismiss, which reads this flag.
                yesClick = true
                FloatAvChatManager.get().tryJumpToPermissionPage()
                dismiss()
            }
        }
    }

    /**
     * Stays false for cancel and for any dismissal other than confirm.
     */
    private var yesClick: Boolean = false
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        //未点确认时显示悬浮框
        if (!yesClick) {
            // If the fragment is no longer attached, activity is null and no floating view is
            // shown.
            activity?.let {
                FloatAvChatView.get().showFloat(it)
            }
        }
    }
}
