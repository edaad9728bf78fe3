/*
 * Received-gift screen: the title is pushed below the status bar, a MeWallFragment is added to the
 * container, and the back item, routed through onClick, finishes the activity.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.MeWallFragment
import com.landefen.vika.databinding.ActivityMygiftBinding

/**
 * 我收到的礼物
 */
class MyGiftActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityMygiftBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMygiftBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val params = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = params
        initFragment()
        binding.itemBack.setOnClickListener(this)
    }

    private fun initFragment() {
        supportFragmentManager.beginTransaction().apply {
            // add puts the fragment in the container without removing any fragment already there.
            // commitAllowingStateLoss does not throw if state was already saved.
            add(
                R.id.fragment_container,
                MeWallFragment()
            )
            commitAllowingStateLoss()
        }
    }

    /**
     * Only item_back is handled, and a click from any other view passes through the when with no
     * effect.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.item_back -> {
                finish()
            }
        }
    }
}
