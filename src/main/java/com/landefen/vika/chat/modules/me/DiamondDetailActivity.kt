/*
 * Shows a title bar moved below the status bar and fills R.id.fragment_container with a
 * DiamondDetailFragment, which holds the whole screen's content. The back item finishes the
 * activity.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.DiamondDetailFragment
import com.landefen.vika.databinding.ActivityDiamondDetailBinding

class DiamondDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityDiamondDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiamondDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val layoutParams = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = layoutParams
        // Back only finishes this activity; the fragment gets no chance to intercept it.
        binding.itemBack.setOnClickListener {
            finish()
        }
        // This runs after the binding is set as content view, so the container exists when the
        // transaction is committed.
        initFragment()
    }


    private fun initFragment() {
        val diamondDetailFragment = DiamondDetailFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.fragment_container,
            diamondDetailFragment
        )
        // The commit is allowed even after onSaveInstanceState, at the cost of possibly losing
        // this change when the activity is restored.
        transaction.commitAllowingStateLoss()
    }
}
