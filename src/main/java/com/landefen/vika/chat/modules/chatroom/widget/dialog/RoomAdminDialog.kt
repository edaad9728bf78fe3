/*
 * Shows a two-tab dialog whose ViewPager holds a RoomAdminFragment and a RoomJoyFragment, with an
 * underline that slides beneath the tab buttons and one action button whose label follows the
 * visible page's mode. Tab clicks and page swipes both move the pager and refresh that label. The
 * action button calls changeType on the visible fragment, then shows admin_user while that
 * fragment's type is ADMIN and cancel otherwise. initLine must run before initViewPager, because
 * the scroll listener reads the tab width that initLine sets.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.modules.chatroom.adapter.RoomKeeperAdapter
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.me.adapter.RoomJoyAdapter
import com.landefen.vika.chat.modules.me.fragment.RoomAdminFragment
import com.landefen.vika.chat.modules.me.fragment.RoomJoyFragment
import com.landefen.vika.databinding.DialogRoomAdminBinding

class RoomAdminDialog : BaseFragmentDialog() {
  private lateinit var binding: DialogRoomAdminBinding

  private var adminFragment: RoomAdminFragment? = null
  private var joyFragment: RoomJoyFragment? = null

  /**
   * Width of one tab in pixels, used to move the underline; it stays -1 until initLine runs.
   */
  private var mRadioButtonWidth = -1

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DialogRoomAdminBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    binding.itemAdmin.setOnClickListener(this)
    binding.itemJoy.setOnClickListener(this)
    binding.itemUserAdmin.setOnClickListener(this)
    initLine()
    initViewPager()
  }

  private fun initLine() {
    // The underline shifts by 76dp for each page.
    mRadioButtonWidth = OtherUtils.dpToPx(76)
  }

  private fun initViewPager() {
    val fragmentList: MutableList<Fragment> = ArrayList()
    adminFragment = RoomAdminFragment()
    joyFragment = RoomJoyFragment()
    fragmentList.add(adminFragment!!)
    fragmentList.add(joyFragment!!)
    val adapter = IndexFragmentStatePagerAdapter(childFragmentManager)
    adapter.setFragments(fragmentList)
    binding.viewpager.adapter = adapter
    // With two pages the limit is 1, so the neighbouring page is kept, and both fragments stay
    // created while the user switches pages.
    binding.viewpager.offscreenPageLimit = fragmentList.size - 1
    binding.viewpager.currentItem = 0

    binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // 底部滑动条跟随页面滑动
        binding.line.translationX = position * mRadioButtonWidth + positionOffset * mRadioButtonWidth
      }

      override fun onPageSelected(position: Int) {
        when (position) {
          0 -> {
            // Checking the tab here keeps the buttons in step when the page is changed by swiping.
            binding.itemAdmin.isChecked = true
            if (adminFragment != null) {
              binding.itemUserAdmin.text = if (adminFragment!!.getType() === RoomKeeperAdapter.Type.ADMIN) {
                  resources.getString(R.string.admin_user)
                } else {
                  resources.getString(R.string.cancel)
                }
            }
          }
          1 -> {
            binding.itemJoy.isChecked = true
            if (joyFragment != null) {
              binding.itemUserAdmin.text = if (joyFragment!!.getType() === RoomJoyAdapter.Type.ADMIN) {
                  resources.getString(R.string.admin_user)
                } else {
                  resources.getString(R.string.cancel)
                }
            }
          }
        }
      }

      override fun onPageScrollStateChanged(state: Int) {}
    })
  }

  override fun onStart() {
    dimAmount = 0.3f
    super.onStart()
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.item_admin -> {
        // Setting the page that is already shown fires no onPageSelected, so the label is also
        // refreshed here.
        binding.viewpager.currentItem = 0
        if (adminFragment != null) {
          binding.itemUserAdmin.text = if (adminFragment!!.getType() === RoomKeeperAdapter.Type.ADMIN) {
              resources.getString(R.string.admin_user)
            } else {
              resources.getString(R.string.cancel)
            }
        }
      }
      R.id.item_joy -> {
        binding.viewpager.currentItem = 1
        if (joyFragment != null) {
          binding.itemUserAdmin.text = if (joyFragment!!.getType() === RoomJoyAdapter.Type.ADMIN) {
              resources.getString(R.string.admin_user)
            } else {
              resources.getString(R.string.cancel)
            }
        }
      }
      R.id.item_user_admin -> {
        // Only page 0 goes to the admin fragment; any other page goes to the joy fragment.
        if (binding.viewpager.currentItem == 0) {
          if (adminFragment != null) {
            // changeType runs only on an attached fragment; before that, the click does nothing
            // and the label stays as it was.
            if (adminFragment!!.isAdded) {
              adminFragment!!.changeType()
              binding.itemUserAdmin.text = if (adminFragment!!.getType() === RoomKeeperAdapter.Type.ADMIN) {
                  resources.getString(R.string.admin_user)
                } else {
                  resources.getString(R.string.cancel)
                }
            }
          }
        } else {
          if (joyFragment != null) {
            if (joyFragment!!.isAdded) {
              joyFragment!!.changeType()
              binding.itemUserAdmin.text = if (joyFragment!!.getType() === RoomJoyAdapter.Type.ADMIN) {
                  resources.getString(R.string.admin_user)
                } else {
                  resources.getString(R.string.cancel)
                }
            }
          }
        }
      }
    }
  }
}
