/*
 * Hosts a ChildAgentFragment below a title bar that is offset by the status bar height and whose
 * back button closes the activity. onCreate inflates the layout first and then places the fragment
 * into fragment_container.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.me.fragment.ChildAgentFragment
import com.landefen.vika.databinding.ActivityChildAgentBinding

class ChildAgentActivity : BaseActivity() {
    private lateinit var binding: ActivityChildAgentBinding
    private var fragment: ChildAgentFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChildAgentBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        val layoutParams = binding.itemTitle.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.setLayoutParams(layoutParams)
        binding.itemBack.setOnClickListener({ finish() })

        showChildAgentFragment()
    }


    /**
     * Each call builds a new fragment, and replace() first removes whatever was already in the
     * container.
     */
    private fun showChildAgentFragment() {
        val fragmentManager = getSupportFragmentManager()
        val transaction = fragmentManager.beginTransaction()
        fragment = ChildAgentFragment()
        transaction.replace(R.id.fragment_container, fragment!!)
        // Commits even if the activity state was already saved, accepting that this change may be
        // lost when the state is restored.
        transaction.commitAllowingStateLoss()
    }


}
