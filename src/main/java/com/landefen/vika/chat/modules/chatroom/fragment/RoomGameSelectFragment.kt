/*
 * Shows the configurable room games inside a RoomGameSelectDialog and lets the user either close
 * the room's current game or start the selected one. On creation it fetches the game list together
 * with a pay flag. The list is shown along with the id of the room's current game, and the flag
 * decides whether confirm opens a pay dialog or asks the server to start the game. A successful
 * start writes the returned URL and game data into the shared RoomManager room state and posts an
 * update event. Each successful close or start, and opening the pay dialog, dismisses the parent
 * dialog.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.GameAddListData
import com.landefen.vika.chat.model.RoomGameData
import com.landefen.vika.chat.modules.chatroom.adapter.RoomGameSelectAdapter
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomGameSelectDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomWebGamePayDialog
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentRoomGameSelectBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

/**
 * Function  房间游戏选择弹窗
 *
 */
class RoomGameSelectFragment : BaseKtFragment(), View.OnClickListener {

    private lateinit var binding: FragmentRoomGameSelectBinding

    /**
     * Built on first access with requireContext(), which first happens in onActivityCreated once
     * the fragment is attached.
     */
    private val adapter: RoomGameSelectAdapter by lazy {
        RoomGameSelectAdapter(requireContext())
    }

    //0免费游戏 1需要开通游戏
    private var isNeedPayGame = -1


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRoomGameSelectBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.setHasFixedSize(true)
        binding.cancel.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)
        initData()
    }

    override fun lazyLoad() {

    }

    /**
     * 获取允许配置的游戏
     */
    private fun initData() {
        showLoadingView()
        // Both keys are requested in one call because the listener reads "game" for the list and
        // "show_game_plus_config" for the pay flag.
        val api = ApiUtils.getApiUserInfo("game|show_game_plus_config")
        val request = JsonObjectRequest(api, null,
            Response.Listener { response ->
                runCatching {
                    hideLoadingView()
                    val jsonObject = MySingleton.decodeJson(activity, response)
                    if (jsonObject != null) {
                        val list =
                            JSON.parseArray(jsonObject.getString("game"), GameAddListData.ListBean::class.java)
                        if (list.isNotEmpty()) {
                            // A missing room state returns out of the whole listener. The pay flag
                            // then stays at -1 and showErrorView is skipped. A null game_data only
                            // skips filling the list; the flag is still read.
                            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return@Listener
                            roomStateInfo.game_data?.let {
                                adapter.addAll(list,it.id)
                            }
                        }
                        // getInt throws if the key is absent. runCatching then leaves the flag at
                        // -1, so confirm does nothing.
                        isNeedPayGame = jsonObject.getInt("show_game_plus_config")
                    }
                }
                // An empty or unparsable response gives the same false argument as a network
                // failure. Both offer a retry that reruns initData.
                showErrorView(adapter.itemCount > 0, clickEvent = { initData() })
            }, Response.ErrorListener {
                showErrorView(false, clickEvent = { initData() })
            })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(request)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> //关闭游戏
                closeGame()
            R.id.confirm ->
                //开始游戏
                payGame()
        }
    }

    //是否开通游戏
    private fun payGame() {
        // Any flag value other than 0 or 1, including the initial -1 before initData succeeds,
        // makes confirm a no-op.
        if (isNeedPayGame == 1) {
            val roomWebGamePayDialog = RoomWebGamePayDialog()
            val bundle = Bundle()
            bundle.putString("game_id", adapter.id)
            roomWebGamePayDialog.arguments = bundle
            // The pay dialog is shown through the activity's fragment manager, so dismissing the
            // parent dialog below does not remove it. The cast requires the host context to be an
            // AppCompatActivity.
            roomWebGamePayDialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                "RoomWebGamePayDialog"
            )
            if (parentFragment is RoomGameSelectDialog) {
                (parentFragment as RoomGameSelectDialog).dismiss()
            }
        } else if (isNeedPayGame == 0) {
            setGame()
        }
    }

    //关闭游戏
    private fun closeGame() {
        showLoadingView()
        // The current user's uid is sent as room_id, so this closes the game in the user's own
        // room.
        val api = ApiUtils.getApiGameClose("&room_id=${MMKVUtils.getUid()}")
        val jsonObjectRequest = JsonObjectRequest(api, null,
            Response.Listener {
                runCatching {
                    hideLoadingView()
                    val jsonObject = MySingleton.decodeJson(activity, it)
                    // A null decode result hides the loader but leaves the dialog open. Network
                    // errors toast instead.
                    if (jsonObject != null && parentFragment is RoomGameSelectDialog) {
                        (parentFragment as RoomGameSelectDialog).dismiss()
                    }
                }
            }, Response.ErrorListener {
                hideLoadingView()
                activity.toast(activity?.getString(R.string.server_error_tips))
            })
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    private fun setGame() {
        showLoadingView()
        // Uses the adapter's current id as the game to start, in the user's own room.
        val api = ApiUtils.getApiGameStart("&game_id=${adapter.id}&room_id=${MMKVUtils.getUid()}")
        val jsonObjectRequest = JsonObjectRequest(api, null,
            Response.Listener {
                runCatching {
                    hideLoadingView()
                    val jsonObject = MySingleton.decodeJson(activity, it)
                    if (jsonObject != null) {
                        // Without room state the listener returns and the dialog stays open.
                        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return@Listener
                        // The URL and the parsed game data are written before isShowWebGame is set
                        // and the update event is posted. An exception from a missing game_data
                        // object is swallowed after game_url has already been written.
                        roomStateInfo.game_url = jsonObject.getString("game_url")
                        roomStateInfo.game_data = JSON.parseObject(
                            jsonObject.getJSONObject("game_data").toString(),
                            RoomGameData::class.java
                        )
                        roomStateInfo.isShowWebGame = true
                        EventBusUtils.updateWebGame()
                        if (parentFragment is RoomGameSelectDialog) {
                            (parentFragment as RoomGameSelectDialog).dismiss()
                        }
                    }
                }
            }, Response.ErrorListener {
                hideLoadingView()
                activity.toast(activity?.getString(R.string.server_error_tips))
            })
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }
}
