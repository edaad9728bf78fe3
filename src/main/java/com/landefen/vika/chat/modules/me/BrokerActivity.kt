/*
 * Hosts a broker fragment in the container below a title bar that is pushed down by the status bar
 * height, with a back item that closes the screen.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.BrokerFragment
import com.landefen.vika.databinding.ActivityBrokerBinding

class BrokerActivity : BaseActivity() {
	
	private val binding by lazy { ActivityBrokerBinding.inflate(layoutInflater) }


	/** 公会邀请 */
	private var fragment: BrokerFragment? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)

		(binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
			topMargin = OtherUtils.getStatusBarHeight(this@BrokerActivity)
			binding.itemTitle.layoutParams = this
		}
		showInviteFragment()
		binding.itemBack.setOnClickListener { finish() }
	}
	

	/**
	 * Builds a new fragment on each call and replaces whatever the container holds;
	 * commitAllowingStateLoss lets the commit proceed even after state has been saved.
	 */
	private fun showInviteFragment() {
		supportFragmentManager.beginTransaction().run {
			fragment = BrokerFragment()
			replace(R.id.fragment_container, fragment!!)
			commitAllowingStateLoss()
		}
	}
}
