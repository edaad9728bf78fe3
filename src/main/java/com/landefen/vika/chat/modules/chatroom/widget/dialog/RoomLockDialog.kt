/*
 * Shows a centered dialog that locks (bans) or unlocks the user whose uid comes in the arguments.
 * onCreateView reads the uid, title and state, picks lock or unlock mode, wires the clicks and
 * calls init. init fetches that user's avatar and nickname through the shared Volley queue. On
 * confirm a reason must be entered; requestData then builds the lock or unlock URL from the reason
 * and the chosen duration and queues the request without waiting for it, and the dialog is
 * dismissed at once.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.DialogRoomLockBinding
import com.android.volley.toolbox.JsonObjectRequest

class RoomLockDialog : BaseFragmentDialog(), View.OnClickListener {

    private lateinit var binding: DialogRoomLockBinding
    private var uid: String? = null
    /**
     * A state of -1 selects unlock mode; any other value means lock mode, including the default 0
     * when the argument is absent.
     */
    private var state: Int = 0
    private var rule: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRoomLockBinding.inflate(inflater, container, false)
        val bundle = arguments

        if (bundle != null) {
            uid = bundle.getString("uid")
            binding.title.text = bundle.getString("title")
            state = bundle.getInt("state", 0)
            // Unlock mode needs no duration, so the time title and radio group are hidden and the
            // hint asks for an unlock reason.
            if (state == -1) {
                binding.timeTitle.visibility = View.GONE
                binding.radiogroup.visibility = View.GONE
                binding.editText.hint = "请输入解封理由"
            } else {
                binding.editText.hint = "请输入封禁理由"
            }
        }

        // Without a uid nothing can be loaded or sent, so dismiss is requested; the rest of the
        // setup below still runs on this pass.
        if (TextUtils.isEmpty(uid)) {
            dismiss()
        }


        binding.rule.setOnClickListener(this)
        binding.cancel.setOnClickListener(this)
        binding.confirmView.setOnClickListener(this)
        init()

        return binding.root
    }

    override fun onStart() {
        gravity = Gravity.CENTER
        dimAmount = 0.3f
        super.onStart()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.cancel -> {
                dismiss()
            }
            R.id.confirm_view -> {
                if (TextUtils.isEmpty(binding.editText.text.toString())) {
                    toast(resources.getString(R.string.hint_input))
                    return
                }
                // requestData reads the typed reason and the checked duration from binding, so it
                // is called before dismiss.
                requestData()
                dismiss()
            }

        }
    }

    private fun init() {
        // The argument requests only the avatar and nickname fields and appends the uid as a query
        // parameter.
        val url = ApiUtils.getApiUserInfo("avatar|nickname&uid=$uid")
        val request = JsonObjectRequest(url, null, { response ->
            try {
                // If decodeJson returns null the header is left as is; a missing field throws and
                // is only logged.
                val jsonObject = MySingleton.decodeJson(activity, response)
                if (jsonObject != null) {
                    val avatar = jsonObject.getString("avatar")
                    ImageUtil.loadImage(binding.avatar, avatar, false, true)
                    val nickname = jsonObject.getString("nickname")
                    binding.nickname.text = nickname
                    binding.id.text = "(${uid})"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, { })
        // Each attempt waits 5000 ms, with up to 3 retries; a backoff multiplier of 1.0 keeps the
        // same timeout on every retry.
        request.retryPolicy =
            DefaultRetryPolicy( //设置超时时间  最大重试次数  退避乘数
                5000,//5秒超时时间
                3,//最大重试3次
                1.0f
            )
        MySingleton.requestQueue?.add(request)
    }

    private fun requestData() {
        // The reason is trimmed and URI-encoded, so for example "a b&c" becomes "a%20b%26c" and
        // cannot break the query string.
        var param = "&to_uid=$uid&content=" + Uri.encode(binding.editText.text.toString().trim())
        var url = ""
        if (state == -1) {
            url = ApiUtils.getApiUserUnlock(param)
        } else {
            // Durations are sent in seconds: 3600 for one hour, 43200 for twelve hours, 86400 for
            // one day and 604800 for seven days; the forever option sends 0. If no button is
            // checked, no time parameter is added.
            if (binding.itemOneHour.isChecked) {
                param += "&time=3600"
            } else if (binding.itemTwelveHour.isChecked) {
                param += "&time=43200"
            } else if (binding.itemOneDay.isChecked) {
                param += "&time=86400"
            } else if (binding.itemSevenDay.isChecked) {
                param += "&time=604800"
            } else if (binding.itemForver.isChecked) {
                param += "&time=0"
            }
            url = ApiUtils.getApiUserLock(param)
        }
        // The response is only passed to decodeJson and any failure is swallowed. It uses
        // AppHelper.mContext rather than this dialog's activity, because the dialog is dismissed
        // right after the request is queued.
        val request = JsonObjectRequest(url, null, { response ->
            try {
                MySingleton.decodeJson(AppHelper.mContext, response)
            } catch (e: Throwable) {
            }
        }, { })
        request.retryPolicy =
            DefaultRetryPolicy( //设置超时时间  最大重试次数  退避乘数
                5000,//5秒超时时间
                3,//最大重试3次
                1.0f
            )
        // If requestQueue is null, the request is dropped and nothing is sent.
        MySingleton.requestQueue?.add(request)
    }
}
