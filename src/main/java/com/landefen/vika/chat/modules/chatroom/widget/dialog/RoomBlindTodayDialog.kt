/*
 * Shows a list, a date and a title from the fragment arguments in a dimmed dialog whose back
 * button closes it. onCreateView builds the views and onStart fills them, so the binding must
 * exist before onStart runs.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.chat.modules.chatroom.adapter.RoomBlindTodayAdapter
import com.landefen.vika.databinding.DialogRoomBlindTodayBinding
import java.text.SimpleDateFormat

class RoomBlindTodayDialog : BaseFragmentDialog() {
    private lateinit var binding: DialogRoomBlindTodayBinding
    /**
     * Lazy, so requireContext() runs only on first use in onCreateView, once the fragment is
     * attached.
     */
    private val adapter by lazy { RoomBlindTodayAdapter(requireContext()) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRoomBlindTodayBinding.inflate(LayoutInflater.from(activity), null, false)
        binding.recycleView.adapter = adapter
        binding.recycleView.setHasFixedSize(true)
        (binding.recycleView.itemAnimator as SimpleItemAnimator?)?.run {
            supportsChangeAnimations = false
            changeDuration = 0
        }
        binding.back.setOnClickListener {
            this.dismissAllowingStateLoss()
        }
        return binding.root
    }

    override fun onStart() {
        dimAmount = 0.3f
        super.onStart()
        // With no arguments nothing is filled in. The block runs on every onStart, so addAll is
        // called again each time.
        arguments?.run {
            adapter.addAll(getSerializable("list") as List<Nothing>?)
            // The stored value is multiplied by 1000 before formatting, so 60 becomes 60000 ms.
            binding.time.text = SimpleDateFormat("yyyy.MM.dd").format(getLong("time") * 1000)
            binding.tittle.text = getString("title")
        }
    }
}
