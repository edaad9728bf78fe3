/*
 * Shows a focusable popup with a RecyclerView list of BeanNeedListBean.ListBean items, centred
 * horizontally just below a given TextView. Each showPopUp call inflates a new binding and builds
 * a new PopupWindow and adapter. The adapter is given the popup, the first value and the callback,
 * so any reaction to item taps lives in the adapter.
 */
package com.landefen.vika.chat.modules.me.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.model.BeanNeedListBean
import com.landefen.vika.R
import com.landefen.vika.chat.modules.me.adapter.DressUpBeanNeedAdapter
import com.landefen.vika.databinding.DialogDressUpBeanNeedBinding

class DressUpBeanNeedPopupWindow {
    /**
     * lateinit and assigned only in showPopUp, so reading it before the first call throws.
     */
    private lateinit var binding:DialogDressUpBeanNeedBinding
    private var adapter: DressUpBeanNeedAdapter? = null

    fun showPopUp(
        context: Context,
        viewBelow: TextView,
        list: List<BeanNeedListBean.ListBean>,
        first: Int,
        callback: (Int) -> Unit
    ){
        //填充菜单布局
        binding = DialogDressUpBeanNeedBinding.inflate(LayoutInflater.from(context),null,false)
        //设置菜单视图
        val popupWindow = PopupWindow(
            binding.root,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.apply {
            //用于设置背景颜色，注意不要忘记
            val dw = BitmapDrawable()
            setBackgroundDrawable(dw)
            animationStyle = R.anim.bottom_in
            //设置点击窗口外边窗口消失
            isOutsideTouchable = true
        }

        //测量窗口宽高
        binding.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        //开启菜单的列表内容
        binding.itemRecyclerview.layoutManager = LinearLayoutManager(context)
        // The adapter is rebuilt on every call, so no item state carries over between popups.
        adapter = DressUpBeanNeedAdapter(context,popupWindow,first,callback)
        adapter?.addAll(list)
        binding.itemRecyclerview.adapter = adapter
        val itemAnimator = binding.itemRecyclerview.getItemAnimator() as SimpleItemAnimator?
        if (itemAnimator != null) {
            itemAnimator.supportsChangeAnimations = false //禁止item刷新闪烁效果
            // With change animations off and a zero change duration, item updates redraw in place.
            itemAnimator.changeDuration = 0
        }
        //设置适配item固定
        binding.itemRecyclerview.setHasFixedSize(true)
        //设置菜单出现的位置
        val location = IntArray(2)
        // 获取控件在屏幕中的位置
        viewBelow.getLocationOnScreen(location)
        // measure(0, 0) is an unspecified measure, giving each view its natural size for the
        // offset below. Example: anchor at x 100 with width 80 and popup width 200 gives x = 100 −
        // 100 + 40 = 40, so both centres sit at 140. y is the anchor's top plus its height.
        binding.root.measure(0,0)
        viewBelow.measure(0,0)
        // location[0] = x坐标，location[1] = y坐标
        popupWindow.showAtLocation(
            viewBelow,
            Gravity.NO_GRAVITY,
            // 调整菜单使其居中
            location[0] - binding.root.measuredWidth / 2 + viewBelow.measuredWidth / 2,
            location[1] + viewBelow.measuredHeight
        )
    }

}
