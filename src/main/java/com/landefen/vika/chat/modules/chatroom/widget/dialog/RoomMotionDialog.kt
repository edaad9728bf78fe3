/*
 * Fills two five-column grids from one "motion_list" request. The full list goes to one adapter,
 * and the ids stored in MMKVUtils.recentUsedMotion pick the recent motions out of that same list
 * for the other. The recent section's title, line and grid are hidden when none of the stored ids
 * is in the response.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.MMKVUtils
import com.landefen.vika.chat.model.MotionListData
import com.landefen.vika.chat.modules.chatroom.widget.adapter.RoomMotionAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.DialogMotionBinding

/**
 * 表情动作: the motions recently used (ids kept by RoomMotionAdapter, oldest first) above all
 * motions. The "to_uid" argument sends the motion to that user's private chat instead of the
 * room.
 */
class RoomMotionDialog : BaseFragmentDialog() {

    private lateinit var binding: DialogMotionBinding

    private val viewModel by viewModels<RepositoryViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogMotionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 0 when the argument or the whole arguments bundle is missing.
        val toUid = arguments?.getLong("to_uid", 0L) ?: 0L
        // Both adapters get the same dialog and target uid.
        val recentAdapter = RoomMotionAdapter(requireContext(), this, toUid)
        val totalAdapter = RoomMotionAdapter(requireContext(), this, toUid)
        binding.motionRecentRecyclerview.layoutManager = GridLayoutManager(activity, 5)
        binding.motionRecentRecyclerview.adapter = recentAdapter
        binding.motionTotalRecyclerview.layoutManager = GridLayoutManager(activity, 5)
        binding.motionTotalRecyclerview.adapter = totalAdapter
        viewModel.requestRepository(ApiUtils.getApiUserInfo("motion_list"), MotionListData::class.java) { data ->
            val list = data?.motion_list ?: return@requestRepository
            totalAdapter.addAll(list)
            // Recent ids are shown in the order they were stored, for the motions still listed.
            val recentIds = MMKVUtils.recentUsedMotion.split(",").filter { it.isNotEmpty() }
            // Stored ids with no motion in the response are dropped, and an id stored twice shows
            // twice.
            val recent = recentIds.mapNotNull { id -> list.firstOrNull { it.id == id } }
            val showRecent = recent.isNotEmpty()
            binding.motionRecentTitle.visibility = if (showRecent) View.VISIBLE else View.GONE
            binding.motionRecentLine.visibility = if (showRecent) View.VISIBLE else View.GONE
            binding.motionRecentRecyclerview.visibility = if (showRecent) View.VISIBLE else View.GONE
            // Called even when the list is empty, after the section has been hidden.
            recentAdapter.addAll(recent)
        }
    }
}
