package com.landefen.vika.chat.modules.me

import android.os.Bundle
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.MyLiveLevelFragment
import com.landefen.vika.databinding.ActivityMyLiveLevelBinding

/**
 * 直播等级
 */
class MyLiveLevelActivity : BaseActivity() {

    private lateinit var binding: ActivityMyLiveLevelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyLiveLevelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showAuthNameFragment()

    }

    private fun showAuthNameFragment() {
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        //添加Fragment
        supportFragmentManager.beginTransaction().apply {
            // add places the fragment without removing an existing one, so it runs only while the
            // container is empty. The commit does not throw after state is saved.
            add(R.id.fragment_container, MyLiveLevelFragment()) //设置具体内容的主界面
            commitAllowingStateLoss()
        }
    }
}
