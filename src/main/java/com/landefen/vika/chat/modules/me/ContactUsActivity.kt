/*
 * Hosts a two-page pager, with page 0 a ContactUsFragment and page 1 a ReportFragment, under two
 * tab buttons and an underline that follows the swipe. onCreate inflates the binding, moves the
 * tabs below the status bar and wires the clicks. It then places the underline and builds the
 * pager, which opens on the page given by the "index" extra that startIntent sets for reports.
 * Each resume asks the server whether to show a red dot. Activity results go to both fragments,
 * and the jpg cache dir is cleared on destroy.
 */
package com.landefen.vika.chat.modules.me

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.FileUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.me.fragment.ContactUsFragment
import com.landefen.vika.chat.modules.me.fragment.ReportFragment
import com.landefen.vika.chat.modules.workorder.activity.ContactUsListActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.ActivityContactUsBinding
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

/**
 * 联系我们
 */
@Route(path = "/app/contactUsActivity")
class ContactUsActivity : BaseActivity(), View.OnClickListener {
    /**
     * Kept so that back clicks and onActivityResult can reach the same fragment instances the
     * pager was given; both are null until initViewPager runs.
     */
    private var contactUsFragment: ContactUsFragment? = null
    private var reportFragment: ReportFragment? = null

    private lateinit var binding: ActivityContactUsBinding

    //选项按钮的宽度
    private var mRadioButtonWidth = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Sets the tab group's top margin to the status bar height so the tabs sit below the bar.
        val layoutParams = binding.radiogroup.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.radiogroup.layoutParams = layoutParams


        binding.itemContact.setOnClickListener(this)
        binding.itemReport.setOnClickListener(this)
        binding.record.setOnClickListener(this)
        binding.back.setOnClickListener(this)

        initLine()
        initViewPager()
    }

    private fun initLine() {
        // The 98dp value is used both here and as the per-page stride of the underline in
        // onPageScrolled.
        mRadioButtonWidth = OtherUtils.dpToPx(98)

        val layoutParams = binding.line.layoutParams as ConstraintLayout.LayoutParams
        // The left margin centers a block of tab width plus 16dp on screen, giving page 0's start
        // position. For example, a 1080px screen at density 3 gives 294px + 48px, so the margin is
        // 540 − 171 = 369px.
        layoutParams.setMargins(OtherUtils.getScreenWidth(this) / 2 - (mRadioButtonWidth + OtherUtils.dpToPx(16)) / 2, 0, 0, OtherUtils.dpToPx(5))
        binding.line.layoutParams = layoutParams
    }

    private fun initViewPager() {
        val list = arrayListOf<Fragment>()
        contactUsFragment = ContactUsFragment()
        reportFragment = ReportFragment()
        val bundle = Bundle()
        // Only ReportFragment gets to_type and to_uid as arguments; a missing to_uid becomes 0.
        intent?.apply {
            bundle.putString("to_type", getStringExtra("to_type"))
            bundle.putLong("to_uid", getLongExtra("to_uid", 0))
            reportFragment!!.arguments = bundle
        }
        list.add(contactUsFragment!!)
        list.add(reportFragment!!)
        val adapter = IndexFragmentStatePagerAdapter(this.supportFragmentManager)
        adapter.setFragments(list)
        binding.viewpager.adapter = adapter
        // With two fragments this limit is 1, so both pages stay loaded and switching tabs does
        // not rebuild them.
        binding.viewpager.offscreenPageLimit = list.size - 1

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The shift is linear in scroll progress. Position 0 with offset 0.5 moves it half
                // a tab width, and resting on page 1 moves it one full width.
                binding.line.translationX = mRadioButtonWidth * position + mRadioButtonWidth * positionOffset
            }

            override fun onPageSelected(position: Int) {
                // Keeps the checked tab in step with swipes; a tab click sets currentItem, which
                // also ends up here.
                if (position == 0) {
                    binding.itemContact.isChecked = true
                } else {
                    binding.itemReport.isChecked = true
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        intent?.apply {
            // A missing extra defaults to page 0; startIntent puts 1 here only when isReport is
            // true.
            binding.viewpager.currentItem = getIntExtra("index", 0)
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.record -> {
                val intent = Intent(this, ContactUsListActivity::class.java)
                startActivity(intent)
            }

            R.id.item_contact -> {
                binding.viewpager.currentItem = 0
            }
            R.id.item_report -> {
                binding.viewpager.currentItem = 1
            }

            R.id.back -> {
                // Back is handed to whichever fragment is showing, and that fragment decides
                // whether to run the lambda that closes the activity.
                if (binding.viewpager.currentItem == 0) {
                    contactUsFragment?.back {
                        finishAfterTransition()
                    }
                } else {
                    reportFragment?.back {
                        finishAfterTransition()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The dot's state is asked for again each time the activity comes to the front.
        initRedPoint()
    }

    private fun initRedPoint() {
        val apiCustomerRed = ApiUtils.getApiCustomerRed()
        val jsonObjectRequest = JsonObjectRequest(apiCustomerRed, null,
            { response: JSONObject ->
                try {
                    // The dot changes only when the decoded object has is_red. Decode or parse
                    // exceptions are printed, and failed requests reach an empty error listener,
                    // so the dot keeps its last state.
                    val jsonObject = MySingleton.decodeJson(this, response)
                    if (jsonObject != null && jsonObject.has("is_red")) {
                        updateRedPoint(jsonObject.optInt("is_red", 0))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            { error: VolleyError? -> })
        jsonObjectRequest.setRetryPolicy(DefaultRetryPolicy(5000, 3, 1f))
        // The request is only sent if getRequestQueue returns a queue.
        MySingleton.getRequestQueue()?.add(jsonObjectRequest)
    }

    private fun updateRedPoint(red: Int) {
        // Only the value 1 shows the dot; 0 or any other value hides it.
        binding.redPoint.visibility = if (red == 1) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Every result goes to both fragments whatever the request code, so each must ignore codes
        // it did not start.
        contactUsFragment?.onActivityResult(requestCode, resultCode, intent)
        reportFragment?.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        FileUtils.clearJpgCacheDir()
    }

    companion object {

        /** 初始化活动参数
         * @param context
         * @param isReport false : 联系我们 true: 举报用户
         */
        fun startIntent(context: Context, to_type: String, to_uid: Long, isReport: Boolean) {
            val intent = Intent(context, ContactUsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("to_type", to_type)
            bundle.putLong("to_uid", to_uid)
            // When isReport is false no index is stored, so the pager opens on page 0.
            if (isReport) {
                bundle.putInt("index", 1)
            }
            intent.putExtras(bundle)
            // NEW_TASK is set so a context that is not an Activity can start this screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }


}
