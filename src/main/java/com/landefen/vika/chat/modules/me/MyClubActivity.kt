/*
 * Shows the club screen: the binding is inflated, the title bar is moved down by the status bar
 * height read at runtime, a MyClubFragment is placed in the container, and tapping the back item
 * finishes the activity.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.MyClubFragment
import com.landefen.vika.databinding.ActivityMyClubBinding

/**
 * Desc        : 我的俱乐部
 */
class MyClubActivity : BaseActivity() {
    private lateinit var binding: ActivityMyClubBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyClubBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val params = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        // The params are assigned back, not just edited, so the view requests a new layout and the
        // new top margin takes effect.
        binding.itemTitle.layoutParams = params
        showFragment()
        binding.itemBack.setOnClickListener { finish() }
    }


    private fun showFragment() {
        //添加Fragment
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, MyClubFragment()) //设置具体内容的主界面
            commitAllowingStateLoss()
        }
    }

}
