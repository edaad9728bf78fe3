package com.landefen.vika.chat.im.ui

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.landefen.middleware.StatusData
import com.landefen.utils.ext.toast
import com.landefen.utils.model.ChatMessageData
import com.landefen.utils.model.ChatSendSuccessData
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.db.model.ChatGiftMessageListData
import com.landefen.vika.chat.db.model.ChatMoreMessageData
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.im.adapters.ChatViewAdapter
import com.landefen.vika.chat.model.AliVoice
import com.landefen.vika.chat.model.ChatViewData
import com.landefen.vika.chat.utils.ApiUtils.apiChatRead
import com.landefen.vika.chat.utils.ApiUtils.apiMsgText
import com.landefen.vika.chat.utils.ApiUtils.apiUserInfo
import com.landefen.vika.chat.utils.ApiUtils.apiUserSend
import com.landefen.vika.chat.utils.ApiUtils.apiUserSendAudio
import com.landefen.vika.chat.utils.ApiUtils.apiUserSendPic
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ChatViewActivity : BaseActivity() {

    companion object

    private var adapter: ChatViewAdapter? = null

    private var chatData: ChatViewData? = null

    private var chatJson: String? = null

    private var deferred: Job? = null

    private var uid: Long = 0

    private fun saveIntentJson() {
        if (chatJson.isNullOrEmpty()) {
            return
        }
        runCatching {
            val chatMessageData = Gson().fromJson(chatJson, ChatMessageData::class.java)
            if (chatMessageData != null) {
                lifecycleScope.launch {
                    async(
                        Dispatchers.IO
                    ) {
                        // Runs on the IO dispatcher; the await below holds the UI update until
                        // parsing finishes, so the message is never shown half-filled.
                        parseIntentJson(chatMessageData, this@ChatViewActivity)
                    }.await()

                    updateChatArray(
                        arrayListOf(chatMessageData), isAddFirstIndex = false
                    )
                    // Cleared only after the message is shown, so a later call does nothing unless
                    // a new JSON string is set.
                    chatJson = null
                }
            }
        }
    }

    private fun getLocalMessage() {
        lifecycleScope.launch {
            val messageDataList = ArrayList<ChatMessageData>()
            async(Dispatchers.IO) {
                loadLocalMessages(this@ChatViewActivity, messageDataList)
            }.await()
            // The list from loadLocalMessages is reversed before display, so the adapter receives
            // it in the opposite order to the one it was loaded in.
            messageDataList.reverse()
            showMessage(
                messageDataList, isAddFirstIndex = false
            )
        }
    }

    private fun getOfflineMessage(listener: (() -> Unit)? = null) {
        lifecycleScope.launch {
            var messageId: String? = null
            async(
                Dispatchers.IO
            ) {
                // A null id means no stored message id, and the request then leaves out
                // chat_text_id.
                messageId = loadOfflineMessageId(this@ChatViewActivity)
            }.await()
            // With uid 42 and id "abc" this builds "msg_list&all=0&uid=42&chat_text_id=abc";
            // without an id it stops at "uid=42".
            val apiUrl = "msg_list&all=0&uid=${uid}".run {
                if (messageId != null) {
                    "$this&chat_text_id=$messageId"
                } else {
                    this
                }
            }.apiUserInfo
            getViewModel().requestRepository(
                apiUrl, ChatMoreMessageData::class.java, offlineMessageCallback(
                    this@ChatViewActivity, listener, messageId
                )
            )
        }
    }

    internal fun requestRead() {
        val read_uid = "&to_uid=${uid}".apiChatRead
        getViewModel().requestRepository(read_uid, StatusData::class.java) {
            if(null != it){
                lifecycleScope.launch {
                    onReadAcknowledged(this@ChatViewActivity)
                }

            }
        }
    }

    private fun requestRead(chat_text_id: String) {
        "&to_uid=${uid}&text_id=$chat_text_id".apiChatRead.let {
            getViewModel().requestRepository(it, StatusData::class.java, requestReadResultCallback)
        }
    }

    private fun showMessage(messages: List<ChatMessageData>, isAddFirstIndex: Boolean, isFirstInit: Boolean = false) {
        if (messages.isEmpty()) {
            return
        }
        // A negative chat state drops every incoming batch, so nothing is added and no gift data
        // is requested.
        if ((chatData?.state ?: 0) < 0) {
            return
        }
        val resultList = ArrayList<ChatMessageData>()
        val resultGift = ArrayList<ChatMessageData>()
        for (message in messages) {
            when {
                // Typing notices are never added to the list; every other type is.
                message.data.type != "typing" -> {
                    resultList.add(message)
                }
                else -> {

                }
            }
            when (message.data.type) {
                "gift_msg" -> {
                    // Only gift messages with state 1 have their gift details fetched.
                    if (message.state == 1) {
                        resultGift.add(message)
                    }
                }
                else -> {

                }
            }
        }
        adapter?.addAll(resultList, isAddFirstIndex, isFirstInit)
        if (resultGift.isNotEmpty()) {
            val text_ids = resultGift.map {
                it.chat_text_id
            }
            // Joins ids as "1,2,3"; an empty result would be skipped by requestGiftList.
            val ids = TextUtils.join(",", text_ids)
            requestGiftList(ids)
        }
        scrollToBottomPosition()
    }


    /**
     * 请求礼物数据
     * @param ids:1,2,3，4
     */
    private fun requestGiftList(ids: String?) {
        if (ids.isNullOrEmpty()) return
        val url = "msg_gift_data&chat_text_ids=$ids".apiUserInfo
        getViewModel().requestRepository(url, ChatGiftMessageListData::class.java) {
            it?.msg_gift_data?.let { it1 ->
                updateChatGiftArray(it1)
            }
        }
    }


    /**
     * 发送自定义文本消息
     */
     fun sendCustomTextMessage(
        text: String,
        giftId: String?,
        giftNumber: Int,
        is_like: Boolean = false
    ) {
        // A uid of 0 means the peer is unknown, so nothing is shown or sent and a network-error
        // toast appears instead.
        if (uid == 0L) {
            toast(resources.getString(R.string.no_network_tips))
            return
        }
        // The text is inserted into the query as it is, without encoding.
        var url = "&to_uid=${uid}&content=${text}"
        if (!TextUtils.isEmpty(giftId)) {
            // Gift fields are added only when giftId is non-empty, and is_like is sent as "1" or
            // "0".
            url = url + "&gift_id=${giftId}&number=${giftNumber}&is_like=${
                if (is_like) {
                    "1"
                } else {
                    "0"
                }
            }"
        }
        url = url.apiMsgText
        val chatTextMessage: ChatMessageData?

        if (!TextUtils.isEmpty(giftId)) {
            chatTextMessage = NIMManger.sendChatTextMessage("gift_msg", uid, text)
            updateNewMessage(chatTextMessage)
        }else{
            chatTextMessage = NIMManger.sendChatTextMessage("text", uid, text)
            updateNewMessage(chatTextMessage)
        }

        getViewModel().requestRepository(url, ChatSendSuccessData::class.java, sendCustomTextMessageResult(chatTextMessage, giftId, this))
    }

    /**
     * 发送自定义语音消息
     */
    private fun sendCustomAudioMessage(aliVoice: AliVoice) {
        if (uid == 0L) {
            toast(resources.getString(R.string.no_network_tips))
            return
        }
        val url = "&to_uid=${uid}&url=${aliVoice.path}&length=${aliVoice.duration}"
        url.apiUserSendAudio.let {
            val chatAudioMessage = NIMManger.sendChatAudioMessage(uid, aliVoice.duration)
            // The message is shown locally before the upload request returns.
            updateNewMessage(chatAudioMessage)
            getViewModel().requestRepository(it, ChatSendSuccessData::class.java, sendCustomAudioMessageResult(chatAudioMessage, this))
        }
    }

    private fun sendCustomPictureMessage(path: String) {
        if (uid == 0L) {
            toast(resources.getString(R.string.no_network_tips))
            return
        }
        val url = "&to_uid=${uid}&url=${path}"
        url.apiUserSendPic.let {
            val chatPictureMessage = NIMManger.sendChatPictureMessage(uid)
            updateNewMessage(chatPictureMessage)
            getViewModel().requestRepository(it, ChatSendSuccessData::class.java, sendCustomPictureMessageResult(chatPictureMessage, this))
        }
    }

    /**
     * 发送正在输入中
     */
     fun sendingMessage() {
        // Content is left empty on purpose; receivers filter out "typing" messages in showMessage.
        val apiUserSend = "&to_uid=${uid}&type=typing&content=".apiUserSend
        getViewModel().requestRepository(apiUserSend, ChatSendSuccessData::class.java, sendingMessageResult)
    }

    /**
     * Unlike showMessage, this collects every gift message in the adapter whatever its state, so
     * all of their gift data is fetched again.
     */
    private fun updateGift() {
        val resultGift = ArrayList<ChatMessageData>()
        val adapter = adapter ?: return
        for (message in adapter.mDatas) {
            when (message.data.type) {
                "gift_msg" -> {
                    resultGift.add(message)
                }
                else -> {

                }
            }
        }

        if (resultGift.isNotEmpty()) {
            val text_ids = resultGift.map {
                it.chat_text_id
            }
            val ids = TextUtils.join(",", text_ids)
            requestGiftList(ids)
        }
    }

}
