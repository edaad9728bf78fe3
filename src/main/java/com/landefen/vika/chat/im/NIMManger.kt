/*
 * Routes incoming instant-message JSON payloads to handlers, and builds the local records used
 * when sending messages. parseObject reads the top-level "type", and for "text" also the nested
 * data_type, then dispatches. Chat messages are rebuilt as ChatMessageData, written to the message
 * table and the chat list through saveChat, and announced over EventBusUtils. Call, game, broker,
 * log and room-invite types go to other helpers. On the sending side, a sendChat*Message call
 * creates a record with state 3, and the matching success or fail call later changes that same
 * record to state 1 or 2.
 */
package com.landefen.vika.chat.im

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.landefen.middleware.INIMManger
import com.landefen.middleware.OnClickConfirmListener
import com.landefen.utils.AppUtils
import com.landefen.utils.EventBusUtils
import com.landefen.utils.FileUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.UploadManager
import com.landefen.utils.model.ChatListData
import com.landefen.utils.model.ChatMessageData
import com.landefen.utils.model.ChatSendSuccessData
import com.landefen.vika.R
import com.landefen.vika.chat.im.model.NoticeText
import com.landefen.vika.chat.im.ui.ChatViewActivity
import com.landefen.vika.chat.im.utils.PushUtils
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.model.JoinBrokerData
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.room.Helper.MsgHelper
import com.landefen.vika.chat.db.mapper.ChatListEntityToModel
import com.landefen.vika.chat.db.mapper.ChatMessageModelToChatListEntity
import com.landefen.vika.chat.db.mapper.ChatMessageModelToEntity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * A Kotlin object, so one instance is shared app-wide. It declares no fields, so each member works
 * only from its arguments and global helpers.
 */
object NIMManger : INIMManger {
    /**
     * Has an empty body, so calling it has no effect.
     */
    override fun init(context: Context) {

    }

    /**
     * Opens the conversation screen for uid, passing the partner's details and the raw chatJson as
     * extras. A null context makes the call a no-op.
     */
    override fun startActivity(context: Context?, uid: Long, nickname: String?, avatar: String?, chatJson: String?) {
        context ?: return
        val intent = Intent(context, ChatViewActivity::class.java)
        intent.putExtra("uid", uid)
        intent.putExtra("nickname", nickname)
        intent.putExtra("avatar", avatar)
        intent.putExtra("chatJson", chatJson)
        context.startActivity(intent)
    }

    /**
     * Opens the same screen as startActivity, but sends no chatJson and sets a boolean "text"
     * extra to true instead.
     */
    override fun startGiftActivity(context: Context?, uid: Long, nickname: String?, avatar: String?) {
        context ?: return

        val intent = Intent(context, ChatViewActivity::class.java)
        intent.putExtra("uid", uid)
        intent.putExtra("nickname", nickname)
        intent.putExtra("avatar", avatar)
        intent.putExtra("text", true)

        context.startActivity(intent)
    }

