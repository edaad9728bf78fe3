/*
 * Shows a room-rate task panel: creation adjusts the scroll view's top margin, sets up the task
 * list and wires three click targets. Nothing is fetched until lazyLoad sees both the prepared
 * flag and the fragment visible; initData then fills the header texts and today's tasks. The two
 * tabs slide one underline between two precomputed offsets and refetch their list into the same
 * adapter, clearing it first. The claim button sends a request, and a non-empty prize array opens
 * a reward dialog and reloads the panel.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.dp
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseLazyFragment
import com.landefen.vika.chat.customview.dialog.ReceiveRewardDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.PrizeBean
import com.landefen.vika.chat.model.RoomRateToday
import com.landefen.vika.chat.model.RoomRateTomorrow
import com.landefen.vika.chat.modules.me.RateActivity
import com.landefen.vika.chat.modules.me.adapter.RateTaskAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentRoomRateBinding
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

/**
 * 房费率任务榜
 */
class RoomRateFragment : BaseLazyFragment(), View.OnClickListener {
    private lateinit var binding: FragmentRoomRateBinding
    /**
     * Becomes true only at the end of onActivityCreated, once binding, adapter and offsets exist,
     * so lazyLoad cannot reach initData before setup.
     */
    private var isPrepared = false
    /**
     * Underline target offsets for the two tabs; both stay 0 until initLine runs.
     */
    private var leftScrolX = 0f
    private var rightScrolX = 0f


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRoomRateBinding.inflate(inflater, container, false)

