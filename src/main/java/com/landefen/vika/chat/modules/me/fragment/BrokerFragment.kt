/*
 * Shows a broker panel: once the view exists it requests panel data from the user-page API, parses
 * it with fastjson into BrokerPanelData and copies each field into the bound views. Taps on five
 * views open other activities, show an invite dialog or send a reward-claim request. Any decoded
 * claim response calls initData again, so the panel is reloaded after a claim. Binding is set in
 * onCreateView and must exist before onViewCreated registers listeners and starts the first
 * request.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseFragment
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.BrokerPanelData
import com.landefen.vika.chat.model.User_Vip_Gift
import com.landefen.vika.chat.modules.chatroom.widget.dialog.BrokerInviteDialog
import com.landefen.vika.chat.modules.me.BrokerMemberActivity
import com.landefen.vika.chat.modules.me.MyAnchorActivity
import com.landefen.vika.chat.modules.me.MyBrokerLevelActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentBrokerBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest

/**
 * Des：公会
 */
class BrokerFragment : BaseFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; as a lateinit, reading it before then throws.
     */
    private lateinit var binding: FragmentBrokerBinding
    /**
     * Null until the first response parses, then replaced on every successful load.
     */
    private var mData: BrokerPanelData? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBrokerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.brokerLevelTitle.setOnClickListener(this)
        binding.flowerBtn.setOnClickListener(this)
        binding.myAnchorCountTitle.setOnClickListener(this)
        binding.invite.setOnClickListener(this)
        binding.myAnchorSignMemberTitle.setOnClickListener(this)
        // Runs after the listeners are set; the response callback writes straight into binding.
        initData()
    }

    private fun initData() {
        val url = ApiUtils.getApiUserPage("&name=broker_panel")
        val jsonObjectRequest = JsonObjectRequest(
            /* url = */ url,
            /* jsonRequest = */ null,
            /* listener = */ { response ->
                try {
                    // When decodeJson returns null, nothing is parsed and every view keeps its
                    // previous text.
                    val responseJson = MySingleton.decodeJson(activity, response)
                    if (responseJson != null) {
                        mData = JSON.parseObject(
                            responseJson.toString(), BrokerPanelData::class.java
                        )
                        if (mData != null) {
                            binding.brokerLevel.text = String.format(
                                resources.getString(R.string.homepage_level),
                                mData!!.broker_level
                            )
                            val nextBrokerLevelPercent =
                                mData!!.next_broker_level_percent
                            // The string is parsed as a double and truncated, so "45.8" becomes
                            // 45.8 and then 45. A non-numeric value throws, and the catch below
                            // then leaves this field and every later one unset.
                            val percent = nextBrokerLevelPercent.toDouble().toInt()
                            binding.levelProgress.progress = percent
                            // Shows the raw string, so the text reads "45.8%" while the bar shows
                            // 45.
                            binding.levelProgressText.text =
                                mData!!.next_broker_level_percent + "%"
                            binding.brokerLevelText.text = mData!!.broker_rate_tips
                            binding.workMonthText.text = mData!!.broker_month
                            binding.flowerText.text = mData!!.broker_flower
                            binding.thisMonthIncomeText.text = mData!!.broker_month_flower
                            binding.averageMonthIncomeText.text = mData!!.average_month
                            binding.cumulativeIncomeText.text = mData!!.broker_income
                            binding.todayIncomeText.text = mData!!.broker_day_flower
                            binding.myAnchorCountText.text = mData!!.broker_sign_host_count
                            binding.myAnchorSignMemberText.text = mData!!.broker_host_count
                            binding.introText.text = mData!!.broker_intro
                        }
                    }
                } catch (e: Exception) {
                    // Any parse or view error is printed and swallowed; fields written before the
                    // failure stay as written.
                    e.printStackTrace()
                }
            },
            /* errorListener = */ { _ -> })
        // Differs from the claim request's policy only in the second argument, which is 3 here and
        // 0 there.
        jsonObjectRequest.retryPolicy =
            DefaultRetryPolicy(5000, 3, 1.0f)
        // If getRequestQueue returns null, the safe call drops the request and the panel is not
        // loaded.
        MySingleton.getRequestQueue()?.add(jsonObjectRequest)
    }

    override fun onClick(v: View) {
        // The ids handled match the five views registered in onViewCreated; taps on any other id
        // do nothing.
        when (v.id) {
            R.id.broker_level_title -> {
                val inteo = Intent(activity, MyBrokerLevelActivity::class.java)
                inteo.run { startActivity(this) }
            }

            R.id.flower_btn -> inviteReceive()
            R.id.invite -> {
                // Shown through childFragmentManager, so the dialog is managed by this fragment
                // rather than by the activity.
                BrokerInviteDialog().show(childFragmentManager, "BrokerInviteDialog")
            }

            R.id.my_anchor_count_title -> {
                val intentMyAnchor = Intent(activity, MyAnchorActivity::class.java)
                intentMyAnchor.run { startActivity(this) }
            }

            R.id.my_anchor_sign_member_title -> {
                val intent = Intent(activity, BrokerMemberActivity::class.java)
                intent.run { startActivity(this) }
            }
        }
    }


    /**
     * Requests the broker flower reward and shows a reward dialog only when the server reports
     * success with a prize, then reloads the panel.
     */
    private fun inviteReceive() {
        val url = ApiUtils.getApiUserGetBrokerFlower()
        val jsonObjectRequest = JsonObjectRequest(
            /* url = */ url,
            /* jsonRequest = */ null,
            /* listener = */ { response ->
                try {

                    val responseJson = MySingleton.decodeJson(activity, response)
                    if (responseJson != null) {
                        val jsonData =
                            JSON.parseObject(responseJson.toString(), User_Vip_Gift::class.java)
                        // A reward dialog needs both a status of exactly "ok" and a non-empty
                        // prize; otherwise no dialog appears.
                        if (TextUtils.equals("ok", jsonData.status)) {
                            val prize = jsonData.prize
                            if (!prize.isNullOrEmpty()) {
                                ReceiveRewardDialog(
                                    activity,
                                    prize
                                ).show()
                            }
                        }
                        // Called for any decoded response, including a non-ok status, so the panel
                        // is reloaded even when nothing was claimed.
                        initData()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            /* errorListener = */ { error ->
                MySingleton.showVolleyError(context, error)
            })
        // Passes 0 in the second argument, where the panel load passes 3; network errors here
        // reach showVolleyError, unlike the panel load, whose error listener ignores them.
        jsonObjectRequest.retryPolicy =
            DefaultRetryPolicy(5000, 0, 1.0f)
        // Queued through addToRequestQueue rather than the getRequestQueue call used by initData.
        MySingleton.addToRequestQueue(jsonObjectRequest)
    }
}
