/*
 * Loads and shows the partner level page. onViewCreated builds the level table and the rights list
 * inside one scroll view, turns off their own scrolling, and asks for more table rows when the
 * view reaches its bottom. initData fetches partner_level_list_data from user/info, and setData
 * copies it into the header, the progress bar, the intro and both lists. After any response,
 * showErrorView receives a retry that calls initData again, so the whole page reloads in one
 * request.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.ContributionLevelData
import com.landefen.vika.chat.modules.me.adapter.MyContributionLevelAdapter
import com.landefen.vika.chat.modules.me.adapter.MyLevelPowerAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentMyContributionLevelBinding
import org.json.JSONObject

/**
 * The user's level page: current level and progress to the next, the rights of the level and the
 * table of levels (the "partner_level_list_data" block of user/info).
 */
class MyContributionLevelFragment : BaseKtFragment() {

    private lateinit var binding: FragmentMyContributionLevelBinding
    /**
     * The level table. Its item count after a response is the flag that initData gives to
     * showErrorView.
     */
    private var expAdapter: MyContributionLevelAdapter? = null
    /**
     * Lists the rights of the current level and is replaced on each successful load.
     */
    private var powerAdapter: MyLevelPowerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyContributionLevelBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun lazyLoad() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemBack.setOnClickListener { activity?.finish() }

        expAdapter = MyContributionLevelAdapter(requireContext())
        binding.recyclerviewExp.layoutManager = LinearLayoutManager(activity)
        // With its own scrolling off, each list lays out at full height, and the outer scroll
        // view's bottom check covers all rows.
        binding.recyclerviewExp.isNestedScrollingEnabled = false
        binding.recyclerviewExp.adapter = expAdapter

        powerAdapter = MyLevelPowerAdapter(requireContext(), MyLevelPowerAdapter.Type.LIVE)
        binding.recyclerviewPower.layoutManager = LinearLayoutManager(activity)
        binding.recyclerviewPower.isNestedScrollingEnabled = false
        binding.recyclerviewPower.adapter = powerAdapter

        // The level table shows its rows a page at a time; the next page comes when the bottom is reached.
        binding.itemScrollView.setOnScrollChangeListener { v: View, _: Int, scrollY: Int, _: Int, _: Int ->
            val child = (v as ViewGroup).getChildAt(0)
            // For example: a content height of 1500, a view height of 600 and a scrollY of 900 add
            // up to 1500, so the next rows are asked for.
            if (child != null && scrollY + v.height >= child.measuredHeight) {
                expAdapter?.showNext()
            }
        }

        initData()
    }

    private fun initData() {
        // The loading view is shown on every call, the first load and each retry, and hidden by
        // both listeners.
        showLoadingView()
        val request = JsonObjectRequest(ApiUtils.getApiUserInfo("partner_level_list_data"), null,
            Response.Listener<JSONObject?> { response ->
                hideLoadingView()
                try {
                    MySingleton.decodeJson(activity, response)?.let {
                        // Parsed with fastjson. A null partner_level_list_data skips setData, so
                        // earlier values remain on screen.
                        JSON.parseObject(it.toString(), ContributionLevelData::class.java).partner_level_list_data?.let { data -> setData(data) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Reached after success and after a caught parse error. The flag is true only when
                // the level table has rows.
                showErrorView(expAdapter!!.itemCount > 0) { initData() }
            }, Response.ErrorListener {
                hideLoadingView()
                // A failed request always passes false, whatever is shown.
                showErrorView(false) { initData() }
            })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(request)
    }

    private fun setData(data: ContributionLevelData.PartnerLevelListDataBean) {
        ImageUtil.loadImage(binding.itemAvatar, data.avatar, isCircle = true)
        binding.itemLevelText.text = "LV.${data.partner_level}"
        binding.itemLevelTips.text = data.partner_level_tips
        binding.itemLevelNextText.text = "LV.${data.next_partner_level}"
        binding.itemLevelNextTips.text = data.next_partner_level_tips

        // The percent arrives as a fraction in text ("0.95" is 95%).
        val percent = ((data.next_partner_level_percent?.toFloatOrNull() ?: 0f) * 100).toInt()
        binding.itemProgressbar.max = 100
        binding.itemProgressbar.progress = percent
        binding.itemProgressbarText.text = "$percent%"

        binding.itemIntroTitle.text = data.intro_title
        binding.itemIntro.text = data.intro
        binding.itemExpIntroTitle.text = data.list_title

        // Clearing first means a reload or retry replaces the rows rather than appending
        // duplicates.
        powerAdapter?.clear()
        powerAdapter?.addAll(data.rights_list)
        expAdapter?.clear()
        expAdapter?.addAll(data.list)
    }
}
