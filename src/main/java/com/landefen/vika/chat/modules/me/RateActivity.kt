/*
 * Fetches two flags from the user-info API and builds a pager of up to three pages from them: a
 * task page always, then a rate page and a room-rate page when their flags are 1. The tab buttons
 * for the optional pages are made visible only when their page is added. updateTitle marks the tab
 * for the current page by text colour and stroke, and the fields isShowRate and isShowRoomRate,
 * set while the pager is built, tell it which tabs exist. An "index" intent extra picks the
 * starting page.
 */
package com.landefen.vika.chat.modules.me

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.chatroom.fragment.RateFragment
import com.landefen.vika.chat.modules.chatroom.fragment.RoomRateFragment
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.me.fragment.TaskFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.ActivityRateBinding
import com.android.volley.toolbox.JsonObjectRequest

class RateActivity : BaseActivity(), View.OnClickListener {
  /**
   * Both flags are written only in initViewPager and read false until then, so updateTitle relies
   * on the pager being built first.
   */
  private var isShowRate: Boolean = false
  private var isShowRoomRate: Boolean = false

  /**
   * Tab width in pixels for the sliding line; initLine sets it before any page listener exists.
   */
  private var mRadioButtonWidth = -1
  private lateinit var binding:ActivityRateBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    setStatusTextBlack(false)
    super.onCreate(savedInstanceState)
    binding = ActivityRateBinding.inflate(layoutInflater)
    setContentView(binding.root)

    binding.radiogroup.marginTopStatusBarHeight()
    binding.itemTask.setOnClickListener(this)
    binding.itemRate.setOnClickListener(this)
    binding.itemRoomRate.setOnClickListener(this)
    binding.back.setOnClickListener(this)
    initLine()
    initData()
  }

  private fun initLine() {
    mRadioButtonWidth = OtherUtils.dpToPx(76)
  }

  private fun initData() {
    PopLoading.getInstance().hide(this)
    val apiUrl = ApiUtils.getApiUserInfo(
      "show_rate_panel|show_room_rate_panel")
    // The success handler builds the pager only if decodeJson returns a result. A missing key
    // makes getInt throw, and that is caught and printed, leaving no pager. On error only the
    // loading popup is hidden, so the screen stays without pages.
    val request = JsonObjectRequest(apiUrl, null, { res ->
      try {
        PopLoading.getInstance().hide(this)
        val result = MySingleton.decodeJson(this, res)
        if (result != null) {
          val isViewMoney = result.getInt("show_rate_panel") == 1
          val isViewRoomCopy = result.getInt("show_room_rate_panel") == 1
          initViewPager(isViewMoney, isViewRoomCopy)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    },
      { _ ->
        PopLoading.getInstance().hide(this)
      })
    request.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
    MySingleton.requestQueue?.add(request)
  }

  private fun initViewPager(
    isShowRate: Boolean = false, isShowRoomRate: Boolean
  ) {
    val fragments = mutableListOf<Fragment>()

    //任务
    val rank = TaskFragment()
    fragments.add(rank)

    //返点
    this@RateActivity.isShowRate = isShowRate
    this@RateActivity.isShowRoomRate = isShowRoomRate

    if (isShowRate) {
      val rate = RateFragment()
      fragments.add(rate)
      binding.itemRate.visibility = View.VISIBLE
    }
    //房间返点
    if (isShowRoomRate) {
      val roomRate = RoomRateFragment()
      fragments.add(roomRate)
      binding.itemRoomRate.visibility = View.VISIBLE
    }

    val adapter = IndexFragmentStatePagerAdapter(this.supportFragmentManager)
    adapter.setFragments(fragments)
    // With only the task page there is nothing to slide to, so the indicator line is hidden.
    if (fragments.size == 1) {
      binding.line.visibility = View.GONE
    }
    binding.rateViewpager.adapter = adapter
    // This keeps every page alive; with one page it is 0, which ViewPager raises to its minimum of
    // 1.
    binding.rateViewpager.offscreenPageLimit = fragments.size - 1
    binding.rateViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        binding.line.translationX =
          ((mRadioButtonWidth * position).toFloat()) + (mRadioButtonWidth * positionOffset)
      }

      override fun onPageSelected(position: Int) {
        updateTitle(position)
      }

      override fun onPageScrollStateChanged(state: Int) {
      }

    })

    val intent: Intent? = intent
    var index = 0
    if (intent != null) {
      index = intent.getIntExtra("index", 0)
    }
    // An index at or past the page count, e.g. 2 with only two pages, leaves the pager on page 0
    // and skips updateTitle, so no tab is recoloured.
    if (index < fragments.size) {
      binding.rateViewpager.currentItem = index
      updateTitle(index)
    }
  }


  /**
   * Gives the tab at index white text and a black stroke and dims the others to white70 with a
   * transparent stroke; the flags are checked only in cases 0 and 1.
   */
  private fun updateTitle(index: Int) {
    when (index) {
      0 -> {
        binding.itemTask.setTextColor(
          ContextCompat.getColor(this, R.color.white))
        binding.itemTask.setStroke(Color.parseColor("#000000"))
        if (isShowRate) {
          binding.itemRate.setTextColor(
            ContextCompat.getColor(this, R.color.white70))
          binding.itemRate.setStroke(Color.parseColor("#00000000"))
        }

        if (isShowRoomRate) {
          binding.itemRoomRate.setTextColor(
            ContextCompat.getColor(this, R.color.white70))
          binding.itemRoomRate.setStroke(Color.parseColor("#00000000"))
        }
      }
      1 -> {
        binding.itemTask.setTextColor(
          ContextCompat.getColor(this, R.color.white70))
        binding.itemTask.setStroke(Color.parseColor("#00000000"))
        if (isShowRate) {
          binding.itemRate.setTextColor(
            ContextCompat.getColor(this, R.color.white))
          binding.itemRate.setStroke(Color.parseColor("#000000"))

          binding.itemRoomRate.setTextColor(
            ContextCompat.getColor(this, R.color.white70))
          binding.itemRoomRate.setStroke(Color.parseColor("#00000000"))
        }else{
          binding.itemRoomRate.setTextColor(
            ContextCompat.getColor(this, R.color.white))
          binding.itemRoomRate.setStroke(Color.parseColor("#000000"))
        }

      }
      // Index 2 exists only when both optional pages were added, so all three tabs are set without
      // checking the flags.
      2 -> {
        binding.itemTask.setTextColor(
          ContextCompat.getColor(this, R.color.white70))
        binding.itemTask.setStroke(Color.parseColor("#00000000"))

        binding.itemRate.setTextColor(
          ContextCompat.getColor(this, R.color.white70))
        binding.itemRate.setStroke(Color.parseColor("#00000000"))

        binding.itemRoomRate.setTextColor(
          ContextCompat.getColor(this, R.color.white))
        binding.itemRoomRate.setStroke(Color.parseColor("#000000"))
      }
    }
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.item_task -> binding.rateViewpager.currentItem = 0
      R.id.item_rate -> binding.rateViewpager.currentItem = 1
      R.id.item_room_rate -> binding.rateViewpager.currentItem = 2
      R.id.back -> finish()
    }
  }
}
