/*
 * Hosts a visitor list fragment under a title bar that is moved down by the status bar height,
 * with a back button that closes the screen. onCreate inflates the binding, sets the margin, adds
 * the fragment once and registers this activity as the click listener.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.VisitorFragment
import com.landefen.vika.databinding.ActivityVisitorBinding

/**
 * 访客记录
 */
class VisitorActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityVisitorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVisitorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //修改标题的间距
        (binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = OtherUtils.getStatusBarHeight(this@VisitorActivity)
            binding.itemTitle.layoutParams = this
        }

        initFragment()

        binding.itemBack.setOnClickListener(this)
    }

    private fun initFragment() {
        // After recreation the fragment manager restores the earlier fragment into the container,
        // so this early return keeps a second copy from being added on top of it.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        supportFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, VisitorFragment())
            commitAllowingStateLoss()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_back -> {
                finish()
            }
        }
    }
}
