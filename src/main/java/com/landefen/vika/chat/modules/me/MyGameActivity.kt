/*
 * Game screen: the binding is inflated, the title is moved below the status bar, a GameFragment is
 * shown in the container, and tapping the back item finishes the activity.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.GameFragment
import com.landefen.vika.databinding.ActivityMyGameBinding

class MyGameActivity : BaseActivity() {
    private lateinit var binding: ActivityMyGameBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val params = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = params
        showFragment()
        binding.itemBack.setOnClickListener {
            finish()
        }
    }

    private fun showFragment() {
        //添加Fragment
        supportFragmentManager.beginTransaction().apply {
            // replace clears the container first, so when onCreate runs again after recreation,
            // one GameFragment remains instead of one stacked on the restored one.
            // commitAllowingStateLoss does not throw after state is saved.
            replace(R.id.fragment_container, GameFragment()) //设置具体内容的主界面
            commitAllowingStateLoss()
        }
    }
}
