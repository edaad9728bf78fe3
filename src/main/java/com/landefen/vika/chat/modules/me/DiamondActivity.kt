/*
 * Shows a title bar placed below the status bar, with the body held by a DiamondFragment put into
 * R.id.fragment_container; the back item simply finishes the activity.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.DiamondFragment
import com.landefen.vika.databinding.ActivityDiamondBinding

class DiamondActivity : BaseActivity() {

    private lateinit var binding: ActivityDiamondBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiamondBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The top margin equals the status bar height, so the title sits below the bar.
        val layoutParams = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = layoutParams

        showInviteFragment()
        binding.itemBack.setOnClickListener {
            finish()
        }
    }

    private fun showInviteFragment() {
        val inviteFragment = DiamondFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // Replace removes whatever the container held, so a re-run of onCreate swaps in a fresh
        // fragment instead of stacking one.
        transaction.replace(
            R.id.fragment_container,
            inviteFragment
        )
        // commitAllowingStateLoss goes through even after state has been saved, where commit would
        // throw; the change can then be lost on restore.
        transaction.commitAllowingStateLoss()
    }
}
