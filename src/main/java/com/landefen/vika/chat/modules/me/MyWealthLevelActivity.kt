/*
 * Shows the wealth-level screen: onCreate inflates the view binding, sets it as the content view,
 * then replaces whatever is in fragment_container with a new MyWealthLevelFragment.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.MyWealthLevelFragment
import com.landefen.vika.databinding.ActivityMyWealthLevelBinding

class MyWealthLevelActivity : BaseActivity() {

        /**
         * Assigned in onCreate before any other use.
         */
        private lateinit var binding: ActivityMyWealthLevelBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = ActivityMyWealthLevelBinding.inflate(layoutInflater)
            setContentView(binding.getRoot())
            showAuthNameFragment()
        }

        /**
         * 显示财富等级页面
         */
        private fun showAuthNameFragment() {
            val transaction = supportFragmentManager.beginTransaction()
            // replace removes any fragment already in the container before adding this one.
            transaction.replace(R.id.fragment_container, MyWealthLevelFragment())
            // Does not throw if the activity's state was already saved, but this change can then
            // be lost on restore.
            transaction.commitAllowingStateLoss()
        }



}