        val params = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
        // The 44dp offset gains the status bar height only when the host is RateActivity; any
        // other host gets 44dp alone.
        params.topMargin = (if (activity is RateActivity) OtherUtils.getStatusBarHeight(context) else 0) + 44f.dp.toInt()
        binding.scrollView.layoutParams = params

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        (binding.recyclerView.itemAnimator as SimpleItemAnimator?)?.let {
            it.supportsChangeAnimations = false
            it.changeDuration = 0
        }
        // The !! throws if the fragment has no activity at this point, so an attached host is a
        // precondition.
        adapter = activity?.let { RateTaskAdapter(it) }!!
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)

        binding.rateTaskToday.setOnClickListener(this)
        binding.rateTaskTomorrow.setOnClickListener(this)
        binding.itemBtn.setOnClickListener(this)

        initLine()

        // Set before lazyLoad so the first call can load at once if the fragment is already
        // visible.
        isPrepared = true
        lazyLoad()
    }

    private var adapter: RateTaskAdapter? = null

    private fun initLine() {
        // Example: a screen width of 1080 and a dpToPx(16) of 48 give (540 - 48) / 2 = 246 for the
        // left offset, and the right offset is 246 + 540 = 786, one half-screen further.
        leftScrolX = ((OtherUtils.getScreenWidth(activity) / 2 - OtherUtils.dpToPx(16)) / 2).toFloat()
        rightScrolX = leftScrolX + (OtherUtils.getScreenWidth(activity) / 2).toFloat()
        // The short 50ms move places the underline under the today tab from the start.
        binding.buttonLine.animate()
            .translationX(leftScrolX)
            .setDuration(50)
            .start()
    }

    override fun lazyLoad() {
        // If either flag is false, nothing is requested and the list stays empty.
        if (isFragmentVisible && isPrepared) {
            initData()
        }
    }


    /**
     * 获取房费率信息
     */
    private fun initData() {
        val url = ApiUtils.getApiUserPage("&name=room_rate_panel")
        val jsonObjectRequest = JsonObjectRequest(url, null, { response: JSONObject ->
            try {
                // A null decode result skips every update, leaving the previous header and list in
                // place.
                val jsonObject: JSONObject? = MySingleton.decodeJson(activity, response)
                if (jsonObject != null) {
                    val bean = JSON.parseObject(jsonObject.toString(), RoomRateToday::class.java)
                    binding.apply {
                        rateNowText.text = bean.room_rate_tips
                        rateTaskText.text = bean.task_room_rate.toString() + "%"
                        rateIntroduceText.text = bean.room_rate_intro   //规则说明
                        rateFlower.text = bean.room_fee_flower
                    }

                    // Clearing first keeps repeated loads from appending duplicate rows.
                    adapter?.clear()
                    adapter?.addAll(bean.today_room_rate_task_list)
                }
            } catch (e: Exception) {
                // Parse or binding failures are only printed; the screen keeps its old contents.
                e.printStackTrace()
            }
        }) { }
        val socketTimeout = 5000 //5 seconds
        val policy = DefaultRetryPolicy(
            socketTimeout,
            3,
            1.0f
        )
        jsonObjectRequest.retryPolicy = policy
        MySingleton.getRequestQueue()?.add(jsonObjectRequest)
    }

    /**
     * The argument is both the query sent and the key choosing the model class; any other value
     * still sends a request but changes nothing.
     */
    private fun requestTaskRte(params: String) {
        val url = ApiUtils.getApiUserInfo(params)
        val jsonObjectRequest = JsonObjectRequest(url, null, { response: JSONObject ->
            try {
                val jsonObject: JSONObject? = MySingleton.decodeJson(activity, response)
                if (jsonObject != null) {
                    // Today's and tomorrow's responses map to different classes and list fields,
                    // but both go into the same adapter.
                    if (TextUtils.equals(params, "today_room_rate_task_list")) {
                        val bean = JSON.parseObject(jsonObject.toString(), RoomRateToday::class.java)
                        adapter?.clear()
                        adapter?.addAll(bean.today_room_rate_task_list)

                    } else if (TextUtils.equals(params, "next_day_room_rate_task_list")) {
                        val bean = JSON.parseObject(jsonObject.toString(), RoomRateTomorrow::class.java)
                        adapter?.clear()
                        adapter?.addAll(bean.next_day_room_rate_task_list)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) { }
        val socketTimeout = 5000 //5 seconds
        val policy = DefaultRetryPolicy(
            socketTimeout,
            3,
            1.0f
        )
        jsonObjectRequest.retryPolicy = policy
        MySingleton.getRequestQueue()?.add(jsonObjectRequest)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rate_task_today -> {   //今日任务
                // Each tab moves the underline over 200ms before its list is refetched.
                binding.buttonLine.animate()
                    .translationX(leftScrolX)
                    .setDuration(200)
                    .start()
                requestTaskRte("today_room_rate_task_list")
            }
            R.id.rate_task_tomorrow -> {    //明日预告
                binding.buttonLine.animate()
                    .translationX(rightScrolX)
                    .setDuration(200)
                    .start()
                requestTaskRte("next_day_room_rate_task_list")
            }
            R.id.item_btn -> {  //领取声浪
                receive()
            }
        }
    }


    /**
     * 领取声浪
     */
    private fun receive() {
        val url = ApiUtils.getApiUserGetRoomFee()
        val jsonObjectRequest = JsonObjectRequest(url, null, { response: JSONObject ->
            try {
                val jsonObject: JSONObject? = MySingleton.decodeJson(activity, response)
                // A response without a prize key produces no dialog and no reload.
                if (jsonObject != null && jsonObject.has("prize")) {
                    val bean = JSON.parseArray(jsonObject.optString("prize"), PrizeBean::class.java)
                    // A null or empty prize array returns early, so the panel is not refreshed
                    // either.
                    if (bean == null || bean.isEmpty())
                        return@JsonObjectRequest
                    val dialog = ReceiveRewardDialog(activity, bean)
                    dialog.show()

                    // 获取房费率信息
                    initData()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) { error: VolleyError? -> MySingleton.showVolleyError(activity, error) }
        val socketTimeout = 5000 //5 seconds
        // This uses Volley's own retry policy with zero retries, so each tap sends the claim
        // request once.
        val policy = com.android.volley.DefaultRetryPolicy(socketTimeout, 0, 1.0f)
        jsonObjectRequest.retryPolicy = policy
        MySingleton.addToRequestQueue(jsonObjectRequest)
    }
}
