/*
 * Shows a screen for adding music to a room. The title bar is offset under the status bar, and one
 * RoomAddMusicFragment in fragment_container holds the list. The activity itself handles only the
 * back arrow, which closes the screen, and a select-all control whose checked state it forwards to
 * the fragment.
 */
package com.landefen.vika.chat.modules.music.activity

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.music.fragment.RoomAddMusicFragment
import com.landefen.vika.databinding.ActivityRoomAddMusicBinding

class RoomAddMusicActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityRoomAddMusicBinding
    /**
     * Filled by initFragment with either the instance restored by the fragment manager or a new
     * one.
     */
    private var fragment: RoomAddMusicFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomAddMusicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //设置状态栏的高度
        val params = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = params

        initFragment()
        binding.itemBack.setOnClickListener(this)
        binding.selectAll.setOnClickListener(this)
    }

    private fun initFragment() {
        // Reusing a restored fragment keeps recreation from stacking a second copy in the
        // container.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? RoomAddMusicFragment
        if (fragment != null) return
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        fragment = RoomAddMusicFragment()
        transaction.add(R.id.fragment_container, fragment!!)
        // commitAllowingStateLoss lets the add proceed even after state has been saved, but the
        // add is not kept in the saved state.
        transaction.commitAllowingStateLoss()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.item_back -> {
                finish()
            }
            R.id.select_all -> {
                if (fragment != null && fragment!!.isAdded) {
                    // Passes the control's checked state as it stands after the click; the call is
                    // skipped while the fragment is null or not attached.
                    fragment!!.updateMusicStatus(binding.selectAll.isChecked)
                }
            }
        }
    }
}
