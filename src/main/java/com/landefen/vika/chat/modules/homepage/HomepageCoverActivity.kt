/*
 * Shows a full-screen page that hosts one HomepageConverFragment in R.id.fragment_container, under
 * a title bar pushed below the status bar and a back control that finishes the activity.
 */
package com.landefen.vika.chat.modules.homepage

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.databinding.HomepageConverActivityBinding

class HomepageCoverActivity : BaseActivity(), View.OnClickListener {

    private val binding: HomepageConverActivityBinding by lazy {
        HomepageConverActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The title's top margin is set to the status bar height so the bar starts just below it;
        // the params are reassigned so the view picks up the change.
        val params = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = params
        binding.itemBack.setOnClickListener(this)

        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // The fragment is added only on first creation; after recreation it is restored.
        if (savedInstanceState == null) ft.add(R.id.fragment_container, HomepageConverFragment())
        ft.commitAllowingStateLoss()
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.item_back -> finish()
        }
    }

}
