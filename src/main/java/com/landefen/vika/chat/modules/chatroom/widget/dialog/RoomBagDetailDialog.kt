/*
 * Shows a dialog, sized to the screen height minus 111dp, that hosts a new RoomBagDetailFragment
 * in its fragment_container. The child fragment is added from onCreateView, so each time the view
 * is created, a new fragment instance replaces whatever the container held.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.modules.me.fragment.RoomBagDetailFragment
import com.landefen.vika.databinding.DialogBagDetailBinding

class RoomBagDetailDialog : BaseFragmentDialog() {
  private lateinit var binding: DialogBagDetailBinding

  private var fragment: RoomBagDetailFragment? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DialogBagDetailBinding.inflate(inflater, container, false)
    //设置dialog高度
    val layoutParams = binding.layout.layoutParams as ConstraintLayout.LayoutParams
    // For example, a 2000px screen at 3x density gives 2000 - 333 = 1667px.
    layoutParams.height = OtherUtils.getScreenHeight(
      activity
    ) - OtherUtils.dpToPx(111)
    binding.layout.layoutParams = layoutParams
    showFragment()
    return binding.root
  }

  private fun showFragment() {
    val manager: FragmentManager = childFragmentManager
    val ft = manager.beginTransaction()
    fragment = RoomBagDetailFragment()
    ft.replace(R.id.fragment_container, fragment!!)
    // The commit is queued rather than run at once, so it takes effect after the root view
    // returned below is in place.
    ft.commitAllowingStateLoss()
  }
}
