/*
 * Shows a non-cancellable, centred reward dialog that lays the prizes out in one or two grids of
 * ActionRewardAdapter cells. All setup happens in onCreate: the window is made full width over a
 * dimmed background, the title image is loaded, and the prize count decides the columns and rows.
 * Up to three prizes share one row in recyclerviewFirst. From four on, the first three fill that
 * row and the rest go to recyclerviewSecond. A click on the root view is the close path set up
 * here.
 */
package com.landefen.vika.chat.customview.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.vika.R
import com.landefen.vika.chat.customview.adapter.ActionRewardAdapter
import com.landefen.vika.chat.model.PrizeListBean
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.DialogGetActionRewardBinding

/**
 * 活动奖励领取成功Dialog
 *
 */


class ActionRewardDialog(
    private val mContext: Context,
    private val mAwardInfos: List<PrizeListBean>?
) : Dialog(
    mContext, R.style.dialog
),View.OnClickListener{

    /**
     * Assigned in onCreate before any view is touched, so reading it earlier throws.
     */
    private lateinit var binding: DialogGetActionRewardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        binding = DialogGetActionRewardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val attr = window?.attributes
        //居中显示dialog
        attr?.gravity = Gravity.CENTER
        if (attr != null) {
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            //背景透明度 为0.7的黑色背景
            attr.dimAmount = 0.7f
        }
        // Writing the attributes back is what applies the centred gravity, full width, wrapped
        // height and dim to the window.
        window?.attributes = attr
        // With cancelling off, neither the back key nor a touch outside closes the dialog, so the
        // root click set up at the end is the close path given here.
        setCancelable(false)
        ImageUtil.loadImage(
            binding.imageTitle,
            R.drawable.huodong_jiangpin_text
        )
        // A null or empty list binds no adapter to either grid.
        if (mAwardInfos != null && mAwardInfos.isNotEmpty()) {
            //处理RecyclerView刷新时候的闪烁问题
            val animator = binding.recyclerviewFirst.itemAnimator as? SimpleItemAnimator
            animator?.supportsChangeAnimations = false
            animator?.changeDuration = 0
            //这个能提升RecyclerView性能
            binding.recyclerviewFirst.setHasFixedSize(true)
            // For one to three prizes the span equals the count, so all of them sit in a single
            // row of recyclerviewFirst; for example, two prizes give two columns in one row.
            if (mAwardInfos.size == 1) {
                binding.recyclerviewFirst.layoutManager = GridLayoutManager(mContext, 1)
                binding.recyclerviewFirst.adapter = ActionRewardAdapter(
                    mContext,
                    mAwardInfos
                )
            } else if (mAwardInfos.size == 2) {
                binding.recyclerviewFirst.layoutManager = GridLayoutManager(mContext, 2)
                binding.recyclerviewFirst.adapter = ActionRewardAdapter(
                    mContext,
                    mAwardInfos
                )
            } else if (mAwardInfos.size == 3) {
                binding.recyclerviewFirst.layoutManager = GridLayoutManager(mContext, 3)
                binding.recyclerviewFirst.adapter = ActionRewardAdapter(
                    mContext,
                    mAwardInfos
                )
            } else {
                // Both grids get the same animator and fixed-size settings here because this
                // branch fills both of them.
                val animator = binding.recyclerviewSecond.itemAnimator as? SimpleItemAnimator
                animator?.supportsChangeAnimations = false
                animator?.changeDuration = 0
                //这个能提升RecyclerView性能
                binding.recyclerviewSecond.setHasFixedSize(true)
                // recyclerviewSecond is made visible only in this branch, when there are four or
                // more prizes.
                binding.recyclerviewSecond.visibility = View.VISIBLE
                val firstList = ArrayList<PrizeListBean>()
                val secondList = ArrayList<PrizeListBean>()
                // Indices 0 to 2 go to firstList and the rest go to secondList, so seven prizes
                // split into three and four.
                for (i in mAwardInfos.indices) {
                    if (i > 2) {
                        secondList.add(mAwardInfos[i])
                    } else {
                        firstList.add(mAwardInfos[i])
                    }
                }
                binding.recyclerviewFirst.layoutManager = GridLayoutManager(mContext, 3)
                binding.recyclerviewFirst.adapter =
                    ActionRewardAdapter(
                        mContext,
                        firstList
                    )
                // The second row's span equals its item count, so one to three extras sit centred
                // in one row; from six prizes on the second list uses three columns over as many
                // rows as needed.
                if (mAwardInfos.size == 4) {
                    binding.recyclerviewSecond.layoutManager = GridLayoutManager(mContext, 1)
                } else if (mAwardInfos.size == 5) {
                    binding.recyclerviewSecond.layoutManager = GridLayoutManager(mContext, 2)
                } else {
                    binding.recyclerviewSecond.layoutManager = GridLayoutManager(mContext, 3)
                }
                binding.recyclerviewSecond.adapter =
                    ActionRewardAdapter(
                        mContext,
                        secondList
                    )
            }
        }
        // Only the root view gets this listener, and onClick dismisses when the clicked view's id
        // is dialog_reward_root.
        binding.root.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_reward_root -> {
                dismiss()
            }
        }
    }
}
