/*
 * Bottom dialog where the user types or scans an inviter code and binds it as their inviter.
 * Typing path: the confirm click checks the field is not blank, opens a ConfirmDialog with the
 * code and a title, and once that is confirmed saveInvite sends the trimmed code as the "inviter"
 * value to the user-settings API through Volley. Scanning path: after the camera permission call,
 * a CaptureActivity is started from the host activity, and updateEditText is the public way to put
 * a code into the field. A decoded non-null reply notifies the optional listener and closes the
 * dialog.
 */
package com.landefen.vika.chat.modules.invite.widget

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.landefen.middleware.OnClickConfirmListener
import com.landefen.utils.EditBaseFragmentDialog
import com.landefen.utils.OtherUtils
import com.landefen.utils.PermissionUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogApprenticeLayoutBinding
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.zxing.activity.CaptureActivity
import java.net.URLEncoder

class ApprenticeDialog : EditBaseFragmentDialog(), View.OnClickListener {
    /**
     * Stays null unless setOnClickConfirmListener is called; in that case a successful save is not
     * reported to anyone.
     */
    private var listener: OnOkClickListener? = null
    fun setOnClickConfirmListener(l: OnOkClickListener) {
        listener = l
    }

    interface OnOkClickListener {
        fun onYesclick()
    }

    override fun onStart() {
        super.onStart()
        initSoftInputListener()
    }


    private lateinit var binding: DialogApprenticeLayoutBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is assigned here, before any click can read it; updateEditText checks
        // isInitialized because it may be called before this runs.
        binding = DialogApprenticeLayoutBinding.inflate(layoutInflater)
        val dialog = Dialog(requireActivity(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        if (window != null) {
            val lp = window.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            lp.dimAmount = 0.3f
            window.attributes = lp
            window.setWindowAnimations(R.style.giftDialogAnim)
        }
        binding.inviteConfirm.setOnClickListener(this)
        binding.inviteSecondCode.setOnClickListener(this)
        // The 100 ms delay runs the keyboard request after onCreateDialog has returned the dialog,
        // not while it is still being built.
        Handler().postDelayed({
            OtherUtils.showSoftInputFromWindow(binding.inviteSecondCodeEdit)
        }, 100)
        return dialog
    }


    override fun onClick(v: View) {
        when (v.id) {
            // The keyboard is hidden before leaving for the scanner. startActivityForResult is
            // called on the host activity, so the result with request code 1 goes to that
            // activity's onActivityResult, not to this fragment.
            R.id.invite_second_code -> PermissionUtils.requestPermissionCamera(this) {
                OtherUtils.hideSoftInputFromWindow(binding.inviteSecondCodeEdit)
                val intent = Intent(activity, CaptureActivity::class.java)
                requireActivity().startActivityForResult(intent, 1)
            }
            // Blank or whitespace-only input only shows the invite_tips toast; no request is made.
            R.id.invite_confirm -> if (TextUtils.isEmpty(binding.inviteSecondCodeEdit.text.toString().trim())) {
                context.toast(this.resources.getString(R.string.invite_tips))
            } else {
                val confirmDialog = ConfirmDialog()
                val bundle = Bundle()
                bundle.putString("uid", binding.inviteSecondCodeEdit.text.toString()
                    .trim())
                bundle.putString("title", this.resources.getString(R.string.whether_take_teacher))
                confirmDialog.arguments = bundle
                confirmDialog.show(childFragmentManager, "ConfirmDialog")
                // The listener reads the field again at confirm time instead of reusing the value
                // put in the bundle.
                confirmDialog.setOnClickConfirmListener(object : OnClickConfirmListener {
                    override fun onclick() {
                        val uid: String = binding.inviteSecondCodeEdit.text.toString()
                            .trim()
                        saveInvite(uid)
                    }
                })
            }
        }
    }

    private fun saveInvite(key: String) {
        // The code is URL-encoded as UTF-8, so characters such as & or = cannot break the query,
        // e.g. "a&b" is sent as "a%26b".
        val url: String = ApiUtils.getApiUserSet("&key=inviter&value=" + URLEncoder.encode(key, "UTF-8"))
        val jsonObjectRequest =
            JsonObjectRequest(url, null, Response.Listener { response ->
                try {
                    // When decodeJson returns null nothing happens and the dialog stays open;
                    // exceptions such as a failing getString are caught and printed.
                    val result = MySingleton.decodeJson(context, response)
                    if (result != null) {
                        if (result.has("ok_msg")) {
                            context.toast(result.getString("ok_msg"))
                        }
                        // The listener is notified before dismiss, while the dialog is still
                        // attached.
                        listener?.onYesclick()
                        dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
                Response.ErrorListener {

                })
        // Timeout of 5000 ms, up to 3 retries, and a backoff multiplier of 1.0, so each retry
        // keeps the same 5000 ms timeout.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
            5000,
            3,
            1.0f
        )
        // The safe call skips sending when requestQueue is null.
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }


    /**
     * Null or empty codes are ignored, as are calls made before the binding exists; otherwise the
     * text is replaced and the cursor moved to the end, e.g. "AB12" gives selection 4.
     */
    fun updateEditText(code: String?) {
        if (code == null) return
        if (::binding.isInitialized && !TextUtils.isEmpty(code)) {
            binding.inviteSecondCodeEdit.setText("")
            binding.inviteSecondCodeEdit.setText(code)
            binding.inviteSecondCodeEdit.setSelection(code.length)
        }
    }
}
