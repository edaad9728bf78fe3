/*
 * Shows the my-anchor screen: the title sits below the status bar, fragment_container holds a
 * MyAnchorFragment, and the back button finishes while both right-hand title views open a
 * MyAnchorCountDialog. updateItemRight lets callers set the right-hand count text.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.MyAnchorFragment
import com.landefen.vika.chat.modules.me.widget.MyAnchorCountDialog
import com.landefen.vika.databinding.ActivityMyAnchorBinding

/**
 * 我的主播
 */
class MyAnchorActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityMyAnchorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyAnchorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.itemTitle.layoutParams = (binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                this.topMargin = OtherUtils.getStatusBarHeight(this@MyAnchorActivity)
            }

        initFragment()

        binding.itemBack.setOnClickListener(this)
        binding.itemRight.setOnClickListener(this)
        binding.itemRightText.setOnClickListener(this)
    }

    /**
     * 初始化MyAnchorFragment
     */
    private fun initFragment() {
        // A fragment restored into the container after recreation is kept, so add never stacks a
        // second MyAnchorFragment.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        // 开启事务
        val beginTransaction = supportFragmentManager.beginTransaction()
        val target = MyAnchorFragment()
        beginTransaction.add(R.id.fragment_container, target)
        beginTransaction.commitAllowingStateLoss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_back -> finish()
            R.id.item_right, R.id.item_right_text -> {
                val myAnchorCountDialog = MyAnchorCountDialog()
                // Each click shows a new dialog under the tag "MyAnchorCountDialog".
                myAnchorCountDialog.show(supportFragmentManager, "MyAnchorCountDialog")
            }
        }
    }

    /**
     * 修改右上角
     */
    fun updateItemRight(text: String?) {
        // A null text leaves the label as it is; otherwise "人" is appended, e.g. "12" becomes
        // "12人".
        text?.let {
            binding.itemRight.text = "${text}人"
        }
    }

}
