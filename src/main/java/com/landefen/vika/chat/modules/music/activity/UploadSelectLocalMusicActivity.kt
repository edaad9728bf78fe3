/*
 * Shows a screen whose title bar sits below the status bar and whose container holds a single
 * UploadSelectLocalMusicFragment. A non-empty "list" extra from the launching intent is passed to
 * that fragment's arguments under the same key. The back item closes the activity.
 */
package com.landefen.vika.chat.modules.music.activity

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.music.fragment.UploadSelectLocalMusicFragment
import com.landefen.vika.databinding.ActivityUploadSelectLocalMusicBinding
import java.io.Serializable

class UploadSelectLocalMusicActivity: BaseActivity(), View.OnClickListener {
    private var fragment: UploadSelectLocalMusicFragment? = null
    private lateinit var binding: ActivityUploadSelectLocalMusicBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUploadSelectLocalMusicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The title's top margin is set to the status bar height so the title sits below the
        // status bar.
        val layoutParams = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = layoutParams

        initFragment()

        binding.itemBack.setOnClickListener(this)
    }

    private fun initFragment() {
        // If the container already holds a fragment, for example one restored after recreation,
        // nothing is added and the fragment field stays null.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragment = UploadSelectLocalMusicFragment()

        intent?.run {
            // The safe cast gives null for a missing or non-list extra, and isNullOrEmpty then
            // skips that case and the empty-list case alike. Either way the fragment gets no
            // arguments.
            val list = getSerializableExtra("list") as? List<*>
            if (!list.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putSerializable("list", list as Serializable)
                fragment?.arguments = bundle
            }
        }
        fragmentTransaction.add(R.id.fragment_container, fragment!!)
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.item_back) {
            finish()
        }
    }

}
