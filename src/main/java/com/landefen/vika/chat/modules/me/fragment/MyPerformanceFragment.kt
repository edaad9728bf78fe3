/*
 * Shows the user's performance records in a list, optionally seeded from a "list" argument and
 * then replaced by the server copy. onCreateView fills the adapter from the arguments and starts
 * initData. initData reads the skill_list and day_user_skill fields and passes the count to a
 * parent MyPerformanceDialog. deletePerformance removes one record on the server and, only after
 * the response decodes, drops the row at the given index; when the list becomes empty it asks the
 * parent dialog to open its setting dialog.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.SkillListData
import com.landefen.vika.chat.modules.chatroom.widget.adapter.MyPerformanceAdapter
import com.landefen.vika.chat.modules.chatroom.widget.dialog.MyPerformanceDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentCommon2KtBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

/**
 * 我的战绩Fragment
 */
class MyPerformanceFragment : BaseKtFragment() {
    private lateinit var binding: FragmentCommon2KtBinding
    /**
     * Built on first access, so it must not be touched before the fragment is attached, because
     * requireContext throws otherwise; the adapter also receives this fragment.
     */
    private val mAdapter: MyPerformanceAdapter by lazy {

        MyPerformanceAdapter(requireContext(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCommon2KtBinding.inflate(inflater, container, false)
        addView(binding.root)
        binding.recyclerview.layoutManager = LinearLayoutManager(activity)
        binding.recyclerview.adapter = mAdapter
        binding.recyclerview.setHasFixedSize(true)

        //可指定显示本地化战绩，也可以不指定
        val list = arguments?.getParcelableArrayList<SkillListData>("list")
        if (!list.isNullOrEmpty()) {
            mAdapter.addAll(list)
        }

        initData()
        return binding.root
    }

    override fun lazyLoad() {
    }

    fun initData() {
        val postUrl = ApiUtils.getApiUserInfo("skill_list|day_user_skill")
        val jsonObject = JsonObjectRequest(postUrl, null, Response.Listener { args ->
            runCatching {
                // Any exception while parsing or updating the list is caught by runCatching and
                // discarded, so a failure leaves the current rows as they were.
                val json = MySingleton.decodeJson(activity, args)
                if (json != null) {
                    val list = JSON.parseArray(json.getString("skill_list"), SkillListData::class.java)
                    // An empty or missing server list keeps the rows seeded from the arguments
                    // instead of wiping them.
                    if (list != null && list.size != 0) {
                        mAdapter.clear()
                        mAdapter.addAll(list)
                    }
                    val count = json.getString("day_user_skill")
                    (parentFragment as? MyPerformanceDialog)?.updateCount(count)
                }
                // The empty-state view appears only when neither the seeded records nor the server
                // result produced a row; its retry action repeats the whole request.
                showErrorView(mAdapter.itemCount > 0, resources.getString(R.string.toast_no_performance)) {
                    initData()
                }
            }
        }, Response.ErrorListener { error ->
            showErrorView(false) { initData() }
        })
        jsonObject.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue!!.add(jsonObject)
    }

    fun deletePerformance(index: Int, id: String) {
        val postUrl = ApiUtils.getApiUserDeleteSkill("&skill_id=$id")
        val jsonObject = JsonObjectRequest(postUrl, null, Response.Listener { args ->
            runCatching {
                // A null decode result returns from the listener, so the row stays in the list
                // when the server response does not decode.
                MySingleton.decodeJson(activity, args) ?: return@Listener
                mAdapter.deleteItem(index)
                val fragment = parentFragment
                if (mAdapter.itemCount == 0 && fragment is MyPerformanceDialog) {
                    fragment.openSettingDialog()
                }
            }
        }, Response.ErrorListener { })
        jsonObject.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue!!.add(jsonObject)
    }

}
