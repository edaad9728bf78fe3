/*
 * Hosts BrokerMemberFragment under a title bar offset below the status bar. The title's right-hand
 * text opens MyAnchorCountDialog, and updateItemRight lets other code rewrite that text with a
 * member count.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.BrokerMemberFragment
import com.landefen.vika.chat.modules.me.widget.MyAnchorCountDialog
import com.landefen.vika.databinding.ActivityBrokerMemberBinding
import com.blankj.utilcode.util.StringUtils

/**
 * des 经纪人Member
 */
class BrokerMemberActivity:BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityBrokerMemberBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityBrokerMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams).apply{
            topMargin = OtherUtils.getStatusBarHeight(this@BrokerMemberActivity)

            binding.itemTitle.layoutParams = this
        }

        binding.itemBack.setOnClickListener(this)

        binding.itemRightText.setOnClickListener(this)

        initFragment()
    }

    private fun initFragment() {
        // After recreation the fragment manager restores the existing fragment into the container,
        // so adding another would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, BrokerMemberFragment())
        // Unlike commit, this does not throw if state was already saved, at the cost of the add
        // possibly being lost.
        transaction.commitAllowingStateLoss()
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_back ->{
                finish()
            }
            // Both the right icon id and the right text id open the same count dialog.
            R.id.item_right,R.id.item_right_text -> {
                val fragment: DialogFragment = MyAnchorCountDialog()
                fragment.show(supportFragmentManager, "MyAnchorCountDialog")
            }

        }
    }

    /**
     * 更新Member上的number
     */
    fun updateItemRight(text:String?) {
        // A null text leaves the label unchanged; for "12" it shows the member_number string
        // followed by ":12".
        text?.let {
            binding.itemRightText.text = StringUtils.getString(R.string.member_number) +":"+it
        }

    }
}
