/*
 * Reuses the game-select layout and its fragment hosting, but sets a fixed title and puts a
 * RoomGameStartFragment in fragment_container, with the background dimmed to 0.3.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.modules.chatroom.fragment.RoomGameStartFragment
import com.landefen.vika.databinding.DialogRoomGameSelectBinding

/**
 * 房间-游戏
 */
class RoomGameStartDialog : BaseFragmentDialog() {

    private lateinit var binding: DialogRoomGameSelectBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRoomGameSelectBinding.inflate(inflater, container, false)
        // The title is set in code from a literal string and replaces whatever the shared layout
        // shows.
        binding.gameMyTitle.text = "游戏房间"
        initFragment()
        return binding.root
    }

    override fun onStart() {
        // Set before super.onStart() so the value is in place when the base class's onStart runs.
        dimAmount = 0.3f
        super.onStart()
    }

    /**
     * Same as RoomGameSelectDialog but hosts RoomGameStartFragment; onCreateView adds an instance
     * only when the container does not already hold one.
     */
    private fun initFragment() {
        // After recreation the child manager has already restored the fragment, which is the case
        // this early return covers.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        val attachFragment: Fragment
        val transaction = childFragmentManager.beginTransaction()
        attachFragment = RoomGameStartFragment()
        transaction.add(R.id.fragment_container, attachFragment)
        // Commits later without the state-loss check, so it does not throw after
        // onSaveInstanceState.
        transaction.commitAllowingStateLoss()
    }

}
