/*
 * Shows the broker level screen by inflating its binding and placing a new MyBrokerLevelFragment
 * in fragment_container through showAuthNameFragment, which replaces the container content on
 * every onCreate and commits while allowing state loss.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.MyBrokerLevelFragment
import com.landefen.vika.databinding.ActivityMyBrokerLevelBinding

class MyBrokerLevelActivity : BaseActivity() {

    private lateinit var binding: ActivityMyBrokerLevelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyBrokerLevelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showAuthNameFragment()
    }

    private fun showAuthNameFragment() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(R.id.fragment_container, MyBrokerLevelFragment())
        beginTransaction.commitAllowingStateLoss()
    }
}
