/*
 * Shows the dynamic-detail list for one user id, with HomePageDynamicDetailFragment hosted under a
 * title bar. The uid from the launching intent is copied into the fragment's arguments, and the
 * fragment is added only when none is restored. Back presses go to the fragment first. Only when
 * it does not consume them does the activity finish, through finishAfterTransition, so any
 * activity transition can run in reverse.
 */
package com.landefen.vika.chat.modules.homepage

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.databinding.ActivityDynamicDetailBinding

/**
 * 动态详情列表页面
 */
@Route(path = "/app/homePageDynamicDetailActivity")
class HomePageDynamicDetailActivity : BaseActivity(), View.OnClickListener {

    private val binding by lazy { ActivityDynamicDetailBinding.inflate(layoutInflater) }
    /**
     * Kept so onBackPressed can ask the fragment whether it consumed the back press.
     */
    private var fragment: HomePageDynamicDetailFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val params = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = params

        binding.itemBack.setOnClickListener(this)
        initFragment()
    }

    private fun initFragment() {
        fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? HomePageDynamicDetailFragment
        if (fragment != null) return
        val manager = supportFragmentManager.beginTransaction()
        fragment = HomePageDynamicDetailFragment()
        val bundle = Bundle()
        // A missing "uid" extra becomes 0 here rather than failing.
        bundle.putLong("uid", intent.getLongExtra("uid",0))
        fragment!!.arguments = bundle
        manager.add(R.id.fragment_container, fragment!!)
        manager.commitAllowingStateLoss()
    }

    override fun onClick(view: View) {
        // The title-bar back button calls finish directly and skips the fragment check made in
        // onBackPressed.
        if (view.id == R.id.item_back) finish()
    }

    override fun onBackPressed() {
        if(onBackPressIndexfragment()){
            return
        }
        finishAfterTransition()
    }

    /**
     * Returns true only when the fragment is attached and its onBackPressDynamic reports that it
     * handled the press. A missing or detached fragment yields false.
     */
    private fun onBackPressIndexfragment(): Boolean {
        if (fragment != null) {
            if (fragment!!.isAdded){
                return fragment!!.onBackPressDynamic()
            }
        }
        return false
    }
}
