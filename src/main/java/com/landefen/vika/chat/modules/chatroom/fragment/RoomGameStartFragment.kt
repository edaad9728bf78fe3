/*
 * Shows the full game list in a RoomGameStartDialog and, on confirm, enters the user's own room
 * with the selected game after a permission request. initData asks the user-info endpoint for
 * "game" only, and confirm is the only clickable view. Nothing is written to shared room state
 * here. The chosen id goes straight to RoomHelper.enterRoom.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.MMKVUtils
import com.landefen.utils.PermissionUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.GameAddListData
import com.landefen.vika.chat.modules.chatroom.adapter.RoomGameSelectAdapter
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomGameStartDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentRoomGameStartBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

/**
 * Function  房间游戏开始弹窗
 *
 */
class RoomGameStartFragment : BaseKtFragment(), View.OnClickListener {

    private lateinit var binding: FragmentRoomGameStartBinding

    private val adapter: RoomGameSelectAdapter by lazy {
        RoomGameSelectAdapter(requireContext())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRoomGameStartBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.setHasFixedSize(true)
        binding.confirm.setOnClickListener(this)
        initData()
    }

    override fun lazyLoad() {

    }

    private fun initData() {
        showLoadingView()
        // Only the game list is requested. There is no pay flag here, so confirm never branches on
        // payment.
        val api = ApiUtils.getApiUserInfo("game")
        val request = JsonObjectRequest(api, null,
            Response.Listener { response ->
                runCatching {
                    hideLoadingView()
                    val jsonObject = MySingleton.decodeJson(activity, response)
                    if (jsonObject != null) {
                        val list =
                            JSON.parseArray(jsonObject.getString("game"), GameAddListData.ListBean::class.java)
                        if (list.isNotEmpty()) {
                            // the first game is preselected
                            adapter.addAll(list,list[0].id.toLong())
                        }
                    }
                }
                // An empty list or a swallowed parse error leaves the adapter empty, which is
                // reported the same way as a failed request, with a retry.
                showErrorView(adapter.itemCount > 0, clickEvent = { initData() })
            }, Response.ErrorListener {
                showErrorView(false, clickEvent = { initData() })
            })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(request)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.confirm) {
            setGame()
        }
    }

    private fun setGame() {
        // Confirm does nothing unless the parent is a RoomGameStartDialog.
        if (parentFragment is RoomGameStartDialog) {
            // The dismiss below is called right after the permission request is made, whether or
            // not this callback has run yet. adapter.id and activity are read only when the
            // callback fires.
            PermissionUtils.requestPermissionAnchor(this) {
                // The user's uid, as a string, is the room to enter, with the selected game's id.
                RoomHelper.enterRoom(activity, MMKVUtils.getUid().toString(), gameId = adapter.id)
            }
            (parentFragment as RoomGameStartDialog).dismiss()
        }
    }
}
