/*
 * Hosts an InviteUserFragment below a title bar that is pushed down by the status bar height, with
 * a back button and a right-side toggle button. The activity keeps its own reference to the
 * fragment, reusing one the fragment manager restored before creating a new one. The toggle first
 * calls the fragment's changeType and only then reads the fragment's type to choose its icon.
 * Activity results are passed on to the fragment, but only while it is attached.
 */
package com.landefen.vika.chat.modules.invite

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.invite.adapter.InviteUserAdapter
import com.landefen.vika.databinding.ActivityInviteUserBinding

class InviteUserActivity :  BaseActivity(), View.OnClickListener {
    private val binding by lazy { ActivityInviteUserBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The title's top margin is set to the status bar height so the bar starts just below the
        // status bar.
        val itemTitle = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        itemTitle.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = itemTitle
        binding.itemBack.setOnClickListener(this)
        binding.itemRight.setOnClickListener(this)
        initFragment()
    }

    private var fragment: InviteUserFragment? = null
    private fun initFragment() {
        this.fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? InviteUserFragment
        if (this.fragment != null) return
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        this.fragment = InviteUserFragment()
        // The fragment is added only when none was restored, so a recreated activity reuses the
        // restored instance.
        fragmentTransaction.add(R.id.fragment_container, fragment!!)
        // commitAllowingStateLoss does not throw if the activity state is already saved, but in
        // that case the add may be missing after a restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.item_back ->{ finish() }
            R.id.item_right ->{
                // Nothing happens if the fragment reference is null.
                fragment?.let { fragment ->
                    fragment.changeType()
                    // The icon reflects the type after the toggle: ADMIN gets one drawable and any
                    // other type gets the other.
                    if (fragment.type == InviteUserAdapter.Type.ADMIN){
                        binding.itemRight.setImageResource(R.drawable.yichuchengyuan)
                    }else{
                        binding.itemRight.setImageResource(R.drawable.quxiaoyichu)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.let { fragment ->
            if (fragment.isAdded){
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

}