    /**
     * Everything sits inside runCatching, so malformed JSON, a missing key (getString and
     * getJSONObject throw) or an exception in a handler is swallowed and the payload is dropped.
     * runCatching is inline, so the bare returns leave parseObject itself. Unknown type or
     * data_type values match no branch and do nothing.
     */
    fun parseObject(jsonString: String?) {
        jsonString ?: return

        runCatching {
            var json = JSONObject(jsonString)
            if (!json.has("type")) {
                return
            }

            when (json.getString("type") ?: return) {
                "text" -> {
                    // For "text" envelopes the concrete kind is in data.data_type. For example,
                    // {"type":"text","data":{"data_type":"audio",...}} goes to acceptAudioMessage.
                    when (json.getJSONObject("data").getString("data_type")) {
                        "text" -> acceptTextMessage(json)
                        "picture" -> acceptPictureMessage(json)
                        "audio" -> acceptAudioMessage(json)
                        "gift_msg" -> acceptGiftMessage(json)
                        "custom" -> acceptCustomMessage(json)
                    }
                }
                "tip" -> acceptTipMessage(json)
                "typing" -> acceptTypingMessage(json)
                "chat_start" -> AvChatViewController.get().onNewMessageByChatStart(json)
                "chat_to" -> AvChatViewController.get().onNewMessageByChatTo(json)
                "chat_end" -> EventBusUtils.onNewMessageByChatEnd(json)
                "chat_cancel" -> EventBusUtils.onNewMessageByChatCancel(json)
                "chat_refuse" -> EventBusUtils.onNewMessageByChatRefuse(json)
                "upload_log" -> sendLog()
                "plus_bean" -> EventBusUtils.plusBeanSuccess()
                "broker_join_apply" -> {
                    val dataJson = json.getJSONObject("data")
                    handleBrokerJoinApply(dataJson)
                }
                "broker_sign_apply" -> {
                    val dataJson = json.getJSONObject("data")
                    handleBrokerSignApply(dataJson)
                }
                "sud_game_create" -> {
                    val dataJson = json.getJSONObject("data")
                    val gameId = dataJson.getString("game_id")
                    // game_id arrives as a string and is converted with toLong. A non-numeric
                    // value throws NumberFormatException, which the outer runCatching catches, so
                    // the game is not started.
                    MsgHelper.handleStartSudGame(gameId.toLong(), dataJson.getString("room_id"))
                }
                "sud_match_success" -> {
                    val dataJson = json.getJSONObject("data")
                    val gameId = dataJson.getString("game_id")
                    val batch_id = dataJson.getString("batch_id")
                    // Here game_id is passed on as a string, unlike in the sud_game_create branch.
                    MsgHelper.handlePrepareSudGame(gameId, batch_id)
                }
                "room_apply" -> {
                    val dataJson = json.getJSONObject("data")
                    val roomId = dataJson.getString("room_id")
                    // The room is entered only if the user confirms the invite dialog.
                    inviteEnterRoom(roomId)
                }
            }
        }
    }

    /**
     * Converts the data object back to text and maps it onto JoinBrokerData with Gson. A parse
     * failure or an exception from RoomHelper is swallowed here.
     */
    private fun handleBrokerJoinApply(data: JSONObject) {
        runCatching {
            val joinBrokerData = Gson().fromJson(data.toString(), JoinBrokerData::class.java)
            // Destructuring is positional, so this relies on the component order of
            // JoinBrokerData (intro, day, apply_time, timeout, to_user). The second component
            // is unused here.
            val (brokerFlag, _, brokerId, roomMemberId, target) = joinBrokerData
            // uid is null when the payload has no to_user object.
            RoomHelper.clickBrokerApplyJoin(
                intro = brokerFlag,
                apply_time = brokerId,
                timeout = roomMemberId,
                uid = target?.uid
            )
        }
    }

    private fun handleBrokerSignApply(data: JSONObject) {
        runCatching {
            val joinBrokerData = Gson().fromJson(data.toString(), JoinBrokerData::class.java)
            // Uses the same positional destructuring as the join handler, but here all five
            // components are used and the second one is passed as day.
            val (signId, actionType, brokerId, roomMemberId, target) = joinBrokerData
            RoomHelper.clickBrokerSignApply(
                intro = signId,
                day = actionType,
                apply_time = brokerId,
                timeout = roomMemberId,
                uid = target?.uid
            )
        }
    }

    /**
     * Shows the invite on whatever activity is in front. If there is none, or it is finishing, the
     * method returns and the invite is lost without notice.
     */
    private fun inviteEnterRoom(roomId: String) {
        val currentActivity = MyApplication.instance.mCurrentActivity
        currentActivity ?: return
        if (currentActivity.isFinishing) return
        val confirmDialog = ConfirmDialog()
        val bundle = Bundle()
        // The room id is stored under the key "uid" in the dialog arguments.
        bundle.putString("uid", roomId)
        bundle.putString("title", currentActivity.resources.getString(R.string.invite_enter_room))
        bundle.putBoolean("time", true)
        confirmDialog.arguments = bundle
        confirmDialog.show(currentActivity.supportFragmentManager, "ConfirmDialog")

        // The listener captures currentActivity and roomId, so confirming enters this room from
        // the activity that showed the dialog.
        confirmDialog.setOnClickConfirmListener(object : OnClickConfirmListener {
            override fun onclick() {
                RoomHelper.enterRoom(currentActivity, roomId)
            }
        })
    }

