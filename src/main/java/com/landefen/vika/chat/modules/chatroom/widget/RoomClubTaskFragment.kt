/*
 * Shows the club task list for the current room and a given uid from one request with no paging,
 * so the footer is removed and only pull-to-refresh is wired. As in the user list, loading waits
 * until onActivityCreated sets isPrepared and the fragment is visible, and isNeedRresh carries an
 * earlier refresh request into setup. A response with tasks replaces the whole list. An empty,
 * null or unreadable response leaves the rows that are already shown.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.ClubTaskListData
import com.landefen.vika.chat.modules.chatroom.widget.adapter.RoomClubTaskAdapter
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommonKtBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.github.jdsjlzx.util.LuRecyclerViewUtils

/**
 *
 * 房间俱乐部任务列表
 */
class RoomClubTaskFragment : BaseKtFragment(),
    OnRefreshListener {
    private lateinit var binding: FragmentCommonKtBinding
    private var adapter: RoomClubTaskAdapter? = null
    private var isNeedRresh = false
    private var isPrepared = false
    /**
     * Taken from the "uid" argument; stays 0 when no arguments were given.
     */
    private var uid: Long = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCommonKtBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }


    override fun lazyLoad() {
        if (isVisible && isPrepared) {
            // No page state exists here, so this calls initData directly.
            initData()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        adapter = activity?.let { RoomClubTaskAdapter(it) }
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter
        binding.lrecyclerview.setHasFixedSize(true)

        // The list loads in one request, so the footer that would serve load-more is taken off.
        LuRecyclerViewUtils.removeFooterView(binding.lrecyclerview)

        binding.lrecyclerview.setOnRefreshListener(this)


        arguments?.let {
            uid =  it.getLong("uid")
        }

        isPrepared = true
        // Runs the load that onFragmentRefresh asked for while the fragment was not yet set up.
        if (isNeedRresh) {
            lazyLoad()
        }
    }

    /**
     * 俱乐部任务列表
     */
    fun initData() {
        // Without room state no request is sent and the loading view is not shown.
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }
        // For example, uid 42 and room id 7 give "club_task_list&uid=42&room_id=7".
        val api = "club_task_list&uid=$uid&room_id=${roomStateInfo.id}"
        val url = ApiUtils.getApiUserInfo(api)
        val request = JsonObjectRequest(
            url,
            null,
            { response ->
                try {
                    hideLoadingView()
                    val result = MySingleton.decodeJson(activity, response)

                    result?.let {
                        val clubUserListData =
                            JSON.parseObject(result.toString(), ClubTaskListData::class.java)

                        // An empty task list keeps the current rows, whereas the user list clears
                        // them on an empty first page.
                        if(clubUserListData.club_task_list != null && clubUserListData.club_task_list.isNotEmpty()){
                            // Clearing before addAll makes every successful load a full
                            // replacement, so refreshing does not duplicate tasks.
                            adapter?.clear()
                            adapter?.addAll(clubUserListData.club_task_list)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Passes whether any rows remain, plus a retry that reruns the same request.
                showErrorView(adapter!!.itemCount > 0) {
                    initData()
                }
                binding.lrecyclerview.refreshComplete()
            }
        ) { error ->
            hideLoadingView()
            // The failure path always passes false, even if earlier rows are still in the adapter.
            showErrorView(false) { initData() }
            binding.lrecyclerview.refreshComplete()
        }
        // Timeout of 5000 ms, up to 3 retries, with a backoff multiplier of 1.0.
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(request)
    }




    override fun onRefresh() {
        // A pull just repeats the single request, since there is no page to reset.
        initData()
    }

    override fun onFragmentRefresh() {
        super.onFragmentRefresh()
        isNeedRresh = true
        // Like the club user list, this loads only when visible and set up, so a refresh before
        // setup or while hidden only sets the flag for onActivityCreated.
        lazyLoad()
    }
}
