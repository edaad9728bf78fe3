/*
 * Shows the withdrawal options by placing a WithdrawalFragment in fragment_container below a title
 * bar offset by the status bar height. The right-hand title item opens UpLoadAuthDialog as a
 * bottom sheet. updateRightClickable is public, so other code can make that item visible and set
 * its colour and text to match whether user information is already uploaded.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.WithdrawalFragment
import com.landefen.vika.chat.modules.me.widget.UpLoadAuthDialog
import com.landefen.vika.databinding.ActivityWithdrawalBinding

class WithdrawalWayActivity : BaseActivity() {
    private lateinit var binding: ActivityWithdrawalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            OtherUtils.getStatusBarHeight(this)
        showWithdrawFragment()
        initView()
    }

    private fun initView() {
        binding.itemBack.setOnClickListener {
            finish()
        }
        // This listener is set once here and is never removed, so the dialog opens whatever state
        // updateRightClickable last set.
        binding.right.setOnClickListener {
            val addBottomSheetDialogFragment = UpLoadAuthDialog()
            addBottomSheetDialogFragment.show(
                this.supportFragmentManager,
                "UpLoadAuthDialog"
            )
        }
    }

    private fun showWithdrawFragment() {
        val fragment = WithdrawalFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * 设置右侧点击状态
     */
    fun updateRightClickable(isUpload: Boolean) {
        // The item is made visible on every call, whichever branch runs. Only its colour and text
        // change: black50 with the "uploaded" text when isUpload is true, mainColor with the
        // "upload" prompt when it is false. Its clickability is not changed.
        binding.right.visibility = View.VISIBLE
        if (isUpload) {
            binding.right.setTextColor(
                ContextCompat.getColor(
                    this@WithdrawalWayActivity, R.color.black50
                )
            )
            binding.right.text = resources.getString(R.string.user_information_uploaded)
        } else {
            binding.right.setTextColor(
                ContextCompat.getColor(
                    this@WithdrawalWayActivity, R.color.mainColor
                )
            )
            binding.right.text = resources.getString(R.string.upload_user_information)
        }
    }
}
