/*
 * Shows the withdrawal record list in a WithdrawalRecordFragment, placed in fragment_container,
 * under a title bar moved down by the status bar height. The back item only finishes the activity.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.WithdrawalRecordFragment
import com.landefen.vika.databinding.ActivityWithdrawalRecordBinding

class WithdrawalRecordActivity : BaseActivity() {
    private lateinit var binding: ActivityWithdrawalRecordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawalRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            OtherUtils.getStatusBarHeight(this)
        showWithdrawFragment()
        binding.itemBack.setOnClickListener {
            finish()
        }
    }

    private fun showWithdrawFragment() {
        val fragment = WithdrawalRecordFragment()
        // Runs on every onCreate, so after recreation the restored fragment is replaced by a fresh
        // one. commitAllowingStateLoss does not throw if state was already saved, but then the
        // transaction can be lost.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }
}
