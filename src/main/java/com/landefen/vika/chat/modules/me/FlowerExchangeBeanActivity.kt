/*
 * Hosts a ViewPager of recharge fragments with two tab buttons, a sliding underline and a back
 * button. onCreate fills the pager with only the FlowerExchangeBeanMeFragment page, then init asks
 * the server whether a second page may be shown. Only when the reply's show_to_change equals "1"
 * does the callback append a FlowerExchangeBeanFragment, reveal the second tab and the underline,
 * and size the underline through initLine. Page swipes move the underline and check the matching
 * tab, while tab clicks move the pager, so the two stay in step.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.me.fragment.FlowerExchangeBeanFragment
import com.landefen.vika.chat.modules.me.fragment.FlowerExchangeBeanMeFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.ActivityFlowerExchangeBeanBinding
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

/**
 * 虚拟豆充值
 */
class FlowerExchangeBeanActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityFlowerExchangeBeanBinding

    /**
     * RadioButton的宽度
     */
    private var mRadioButtonWidth = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFlowerExchangeBeanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rechargeLayout.layoutParams =
            (binding.rechargeLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.topMargin = OtherUtils.getStatusBarHeight(this@FlowerExchangeBeanActivity)
            }

        val fragmentList: ArrayList<Fragment?> = ArrayList()
        fragmentList.add(FlowerExchangeBeanMeFragment())
        val indexFragmentStatePagerAdapter =
            IndexFragmentStatePagerAdapter(supportFragmentManager)
        indexFragmentStatePagerAdapter.setFragments(fragmentList)
        binding.viewpager.adapter = indexFragmentStatePagerAdapter
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Moves the underline by one tab width per page; e.g. with a width of 240px,
                // position 0 at offset 0.5 gives 120px, halfway to the second tab.
                binding.line.translationX = mRadioButtonWidth * position + mRadioButtonWidth * positionOffset
            }

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.rechargeMe.isChecked = true
                } else if (position == 1) {
                    binding.rechargeOther.isChecked = true
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.rechargeMe.setOnClickListener(this)
        binding.rechargeOther.setOnClickListener(this)
        binding.itemBack.setOnClickListener(this)

        init()
    }

    private fun initLine() {
        mRadioButtonWidth = OtherUtils.dpToPx(80)
        val marginLayoutParams = binding.line.layoutParams as ConstraintLayout.LayoutParams
        // Centres the underline: half the screen width minus half of the tab width plus 16dp; e.g.
        // a 1080px screen with 240px and 48px gives 540 - 144 = 396px.
        val leftMargin = ( (OtherUtils.getScreenWidth(this) / 2)
                - ((mRadioButtonWidth + OtherUtils.dpToPx(16)) / 2))
        marginLayoutParams.setMargins(
            leftMargin,
            0,
            0,
            OtherUtils.dpToPx(10)
        )
        binding.line.layoutParams = marginLayoutParams
    }


    private fun init() {
        val url: String = ApiUtils.getApiUserInfo("show_to_change")
        val activity = this
        // A null request body makes this a GET; on a request error, a null decoded body, an
        // exception or a value other than "1", the pager keeps only the first page.
        val request = JsonObjectRequest(
            url,
            null, { response: JSONObject? ->
                try {
                    val json = MySingleton.decodeJson(activity, response)
                    if (json != null) {
                        val show_to_change = TextUtils.equals(json.getString("show_to_change"), "1")
                        if (show_to_change) {
                            val flowerExchangeBeanFragment =  FlowerExchangeBeanFragment()
                            (binding.viewpager.adapter as IndexFragmentStatePagerAdapter).getmFragments().add(flowerExchangeBeanFragment)
                            (binding.viewpager.adapter as IndexFragmentStatePagerAdapter).notifyDataSetChanged()
                            binding.rechargeOther.visibility = View.VISIBLE
                            binding.line.visibility = View.VISIBLE
                            initLine()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { })
        request.retryPolicy = DefaultRetryPolicy(
            5000,
            3,
            1.0f
        )
        // If the shared queue is null the request is never sent and only the first page remains.
        MySingleton.requestQueue?.add(request)
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.item_back -> finish()
            R.id.recharge_me -> binding.viewpager.currentItem = 0
            R.id.recharge_other -> binding.viewpager.currentItem = 1
        }
    }

}
