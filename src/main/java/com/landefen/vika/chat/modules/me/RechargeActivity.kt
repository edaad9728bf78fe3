/*
 * Shows a recharge screen whose ViewPager starts with one page for recharging oneself and can gain
 * a second page for recharging another user. onCreate builds the first page from the intent's
 * "from" extra and wires the tab buttons, the web-pay button and a page listener that slides the
 * indicator line and swaps the checked tab. It then calls init(), which asks the server whether
 * the second page is enabled and, if so, appends it and sizes the indicator through initLine().
 * Payment results come back through onActivityResult as a toast.
 */
package com.landefen.vika.chat.modules.me

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.me.fragment.RechargeFragment
import com.landefen.vika.chat.modules.me.fragment.RechargeMeFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.ActivityRechargeBinding
import com.android.volley.toolbox.JsonObjectRequest

class RechargeActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityRechargeBinding
    private var rechargeMeFragment: RechargeMeFragment? = null
    /**
     * Indicator step in pixels. It stays -1 until initLine() runs and multiplies the page position
     * in onPageScrolled.
     */
    private var mRadioButtonWidth = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val layoutParams = binding.rechargeLayout.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the header down by the status bar height so the content starts below it.
        layoutParams.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.rechargeLayout.layoutParams = layoutParams

        var created_in: String? = null
        var toUid = 0L
        if (intent != null) {
            // "from" is passed to the self-recharge page under the key "created_in".
            created_in = intent.getStringExtra("from")
            toUid = intent.getLongExtra("to_uid", 0)
        }
        val list: ArrayList<Fragment> = ArrayList()

        rechargeMeFragment = RechargeMeFragment()
        val meBundle = Bundle()
        meBundle.putString("created_in", created_in)
        rechargeMeFragment!!.arguments = meBundle
        list.add(rechargeMeFragment!!)

        val indexFragmentStatePagerAdapter =
            IndexFragmentStatePagerAdapter(supportFragmentManager)
        indexFragmentStatePagerAdapter.setFragments(list)
        binding.viewpager.adapter = indexFragmentStatePagerAdapter
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Slides the line by one tab width per page. With a width of 240 px, position 0
                // and offset 0.5 give 120 px, halfway to the second tab.
                binding.line.translationX =
                    (mRadioButtonWidth * position + mRadioButtonWidth * positionOffset)
            }

            override fun onPageSelected(position: Int) {
                // Page 0 checks the self tab and shows the web-pay button. Page 1 checks the other
                // tab and hides the button.
                if (position == 0) {
                    binding.rechargeMe.isChecked = true
                    binding.webPay1.visibility = View.VISIBLE
                } else if (position == 1) {
                    binding.rechargeOther.isChecked = true
                    binding.webPay1.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.back.setOnClickListener(this)
        binding.rechargeMe.setOnClickListener(this)
        binding.rechargeOther.setOnClickListener(this)
        binding.webPay1.setOnClickListener(this)
        init()

        // A non-zero "to_uid" extra asks for the second page. Without one, the web-pay button is
        // shown for page 0.
        if (toUid != 0L) {
            binding.viewpager.currentItem = 1
        } else {
            binding.webPay1.visibility = View.VISIBLE
        }
    }

    private fun initLine() {
        // The tab width is taken as 80 dp converted to pixels.
        mRadioButtonWidth = OtherUtils.dpToPx(80)
        val params = binding.line.layoutParams as ConstraintLayout.LayoutParams
        // The left margin centres a span of one tab plus 16 dp. On a 1080 px screen where 80 dp is
        // 240 px and 16 dp is 48 px, it is 540 - 288/2 = 396.
        params.setMargins(
            (OtherUtils.getScreenWidth(this) / 2 - (mRadioButtonWidth + OtherUtils.dpToPx(16)) / 2),
            0,
            0,
            OtherUtils.dpToPx(10)
        )
        binding.line.layoutParams = params
    }

    // Adds the recharge-for-others page when the server enables it
    private fun init() {
        // The second page is added only when the decoded response has "show_to_plus" equal to "1".
        // An error or any other value leaves the pager with one page, and the empty error listener
        // ignores failures.
        val request = JsonObjectRequest(ApiUtils.getApiUserInfo("show_to_plus"), null, { response ->
            try {
                val decodeData = MySingleton.decodeJson(this@RechargeActivity, response)
                if (decodeData != null && TextUtils.equals(
                        decodeData.getString("show_to_plus"),
                        "1"
                    )
                ) {
                    val rechargeFragment = RechargeFragment()
                    var to_uid: Long = 0
                    var page = 0
                    var bean: String? = null
                    var u: String? = null
                    if (intent != null) {
                        to_uid = intent.getLongExtra("to_uid", 0)
                        page = intent.getIntExtra("page", 0)
                        bean = intent.getStringExtra("bean")
                        u = intent.getStringExtra("u")
                    }
                    // The target extras go to the fragment only when "to_uid" is non-zero.
                    // Otherwise it starts with no arguments.
                    if (to_uid != 0L) {
                        val bundle = Bundle()
                        bundle.putLong("to_uid", to_uid)
                        bundle.putString("bean", bean)
                        bundle.putString("u", u)
                        rechargeFragment.arguments = bundle
                    }
                    (binding.viewpager.adapter as IndexFragmentStatePagerAdapter).getmFragments().add(
                        rechargeFragment
                    )
                    (binding.viewpager.adapter as IndexFragmentStatePagerAdapter).notifyDataSetChanged()
                    // The other tab and the indicator become visible only once the page exists.
                    binding.rechargeOther.visibility = View.VISIBLE
                    binding.line.visibility = View.VISIBLE
                    initLine()
                    // A non-zero "page" extra opens the newly added second page.
                    if (page != 0) {
                        binding.viewpager.currentItem = 1
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) { }
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(request)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finish()
            R.id.recharge_me -> binding.viewpager.currentItem = 0
            R.id.recharge_other -> binding.viewpager.currentItem = 1
            R.id.web_pay_1 -> {
                if (binding.viewpager.currentItem == 0) {
                    // The web-pay click is forwarded only while page 0 is current and its fragment
                    // is attached.
                    if (rechargeMeFragment?.isAdded == true) {
                        rechargeMeFragment!!.clickWebPay()
                    }
                }
            }
        }
    }

    /**
     * Replaces the web-pay button label with the given text.
     */
    fun updateWebName(name: String) {
        binding.webPay1.text = name
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data == null) {
            return
        }
        // The outcome comes from the "resultCode" extra. Only "success", in any letter case, gives
        // the success toast, and a missing or other value gives the failure toast.
        val str = data.extras!!.getString("resultCode")
        val str2: String
        if (!TextUtils.isEmpty(str) && str.equals("success", ignoreCase = true)) {
            str2 = this@RechargeActivity.resources.getString(R.string.toast_pay_success)
            toast(str2)
        } else {
            str2 = this@RechargeActivity.resources.getString(R.string.toast_pay_fail)
            toast(str2)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
