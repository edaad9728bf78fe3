/*
 * A dialog with four PK entry buttons that share one click handler. Each click hands off to a room
 * helper or another dialog and then closes this one.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.databinding.DialogRoomPkSelectBinding

/**
 * PK 模式选择: rank PK joins the season pool, room PK opens the follow list whose rows send the PK
 * invite, skill PK asks for the skill text first, and match-3 opens the game.
 */
class RoomPkSelectDialog : BaseFragmentDialog(), View.OnClickListener {

    private lateinit var binding: DialogRoomPkSelectBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRoomPkSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rankPk.setOnClickListener(this)
        binding.roomPk.setOnClickListener(this)
        binding.skillApply.setOnClickListener(this)
        binding.match3GameBg.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Without an attached activity the click is ignored and the dialog stays open.
        val activity = activity ?: return
        when (v.id) {
            // Matching is requested with the "season" mode string.
            R.id.rank_pk -> BaseRoomHelper.requestStartPkMatching(activity, "season")
            R.id.room_pk -> RoomHelper.clickInviteCommunicate(activity)
            // Shown on the activity's fragment manager, so it stays open after this dialog is
            // dismissed.
            R.id.skill_apply -> RoomPkTextDialog().show(activity.supportFragmentManager, "RoomPkTextDialog")
            R.id.match3_game_bg -> RoomHelper.clickMach3Game(activity)
        }
        // Runs after every handled click, including the skill button, whose new dialog is already
        // showing.
        dismiss()
    }
}
