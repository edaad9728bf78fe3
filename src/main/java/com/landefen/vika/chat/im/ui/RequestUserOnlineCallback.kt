/*
 * Handles an online-state response for the chat list. With a real addPosition and exactly one
 * result, it updates that single row, or removes the chat when its state is -1. Otherwise it
 * appends all results to onlineList, redraws the list and removes each chat whose state is -1.
 */
package com.landefen.vika.chat.im.ui

import com.landefen.vika.chat.adapter.ChatListAdapter
import com.landefen.vika.chat.model.OnlineStateData

/**
 * 请求接口数据回调
 */
class RequestUserOnlineCallback(
    private val addPosition: Int,
    private val fragment: ChatListFragment
) : (OnlineStateData?) -> Unit {

    override fun invoke(data: OnlineStateData?) {
        if (data?.list == null || data.list.isEmpty()) {
            return
        }
        if (addPosition != -1 && data.list.size == 1) {
            val adapter: ChatListAdapter = fragment.adapter
            val position = addPosition
            if (adapter.itemCount != 0) {
                val size = adapter.dataList.size
                for (i in 0 until size) {
                    if (adapter.dataList[i].uid == data.list[0].uid) {
                        if (data.list[0].state == -1) {
                            fragment.removeMessage(adapter.dataList[i].uid)
                            return
                        }
                        // The replacement goes to addPosition, not to the matching index i. It is
                        // skipped when onlineList is too short; for example, addPosition 3 needs
                        // at least 4 entries.
                        if (adapter.onlineList.size > position) {
                            adapter.onlineList[position] = data.list[0]
                            adapter.notifyItemChanged(position)
                        }
                        return
                    }
                }
            }


        } else {
            fragment.adapter.onlineList.addAll(data.list)
            fragment.adapter.notifyDataSetChanged()
            data.list.forEach {
                if (it.state == -1) {
                    fragment.removeMessage(it.uid)
                }
            }
        }
    }
}
