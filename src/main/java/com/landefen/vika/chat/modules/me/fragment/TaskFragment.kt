/*
 * Shows a tabbed task screen: a row of fixed-width title views sits above a ViewPager, and a
 * highlight bar slides under the tabs as pages scroll. onActivityCreated creates the pager
 * adapter, marks the fragment prepared and calls lazyLoad, which runs initData only while the
 * fragment is also visible. initData requests the task menu; a parsed menu goes to setData, while
 * a null decode, a parse exception or a failed request shows an error view whose retry calls
 * initData again. setData builds one TaskItemFragment per menu entry and wires tab clicks and page
 * changes to the pager.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.getDp
import com.landefen.utils.model.UserStartData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.me.RateActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentTaskBinding
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import org.json.JSONObject

class TaskFragment : BaseKtFragment() {


    private lateinit var binding: FragmentTaskBinding
    /**
     * Set only in onActivityCreated, so lazyLoad calls that come before the adapter exists do
     * nothing.
     */
    private var isPrepared = false
    private var mIndexAdapter: IndexFragmentStatePagerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTaskBinding.inflate(inflater, container, false)
        addView(binding.root)
        // The guideline sits 44dp down, plus the status bar height when hosted by RateActivity; in
        // any other activity the extra offset is 0.
        val topParams = binding.guideline.layoutParams as ConstraintLayout.LayoutParams
        topParams.topMargin =
            getDp(44f).toInt() + (if (activity is RateActivity) OtherUtils.getStatusBarHeight(
                context
            ) else 0)
        binding.guideline.layoutParams = topParams

        binding.selectViewBg.background = ImageUtil.createBackground("cdFFFFFF", null, 0f, 4f)
        binding.selectView.background = ImageUtil.createBackground("FF3758", null, 0f, 4f)
        return binding.root
    }


    override fun lazyLoad() {
        // This can hold more than once, so initData may run again; setData's child-count check
        // keeps the tabs from being built twice.
        if (isFragmentVisible && isPrepared) {
            initData()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mIndexAdapter = IndexFragmentStatePagerAdapter(childFragmentManager)
        isPrepared = true
        lazyLoad()
    }

    fun initData() {
        val jsonObjectRequest = JsonObjectRequest(
            ApiUtils.getApiUserInfo("my_task_menu"),
            null,
            { response: JSONObject? ->
                try {
                    val json = MySingleton.decodeJson(activity, response)
                    if (json != null) {
                        val liveMenu = Gson().fromJson(
                            json.getString("my_task_menu"),
                            UserStartData.MenuConfig.LiveMenu::class.java
                        )
                        setData(liveMenu!!.first, liveMenu!!.menu)
                        // Returning here skips the error view below, so that view is reached only
                        // when decodeJson gives null or parsing throws.
                        return@JsonObjectRequest
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // The request's error listener shows this same view, so network failures and bad
                // responses retry the same way.
                showErrorView(
                    false,
                    null, 0, 0
                ) { initData() }
            }) { showErrorView(false, null, 0, 0) { initData() } }
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        val queue = MySingleton.getRequestQueue()
        // If no queue is available, the request is dropped and no error view appears.
        queue?.add(jsonObjectRequest)
    }

    private var mRadioButtonWidth = -1


    private fun setData(first: Int, menu: List<UserStartData.RoomMenuTypeData>?) {
        if (menu == null) return
        // Existing tabs mean an earlier response was already applied, so a reload adds no
        // duplicate tabs or pages.
        if (binding.fragementTab.childCount != 0) return
        if (menu.isEmpty()) {
            binding.fragementTab.visibility = View.GONE
            return
        }
        val fs: MutableList<Fragment> = ArrayList()
        for (i in menu.indices) {
            val item = menu[i]
            val fragment = TaskItemFragment()
            val bundle = Bundle()
            bundle.putString("type", item.type)
            fragment.arguments = bundle
            fs.add(fragment)
            binding.fragementTab.addView(newTitle(item.name))
        }
        // A single page needs no tab row; with two or more pages, the highlight bar is shown.
        if (menu.size==1){
            binding.fragementTab.visibility = View.GONE
        }else{
            binding.selectView.visibility = View.VISIBLE
        }
        mIndexAdapter?.setFragments(fs)
        binding.viewpager.adapter = mIndexAdapter
        // Keeps every page alive; for example, 3 pages give a limit of 2, so swiping never
        // destroys a page.
        binding.viewpager.offscreenPageLimit = fs.size - 1
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The bar moves one tab width per page plus the scrolled fraction: at position 1
                // with offset 0.5, it sits 1.5 tab widths from the start.
                if (mRadioButtonWidth != -1) {
                    binding.selectView.translationX =
                        (mRadioButtonWidth * position + mRadioButtonWidth * positionOffset)
                }
            }

            override fun onPageSelected(position: Int) {
                val childCount = binding.fragementTab.childCount
                // The selected tab gets white text and the rest get mainColor; every child of the
                // row is cast to TextView, so it must hold only views from newTitle.
                for (i in 0 until childCount) {
                    if (position == i) {
                        val child =
                            binding.fragementTab.getChildAt(i) as TextView
                        child.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    } else {
                        val child =
                            binding.fragementTab.getChildAt(i) as TextView
                        child.setTextColor(ContextCompat.getColor(requireContext(), R.color.mainColor))
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // first must be a valid index into fs, or the next line throws; that line explicitly
        // refreshes the opening page.
        binding.viewpager.currentItem = first
        (fs[first] as TaskItemFragment).onFragmentRefresh()
    }

    private fun newTitle(lable: String?): TextView {
        val inflate: View = LayoutInflater.from(activity)
            .inflate(R.layout.item_textview, binding.fragementTab as ViewGroup, false)
        val mRadioButton = inflate as TextView
        mRadioButton.text = lable
        val layoutParams = mRadioButton.layoutParams
        layoutParams.width = OtherUtils.dpToPx(76)
        mRadioButton.layoutParams = layoutParams
        // The tapped view's index is found among the row's children; tapping the tab that is
        // already current refreshes its page before reselecting it.
        mRadioButton.setOnClickListener { view ->
            val childCount = binding.fragementTab.childCount
            for (i in 0 until childCount) {
                if (view === binding.fragementTab.getChildAt(i)) {
                    if (binding.viewpager.currentItem == i) {
                        (mIndexAdapter!!.getItem(i) as BaseKtFragment).onFragmentRefresh()
                    }
                    binding.viewpager.currentItem =i
                    return@setOnClickListener
                }
            }
        }
        mRadioButton.measure(0, 0)
        // Set once to the same 76dp given to each tab's width, so onPageScrolled's offsets line up
        // with the tabs.
        if (mRadioButtonWidth == -1) {
            mRadioButtonWidth = OtherUtils.dpToPx(76)
        }
        return mRadioButton
    }

}
