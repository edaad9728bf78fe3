package com.landefen.vika.chat.im.ui

import androidx.lifecycle.lifecycleScope
import com.landefen.utils.BaiduLoc.LocateHelper
import com.landefen.utils.model.ChatMessageData
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.db.model.ChatAccostTextData
import com.landefen.vika.chat.db.model.ChatMoreMessageData
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.ChatViewData
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.ActivityViewChatBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ChatViewActivity : BaseActivity() {
    private var uid: Long = 0
    private var isLike: Boolean = false
    private var chatData: ChatViewData? = null

    lateinit var binding: ActivityViewChatBinding

    private var deferred: Job? = null

    /**
     * 获取更多聊天记录
     */
    private fun getMoreMessage(uid: Long, messageList: MutableList<ChatMessageData>) {
        lifecycleScope.launch {
            val filterList: MutableList<ChatMessageData> = ArrayList()
            val job = async(Dispatchers.IO) {
                loadMoreJob(uid, messageList, filterList)
            }
            // The filtered list is filled on the IO dispatcher and read only after await, so the
            // main thread never touches it while it is being written.
            job.await()

            if (filterList.isNotEmpty()) {
                // The local page is reversed before display so it is in the opposite order from
                // the one loadMoreJob filled it in.
                filterList.reverse()
                updateChatArray(filterList, true)
            } else {
                // Runs only when no local page was found; messageList[0] throws if the list is
                // empty, so callers must pass at least one message.
                if (messageList[0].state == 1) {
                    requestOldMoreMessage(uid, messageList[0].chat_text_id)
                } else {
                    // 从消息列表中找
                    var isOver = false
                    for (messageData in messageList) {
                        if (messageData.state == 1) {
                            requestOldMoreMessage(uid, messageData.chat_text_id)
                            isOver = true
                            break
                        }
                    }
                    if (!isOver) {
                        requestOldMoreMessage(uid, null)
                    }
                }
            }

        }

    }

    /**
     * 获取解锁消息提示文案
     */
    private fun requestText() {
        val api = ApiUtils.getApiUserInfo("accost_text")
        viewModel.requestRepository(api, ChatAccostTextData::class.java) {
            if (it?.accost_text != null) {
                binding.chatInput.updateEditTextDraft(it.accost_text)
            }
        }
    }

    /**
     * 获取聊天页面的用户数据
     */
    private fun requestInitData() {
        AppHelper.initLocate()
        var info = "&name=msg&uid=$uid"
        // Coordinates are sent only if one is positive; 0 is treated as no fix, so a point with
        // latitude and longitude both at or below 0 is never sent.
        if (LocateHelper.LATITUDE > 0 || LocateHelper.LONGITUDE > 0) {
            info += "&x=${LocateHelper.LATITUDE}&y=${LocateHelper.LONGITUDE}"
        }
        val api = ApiUtils.getApiUserPage(info)
        viewModel.requestRepository(api, ChatViewData::class.java) {
            if (it != null) {
                chatData = it
                binding.chatInput.updateUser(chatData)
                setData()
                // Sends only after the user data has arrived, so the input already holds chatData.
                if ( isLike) binding.chatInput.sendText(true)
            }
        }
    }

    /**
     * 获取更多的历史消息
     */
    private fun requestOldMoreMessage(userId: Long, lastMessage: String?) {
        var info = "msg_list&all=1&uid=$userId"
        // 有消息
        if (lastMessage != null) {
            info += "&chat_text_id=$lastMessage"
        }
        val api = ApiUtils.getApiUserInfo(info)
        viewModel.requestRepository(api, ChatMoreMessageData::class.java) {
            if (it?.msg_list?.list != null && it.msg_list!!.list.isNotEmpty()) {
                lifecycleScope.launch {
                    handleOldMoreMessage(this@ChatViewActivity,it)
                }
            } else {
                // An empty result still calls updateChatArray so the list can leave its loading
                // state.
                updateChatArray(mutableListOf(),true)
            }
        }
    }

    /**
     * 获取已读消息
     */
    internal fun requestOldReadMessage() {
        val info = "msg_list&all=1&uid=$uid"
        val api = ApiUtils.getApiUserInfo(info)
        viewModel.requestRepository(api, ChatMoreMessageData::class.java) { data ->
            if (data?.msg_list?.list != null && data.msg_list!!.list.isNotEmpty()) {
                lifecycleScope.launch {
                    handleOldReadMessage( this@ChatViewActivity,data)
                }
            }

        }
    }

}
