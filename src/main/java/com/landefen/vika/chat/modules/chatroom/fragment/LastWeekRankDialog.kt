/*
 * Hosts a RoomRankItemFragment inside a dialog that has a back button and a title line. The
 * dialog's own arguments are passed unchanged to the child fragment. The child is added to
 * R.id.container only when that slot is empty.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.databinding.DialogLastWeekRankBinding

class LastWeekRankDialog: BaseFragmentDialog() {

    private lateinit var binding:DialogLastWeekRankBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=DialogLastWeekRankBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val roomRankItemFragment=RoomRankItemFragment()
        roomRankItemFragment.arguments=arguments
        binding.backIv.setOnClickListener {
            dismissAllowingStateLoss()
        }
        val transaction = childFragmentManager.beginTransaction()
        // Adding only into an empty container keeps a second copy from being stacked when the
        // child manager has already restored one.
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            transaction.add(R.id.container, roomRankItemFragment).show(roomRankItemFragment).commitNowAllowingStateLoss()
        }
    }


    override fun onStart() {
        dimAmount=0.3f
        super.onStart()
    }

    /**
     * Writes through the lateinit binding, so callers must wait until onCreateView has run.
     */
    fun updateTitle(title:String)
    {
        binding.titleTv.text=title
    }
}
