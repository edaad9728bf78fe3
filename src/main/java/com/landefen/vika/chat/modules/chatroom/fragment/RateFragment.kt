/*
 * Shows a rate panel and a task list, fetching both over Volley and filling the views from the
 * parsed JSON. After the view is built, onActivityCreated sets up the list, click listeners and
 * the tab indicator, then marks the fragment prepared and calls lazyLoad, which runs initData only
 * when the fragment is visible and prepared. initData fills the texts, the progress bar and
 * today's task list in one response. The two tab buttons move the indicator and call
 * requestTaskRte, whose key picks both the endpoint and the model used to parse the reply. Every
 * response passes through MySingleton.decodeJson first, and a null result leaves the views
 * untouched.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.dp
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.RateToday
import com.landefen.vika.chat.model.RateTomorrow
import com.landefen.vika.chat.modules.me.MyLiveLevelActivity
import com.landefen.vika.chat.modules.me.RateActivity
import com.landefen.vika.chat.modules.me.adapter.RateTaskAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentAnchorRateBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest

/**
 * 时效
 */
class RateFragment : BaseKtFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; reading it before then throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAnchorRateBinding

    /**
     * Created in onActivityCreated, so the response callbacks reach it only through safe calls.
     */
    private var adapter: RateTaskAdapter? = null

    /**
     * Set only after the adapter and listeners exist, so a lazyLoad call that arrives earlier
     * returns without loading.
     */
    private var isPrepared = false // 只有在fragment初始化完成以后才会进行懒加载

    /**
     * Indicator offsets for the two tabs, computed in initLine and reused by onClick.
     */
    private var leftScrolX = 0f
    private var rightScrolX = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAnchorRateBinding.inflate(inflater, container, false)
        addView(binding.root)

        var topH = 0
        // The status bar height is added only when the host is RateActivity; any other host gets
        // just the 44dp offset.
        if (activity is RateActivity) topH = OtherUtils.getStatusBarHeight(context)
        val lp = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
        // For example, a 60px status bar plus 44f.dp at 132px gives a 192px top margin.
        lp.topMargin = topH + 44f.dp.toInt()
        binding.scrollView.layoutParams = lp

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        // The nullable cast lets a missing animator skip the block instead of failing.
        val animator = binding.recyclerView.itemAnimator as SimpleItemAnimator?
        if (animator != null) {
            animator.supportsChangeAnimations = false // 去掉notifyDataSetChanged刷新的动画
            animator.changeDuration = 0 // 去掉notifyItemChanger刷新的动画
        }
        // The `!!` throws if the fragment is no longer attached to an activity.
        adapter = RateTaskAdapter(activity!!)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)

        binding.rateTaskToday.setOnClickListener(this)
        binding.rateTaskTomorrow.setOnClickListener(this)
        binding.rateLevel.setOnClickListener(this)

        initLine()

        // This must be set before the lazyLoad call below, or that call would always return early.
        isPrepared = true
        lazyLoad()
    }

    private fun initLine() {
        // Centres the indicator inside the left half. For example, a width of 1080 with dpToPx(16)
        // of 48 gives (540 - 48) / 2 = 246, and rightScrolX becomes 246 + 540 = 786.
        leftScrolX = ((OtherUtils.getScreenWidth(activity) / 2 - OtherUtils.dpToPx(16)) / 2).toFloat()
        rightScrolX = leftScrolX + OtherUtils.getScreenWidth(activity) / 2

        // A 50ms move places the indicator under the today tab as the starting state.
        binding.buttonLine.animate().translationX(leftScrolX).setDuration(50).start()
    }

    override fun lazyLoad() {
        // 如果没有准备好或者对用户不可见的话就不加载数据
        if (!isFragmentVisible() || !isPrepared) return

        initData()
    }

    private fun initData() {
        val url = ApiUtils.getApiUserPage("&name=rate_panel")

        // With a null body this is a GET. The empty error listener leaves the screen as it was
        // when the request fails.
        val request = JsonObjectRequest(url, null, {
            try {
                val data = MySingleton.decodeJson(
                    activity,
                    it
                )
                if (data != null) {
                    val entity = JSON.parseObject(
                        data.toString(),
                        RateToday::class.java
                    )

                    binding.rateNowText.text = entity.rate_tips
                    binding.level.text =
                        String.format(resources.getString(R.string.homepage_level), entity.live_level)
                    binding.rateLevelText.text = "${entity.live_level_rate}%"
                    binding.rateLevelTips.text = entity.live_level_rate_tips
                    binding.levelProgressText.text = "${entity.next_live_level_percent}%"
                    // The value becomes a Double and is then truncated, so 45.8 shows as progress
                    // 45.
                    val percent = entity.next_live_level_percent.toDouble()
                    binding.levelProgress.progress = percent.toInt()
                    binding.rateTaskText.text = "${entity.task_rate}%"
                    binding.rateIntroduceText.text = entity.rate_intro

                    // Clearing before adding replaces the list rather than appending to it, and
                    // the first load always shows today's tasks.
                    adapter?.clear()
                    adapter?.addAll(entity.today_rate_task_list)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {})
        request.retryPolicy = DefaultRetryPolicy(
            5000, 3, 1f
        )
        // If the queue is null, the request is never sent and nothing changes.
        MySingleton.requestQueue?.add(request)

    }

    override fun onClick(v: View) {
        val vId = v.id
        when (vId) {
            R.id.rate_task_today -> {
                // The indicator slides for 200ms while the list for that tab is fetched again.
                binding.buttonLine.animate().translationX(leftScrolX).setDuration(200).start()
                requestTaskRte("today_rate_task_list")
            }
            R.id.rate_task_tomorrow -> {
                binding.buttonLine.animate().translationX(rightScrolX).setDuration(200).start()
                requestTaskRte("next_day_rate_task_list")
            }
            R.id.rate_level -> {
                if (activity is AppCompatActivity) {
                    startActivity(Intent(activity, MyLiveLevelActivity::class.java))
                }
            }
            else -> {}
        }
    }

    /**
     * Only the two known keys update the list. Any other key sends the request but ignores the
     * reply.
     */
    private fun requestTaskRte(what: String) {
        val url = ApiUtils.getApiUserInfo(what)
        val request = JsonObjectRequest(url, null, {
            try {
                val data = MySingleton.decodeJson(
                    activity,
                    it
                )
                if (data != null) {
                    // The key decides the model, because today's and tomorrow's lists arrive under
                    // different fields.
                    if (TextUtils.equals(what, "today_rate_task_list")) {
                        val entity = JSON.parseObject(
                            data.toString(),
                            RateToday::class.java
                        )
                        adapter?.clear()
                        adapter?.addAll(entity.today_rate_task_list)
                    } else if (TextUtils.equals(what, "next_day_rate_task_list")) {
                        val entity = JSON.parseObject(
                            data.toString(),
                            RateTomorrow::class.java
                        )
                        adapter?.clear()
                        adapter?.addAll(entity.next_day_rate_task_list)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {})
        request.retryPolicy = DefaultRetryPolicy(
            5000, 3, 1f
        )
        MySingleton.requestQueue?.add(request)

    }
}
