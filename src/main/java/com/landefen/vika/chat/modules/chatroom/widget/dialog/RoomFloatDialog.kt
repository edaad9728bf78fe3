/*
 * Centred prompt that offers to open the floating-window permission page. Confirm marks yesClick,
 * asks FloatManager to jump to that page and dismisses. Any other dismissal, by cancel or
 * otherwise, makes onDismiss show the FloatingLayer for the host activity.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.modules.room.floating.FloatManager
import com.landefen.vika.chat.modules.room.floating.FloatingLayer
import com.landefen.vika.databinding.DialogLiveFloatSettingBinding

class RoomFloatDialog : BaseFragmentDialog(), View.OnClickListener {

    /**
     * Stays false unless confirm was pressed; onDismiss reads it to decide whether to show the
     * floating layer.
     */
    private var yesClick = false

    private lateinit var binding: DialogLiveFloatSettingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogLiveFloatSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.cancel.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)
    }

    override fun onStart() {
        dimAmount = 0.3f
        windowAnimations = false
        gravity = Gravity.CENTER
        // All window options are set before super.onStart() so they are in place when the base
        // class's onStart runs.
        isWidthMatchParent = false
        super.onStart()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> {
                dismiss()
            }
            R.id.confirm -> {
                // Set before dismiss() so the onDismiss it triggers skips showing the layer.
                yesClick = true
                FloatManager.get().tryJumpToPermissionPage()
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!yesClick) {
            val activity = activity
            // A detached dialog has no activity, and then nothing is shown.
            if (activity != null) {
                FloatingLayer.getInstance(activity).show(activity)
            }
        }
    }

}
