/*
 * Lists the chat conversations tied to the current room and opens a private chat when a row is
 * tapped. onViewCreated puts the adapter into LRecyclerView with pull-to-refresh off. initData
 * then loads rows from the room activity's ChatListViewModel on the IO dispatcher and fills the
 * adapter back on the main thread. ignoreAllUnread writes the read state first and only then
 * zeroes the counts shown, so the display changes only after the store is updated.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.db.mapper.ChatListEntityToModel
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.modules.chatroom.adapter.RoomChatListAdapter
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.FragmentRoomChatListBinding
import com.github.jdsjlzx.interfaces.OnItemClickListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 沟通-聊天: the conversations held in this room (isRoom rows whose roomUid is the room id), read
 * from the room activity's ChatListViewModel. A tap opens the private chat with that user.
 */
class RoomChatListFragment : BaseKtFragment() {

    private lateinit var binding: FragmentRoomChatListBinding

    /**
     * Null until onViewCreated. The coroutines reach it with ?., so they leave the list alone
     * before then.
     */
    private var adapter: RoomChatListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentRoomChatListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val roomChatListAdapter = RoomChatListAdapter(requireContext())
        adapter = roomChatListAdapter
        binding.lrecyclerview.layoutManager = LinearLayoutManager(activity)
        val lAdapter = LRecyclerViewAdapter(roomChatListAdapter)
        binding.lrecyclerview.adapter = lAdapter
        binding.lrecyclerview.setPullRefreshEnabled(false)
        lAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // A position with no matching row is ignored instead of throwing.
                val data = roomChatListAdapter.mDatas.getOrNull(position) ?: return
                NIMManger.startActivity(activity, data.uid, data.nickname, data.avatar)
            }

        })
        initData()
    }

    private fun initData() {
        // Outside a BaseRoomActivity, or with no room state or a room id that is not numeric,
        // nothing loads and the loading layout stays visible.
        val chatListViewModel = (activity as? BaseRoomActivity)?.chatListViewModel ?: return
        val roomId = RoomManager.getRoomStateInfo()?.id?.toLongOrNull() ?: return
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                chatListViewModel.getRoomChatList(roomId).map { ChatListEntityToModel().map(it) }
            }
            // This runs back on the main thread once withContext returns. The adapter is cleared
            // before adding, so loading a second time does not duplicate rows.
            binding.loadingLayout.visibility = View.GONE
            adapter?.clear()
            adapter?.addAll(list)
        }
    }

    /**
     * 忽略未读: marks every unread conversation read, then clears the counts shown.
     */
    fun ignoreAllUnread() {
        val chatListViewModel = (activity as? BaseRoomActivity)?.chatListViewModel ?: return
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { chatListViewModel.updateAllRead() }
            adapter?.let { adapter ->
                adapter.mDatas.forEach { it.unRead = 0 }
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun lazyLoad() {
    }
}