    /**
     * Zips the logs and uploads the archive. The zip is deleted only when the callback gets a
     * non-null result, so a null result leaves the archive on disk.
     */
    private fun sendLog() {
        val path = FileUtils.zipLog()
        UploadManager.startUploadZip(path) {
            it?.let {
                FileUtils.deleteLogZip()
            }
        }
    }

    /**
     * Builds an outgoing text record with empty ids, the device time and state 3. uid holds the
     * partner id, as in the receive handlers, and the sender id comes from MMKVUtils.
     * sendChatTextMessageSuccess or sendChatMessageFail later fills in the ids.
     */
    override fun sendChatTextMessage(type: String, toUid: Long, content: String): ChatMessageData {
        return ChatMessageData(
            "",
            "",
            toUid,
            MMKVUtils.getUid(),
            toUid,
            System.currentTimeMillis(),
            3,
            ChatMessageData.ChatMessageItemData(
                content = content,
                type = type,
                url = null,
                duration = null,
                filename = null,
                gift = null
            )
        )
    }

    /**
     * Changes and returns the same instance. The server's created_at_ms replaces the local
     * timestamp, so the record's time follows the server.
     */
    override fun sendChatTextMessageSuccess(message: ChatMessageData, data: ChatSendSuccessData): ChatMessageData {
        message.state = 1
        message.time = data.msg.created_at_ms
        message.msg_id = data.msg.msg_id
        message.chat_text_id = data.msg.chat_text_id
        return message
    }

    /**
     * Marks the record failed. One random MD5 string is assigned to both ids, so the failed record
     * no longer carries the empty ids it was created with.
     */
    override fun sendChatMessageFail(message: ChatMessageData): ChatMessageData {
        message.state = 2
        val id = AppUtils.getRandomMd5String()
        message.msg_id = id
        message.chat_text_id = id
        return message
    }

    /**
     * Gson maps the whole envelope, not just data, onto ChatMessageData. The message is stored
     * only when a MainActivity instance is found, because saveChat needs its lifecycleScope and
     * view models; otherwise the message is dropped.
     */
    private fun acceptTextMessage(json: JSONObject) {
        runCatching {
            var data = Gson().fromJson(json.toString(), ChatMessageData::class.java)

            val mainActivity = AppHelper.getActivity("MainActivity")
            if (mainActivity is MainActivity) {
                val nickname = json.getString("nickname")
                val avatar = json.getString("avatar")
                // Picks the conversation partner. If the local uid is 100, uid=100/toUid=200 gives
                // 200, and uid=200/toUid=100 also gives 200.
                val uid = if (data.uid == MMKVUtils.getUid()) data.toUid else data.uid

                data = ChatMessageData(
                    data.msg_id,
                    data.chat_text_id,
                    uid,
                    data.uid,
                    data.toUid,
                    data.time,
                    1,
                    ChatMessageData.ChatMessageItemData(
                        content = if (json.getJSONObject("data").has("custom")) {
                            // When data has a "custom" key, the whole data object is passed to
                            // NoticeText as JSON text, and the shown content is its replaceText.
                            val content = json.getJSONObject("data").toString()
                            NoticeText(content).replaceText
                        } else {
                            data.data.content
                        },
                        type = "text",
                        url = null,
                        duration = null,
                        filename = null,
                        gift = null
                    )
                )

                saveChat(mainActivity, data, uid, nickname, avatar)

                // saveChat only launches a coroutine, so this refresh runs before the database
                // writes finish.
                EventBusUtils.updateChatGiftUnread()
            }
        }
    }

