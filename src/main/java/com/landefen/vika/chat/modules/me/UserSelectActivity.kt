/*
 * Shows a title bar above a container that holds one user list fragment, and lets the header
 * button switch that list between two modes. onCreate inflates the binding, pushes the title below
 * the status bar, installs the fragment and then points the back and admin buttons at onClick. The
 * fragment is kept in a field so the click handler can call changeType and then read getType, and
 * the button label follows the mode that results.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.adapter.UserSelectAdapter
import com.landefen.vika.chat.modules.me.fragment.UserSelectFragment
import com.landefen.vika.databinding.ActivityUserSelectBinding

/**
 * 选择用户列表
 */
class UserSelectActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityUserSelectBinding
    /**
     * Null until showUserSelectFragment runs. onClick checks both this and isAdded before using
     * it, so a tap before the fragment is attached does nothing.
     */
    private var fragment: UserSelectFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //修改标题的间距
        (binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = OtherUtils.getStatusBarHeight(this@UserSelectActivity)
            binding.itemTitle.layoutParams = this
        }
        showUserSelectFragment()
        binding.itemBack.setOnClickListener(this)
        binding.itemUserAdmin.setOnClickListener(this)
    }

    /**
     * replace swaps out any fragment the manager restored into the container, so after recreation
     * the field always refers to the fragment that is actually shown. commitAllowingStateLoss does
     * not throw if state was already saved.
     */
    private fun showUserSelectFragment() {
        //初始化用户列表
        supportFragmentManager.beginTransaction().apply {
            fragment = UserSelectFragment()
            replace(R.id.fragment_container, fragment as UserSelectFragment)
            commitAllowingStateLoss()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_back -> {
                finish()
            }

            R.id.item_user_admin -> {
                if (fragment != null && fragment!!.isAdded) {
                    fragment!!.changeType()
                    binding.itemUserAdmin.text = getString(
                        if (fragment!!.getType() == UserSelectAdapter.Type.LOGIN) {
                            R.string.user_admin
                        } else {
                            R.string.cancel
                        }
                    )
                }
            }
        }
    }
}
