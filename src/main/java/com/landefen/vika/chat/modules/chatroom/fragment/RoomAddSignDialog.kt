/*
 * Confirmation dialog that loads its message from a room-compute request and reports a confirm tap
 * to a listener. onCreateView wires the two buttons and, when arguments are present, starts the
 * request using the "uid" argument as room_id. The reply fills the main text with a date and the
 * sub text with a bean amount. Confirm calls the listener set through setOnYesClickListener and
 * then dismisses, while cancel only dismisses.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogRoomAddSignBinding
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson

class RoomAddSignDialog : BaseFragmentDialog(), View.OnClickListener {

    private lateinit var binding: DialogRoomAddSignBinding

    /**
     * If this was never set, confirm just closes the dialog.
     */
    private var mListener: OnYesClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRoomAddSignBinding.inflate(inflater, container, false)

        binding.cancel.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)

        // Without an arguments bundle no request is sent and the texts keep their layout defaults.
        // A bundle lacking "uid" still sends the request, with room_id=0.
        arguments?.apply {
            initData(getLong("uid", 0L))
        }

        return binding.root
    }

    interface OnYesClickListener {
        fun onYesClick()
    }

    fun setOnYesClickListener(listener: OnYesClickListener) {
        mListener = listener
    }

    override fun onStart() {
        // These are assigned before super.onStart() so that the base onStart already sees the new
        // values.
        dimAmount = 0.1f
        gravity = Gravity.CENTER
        super.onStart()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> {
                dismiss()
            }
            R.id.confirm -> {
                // The listener runs before dismiss, while the dialog is still attached.
                mListener?.onYesClick()
                dismiss()
            }
        }
    }

    private fun initData(id: Long) {
        val url = ApiUtils.getApiRoomCanPlusCompute("&room_id=$id")
        val request = JsonObjectRequest(
            url, null, {
                // runCatching swallows every failure silently, including a resources lookup after
                // the fragment has detached.
                runCatching {
                    val data = MySingleton.decodeJson(
                        activity,
                        it
                    )
                    if (data != null) {
                        val entity = Gson().fromJson(
                            data.toString(),
                            CanPayComputeData::class.java
                        )
                        // The date is joined straight to the resource text, with no separator
                        // added.
                        binding.content.text = "${entity.date}${resources.getString(R.string.no_sign_to_their)}"
                        // The bean value is filled into the resource's format placeholder.
                        binding.contentSub.text = String.format(
                            resources.getString(R.string.fill_sign_spend_bean),
                            entity.bean
                        )
                    }
                }
            },
            {
            }
        )
        request.retryPolicy = DefaultRetryPolicy(
            5000, 3, 1f
        )
        MySingleton.requestQueue?.add(request)
    }
}