    /**
     * Follows the same flow as acceptTextMessage, but the record type is "gift_msg" and the gift
     * parsed from the payload is kept.
     */
    private fun acceptGiftMessage(json: JSONObject) {
        runCatching {
            var data = Gson().fromJson(json.toString(), ChatMessageData::class.java)

            val mainActivity = AppHelper.getActivity("MainActivity")
            if (mainActivity is MainActivity) {
                val nickname = json.getString("nickname")
                val avatar = json.getString("avatar")
                val uid = if (data.uid == MMKVUtils.getUid()) data.toUid else data.uid

                data = ChatMessageData(
                    data.msg_id,
                    data.chat_text_id,
                    uid,
                    data.uid,
                    data.toUid,
                    data.time,
                    1,
                    ChatMessageData.ChatMessageItemData(
                        content = if (json.getJSONObject("data").has("custom")) {
                            val content = json.getJSONObject("data").toString()
                            NoticeText(content).replaceText
                        } else {
                            data.data.content
                        },
                        type = "gift_msg",
                        url = null,
                        duration = null,
                        filename = null,
                        gift = data.data.gift
                    )
                )

                saveChat(mainActivity, data, uid, nickname, avatar)

                EventBusUtils.updateChatGiftUnread()
            }
        }
    }

    /**
     * Besides the fields every success method sets, this copies the gift object returned by the
     * server.
     */
    override fun sendChatGiftMessageSuccess(message: ChatMessageData, data: ChatSendSuccessData): ChatMessageData {
        message.state = 1
        message.time = data.msg.created_at_ms
        message.msg_id = data.msg.msg_id
        message.chat_text_id = data.msg.chat_text_id
        message.data.gift = data.msg.data.gift
        return message
    }

    /**
     * duration comes from the caller. url stays null until sendChatAudioMessageSuccess copies it
     * from the server response.
     */
    override fun sendChatAudioMessage(toUid: Long, duration: Long): ChatMessageData {
        return ChatMessageData(
            "",
            "",
            toUid,
            MMKVUtils.getUid(),
            toUid,
            System.currentTimeMillis(),
            3,
            ChatMessageData.ChatMessageItemData(
                content = null,
                type = "audio",
                url = null,
                duration = duration,
                filename = null,
                gift = null
            )
        )
    }

    /**
     * Copies the server-side url into the record, on top of the shared id and time updates.
     */
    override fun sendChatAudioMessageSuccess(message: ChatMessageData, data: ChatSendSuccessData): ChatMessageData {
        message.state = 1
        message.time = data.msg.created_at_ms
        message.msg_id = data.msg.msg_id
        message.chat_text_id = data.msg.chat_text_id
        message.data.url = data.msg.data.url
        return message
    }

    /**
     * Unlike the text and gift handlers, this does not refresh the unread gift counter after
     * saving.
     */
    private fun acceptAudioMessage(json: JSONObject) {
        runCatching {
            val data = Gson().fromJson(json.toString(), ChatMessageData::class.java)

            val mainActivity = AppHelper.getActivity("MainActivity")
            if (mainActivity is MainActivity) {
                val nickname = json.getString("nickname")
                val avatar = json.getString("avatar")
                val uid = if (data.uid == MMKVUtils.getUid()) data.toUid else data.uid

                val result = ChatMessageData(
                    data.msg_id,
                    data.chat_text_id,
                    uid,
                    data.uid,
                    data.toUid,
                    data.time,
                    1,
                    ChatMessageData.ChatMessageItemData(
                        content = null,
                        type = "audio",
                        url = data.data.url,
                        duration = data.data.duration,
                        filename = null,
                        gift = null
                    )
                )

                saveChat(mainActivity, result, uid, nickname, avatar)
            }
        }
    }

