/*
 * A dialog where the user types a short text and starts a skill PK match with it. An optional
 * "text" argument pre-fills the field. A text watcher restyles the confirm button and shows or
 * hides the clear button on every edit. Confirm passes the trimmed text to
 * BaseRoomHelper.requestStartPkMatching with the type "skill" and closes the dialog. The keyboard
 * is opened shortly after the dialog is built.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.landefen.utils.CommonUtil
import com.landefen.utils.EditBaseFragmentDialog
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.DialogRoomPkTextBinding

class RoomPkTextDialog : EditBaseFragmentDialog(), View.OnClickListener{

    private lateinit var binding: DialogRoomPkTextBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is inflated here, not in onCreateView, because the dialog's content view is
        // set directly from it.
        binding = DialogRoomPkTextBinding.inflate(layoutInflater)
        val dialog = Dialog(requireActivity(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true) // 外部点击取消

        val w = dialog.window
        if (w != null) {
            // 宽度铺满屏幕、居中显示。
            val lp = w.attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT

            w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            lp.dimAmount = 0.3f

            w.attributes = lp
            w.setWindowAnimations(R.style.giftDialogAnim)

        }

        binding.textBg.background = ImageUtil.createBackground("F7F7F7", radius = 4f)
        // The single filter from CommonUtil.maxInputFilterEmoji(30) replaces any filters already
        // on the field.
        binding.edittext.filters = arrayOf<InputFilter>(CommonUtil.maxInputFilterEmoji(30))
        val args: Bundle? = arguments
        if (args != null) {
            // Bundle.getString with a default returns "" when no String is stored under "text", so
            // setText never gets null.
            val text = args.getString("text", "")
            binding.edittext.setText(text)
        }
        // Only afterTextChanged does work, so the button state follows every change, including the
        // clear button's setText("").
        binding.edittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateConfirm()
            }
        })
        // This first call is needed because the pre-filled setText above ran before the watcher
        // was attached.
        updateConfirm()
        binding.confirm.setOnClickListener(this)
        binding.clean.setOnClickListener(this)

        // The 100 ms delay lets the dialog window appear before the keyboard is requested for the
        // field.
        Handler().postDelayed({
            OtherUtils.showSoftInputFromWindow(binding.edittext)
        }, 100)
        return dialog
    }


    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so it is set up again each time the dialog comes back to the
        // foreground.
        initSoftInputListener()
    }


    /**
     * Text that is only whitespace counts as empty: "  " trims to "", giving the grey button and a
     * hidden clear button.
     */
    private fun updateConfirm() {
        if (!TextUtils.isEmpty(binding.edittext.text.toString().trim())) {
            binding.confirm.background = ImageUtil.createGradient("FF6390", "FF5083")
            binding.clean.visibility = View.VISIBLE
        } else {
            binding.confirm.background = ImageUtil.createBackground("4D000000", "99FFFFFF",  2f, 20f)
            binding.clean.visibility = View.GONE
        }
    }


    override fun onClick(view: View) {
        when(view.id){
            R.id.confirm ->{
                // The same trimmed-emptiness check is repeated here because the confirm button
                // stays clickable while greyed out, and a toast is shown instead.
                if (!TextUtils.isEmpty(binding.edittext.text.toString().trim())) {
                    BaseRoomHelper.requestStartPkMatching(activity,"skill",binding.edittext.text.toString().trim())
                    dismiss()
                } else {
                    context?.let { it.toast(it.resources.getString(R.string.toast_skill_pk_text)) }
                }
            }

            R.id.clean ->{
                // Clearing the field fires the watcher, which hides this button again.
                binding.edittext.setText("")
            }
        }
    }
}
