/*
 * Edits the remark name for one user. The field starts with the remark_name argument, and confirm
 * sends the trimmed text with to_uid to user-remark/create through the shared Volley queue. When
 * MySingleton.decodeJson accepts the response, the dialog toasts, calls the success listener and
 * dismisses. An error response is shown through MySingleton.showVolleyError and the dialog stays
 * open.
 */
package com.landefen.vika.chat.modules.homepage.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.ext.toast
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogRemarkBinding
import com.android.volley.toolbox.JsonObjectRequest
import java.net.URLEncoder

/**
 * 设置备注名弹窗: 参数 uid 为对方 uid，remark_name 为当前备注(可为空)
 */
class RemarkDialog : BaseFragmentDialog() {

    private lateinit var binding: DialogRemarkBinding
    private var onRemarksSuccess: (() -> Unit)? = null

    fun setOnRemarksSuccessListener(listener: () -> Unit) {
        onRemarksSuccess = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRemarkBinding.inflate(inflater, container, false)
        val remarkName = arguments?.getString("remark_name") ?: ""
        binding.remarkEdittext.setText(remarkName)
        // Puts the cursor after the existing text.
        binding.remarkEdittext.setSelection(remarkName.length)
        binding.editComfirm.setOnClickListener {
            saveRemark(binding.remarkEdittext.text.toString().trim())
        }
        return binding.root
    }

    /**
     * 保存备注，空字符串表示清除备注
     */
    private fun saveRemark(remark: String) {
        // Without arguments nothing is sent; a missing uid key reads as 0 from Bundle.getLong.
        val uid = arguments?.getLong("uid") ?: return
        // URL-encoding keeps spaces, & or = in the remark from breaking the query string; an empty
        // remark is sent as an empty value.
        val params = "&to_uid=$uid&remark_name=" + URLEncoder.encode(remark, "UTF-8")
        val request = JsonObjectRequest(ApiUtils.getApiCommonAction("user-remark/create", params), null, { response ->
            try {
                MySingleton.decodeJson(context, response) ?: return@JsonObjectRequest
                context?.toast("备注已保存")
                onRemarksSuccess?.invoke()
                dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, { error ->
            MySingleton.showVolleyError(context, error)
        })
        request.retryPolicy = DefaultRetryPolicy(5000, 0, 1f)
        // If requestQueue is null the request is never sent.
        MySingleton.requestQueue?.add(request)
    }
}