    /**
     * The filename stays null until sendChatPictureMessageSuccess copies it from the server
     * response.
     */
    override fun sendChatPictureMessage(toUid: Long): ChatMessageData {
        return ChatMessageData(
            "",
            "",
            toUid,
            MMKVUtils.getUid(),
            toUid,
            System.currentTimeMillis(),
            3,
            ChatMessageData.ChatMessageItemData(
                content = null,
                type = "picture",
                url = null,
                duration = null,
                filename = null,
                gift = null
            )
        )
    }

    /**
     * Copies the server-side filename into the record.
     */
    override fun sendChatPictureMessageSuccess(message: ChatMessageData, data: ChatSendSuccessData): ChatMessageData {
        message.state = 1
        message.time = data.msg.created_at_ms
        message.msg_id = data.msg.msg_id
        message.chat_text_id = data.msg.chat_text_id
        message.data.filename = data.msg.data.filename
        return message
    }

    private fun acceptPictureMessage(json: JSONObject) {
        runCatching {
            val data = Gson().fromJson(json.toString(), ChatMessageData::class.java)

            val mainActivity = AppHelper.getActivity("MainActivity")
            if (mainActivity is MainActivity) {
                val nickname = json.getString("nickname")
                val avatar = json.getString("avatar")
                val uid = if (data.uid == MMKVUtils.getUid()) data.toUid else data.uid

                // The third argument recomputes the same partner id that is already held in uid.
                val result = ChatMessageData(
                    data.msg_id,
                    data.chat_text_id,
                    if (data.uid == MMKVUtils.getUid()) data.toUid else data.uid,
                    data.uid,
                    data.toUid,
                    data.time,
                    1,
                    ChatMessageData.ChatMessageItemData(
                        content = null,
                        type = "picture",
                        url = null,
                        duration = null,
                        filename = data.data.filename,
                        gift = null
                    )
                )

                saveChat(mainActivity, result, uid, nickname, avatar)
            }
        }
    }

    /**
     * nickname falls back when the payload has none. A partner uid of 0 gets a fixed system label,
     * and any other uid gets an empty string. The avatar is always passed as empty.
     */
    private fun acceptCustomMessage(json: JSONObject) {
        runCatching {
            val data = Gson().fromJson(json.toString(), ChatMessageData::class.java)

            val mainActivity = AppHelper.getActivity("MainActivity")
            if (mainActivity is MainActivity) {
                val uid = if (data.uid == MMKVUtils.getUid()) data.toUid else data.uid
                val nickname =
                    if (json.has("nickname")) json.getString("nickname") else if (uid == 0L) "系统消息" else ""

                val result = ChatMessageData(
                    data.msg_id,
                    data.chat_text_id,
                    if (data.uid == MMKVUtils.getUid()) data.toUid else data.uid,
                    data.uid,
                    data.toUid,
                    data.time,
                    1,
                    ChatMessageData.ChatMessageItemData(
                        content = json.getJSONObject("data").toString(),
                        type = "custom",
                        url = null,
                        duration = null,
                        filename = null,
                        gift = null
                    )
                )

                saveChat(mainActivity, result, uid, nickname, "")
            }
        }
    }

    /**
     * Tips are neither stored nor gated on MainActivity. They are only posted through
     * updateChatStart.
     */
    private fun acceptTipMessage(json: JSONObject) {
        runCatching {
            val data = Gson().fromJson(json.toString(), ChatMessageData::class.java)
            val result = ChatMessageData(
                data.msg_id,
                data.chat_text_id,
                if (data.uid == MMKVUtils.getUid()) data.toUid else data.uid,
                data.uid,
                data.toUid,
                data.time,
                1,
                ChatMessageData.ChatMessageItemData(
                    content = null,
                    type = "tip",
                    url = null,
                    duration = null,
                    filename = null,
                    gift = null
                )
            )
            EventBusUtils.updateChatStart(result)
        }
    }

