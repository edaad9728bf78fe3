/*
 * Shows an AgentOrderFragment inside fragment_container, beneath a title bar offset by the status
 * bar height, and the back button finishes the activity.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.AgentOrderFragment
import com.landefen.vika.databinding.ActivityAgentOrderBinding

class AgentOrderActivity : BaseActivity() {

    private lateinit var binding: ActivityAgentOrderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgentOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin = OtherUtils.getStatusBarHeight(this)
        showWithdrawFragment()
        binding.itemBack.setOnClickListener {
            finish()
        }
    }

    private fun showWithdrawFragment () {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // A new fragment is made on each onCreate, and replace swaps out any restored one.
        transaction.replace(R.id.fragment_container, AgentOrderFragment())
        transaction.commitAllowingStateLoss()
    }
}
