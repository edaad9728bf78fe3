/*
 * Builds a paged game-list popup and shows it anchored to a given view. showPopUp creates a fresh
 * binding and a focusable PopupWindow, then reads room_game_list from RoomManager. If there is no
 * list it returns before anything is shown. Otherwise it splits the games into pages of
 * GIFT_PER_PAGE items, each page a four-column RecyclerView grid kept in mViewList. The inner
 * GiftViewPaperAdapter serves those grids to the ViewPager, and a page-change listener moves the
 * selection across the indicator dots. popDismiss closes the window.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.getDp
import com.landefen.vika.R
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.chatroom.widget.adapter.RoomGameListAdapter
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.PopGameListBinding
import kotlin.math.roundToInt

class RoomGamePopupWindow {
    /**
     * Null until showPopUp runs, so popDismiss does nothing before that.
     */
    private var mPopupWindow: PopupWindow? = null
    /**
     * One grid per page, indexed by page number; the pager adapter reads the pages from here.
     */
    private var mViewList: ArrayList<RecyclerView?> = ArrayList<RecyclerView?>()
    private var mPageCount = 0
    private var mPagerAdapter: GiftViewPaperAdapter? = null

    private lateinit var binding: PopGameListBinding
    /**
     * 显示游戏列表弹窗
     */
    fun showPopUp(context: Context, viewBelow: View, isLeft: Boolean = true) {
        binding = PopGameListBinding.inflate(LayoutInflater.from(context), null, false);

        // The last argument makes the window focusable; together with a background and outside
        // touchable, a touch outside dismisses it.
        mPopupWindow = PopupWindow(binding.root, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true)
        mPopupWindow!!.setBackgroundDrawable(BitmapDrawable())
        mPopupWindow!!.setOutsideTouchable(true)
        binding.root.measure(MeasureSpec.UNSPECIFIED,MeasureSpec.UNSPECIFIED)

        // `?: return` leaves when either the room state or its game list is null, before any page
        // is built or the window is shown.
        val room_game_list: List<RoomStateInfo.RoomGameList>? =
            RoomManager.getRoomStateInfo()?.room_game_list ?: return
        mPagerAdapter = GiftViewPaperAdapter()
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                scrollPoint(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.viewpager.setAdapter(mPagerAdapter)
        // Example: 33 games give 33/16 = 2.0625, rounded up to 3 pages; 32 give 2; an empty list
        // gives 0.
        mPageCount = kotlin.math.ceil((room_game_list!!.size / GIFT_PER_PAGE.toFloat()).toDouble()).toInt()
        for (i in 0..<mPageCount) {
            // Every page adapter gets the full list below, along with the page size and its start
            // index i*16 (page 2 starts at 32).
            val adapter = RoomGameListAdapter(context, this, GIFT_PER_PAGE, i * GIFT_PER_PAGE)
            val gridView =
                LayoutInflater.from(context).inflate(R.layout.room_setting_performance_view, null, false) as RecyclerView

            // With four columns, 16 items per page fill four rows.
            gridView.setLayoutManager(GridLayoutManager(context, 4))
            adapter.addAll(RoomManager.getRoomStateInfo()?.room_game_list)
            gridView.setAdapter(adapter)
            mViewList.add(gridView)
        }
        // The adapter was attached before the pages existed, so its count is refreshed once
        // mViewList is filled.
        mPagerAdapter!!.notifyDataSetChanged()
        if (mViewList.size != 0) {
            mViewList.get(0)!!.getAdapter()?.notifyDataSetChanged()
        }

        addPoint(context)


        val location = IntArray(2)
        viewBelow.getLocationOnScreen(location)


        binding.root.measure(MeasureSpec.UNSPECIFIED,MeasureSpec.UNSPECIFIED)
        viewBelow.measure(MeasureSpec.UNSPECIFIED,MeasureSpec.UNSPECIFIED)
        // isLeft chooses the background art and START or END gravity, so the popup lines up with
        // the anchor's left or right edge, offset by 5dp on each axis.
        if(isLeft){
            binding.bg.setBackgroundResource(R.drawable.youxizhongxin_ban_zuo)
            mPopupWindow!!.showAsDropDown(viewBelow, getDp(5F).roundToInt(),  getDp(5F).roundToInt(),Gravity.START or Gravity.BOTTOM)

        }else{
            binding.bg.setBackgroundResource(R.drawable.youxizhongxin_ban)
            mPopupWindow!!.showAsDropDown(viewBelow,getDp(5F).roundToInt(),  getDp(5F).roundToInt(),Gravity.END or Gravity.BOTTOM)
        }
    }

    private fun addPoint(context: Context) {
        // No dots are shown for a single page or none.
        if (mPageCount <= 1) {
            return
        }
        binding.layoutPoint.setVisibility(View.VISIBLE)
        // One 10x4dp dot per page; the selector drawable shows which dot is selected.
        for (i in 0..<mPageCount) {
            val view = ImageView(context)
            view.setImageResource(R.drawable.view_pager_indicator_white_selector)
            binding.layoutPoint.addView(view, OtherUtils.dpToPx(10), OtherUtils.dpToPx(4))
        }
    }

    private fun scrollPoint(position: Int) {
        try {
            // A position past the last dot leaves the dots unchanged.
            if (position < binding.layoutPoint.getChildCount()) {
                for (i in 0..<binding.layoutPoint.getChildCount()) {
                    binding.layoutPoint.get(i).setSelected(i == position)
                }
            }
        } catch (throwable: Throwable) {
        }
    }

    fun popDismiss() {
        if (mPopupWindow != null) {
            mPopupWindow!!.dismiss()
        }
    }

    inner class GiftViewPaperAdapter : PagerAdapter() {
        override fun getCount(): Int {
            // Reports one page when there are none, so the pager always asks for at least one
            // item.
            return if (mPageCount == 0) 1 else mPageCount
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val listView = mViewList.get(position)
            // A page must be detached from any earlier parent before it is added; removeAllViews
            // clears every child of that parent.
            if (listView!!.getParent() is ViewGroup) {
                (listView.getParent() as ViewGroup).removeAllViews()
            }
            val view: View = mViewList.get(position)!!
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page.
            return PagerAdapter.POSITION_NONE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page's key object is its own view, as returned by instantiateItem.
            return view === `object`
        }
    }

    companion object {
        /**
         * 每页个数
         */
        const val GIFT_PER_PAGE = 16
    }
}