    /**
     * Only the sender uid is kept, as the partner id. Ids are empty and time is 0, so the record
     * acts as a transient event and is never saved.
     */
    private fun acceptTypingMessage(json: JSONObject) {
        runCatching {
            val data = Gson().fromJson(json.toString(), ChatMessageData::class.java)
            val result = ChatMessageData(
                "",
                "",
                data.uid,
                0,
                0,
                0,
                1,
                ChatMessageData.ChatMessageItemData(
                    content = null,
                    type = "typing",
                    url = null,
                    duration = null,
                    filename = null,
                    gift = null
                )
            )
            EventBusUtils.updateChatStart(result)
        }
    }

    /**
     * Stores a received message and updates its conversation entry, then notifies the UI and shows
     * a push notification.
     */
    private fun saveChat(
        mainActivity: MainActivity,
        data: ChatMessageData,
        uid: Long,
        nickname: String,
        avatar: String
    ) {

        // Runs on MainActivity's lifecycleScope, so the work stops if that activity is destroyed.
        // Each async is awaited before the next step starts, which gives a fixed order: insert the
        // message, read the previous list entry, then write the updated entry.
        mainActivity.lifecycleScope.launch {
            async(Dispatchers.IO) {
                mainActivity.chatViewModel.insertMessage(ChatMessageModelToEntity().map(data))
            }.await()

            // Stays null when the partner has no chat-list entry yet, for example on the first
            // message from that uid.
            var message: ChatListData? = null
            async(Dispatchers.IO) {
                mainActivity.chatListViewModel.getMessageByUid(uid)?.let {
                    message = ChatListEntityToModel().map(it)
                }
            }.await()

            val currentActivity = MyApplication.instance.mCurrentActivity
            // isSelect is true only while the user is viewing this exact conversation. It is
            // passed into the new list entry and suppresses the unread marker.
            val isSelect =
                currentActivity is ChatViewActivity && uid == currentActivity.uid

            async(Dispatchers.IO) {
                val messageItem =
                    ChatMessageModelToChatListEntity(
                        uid,
                        avatar,
                        nickname,
                        message,
                        isSelect
                    ).map(data)
                mainActivity.chatListViewModel.insertMessage(
                    messageItem
                )
                // message is replaced with the model of the entry just written, so updateChatList
                // receives the updated row rather than the old one.
                message = ChatListEntityToModel().map(messageItem)
            }.await()

            EventBusUtils.updateChatStart(data)
            EventBusUtils.updateChatList(message)

            if (!isSelect) {
                // The unread marker receives the sender id data.uid, not the derived partner uid.
                EventBusUtils.updateChatRed(hasUnread = true, isSingleMsg = true, uid = data.uid)
            }

            // The notification is requested whether or not the conversation is open.
            PushUtils.showNotification(data, nickname, avatar)
        }
    }

    /**
     * Returns content unchanged for "text" and for unmatched types, so the result can be null.
     * "custom" content is decoded through NoticeText, with an empty-string fallback. Audio, gift
     * and picture messages map to fixed bracketed labels.
     */
    fun getMessageSummary(message: ChatMessageData) =
        when (message.data.type) {
            "text" -> message.data.content

            "custom" -> {
                NoticeText(message.data.content).replaceText ?: ""
            }

            "audio" -> "[语音]"

            "gift_msg" -> "[礼物]"

            "picture" -> "[图片]"

            else -> message.data.content
        }

    /**
     * A non-empty draft takes priority over the message type. A draft "hi" gives the bracketed
     * draft label followed by "hi". Otherwise the result follows the ChatMessageData overload,
     * except that null content becomes "".
     */
    override fun getMessageSummary(message: ChatListData) =
        if (!TextUtils.isEmpty(message.data.draft)) {
            "[草稿]" + message.data.draft
        } else {
            when (message.data.type) {
                "text" -> message.data.content.orEmpty()

                "custom" -> {
                    NoticeText(message.data.content).replaceText ?: ""
                }

                "audio" -> "[语音]"

                "gift_msg" -> "[礼物]"

                "picture" -> "[图片]"

                else -> message.data.content.orEmpty()
            }
        }
}
