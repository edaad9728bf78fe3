/*
 * Shows the current room's notice: a title plus a scrollable body, or a placeholder when the body
 * is empty. Each time the dialog resumes, it sends a Volley request for the room's notice fields.
 * The reply is decoded, mapped onto User, and written into the views. Failed requests go to
 * MySingleton's error display.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.User
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.RoomDialogFragmentNoticeBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class RoomNoticeDialog : BaseFragmentDialog() {
    private lateinit var binding: RoomDialogFragmentNoticeBinding;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RoomDialogFragmentNoticeBinding.inflate(inflater, container, false)
        // This lets a long notice scroll inside its TextView instead of being cut off.
        binding.noticeContent.movementMethod = ScrollingMovementMethod.getInstance()

        return binding.root;
    }

    override fun onStart() {
        dimAmount = 0.3f
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // The notice is fetched again on every resume, not only on first display.
        initData()
    }

    private fun initData() {
        // If there is no room state, nothing is requested and the layout keeps its default text.
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        // The requested field names and the room id are sent in one query string to ApiUtils.
        val apiUserInfo = ApiUtils.getApiUserInfo(
            "room_notice|room_notice_content" + "&uid=" + roomStateInfo.id + "&from_track=room_topic"
        )
        val jsonObjectRequest: JsonObjectRequest =
            JsonObjectRequest(apiUserInfo, null,
                Response.Listener { response: JSONObject? ->
                    try {
                        // A null response throws here. The catch below only prints it, and the
                        // views stay unchanged.
                        val decodeJson = MySingleton.decodeJson(activity, response!!)
                        if (decodeJson != null) {
                            val myUser = JSON.parseObject(decodeJson.toString(), User::class.java)
                            // An empty or missing title leaves the existing title text in place.
                            val selfNotice = myUser.room_notice
                            if (selfNotice != null && selfNotice.isNotEmpty()) {
                                binding.noticeTitle.text = selfNotice
                            }
                            val notice_content = myUser.room_notice_content;
                            // A non-empty body hides the placeholder. A null or empty body shows
                            // it and leaves any earlier body text untouched.
                            if (notice_content != null && notice_content.isNotEmpty()) {
                                binding.noticeContent.text = notice_content;
                                binding.noticeNoData.visibility = View.GONE
                            } else {
                                binding.noticeNoData.visibility = View.VISIBLE
                            }
                        }
                    } catch (e: Exception) {
                        // Decode and parse failures are only logged, so the dialog just keeps
                        // whatever it showed before.
                        e.printStackTrace()
                    }
                }, Response.ErrorListener { error: VolleyError? ->
                    MySingleton.showVolleyError(
                        activity,
                        error
                    )
                })
        // The retry policy is attached before the request enters the shared queue.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.addToRequestQueue(jsonObjectRequest)
    }
}
