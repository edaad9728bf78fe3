/*
 * Hosts a two-step publish flow in one container: the image fragment at index 0 and the edit
 * fragment at index 1. Steps are switched by hiding the previous fragment and showing the new one,
 * so each fragment is created once and keeps its state. Back from the visible edit step returns to
 * the image step instead of closing the activity. The jpg cache directory is cleared when the
 * activity is destroyed.
 */
package com.landefen.vika.chat.modules.dynamic.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.landefen.utils.FileUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.dynamic.fragment.DynamicPublishEditFragment
import com.landefen.vika.chat.modules.dynamic.fragment.DynamicPublishImageFragment
import com.landefen.vika.chat.viewmodel.DynamicPublishModel
import com.landefen.vika.databinding.ActivityDynamicPublishBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class DynamicPublishActivity : BaseActivity() {

    private val binding: ActivityDynamicPublishBinding by lazy {
        ActivityDynamicPublishBinding.inflate(layoutInflater)
    }

    /**
     * Indexes here are the positions setFragmentPosition accepts; any other value throws.
     */
    private val mFragments: List<Fragment> by lazy {
        arrayListOf(DynamicPublishImageFragment(), DynamicPublishEditFragment())
    }

    val viewModelPublish: DynamicPublishModel by viewModel()

    var lastEditContent = ""

    /**
     * -1 until the first switch, meaning nothing to hide.
     */
    private var lastIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.fragmentContainer.marginTopStatusBarHeight()
        setFragmentPosition(0)
    }

    fun setFragmentPosition(position: Int) {
        val mManager = supportFragmentManager
        val transaction = mManager.beginTransaction()
        val fragment = mFragments[position]
        // Read before lastIndex is overwritten; when the position is unchanged, the same fragment
        // is hidden and then shown in one transaction and stays visible.
        val lastFragment = if (lastIndex == -1) null else mFragments[lastIndex]
        lastIndex = position
        if (lastFragment != null) {
            transaction.hide(lastFragment)
        }

        //如果此Fragment还未被添加，将fragment 添加到 framelayout
        if (!fragment.isAdded) {
            // Added only on first use; later switches show the existing instance.
            transaction.add(R.id.fragment_container, fragment)
        }

        //需要事务管理才得以show出来，记得 commit提交
        transaction.show(fragment)
        // Allows committing after the state is saved without throwing, at the cost of the switch
        // possibly being lost.
        transaction.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        val lastFragment = if (lastIndex == -1) null else mFragments[lastIndex]
        if (lastFragment != null && lastFragment.isAdded) {
            // Only a visible edit step redirects back to the image step; every other case closes
            // the activity.
            if (lastFragment is DynamicPublishEditFragment && lastFragment.isVisible) {
                setFragmentPosition(0)
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FileUtils.clearJpgCacheDir()
    }
}
