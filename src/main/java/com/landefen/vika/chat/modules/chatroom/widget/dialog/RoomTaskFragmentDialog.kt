/*
 * Shows a tall dialog with a tab strip over a ViewPager holding a task page and up to two rate
 * pages. Once the activity exists it wires the three tabs as click targets, fixes the indicator
 * width and sends one request for two panel flags. The response handler builds the page list from
 * those flags, and only then installs the adapter, the page listener and the starting page, so the
 * pager has no adapter until a usable response arrives. Swipes and tab clicks both move the
 * indicator line and recolor the tabs through updateTitle, which reads the stored flags.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.chatroom.fragment.RateFragment
import com.landefen.vika.chat.modules.chatroom.fragment.RoomRateFragment
import com.landefen.vika.chat.modules.index.adapter.IndexFragmentStatePagerAdapter
import com.landefen.vika.chat.modules.me.fragment.TaskFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogTaskRateBinding
import com.android.volley.toolbox.JsonObjectRequest

class RoomTaskFragmentDialog : BaseFragmentDialog(), View.OnClickListener {
    /**
     * Assigned in onCreateView and read by every later method, so none of them may run before the
     * view is created.
     */
    private lateinit var binding: DialogTaskRateBinding
    /**
     * Indicator step in pixels. It stays -1 until initLine, which runs before the page listener
     * that reads it is added.
     */
    private var mRadioButtonWidth = -1
    /**
     * Copied from the server flags in initViewPager; updateTitle uses them to skip tabs that are
     * not shown.
     */
    private var isShowRate = false
    private var isShowRoomRate = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogTaskRateBinding.inflate(inflater, container, false)
        val layoutParams = binding.layout.layoutParams as ConstraintLayout.LayoutParams
        // The layout is the screen height less 61dp, so that strip of the screen stays outside it.
        layoutParams.height = OtherUtils.getScreenHeight(activity) - OtherUtils.dpToPx(61)
        binding.layout.layoutParams = layoutParams
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.itemTask.setOnClickListener(this)
        binding.itemRate.setOnClickListener(this)
        binding.itemRoomRate.setOnClickListener(this)
        initLine()
        initData()
    }

    private fun initLine() {
        mRadioButtonWidth = OtherUtils.dpToPx(76)
    }

    private fun initData() {
        val hideAll = {
            PopLoading.getInstance().hide(activity)
        }
        // Any loading indicator is hidden before the request is sent, and again on success or
        // error.
        hideAll()
        val url = ApiUtils.getApiUserInfo("show_rate_panel|show_room_rate_panel")
        // With a null body, Volley's JsonObjectRequest sends a GET, and this url asks for both
        // panel flags in one call.
        val request = JsonObjectRequest(
            url, null,
            { response ->
                try {
                    hideAll()
                    val jsonObject = MySingleton.decodeJson(activity, response)
                    if (jsonObject != null) {
                        // getInt throws if a key is missing, and the catch below only prints the
                        // trace, so no pager is built. A value of 1 shows a tab; any other number
                        // hides it.
                        val showRate = jsonObject.getInt("show_rate_panel") == 1
                        val showRoomRate = jsonObject.getInt("show_room_rate_panel") == 1
                        initViewPager(showRate, showRoomRate)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { error -> hideAll() })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        // If the queue is null, the request is never sent and the pager keeps no adapter.
        MySingleton.getRequestQueue()?.add(request)
    }

    private fun initViewPager(showRate: Boolean = false, showRoomRate: Boolean) {
        // Pages always follow the order task, rate, room rate. Page 1 is therefore the rate page
        // when it is shown and the room rate page otherwise, and page 2 exists only when both
        // flags are true.
        val list: MutableList<Fragment> = ArrayList()
        list.add(TaskFragment())
        isShowRate = showRate
        isShowRoomRate = showRoomRate
        if (showRate) {
            list.add(RateFragment())
            binding.itemRate.visibility = View.VISIBLE
        }
        if (showRoomRate) {
            list.add(RoomRateFragment())
            binding.itemRoomRate.visibility = View.VISIBLE
        }
        val adapter = IndexFragmentStatePagerAdapter(childFragmentManager)
        adapter.setFragments(list)
        if(list.size == 1) {
            binding.line.visibility = View.GONE
        }
        binding.rateViewpager.adapter = adapter
        // Keeps every other page alive; for example, three pages give a limit of 2.
        binding.rateViewpager.offscreenPageLimit = list.size - 1
        // The start page comes from the "index" argument. An index past the last page, such as 2
        // with two pages, leaves the pager on page 0 with no updateTitle call until the first page
        // change.
        val index = arguments?.getInt("index", 0) ?: 0
        if(index < list.size) {
            binding.rateViewpager.setCurrentItem(index)
            updateTitle(index)
        }
        binding.rateViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Moves the line one tab width per page. With the 76dp width in pixels, position 1
                // at offset 0.5 gives 1.5 widths.
                binding.line.translationX = mRadioButtonWidth * position + mRadioButtonWidth * positionOffset
            }

            override fun onPageSelected(position: Int) {
                updateTitle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun updateTitle(position: Int) {
        // The selected tab gets white text and a black stroke; the others get white70 and a fully
        // transparent stroke. A position above 2 changes nothing.
        when (position) {
            0 -> {
                binding.itemTask.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.itemTask.setStroke(Color.parseColor("#000000"))
                if (isShowRate) {
                    binding.itemRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.white70))
                    binding.itemRate.setStroke(Color.parseColor("#00000000"))
                }
                if (isShowRoomRate) {
                    binding.itemRoomRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.white70))
                    binding.itemRoomRate.setStroke(Color.parseColor("#00000000"))
                }
            }
            1 -> {
                binding.itemTask.setTextColor(ContextCompat.getColor(requireContext(), R.color.white70))
                binding.itemTask.setStroke(Color.parseColor("#00000000"))
                // Page 1 is the rate tab when shown, otherwise the room rate tab
                if(isShowRate) {
                    binding.itemRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    binding.itemRate.setStroke(Color.parseColor("#000000"))
                    binding.itemRoomRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.white70))
                    binding.itemRoomRate.setStroke(Color.parseColor("#00000000"))
                } else {
                    binding.itemRoomRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    binding.itemRoomRate.setStroke(Color.parseColor("#000000"))
                }
            }
            // Reached only when both flags are true, because page 2 exists only then.
            2 -> {
                binding.itemTask.setTextColor(ContextCompat.getColor(requireContext(), R.color.white70))
                binding.itemTask.setStroke(Color.parseColor("#00000000"))
                binding.itemRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.white70))
                binding.itemRate.setStroke(Color.parseColor("#00000000"))
                binding.itemRoomRate.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.itemRoomRate.setStroke(Color.parseColor("#000000"))
            }
        }
    }

    override fun onStart() {
        // Assigned before super.onStart(), so base class code run there sees 0.3.
        dimAmount = 0.3f
        super.onStart()
    }

    override fun onClick(view: View) {
        // Once the page listener is registered, moving to a different page calls onPageSelected,
        // which recolors the tabs through updateTitle.
        when (view.id) {
            R.id.item_task -> {
                binding.rateViewpager.currentItem = 0
            }
            R.id.item_rate -> {
                binding.rateViewpager.currentItem = 1
            }
            R.id.item_room_rate -> {
                binding.rateViewpager.currentItem = 2
            }
        }
    }
}
