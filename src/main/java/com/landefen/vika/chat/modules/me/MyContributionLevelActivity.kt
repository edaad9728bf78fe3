/*
 * Hosts the contribution screen, which the router can open through the path on the class. onCreate
 * inflates the binding and then places a MyContributionLevelFragment in the container.
 */
package com.landefen.vika.chat.modules.me

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.MyContributionLevelFragment
import com.landefen.vika.databinding.ActivityMyContributionLevelBinding

/**
 * 我的贡献值
 */
@Route(path = "/app/myContributionLevelActivity")
class MyContributionLevelActivity : BaseActivity() {

    private lateinit var binding: ActivityMyContributionLevelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyContributionLevelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showAuthNameFragment()
    }

    private fun showAuthNameFragment() {
        //添加Fragment
        supportFragmentManager.beginTransaction().apply {
            // replace removes whatever the container holds, including a fragment the manager
            // restored after recreation. commitAllowingStateLoss does not throw once state has
            // been saved.
            replace(R.id.fragment_container, MyContributionLevelFragment()) //设置具体内容的主界面
            commitAllowingStateLoss()
        }
    }
}
