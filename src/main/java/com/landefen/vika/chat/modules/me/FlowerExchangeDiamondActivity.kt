/*
 * Shows the flower-to-diamond exchange screen: it lowers the title below the status bar, wires the
 * back button to finish, and puts a FlowerExchangeDiamondMeFragment in fragment_container.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.FlowerExchangeDiamondMeFragment
import com.landefen.vika.databinding.ActivityFlowerExchangeDiamondBinding

/**
 * 鲜花兑换钻石
 */
class FlowerExchangeDiamondActivity : BaseActivity() {

    private lateinit var binding: ActivityFlowerExchangeDiamondBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFlowerExchangeDiamondBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.itemTitle.layoutParams = (binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                this.topMargin = OtherUtils.getStatusBarHeight(this@FlowerExchangeDiamondActivity)
            }

        binding.itemBack.setOnClickListener {
            finish()
        }

        initFragment()
    }

    /**
     * 初始化FlowerExchangeDiamondMeFragment
     */
    private fun initFragment() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        val target = FlowerExchangeDiamondMeFragment()
        // replace runs on every onCreate, so after recreation a fresh fragment takes the place of
        // any restored one; commitAllowingStateLoss lets the commit go through even if the
        // activity state was already saved.
        beginTransaction.replace(R.id.fragment_container, target)
        beginTransaction.commitAllowingStateLoss()
    }

}
