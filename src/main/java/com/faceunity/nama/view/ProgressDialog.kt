/*
 * Wraps a Dialog built in code. createLoadingDialog lays out a ProgressBar above a TextView in a
 * vertical layout and keeps both the dialog and the text view. Every other method goes through ?.,
 * so before creation it does nothing.
 */
package com.faceunity.nama.view

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small loading dialog with a spinner and one line of text, such as a download percentage.
 * createLoadingDialog must run before the other calls.
 */
class ProgressDialog {
    private var dialog: Dialog? = null
    private var message: TextView? = null

    fun createLoadingDialog(activity: Activity) {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        layout.addView(ProgressBar(activity))
        val text = TextView(activity)
        text.gravity = Gravity.CENTER
        layout.addView(text)
        message = text
        dialog = Dialog(activity).apply { setContentView(layout) }
    }

    fun setCancelable(cancelable: Boolean) {
        dialog?.setCancelable(cancelable)
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        dialog?.setCanceledOnTouchOutside(cancel)
    }

    fun setMsg(msg: String) {
        // Updates the TextView in place, before or after show.
        message?.text = msg
    }

    fun show() {
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
