/*
 * Hosts a single FansFragment in fragment_container, under a title bar pushed below the status
 * bar. The back button finishes the screen. The right button asks the fragment to switch its
 * adapter type, then swaps the icon depending on whether the type is now ADMIN. On create the
 * fragment is looked up first, so a restored one is reused rather than added again.
 */
package com.landefen.vika.chat.modules.fav

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.fav.adapter.FansAdapter
import com.landefen.vika.databinding.ActivityFansBinding

@Route(path = "/app/fansActvity")
class FansActivity : BaseActivity(), View.OnClickListener {
    private var fragment: FansFragment? = null
    private lateinit var binding: ActivityFansBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The top margin equals the status bar height, so the title is not drawn under the status
        // bar.
        val itemTitleLayoutParams = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        itemTitleLayoutParams.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = itemTitleLayoutParams
        initFragment()
        binding.itemBack.setOnClickListener(this)
        binding.itemRight.setOnClickListener(this)
    }

    private fun initFragment() {
        val fragmentManager: FragmentManager = supportFragmentManager
        fragment = fragmentManager.findFragmentById(R.id.fragment_container) as? FansFragment
        // After recreation the restored fragment is kept, because adding another would stack a
        // second copy in the same container.
        if (fragment != null) return
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragment = FansFragment()
        transaction.add(R.id.fragment_container, fragment!!)
        transaction.commitAllowingStateLoss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_back -> finish()
            R.id.item_right -> if (fragment != null) {
                fragment!!.changeType()
                // The type is read after changeType, so the icon reflects the new state.
                val type: FansAdapter.Type? = fragment!!.getType()
                binding.itemRight.setImageResource(if (type === FansAdapter.Type.ADMIN) R.drawable.yichuchengyuan else R.drawable.quxiaoyichu)
            }
        }
    }
}
