/*
 * A tall dialog that hosts recharge pages in a ViewPager. It always starts with a
 * RechargeMeFragment page that gets the "created_in" argument. A user-info request adds a second
 * RechargeFragment page when the server flag "show_to_plus" is "1". The same response reveals the
 * second tab and the sliding indicator line. Tab clicks set the pager's current item, and page
 * callbacks check the matching tab, move the indicator and show the web-pay button only on the
 * first page.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.me.BeanDetailActivity
import com.landefen.vika.chat.modules.me.fragment.RechargeFragment
import com.landefen.vika.chat.modules.me.fragment.RechargeMeFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogRechargeBinding
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class RoomRechargeDialog : BaseFragmentDialog(), View.OnClickListener {
    private lateinit var binding: DialogRechargeBinding
    /**
     * The first page is kept so the web-pay button click can be forwarded to it.
     */
    private var rechargeMeFragment: RechargeMeFragment? = null
    /**
     * This stays -1 until initLine sets it to 80dp, which happens only when the second page is
     * added. Until then the indicator line is not made visible.
     */
    private var mRadioButtonWidth = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogRechargeBinding.inflate(inflater, container, false)
        val lp = binding.rootLayout.layoutParams as LinearLayout.LayoutParams
        // The dialog height is the screen height minus 61dp.
        lp.height = OtherUtils.getScreenHeight(activity) - OtherUtils.dpToPx(61)
        binding.rootLayout.layoutParams = lp

        val createIn: String? = arguments?.getString("created_in")
        val fragments = arrayListOf<Fragment>()
        rechargeMeFragment = RechargeMeFragment()
        val bundle = Bundle()
        bundle.putString("created_in", createIn)
        // The "created_in" argument is passed on to the first page, and may be null.
        rechargeMeFragment!!.arguments = bundle
        fragments.add(rechargeMeFragment!!)
        // childFragmentManager ties the pages' lifecycle to this dialog rather than to the
        // activity.
        val adapter = IndexFragmentStatePagerAdapter(childFragmentManager)
        adapter.setFragments(fragments)
        binding.viewpager.adapter = adapter
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // The line slides one tab width per page. For example, with a width of 240px,
                // position 0 at offset 0.5 gives 120px, and position 1 at offset 0 gives 240px.
                binding.line.translationX =
                    mRadioButtonWidth * position + mRadioButtonWidth * positionOffset
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.rechargeMe.isChecked = true
                        binding.webPay1.visibility = View.VISIBLE
                    }
                    1 -> {
                        binding.rechargeOther.isChecked = true
                        binding.webPay1.visibility = View.GONE

                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.back.setOnClickListener(this)
        binding.rechargeMe.setOnClickListener(this)
        binding.rechargeOther.setOnClickListener(this)
        binding.webPay1.setOnClickListener(this)
        init()
        // onPageSelected is not called for the initial page, so the page-0 state is set here
        // directly.
        binding.webPay1.visibility = View.VISIBLE
        return binding.root
    }

    private fun initLine() {
        mRadioButtonWidth = OtherUtils.dpToPx(80)
        val params = binding.line.layoutParams as ConstraintLayout.LayoutParams
        // The left margin centres a span of tab width plus 16dp. For example, on a 1080px screen
        // with 240px and 48px, it is 540 - 288/2 = 396px. The bottom margin is 10dp.
        params.setMargins(
            OtherUtils.getScreenWidth(activity) / 2 - (mRadioButtonWidth + OtherUtils.dpToPx(16)) / 2,
            0, 0, OtherUtils.dpToPx(10)
        )
        binding.line.layoutParams = params
    }


    private fun init() {
        val url: String = ApiUtils.getApiUserInfo("show_to_plus")
        // The error listener is empty, so a failed request leaves the dialog with its single page
        // and hidden second tab.
        val request = JsonObjectRequest(url, null, { response ->
            try {
                val info: JSONObject? = MySingleton.decodeJson(activity, response)
                if (info != null) {
                    // getString throws if "show_to_plus" is missing, and the catch below swallows
                    // that.
                    if (TextUtils.equals(info.getString("show_to_plus"), "1")) {
                        val adapter = binding.viewpager.adapter as IndexFragmentStatePagerAdapter
                        // The adapter's own fragment list is changed here, so notifyDataSetChanged
                        // is needed before the pager shows the new page.
                        adapter.getmFragments().add(RechargeFragment())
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
        // The request uses a 5000 ms timeout, 3 retries and a backoff multiplier of 1.0.
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        // If requestQueue is null, the safe call skips sending, and only one page remains.
        MySingleton.requestQueue?.add(request)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> dismiss()
            R.id.detail -> startActivity(Intent(activity, BeanDetailActivity::class.java))
            R.id.recharge_me -> binding.viewpager.currentItem = 0
            R.id.web_pay_1 -> {
                when(binding.viewpager.currentItem){
                    0 ->{
                        // The isAdded check avoids calling into the fragment before it is attached
                        // or after it is detached.
                        if (rechargeMeFragment?.isAdded == true){
                            rechargeMeFragment!!.clickWebPay()
                        }
                    }
                }
            }
            R.id.recharge_other -> binding.viewpager.currentItem = 1
        }
    }

    /**
     * The binding is lateinit, so calling this before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    fun updateWebName(name:String){
        binding.webPay1.text = name
    }
}
