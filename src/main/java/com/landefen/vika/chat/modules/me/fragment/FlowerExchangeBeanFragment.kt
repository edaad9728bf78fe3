/*
 * Hosts two child fragments in one container, the favourites list and the other list, and switches
 * which one is visible. onActivityCreated places the container below the status bar and a 44dp
 * title bar, adds both children hidden and sets isPrepared. After that, lazyLoad shows whichever
 * child isFavType names once this fragment is visible. Each show method hides one child and shows
 * the other in a single transaction, and records the choice so the next lazyLoad restores the same
 * child.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.databinding.FragmentRechargeBeanBinding

class FlowerExchangeBeanFragment : BaseKtFragment() {
    private lateinit var binding: FragmentRechargeBeanBinding
    private var isPrepared = false//获取当前是否初始化赋值完成
    private var isFavType = true//当前展示的状态 收藏列表或其他列表.默认收藏列表
    private var mRechargeFavFragment: FlowerExchangeBeanFavFragment? = null
    private var mRechargeOtherFragment: FlowerExchangeBeanOtherFragment? = null
    override fun lazyLoad() {
        // The isPrepared check is needed because the show methods dereference both children with
        // !!, and those children exist only after onActivityCreated.
        if (isFragmentVisible() && isPrepared) {
            if (isFavType) showFavFragment()
            else showOtherFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRechargeBeanBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //顶部留出状态栏和标题栏的高度
        val layoutParams = binding.fragmentContainer.layoutParams as ConstraintLayout.LayoutParams
        val statusBarHeight: Int = OtherUtils.getStatusBarHeight(activity)
        // The top margin equals the status bar height in pixels plus 44dp converted to pixels, so
        // the children start below the title bar.
        layoutParams.setMargins(0, statusBarHeight + OtherUtils.dpToPx(44), 0, 0)
        binding.fragmentContainer.layoutParams = layoutParams

        mRechargeFavFragment = FlowerExchangeBeanFavFragment()
        mRechargeOtherFragment = FlowerExchangeBeanOtherFragment()
        val childFmManager = childFragmentManager
        val childFt = childFmManager.beginTransaction()
        childFt.add(R.id.fragment_container, mRechargeFavFragment!!, "FlowerExchangeBeanFavFragment")
        // Both children are added hidden, so nothing shows until lazyLoad or a show method picks
        // one.
        childFt.hide(mRechargeFavFragment!!)
        childFt.add(
            R.id.fragment_container,
            mRechargeOtherFragment!!,
            "FlowerExchangeBeanOtherFragment"
        )
        childFt.hide(mRechargeOtherFragment!!)
        // commitAllowingStateLoss lets the transaction run even after the host state has been
        // saved, at the cost of its being lost on restore.
        childFt.commitAllowingStateLoss()
        isPrepared = true
    }

    fun showFavFragment() {
        isFavType = true
        val childFmManager = childFragmentManager
        val childFt = childFmManager.beginTransaction()
        childFt.hide(mRechargeOtherFragment!!)
        childFt.show(mRechargeFavFragment!!)
        childFt.commitAllowingStateLoss()
    }

    /**
     * lazyLoad uses this overload, which leaves the uid already held by the other fragment
     * unchanged.
     */
    private fun showOtherFragment() {
        isFavType = false
        val childFmManager = childFragmentManager
        val childFt = childFmManager.beginTransaction()
        childFt.hide(mRechargeFavFragment!!)
        childFt.show(mRechargeOtherFragment!!)
        childFt.commitAllowingStateLoss()
    }

    /**
     * Like the private overload, but it also hands uid to the other fragment instance before the
     * transaction is committed.
     */
    fun showOtherFragment(uid: Long) {
        isFavType = false
        val childFmManager = childFragmentManager
        val childFt = childFmManager.beginTransaction()
        childFt.hide(mRechargeFavFragment!!)
        childFt.show(mRechargeOtherFragment!!)
        mRechargeOtherFragment!!.uid = uid
        childFt.commitAllowingStateLoss()
    }
}
