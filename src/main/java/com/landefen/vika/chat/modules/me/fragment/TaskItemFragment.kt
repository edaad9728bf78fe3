/*
 * Shows a refreshable list of tasks for one task category and lets the user claim a task's reward.
 * The category comes from the fragment's "type" argument. Once the list view is set up, lazyLoad
 * fetches data only when the fragment is both visible and prepared. initData replaces the
 * adapter's rows with the array stored under the category key, then ends the refresh animation and
 * updates the error view. prizeTask sends a claim, shows a reward dialog when the reply has a
 * non-empty prize, and then reloads the list through onRefresh.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.TaskData
import com.landefen.vika.chat.model.User_Vip_Gift
import com.landefen.vika.chat.modules.me.adapter.TaskAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentBaseBinding
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.github.jdsjlzx.util.LuRecyclerViewUtils

/**
 * 任務列表
 */
class TaskItemFragment : BaseKtFragment(), OnRefreshListener {

    private lateinit var binding: FragmentBaseBinding
    private var adapter: TaskAdapter? = null
    /**
     * Set only at the end of onActivityCreated, so lazyLoad calls made before the list and adapter
     * exist do nothing.
     */
    private var isPrepared = false

    /**
     * Read from the "type" argument; it picks both the request URL and the JSON field that holds
     * the list.
     */
    private var type: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBaseBinding.inflate(inflater, container, false)
        binding.root.setBackgroundColor(resources.getColor(R.color.transparent))
        addView(binding.root)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.arguments?.let {
            this.type = it.getString("type")
        }

        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        // Stays null if no activity is attached; the later clear and addAll calls are then
        // skipped.
        adapter = activity?.let { TaskAdapter(this, it) }
        val mLuRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = mLuRecyclerViewAdapter
        (binding.lrecyclerview.itemAnimator as SimpleItemAnimator?)?.apply {
            // Turning off change animations redraws updated rows at once, with no cross-fade.
            supportsChangeAnimations = false
            changeDuration = 0
        }
        binding.lrecyclerview.setHasFixedSize(true)
        LuRecyclerViewUtils.removeFooterView(binding.lrecyclerview)
        binding.lrecyclerview.setOnRefreshListener(this)
        isPrepared = true
        this.lazyLoad()
    }

    /**
     * 获取任務列表
     */
    fun initData() {
        // type.toString() turns a missing type into the text "null" rather than failing.
        val url = ApiUtils.getApiUserInfo(type.toString())
        val request: JsonObjectRequest = JsonObjectRequest(
            url, null,  { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(activity, response)
                    if (jsonObject != null) {
                        // If the field is missing or cannot be parsed, the catch is taken and the
                        // rows already shown stay in place.
                        val list =  JSON.parseArray(jsonObject.getString(type).toString(),  TaskData.TaskPanelBean::class.java)
                        // Clearing before adding replaces the rows, so repeated refreshes do not
                        // duplicate tasks.
                        adapter?.clear()
                        adapter?.addAll(list)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.lrecyclerview.refreshComplete()
                // The error view, which retries through initData, appears only when the adapter
                // ended up with no rows.
                showErrorView(adapter?.itemCount!! > 0) {
                    initData()
                }
            }, { error: VolleyError? ->
                binding.lrecyclerview.refreshComplete()
                // A network failure always shows the error view, even when rows from an earlier
                // load are still listed.
                showErrorView(false) {
                    initData()
                }
            }
        )

        request.retryPolicy = DefaultRetryPolicy(
            5000,
            3, 1f
        )

        //秒（5000ms）；重试次数（3次）；重试延迟乘数（1f）
        MySingleton.getRequestQueue()?.add(request)
    }

    /**
     * 領取任務獎勵
     * @param task_id String
     */
    fun prizeTask(task_id: String) {
        // The id is appended as raw query text, so "42" becomes "&task_id=42" with no encoding.
        val param = "&task_id=$task_id"
        val url = ApiUtils.getApiTaskLogCreate(param)

        // On a failed request nothing happens: no dialog is shown and the list is not refreshed.
        val request: JsonObjectRequest = JsonObjectRequest(
            url, null,  { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(activity, response)
                    if (jsonObject != null) {
                        val user_vip_gift = JSON.parseObject(jsonObject.toString(), User_Vip_Gift::class.java)

                        user_vip_gift.prize?.let {
                            // A null or empty prize skips the dialog, but the list is still
                            // reloaded below.
                            if(it.isNotEmpty())
                            ReceiveRewardDialog(activity, it).show()
                        }

                        // Reloads the list so the claimed task's new state is shown.
                        onRefresh()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { error: VolleyError? ->

            }
        )

        request.retryPolicy = DefaultRetryPolicy(
            5000,
            3, 1f
        )

        //秒（5000ms）；重试次数（3次）；重试延迟乘数（1f）
        MySingleton.getRequestQueue()?.add(request)
    }

    /**
     * Pull-to-refresh and a successful claim both run a full reload.
     */
    override fun onRefresh() {
        initData()
    }

    override fun lazyLoad() {
        // Both flags are needed: the view must be set up, and no request is sent while the
        // fragment is hidden.
        if (isFragmentVisible && isPrepared) {
            initData()
        }
    }
}
