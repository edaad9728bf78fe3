/*
 * Bottom dialog for editing a room's notice title and notice body. onCreateDialog builds the
 * dimmed bottom window and styles the views, then initData fetches the current notice values with
 * a GET request, fills both edit fields and remembers them in mNoticeTitle and mNoticeContent. On
 * save, each field is compared with its remembered value, and only a changed one is POSTed through
 * submit. A successful POST shows a toast, posts a room notice update on the event bus and
 * dismisses the dialog. Loading and saving both return without a request when RoomManager has no
 * room state.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.landefen.utils.EditBaseFragmentDialog
import com.landefen.utils.EventBusUtils
import com.landefen.utils.ext.log
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.http.NormalPostRequest
import com.landefen.vika.chat.model.User
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomDialogFragmentAnchorNoticeBinding
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject
import java.net.URLEncoder

class RoomNoticeSettingDialog : EditBaseFragmentDialog(), View.OnClickListener {
    private lateinit var binding: RoomDialogFragmentAnchorNoticeBinding
    /**
     * Last values loaded from the server, or null until initData's response sets them. While null,
     * any trimmed text, even an empty one, differs from it and is sent on save.
     */
    private var mNoticeTitle: String? = null
    private var mNoticeContent: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is inflated before the dialog exists so that setContentView can use its root
        // and initData can write into its fields.
        binding = RoomDialogFragmentAnchorNoticeBinding.inflate(layoutInflater)
        val dialog = Dialog(requireActivity(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        // Bottom gravity, full width and wrap-content height make the dialog a sheet along the
        // bottom of the screen, with the content behind it dimmed.
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            params.dimAmount = 0.3f
            window.attributes = params
            window.setWindowAnimations(R.style.giftDialogAnim)
        }
        binding.noticeSave.setOnClickListener(this)

        binding.layout.background = ImageUtil.createGradient(
            "FF7C91",
            "FF5E78",
            6f,
            6f,
            0f,
            0f,
            "7FFFFFFF",
            2f,
            GradientDrawable.Orientation.TOP_BOTTOM
        )
        // Both edit fields get the same background, differing only from the header gradient above.
        binding.noticeTitleEdittext.background = ImageUtil.createBackground("FFFFFF", "", 0f, 6f)
        binding.noticeContentEdittext.background = ImageUtil.createBackground("FFFFFF", "", 0f, 6f)

        initData()
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the soft input listener is set again each time the dialog
        // becomes visible.
        initSoftInputListener()
    }

    override fun onClick(v: View) {
        val id = v.id
        // Both submissions run on one click, and each one skips its own request if its field is
        // unchanged.
        if (id == R.id.notice_save) {
            submitNotice()
            submitNoticeContent()
        }
    }

    private fun initData() {
        val roomStateInfo = RoomManager.getRoomStateInfo()?:return
        // Asks for the room_notice and room_notice_content fields, which are then read back from
        // the parsed User.
        val url = roomStateInfo.id.let {
            ApiUtils.getApiUserInfo(
                "room_notice|room_notice_content&uid=$it&room_id=${roomStateInfo.id}"
            )
        }
        val getRequest = JsonObjectRequest(url, null, { response: JSONObject? ->
            try {
                val json = MySingleton.decodeJson(activity, response)
                if (json != null) {
                    val userInfo = JSON.parseObject(json.toString(), User::class.java)
                    //Anchor notice
                    var n = userInfo.room_notice
                    // An empty or missing value from the server leaves both the field and the
                    // remembered value untouched.
                    if (n != null && n.length > 0) {
                        mNoticeTitle = n
                        binding.noticeTitleEdittext.setText(n)
                        // Places the cursor at the end of the loaded title.
                        binding.noticeTitleEdittext.setSelection(n.length)
                    }
                    n = userInfo.room_notice_content
                    if (n != null && n.length > 0) {
                        mNoticeContent = n
                        binding.noticeContentEdittext.setText(n)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) { error: VolleyError? ->
            MySingleton.showVolleyError(
                activity,
                error
            )
        }
        // Uses the same retry settings as submit: 5000, 3 and 1f.
        getRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.addToRequestQueue(getRequest)
    }


    private fun submitNotice() {
        val roomStateInfo = RoomManager.getRoomStateInfo()?:return
        // The trimmed text is compared, so adding only surrounding spaces to an unchanged title
        // does not trigger a request.
        val value = binding.noticeTitleEdittext.text.toString().trim()
        if (value != mNoticeTitle) {
            // The encoded value goes into both the query string and the POST map. For example, "a
            // b" becomes "a+b".
            val encodeValue = URLEncoder.encode(value, "UTF-8")
            val map: Map<String, String> = mapOf(
                "id" to roomStateInfo.id,
                EDIT_VALUE to encodeValue
            )
            var url: String =
                ApiUtils.getApiRoomSetNotice("&id=" + roomStateInfo.id + "&value=" + encodeValue)
            submit(url, map)
        }
    }

    private fun submitNoticeContent() {
        val roomStateInfo = RoomManager.getRoomStateInfo()?:return
        val value = binding.noticeContentEdittext.text.toString().trim()
        if (value != mNoticeContent) {
            val encodeValue = URLEncoder.encode(value, "UTF-8")
            val map: Map<String, String> = mapOf(
                "id" to roomStateInfo.id,
                EDIT_VALUE to encodeValue
            )
            // Mirrors submitNotice, differing only in the endpoint and the remembered value it
            // compares against.
            var url: String = ApiUtils.getApiRoomSetNoticeContent(
                "&id=" + roomStateInfo.id + "&value=" + encodeValue
            )
            submit(url, map)
        }
    }

    private fun submit(url: String, map: Map<String, String>) {
        val postRequest = NormalPostRequest(
            url, { response: JSONObject? ->
                try {
                    // The success toast and the event are sent before the response body is decoded
                    // and logged.
                    requireActivity().toast(
                        resources.getString(R.string.toast_notice_success)
                    )
                    EventBusUtils.updateRoomNotice()
                    var json = MySingleton.decodeJson(activity, response)
                    url.log("noticeSet")
                    "$json".log("noticeSet")
                    // Dismisses on the first successful response, even when a second request from
                    // the same click is still in flight.
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { error: VolleyError? ->
                MySingleton.showVolleyError(
                    activity,
                    error
                )
            }, map
        )
        postRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        // Uses the non-null assertion, so a null request queue throws here instead of dropping the
        // request.
        MySingleton.requestQueue!!.add(postRequest)
    }

    companion object {
        /**
         * Map key under which the encoded field value is posted.
         */
        private const val EDIT_VALUE = "value"
    }

}
