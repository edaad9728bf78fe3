/*
 * Dialog fragment that asks for a room password and passes a non-empty, trimmed value to the
 * callback set through setPasswordCallBack.
 */
package com.landefen.vika.chat.modules.social.weight

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.landefen.utils.EditBaseFragmentDialog
import com.landefen.vika.R

/**
 * 输入房间密码: the "title" argument replaces the default prompt (e.g. after a wrong password);
 * confirm hands the entered password to the callback and closes the dialog.
 */
class EnterRoomDialog : EditBaseFragmentDialog() {

    /**
     * Null until setPasswordCallBack is called; confirming without a callback only dismisses the
     * dialog.
     */
    private var passwordCallBack: ((String) -> Unit)? = null

    private var edittext: EditText? = null

    fun setPasswordCallBack(callBack: (String) -> Unit) {
        passwordCallBack = callBack
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_enter_room)
        // Tapping outside closes the dialog without calling the callback.
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.let { window ->
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            // Full width, content height, centred; assigning window.attributes back applies the
            // changed params.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
        arguments?.getString("title")?.let {
            dialog.findViewById<TextView>(R.id.enter_room_title)?.text = it
        }
        edittext = dialog.findViewById(R.id.enter_room_password)
        // The dialog itself handles the confirm click through onClick.
        dialog.findViewById<View>(R.id.enter_room_confirm)?.setOnClickListener(this)
        return dialog
    }

    override fun onClick(v: View) {
        if (v.id == R.id.enter_room_confirm) {
            // Trimming makes a password of only spaces count as empty, and a missing EditText
            // gives "" too.
            val password = edittext?.text?.toString()?.trim() ?: ""
            // An empty password is not sent; the dialog stays open for input.
            if (TextUtils.isEmpty(password)) return
            // Dismissed before the callback runs, so the callback sees this dialog already closed.
            dismiss()
            passwordCallBack?.invoke(password)
        }
    }
}
