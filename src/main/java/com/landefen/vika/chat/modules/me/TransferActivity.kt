/*
 * Hosts a TransferFragment below a title bar pushed down by the status bar height. It passes the
 * launching intent's "type" extra on to the fragment, and the back button finishes the activity.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.TransferFragment
import com.landefen.vika.databinding.ActivityTransferBinding

class TransferActivity : BaseActivity() {

    private lateinit var binding: ActivityTransferBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusTextBlack(false)
        super.onCreate(savedInstanceState)
        binding = ActivityTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val params = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        initFragment()

        binding.itemBack.setOnClickListener {
            finish()
        }
    }

    private fun initFragment() {
        // After recreation the restored fragment already fills the container, so this return
        // prevents a second copy.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        val manager = supportFragmentManager.beginTransaction()
        val fragment = TransferFragment()
        val argument = Bundle()
        // If the intent has no "type" extra, null is stored under the key.
        argument.putString("type",intent.getStringExtra("type"))
        fragment.arguments = argument
        manager.add(R.id.fragment_container,fragment)
        manager.commitAllowingStateLoss()
    }
}
