/*
 * Hosts an AgentFragment under a title bar pushed below the status bar. The back button closes the
 * screen, and the recharge button opens RechargeActivity with the "page" extra set to 1. The
 * fragment is attached once, during onCreate.
 */
package com.landefen.vika.chat.modules.me

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.AgentFragment
import com.landefen.vika.databinding.ActivityAgentBinding

class AgentActivity : BaseActivity() {

    private lateinit var binding: ActivityAgentBinding

    private var fragment : AgentFragment ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Writing the params back through the setter makes the title re-measure with the new top
        // margin.
        val params = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = params
        showInviteFragment()
        binding.itemBack.setOnClickListener {
            finish()
        }
        binding.recharge.setOnClickListener {
            startActivity(Intent(this@AgentActivity, RechargeActivity::class.java).apply {
                putExtra("page", 1)
            })
        }
    }

    private fun showInviteFragment () {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragment = AgentFragment()
        // replace drops any fragment already in the container, so a restored fragment is swapped
        // for this fresh one. commitAllowingStateLoss avoids the exception thrown after state is
        // saved.
        transaction.replace(R.id.fragment_container, fragment!!)
        transaction.commitAllowingStateLoss()
    }
}
