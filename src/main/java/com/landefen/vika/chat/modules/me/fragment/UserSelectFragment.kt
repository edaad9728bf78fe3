/*
 * Shows the online state of the users whose ids are kept in MMKV, and lets the user open a dialog
 * to add one. onActivityCreated wires up the add button, the list, pull-to-refresh and a custom
 * loading footer. onResume and onRefresh then call initData, which joins the stored ids into one
 * request and fills the adapter from the reply. The binding set in onCreateView must exist before
 * onActivityCreated uses it. page starts at 1, and this class only ever sets it back to 1.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.landefen.utils.MMKVUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.OnlineStateData
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.modules.me.adapter.UserSelectAdapter
import com.landefen.vika.chat.modules.me.widget.UserSelectAddDialog
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentUserSelectBinding
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.github.jdsjlzx.util.LuRecyclerViewUtils
import com.google.gson.Gson

import org.json.JSONObject

class UserSelectFragment : BaseKtFragment(), OnRefreshListener {

    private lateinit var binding: FragmentUserSelectBinding

    /**
     * Current page; the page != 1 branches in initData step it back after an empty or failed load.
     */
    private var page = 1
    private var footLoadingView: LinearLayout? = null
    /**
     * Stays null until onActivityCreated, and stays null if the fragment has no activity at that
     * point.
     */
    private var adapter: UserSelectAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentUserSelectBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun lazyLoad() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The busy check runs before the anchor check, so a tap during a call does nothing, not
        // even the toast.
        binding.add.setOnClickListener {
            if (AvChatViewController.get().isAvBusy) {
                return@setOnClickListener
            }
            if (RoomManager.isAnchor()) { // 等会话结束再换姐姐吧～
                context.toast(this.resources.getString(R.string.toast_end_live_to_change))
            } else {
                if (AvChatViewController.get().isAvBusy) {
                    return@setOnClickListener
                }
                val dialog = UserSelectAddDialog()
                dialog.show(childFragmentManager, "UserSelectAddDialog")
            }
        }

        // 1》布局设置为LinearLayout
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)

        // 2》初始化适配器
        adapter = activity?.let { UserSelectAdapter(it) }
        val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
        binding.lrecyclerview.adapter = lRecyclerViewAdapter

        binding.lrecyclerview.setHasFixedSize(true)

        // 3》设置下拉刷新回调
        binding.lrecyclerview.setOnRefreshListener(this)

        // The library's default footer is removed first so that the inflated loading footer is the
        // only one. footLoadingView is the spinner inside it that initData shows and hides.
        LuRecyclerViewUtils.removeFooterView(binding.lrecyclerview)// 移除自动添加的FooterView
        val footerView = View.inflate(activity, R.layout.layout_recyclerview_footer_loading, null)
        lRecyclerViewAdapter.addFooterView(footerView)
        footLoadingView = footerView.findViewById(R.id.loading_view)


    }

    fun initData() {

        // The full-page loading view shows only while the list is empty; later reloads keep the
        // current rows visible.
        if (adapter != null && adapter!!.itemCount == 0) {
            showLoadingView()
        }

        if (page != 1) footLoadingView?.visibility = View.VISIBLE // 显示加载更多的ProgressBar

        // Each stored id is followed by a comma. For example, ids 3 and 7 give "3,7," and the
        // query part "&uid=3,7,". With no stored users the uid value is empty.
        var ids = StringBuilder()
        MMKVUtils.getMutableUser()?.let {
            for (id in it) {
                ids.append(id).append(",")
            }
        }

        var params = "&uid=$ids"

        val apiUrl = ApiUtils.getApiUserGetOnlineState(params)

        val jsonRequest: JsonObjectRequest = JsonObjectRequest(
                apiUrl, null,
                Response.Listener<JSONObject?> { response ->
                    try {
                        // The loading view is hidden before parsing, so it goes away even if
                        // decoding throws.
                        hideLoadingView()

                        MySingleton.decodeJson(activity, response)?.let {
                            val onlineStateData = Gson().fromJson(it.toString(), OnlineStateData::class.java)
                            // A non-empty page 1 replaces the rows, and an empty page 1 clears
                            // them, so users no longer stored also vanish from the list.
                            if (!onlineStateData.list.isNullOrEmpty()) {
                                if (page == 1) {
                                    adapter?.clear()
                                }
                                adapter?.addAll(onlineStateData.list)
                            } else if (page != 1) {
                                page--
                            } else {
                                adapter?.clear()
                            }
                        }

                    } catch (e: Exception) {
                        // Parse errors are caught here so that the footer, error view and refresh
                        // state below are still reset.
                        e.printStackTrace()
                    }
                    footLoadingView?.visibility = View.GONE  // 隐藏加载更多的ProgressBar

                    // Passes whether the list now has rows, with initData as the retry action.
                    showErrorView(adapter!!.itemCount > 0) { initData() }  // 说明已经不是第一次加载了
                    binding.lrecyclerview.refreshComplete()  // 停止loading

                }, Response.ErrorListener { error: VolleyError? ->
            if (page != 1) {
                page--
            }
            footLoadingView?.visibility = View.GONE
            hideLoadingView()
            showErrorView(adapter!!.itemCount > 0) { initData() }
            binding.lrecyclerview.refreshComplete()
        })
        jsonRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(jsonRequest)

    }

    //更改选择样式
    fun changeType() {
        adapter?.notifyType()
    }

    //获取当前样式
    fun getType(): UserSelectAdapter.Type? {
        return adapter?.type
    }

    /**
     * Pull-to-refresh restarts from page 1, so the reply replaces the list instead of being
     * appended.
     */
    override fun onRefresh() {
        page = 1
        initData()
    }

    /**
     * Reloads on every resume; lazyLoad is empty, so this is the only load that starts on its own.
     */
    override fun onResume() {
        super.onResume()

        initData()
    }

}
