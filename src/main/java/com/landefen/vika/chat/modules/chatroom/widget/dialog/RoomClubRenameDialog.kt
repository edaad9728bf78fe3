/*
 * Bottom-anchored dialog where the user types a new club name and sends it to the server.
 * onCreateDialog builds and styles the window, shows an optional tip from the arguments, keeps
 * confirm disabled while the trimmed text is empty, and raises the keyboard. onStart then sets up
 * the base class's soft-input listener. A confirm click calls clubCreate, which queues a Volley
 * request. On a decoded response it toasts success and dismisses a parent RoomClubDialog and then
 * itself.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.landefen.utils.CommonUtil
import com.landefen.utils.EditBaseFragmentDialog
import com.landefen.utils.ext.showSoftIInput
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogRoomClubRenameBinding
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

class RoomClubRenameDialog : EditBaseFragmentDialog(), View.OnClickListener {

    /**
     * Set in onCreateDialog, then read by the text watcher, the click handler and the network
     * callback.
     */
    private lateinit var binding: DialogRoomClubRenameBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogRoomClubRenameBinding.inflate(layoutInflater)
        val dialog = Dialog(requireActivity(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        // If the window is null, the dialog keeps its default placement, size and dim.
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            layoutParams.dimAmount = 0.3f
            // Writing the attributes back applies the gravity, size and dim changes to the window.
            window.attributes = layoutParams
            window.setWindowAnimations(R.style.giftDialogAnim)
        }
        val args = arguments
        // The tip text is replaced only when a "tips" string argument is present; otherwise the
        // layout's text stays.
        if (args != null) {
            val data = args.getString("tips")
            if (data != null) {
                binding.tips.text = data
            }
        }

        binding.confirm.setOnClickListener(this)
        // Starts disabled because the field is empty at creation; only the watcher below enables
        // it.
        binding.confirm.isEnabled = false
        binding.edittext.filters = arrayOf(CommonUtil.maxInputFilterEmoji(4))
        binding.edittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as empty: "  " trims to "" and disables confirm,
                // while " ab " enables it.
                if (binding.edittext.text.toString().trim().isEmpty()) {
                    binding.confirm.isEnabled = false
                    binding.confirm.alpha = 0.5f
                } else {
                    binding.confirm.isEnabled = true
                    binding.confirm.alpha = 1f
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Posted 100 ms later, so the keyboard is requested after onCreateDialog has returned and
        // the dialog is being shown.
        binding.edittext.postDelayed({
            binding.edittext.showSoftIInput()
        }, 100)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        initSoftInputListener()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.confirm -> {
                clubCreate()
            }
        }
    }

    /**
     * 修改群聊名称
     */
    private fun clubCreate() {
        // The trimmed name is URL-encoded before it is appended, so characters like & or spaces
        // stay part of the name.
        val request =
            "&name=" + Uri.encode(binding.edittext.text.toString().trim())
        // For input "A B" the fragment passed on is "&name=A%20B".
        val url = ApiUtils.getApiClubRename(request)
        val jsonRequest = JsonObjectRequest(url, null, Response.Listener { data ->
            try {
                val jsonObjectData = MySingleton.decodeJson(activity, data)
                // A null decode result leaves the dialog open with no toast.
                if (jsonObjectData != null) {
                    activity.toast(resources.getString(R.string.toast_notice_success))
                    val parentDialog = parentFragment
                    // The parent is closed only when it is a RoomClubDialog, and before this
                    // dialog dismisses itself.
                    if (parentDialog is RoomClubDialog) {
                        parentDialog.dismiss()
                    }
                    dismiss()
                }
            } catch (e: Exception) {
                // Exceptions from decoding, toasting or dismissing are printed and dropped, so the
                // dialog stays as it was.
                e.printStackTrace()
            }
        }, Response.ErrorListener { })
        jsonRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        // With a null queue the request is never sent and the dialog stays open.
        MySingleton.requestQueue?.add(jsonRequest)
    }
}
