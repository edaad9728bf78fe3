/*
 * A bottom-anchored dialog that collects a name and keeps its confirm button disabled until the
 * trimmed text is non-empty. On confirm it sends a Volley request to the club-create URL built by
 * ApiUtils. The views are set up in onCreateDialog, the soft-input listener starts in onStart, and
 * the dialog itself handles the confirm click. Only a response that decodes shows a toast and
 * dismisses the dialog; any other outcome leaves it open.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.app.Dialog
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
import com.landefen.vika.databinding.DialogRoomClubCreateBinding
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class RoomClubCreateDialog : EditBaseFragmentDialog() {
    private lateinit var binding: DialogRoomClubCreateBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogRoomClubCreateBinding.inflate(layoutInflater)
        val dialog = Dialog(requireActivity(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) //去除title
        dialog.setContentView(binding.root)

        dialog.setCanceledOnTouchOutside(true)
        // The attributes are changed in place and written back with setAttributes, so the bottom
        // gravity, full width, wrap-content height and 0.3 dim take effect.
        val window = dialog.window
        window?.apply {
            attributes?.run {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                dimAmount = 0.3f
                setAttributes(this)
            }
            setWindowAnimations(R.style.giftDialogAnim) //添加动画
        }
        binding.confirm.setOnClickListener(this)
        binding.confirm.isEnabled = false
        // Assigning filters replaces any filters set in the layout with this single one.
        binding.edittext.filters = arrayOf(CommonUtil.maxInputFilterEmoji(4))
        binding.edittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Reads the field rather than s and trims it. Input of only spaces, such as three
                // spaces, counts as empty and keeps confirm disabled at half opacity.
                if (binding.edittext.text.toString().trim().isEmpty()) {
                    binding.confirm.isEnabled = false
                    binding.confirm.alpha = 0.5f
                } else {
                    binding.confirm.isEnabled = true
                    binding.confirm.alpha = 1f
                }
            }
        })
        // Delayed by 100 ms because during onCreateDialog the dialog is not yet shown in a window.
        binding.edittext.postDelayed({
            binding.edittext.showSoftIInput()
        }, 100)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        initSoftInputListener()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirm ->{
                clubCreate()
            }
        }
    }

    private fun clubCreate(){
        // The trimmed text is appended unchanged, so an entry of ab becomes &name=ab.
        val params = StringBuilder("&name=").append(binding.edittext.text.toString().trim())
        val url = ApiUtils.getApiClubCreate(params.toString())
        // With a null body, this Volley constructor sends a GET request.
        val jsonObjectRequest = JsonObjectRequest(
            url,
            null,
            object : Response.Listener<JSONObject?> {
                override fun onResponse(response: JSONObject?) {
                    try {
                        // When decodeJson returns null, the method returns here with no toast, so
                        // the dialog stays open. If the fragment is detached, resources throws,
                        // and the catch below handles it.
                        MySingleton.decodeJson(activity, response) ?: return
                        toast(resources.getString(R.string.toast_submit_success))
                        dismiss()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            },
            Response.ErrorListener { }
        )
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
            5000,
            3,
            1.0f
        )
        // If the queue is null, the request is never sent.
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }
}
