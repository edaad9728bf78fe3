/*
 * Shows a bottom dialog where the user types a short label for another user. It reads uid and seat
 * from its arguments and loads that user's avatar and nickname. On confirm it sends uid, seat and
 * the encoded label in one request. A decoded success hides the keyboard, shows a toast, posts an
 * update through EventBusUtils and closes the enclosing AddIntimateDialog when this dialog is
 * nested inside one.
 */
package com.landefen.vika.chat.modules.homepage

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.landefen.utils.CommonUtil
import com.landefen.utils.EditBaseFragmentDialog
import com.landefen.utils.EventBusUtils
import com.landefen.utils.ext.hideSoftIInput
import com.landefen.utils.ext.showSoftIInput
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.homepage.fragment.AddIntimateFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.DialogIntimateCreateBinding
import com.android.volley.toolbox.JsonObjectRequest

class IntimateCreateDialog : EditBaseFragmentDialog() {

    private lateinit var binding: DialogIntimateCreateBinding

    /**
     * Both come from the arguments; seat becomes 0 when the caller put no "seat" key, since
     * Bundle.getInt then returns 0.
     */
    private var uid: Long = 0
    private var seat: Int? = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogIntimateCreateBinding.inflate(layoutInflater)
        val dlg = Dialog(requireActivity(), R.style.BottomDialog)
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dlg.setContentView(binding.root)
        dlg.setCanceledOnTouchOutside(true)

        val window = dlg.window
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

        binding.confirm.setOnClickListener(this)
        binding.edittext.filters = arrayOf(CommonUtil.maxInputFilterEmoji(4))
        // The keyboard request is posted 100 ms later instead of made at once, while the dialog is
        // still being built.
        Handler().postDelayed({
            binding.edittext.showSoftIInput()
        }, 100)

        // Arguments are read before init() because its request URL uses uid; without arguments uid
        // stays 0.
        arguments?.let {
            uid = it.getLong("uid", 0L)
            seat = it.getInt("seat")
        }

        init()

        return dlg
    }

    override fun onStart() {
        super.onStart()

        initSoftInputListener()
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.confirm -> intimateCreate()
        }
    }

    //请求数据
    private fun init() {
        // Asks only for the avatar and nickname of uid; the id view shows the uid in brackets,
        // e.g. 1024 as "(1024)". Nothing is filled when decodeJson returns null, and network
        // errors are ignored.
        val apiUrl = ApiUtils.getApiUserInfo("avatar|nickname&uid=$uid")
        val request = JsonObjectRequest(apiUrl, null, { response ->
            try {
                val obj = MySingleton.decodeJson(activity as Context, response)
                obj?.let {
                    ImageUtil.loadImage(binding.avatar, obj.getString("avatar"), false, true)
                    binding.nickname.setText(obj.getString("nickname"))
                    binding.id.setText("(${uid})")
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }, { error ->

        })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        // With no request queue the request is dropped and nothing happens.
        val queue = MySingleton.requestQueue
        queue?.add(request)
    }

    private fun intimateCreate() {
        // Blank or whitespace-only labels are rejected with a toast and no request is sent.
        if (binding.edittext.text.toString().trim().isEmpty()) {
            toast(resources.getString(R.string.toast_edit_your_label))
            return
        }

        // The comment text goes into the query string trimmed and encoded.
        val apiUrl = ApiUtils.getApiUserInimateCreate("&to_uid=${uid}&seat=${seat}&comment=${Uri.encode(binding.edittext.text.toString().trim())}")
        val request = JsonObjectRequest(apiUrl, null, { response ->
            try {
                MySingleton.decodeJson(activity as Context, response)?.let {
                    binding.edittext.hideSoftIInput()
                    toast(resources.getString(R.string.toast_edit_success))
                    EventBusUtils.updateIntimate()

                    // The outer AddIntimateDialog is dismissed only when this dialog sits in an
                    // AddIntimateFragment inside it, as AddIntimateAdapter arranges; otherwise
                    // this dialog stays open after success.
                    val fragment = parentFragment
                    if (fragment is AddIntimateFragment) {
                        if (fragment.parentFragment is AddIntimateDialog) {
                            (fragment.parentFragment as AddIntimateDialog).dismiss()
                        }
                    }
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }, { error ->

        })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        val queue = MySingleton.requestQueue
        queue?.add(request)
    }

}
