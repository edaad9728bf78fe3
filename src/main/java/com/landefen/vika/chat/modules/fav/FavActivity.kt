/*
 * Shows a single FavFragment in R.id.fragment_container, below a title bar that is pushed down by
 * the status bar height. The right title button calls the fragment's changeType and then sets its
 * own icon from the fragment's new type. Activity results are passed on to the fragment while it
 * is added.
 */
package com.landefen.vika.chat.modules.fav

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.index.adapter.IndexFavAdapter
import com.landefen.vika.databinding.ActivityFavBinding

@Route(path = "/app/favActivity")
class FavActivity : BaseActivity(),View.OnClickListener {

    private val binding by lazy { ActivityFavBinding.inflate(layoutInflater) }
    /**
     * Set by initFragment, either to a restored fragment or to a new one; every later use checks
     * it for null first.
     */
    private var fragment:FavFragment ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The title bar's topMargin is set to the status bar height. The cast throws
        // ClassCastException if itemTitle's parent is not a ConstraintLayout.
        val layoutParams:ConstraintLayout.LayoutParams = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = layoutParams

        binding.itemBack.setOnClickListener(this)
        binding.itemRight.setOnClickListener(this)

        initFragment()
    }

    private fun initFragment() {
        // After the activity is recreated, the fragment manager restores the old fragment, so it
        // is reused here instead of adding a second one on top of it.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? FavFragment
        if (fragment != null) return
        val transaction = supportFragmentManager.beginTransaction()
        fragment = FavFragment()
        transaction.add(R.id.fragment_container, fragment!!)
        // Allows state loss so the fragment is added even if state was already saved; a new
        // FavFragment is added only when none was restored.
        transaction.commitAllowingStateLoss()
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.item_back->{
                finish()
            }
            R.id.item_right->{
                if (fragment != null){
                    fragment!!.changeType()
                    // The icon is read after changeType, so it matches the type just switched to:
                    // ADMIN selects one drawable and any other type selects the other.
                    binding.itemRight.setImageResource(
                        if (fragment!!.type == IndexFavAdapter.Type.ADMIN) R.drawable.yichuchengyuan
                        else R.drawable.quxiaoyichu)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on only while the fragment is attached, so a fragment that was
        // created but not yet added never receives one.
        if (fragment != null && fragment!!.isAdded){
            fragment!!.onActivityResult(requestCode,resultCode,data)
        }
    }
}
