/*
 * Shows the recommended-avatar list screen, with a title bar holding back and right-hand buttons
 * above a HomePageAvatarFragment. onCreate moves the title below the status bar, routes both
 * buttons to onClick, and attaches the fragment only when none is restored. onClick then either
 * finishes the activity or asks the held fragment to refresh.
 */
package com.landefen.vika.chat.modules.homepage

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.databinding.HomepageConverActivityBinding

/**
 * 头像列表页面
 */
class HomePageAvatarActivity : BaseActivity(), View.OnClickListener {

    private val binding by lazy { HomepageConverActivityBinding.inflate(layoutInflater) }
    /**
     * Holds either the restored fragment or the one added in onCreate, so the right-hand button
     * reaches the fragment on screen.
     */
    private var fragment: HomePageAvatarFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val params = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        // The top margin equals the status bar height, so a 24px status bar places the title 24px
        // down.
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = params

        binding.itemTitle.text = getString(R.string.select_recommended_avatar)
        binding.itemRight.visibility = View.VISIBLE
        binding.itemBack.setOnClickListener(this)
        binding.itemRight.setOnClickListener(this)
        fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? HomePageAvatarFragment
        // On recreation the restored fragment is reused, which keeps the reference for onClick
        // without adding a duplicate.
        if (fragment != null) return
        val manager = supportFragmentManager.beginTransaction()
        fragment = HomePageAvatarFragment()
        manager.add(R.id.fragment_container, fragment!!)
        manager.commitAllowingStateLoss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_back -> {
                finish()
            }
            R.id.item_right -> {
                // Does nothing while no fragment is held.
                fragment?.onRefresh()
            }
        }
    }

}
