/*
 * Builds its content in code as a FrameLayout 400 dp tall with the fragment_container id. It holds
 * a RoomMusicRecordFragment whose arguments are the "room" type, the room_id passed to the dialog,
 * and need_init.
 */
package com.landefen.vika.chat.modules.me.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.modules.music.fragment.RoomMusicRecordFragment

/**
 * Music records of a user's own room, opened from the homepage; the room is the "room_id" argument
 * (the homepage user's id), not the room the viewer is in.
 */
class MyRoomSelectMusicDialog : BaseFragmentDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        root.id = R.id.fragment_container
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, OtherUtils.dpToPx(400))
        // On restore, the child fragment manager brings the old fragment back into the same
        // container id, so a new one is added only on first creation.
        if (savedInstanceState == null) {
            val fragment = RoomMusicRecordFragment()
            val bundle = Bundle()
            bundle.putString("type", "room")
            bundle.putString("room_id", arguments?.getString("room_id"))
            // Not in a pager, so it is never made visible by one: load at once.
            bundle.putBoolean("need_init", true)
            fragment.arguments = bundle
            childFragmentManager.beginTransaction().add(root.id, fragment).commit()
        }
        return root
    }

    override fun onStart() {
        dimAmount = 0.3f
        super.onStart()
    }
}
