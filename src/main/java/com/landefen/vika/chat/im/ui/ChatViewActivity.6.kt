package com.landefen.vika.chat.im.ui

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.landefen.middleware.StatusData
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.UploadManager
import com.landefen.utils.ext.toast
import com.landefen.utils.model.ChatListData
import com.landefen.utils.model.ChatMessageData
import com.landefen.utils.model.ChatSendSuccessData
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.customview.PopMenuView
import com.landefen.vika.chat.db.model.ChatGiftMessageListData
import com.landefen.vika.chat.im.adapters.ChatViewAdapter
import com.landefen.vika.chat.model.AliVoice
import com.landefen.vika.chat.model.ChatViewData
import com.landefen.vika.chat.model.ChatViewMenuData
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.me.ContactUsActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.ActivityViewChatBinding
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatViewActivity : BaseActivity() {

    companion object

    lateinit var binding: ActivityViewChatBinding
    var uid: Long = 0
    private var isLoadingMore: Boolean = false
    private var isBottom: Boolean = true
    private var isLike: Boolean = false
    private var chatData: ChatViewData? = null
    private var adapter: ChatViewAdapter? = null

    private var deferred: Job? = null

    internal fun updateChatList() {
        lifecycleScope.launch {
            var json: ChatListData? = null
            // The fetch runs on the IO dispatcher and is awaited, so json is filled in before the
            // comparison below runs on the main thread.
            async(Dispatchers.IO) {
                json = updateChatListJob()
            }.await()

            chatData?.let { data ->
                adapter?.run {
                    // Reads the last item without checking for an empty list. With no messages,
                    // itemCount - 1 is -1 and the lookup throws, which ends this coroutine.
                    val end = mDatas[itemCount - 1]
                    // If the server's update time equals the newest local message time, the list
                    // is already current, so the insert job and the event are skipped.
                    if (json != null && json!!.updateTime == end.time) {
                        return@launch
                    }

                    // The insert also runs on IO and is awaited, so the update event is posted
                    // only after the insert job has returned.
                    async(Dispatchers.IO) {
                        updateChatListInsertJob(data, json, end)
                    }.await()

                    EventBusUtils.updateChatList(json)
                }
            }
        }
    }

    private fun sendChatSound(chatData: ChatViewData, duration: Long, path: String, l: (AliVoice) -> Unit) {
        // Runs in the upload callback. An empty or null result hides the loading pop-up and shows
        // an error. Otherwise only the first uploaded path is used.
        UploadManager.startUploadToAliOss("msg_audio", path, "mp3") { images ->
            if (images.isNullOrEmpty()) {
                PopLoading.getInstance().hide(this)
                toast(this, resources.getString(R.string.toast_upload_fail))
            } else {
                val voice = AliVoice()
                voice.toNickname = chatData.nickname
                voice.toAvatar = chatData.avatar
                voice.duration = duration
                voice.path = images[0].path
                // A missing partner uid becomes 0.
                voice.uid = chatData.uid ?: 0
                l.invoke(voice)
            }
        }
    }

    private fun requestMenu(uid: Long) {
        val apiPath = ApiUtils.getApiUserInfo("is_fav|is_black&uid=$uid")
        getViewModel().requestRepository(apiPath, ChatViewMenuData::class.java, { data ->
            if (data != null) {
                PopMenuView.getInstance()
                    .addMenu(resources.getString(R.string.view_data)) {
                        val intent = Intent(this, HomepageActivity::class.java)
                        intent.putExtra("uid", uid)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                    .addMenu(
                        if (data.is_fav == 0) {
                            resources.getString(R.string.fav_add)
                        } else {
                            resources.getString(R.string.fav_delete)
                        }
                    ) {
                        requestFav(uid, data.is_fav)
                    }
                    .addMenu(
                        if (data.is_black == 0) {
                            resources.getString(R.string.blacklist_add)
                        } else {
                            resources.getString(R.string.blacklist_delete)
                        }
                    ) {
                        requestBlack(uid, data.is_black)
                    }
                    .addMenu(resources.getString(R.string.clear_message)) {
                        requestClearMessage(uid)
                    }
                    .addMenu(resources.getString(R.string.report)) {
                        ContactUsActivity.startIntent(this, "msg", uid, true)
                    }
                    .addCancelMenu(this)
                    .show(this)
            }
        })
    }

    private fun requestFav(uid: Long, isFav: Int) {
        val suffix = "&to_uid=$uid"
        // An isFav value of 0 selects create, and any other value selects delete. This matches the
        // menu label.
        val apiPath = if (isFav == 0) {
            ApiUtils.getApiUserFavCreate(suffix)
        } else {
            ApiUtils.getApiUserFavDelete(suffix)
        }
        getViewModel().requestRepository(
            apiPath,
            StatusData::class.java,
            requestFavCallback(isFav, this, uid)
        )
    }

    private fun requestBlack(uid: Long, isBlack: Int) {
        val suffix = "&uid=$uid"
        // The blacklist works the same way: 0 means add, and non-zero means remove. The success
        // toast text follows the same value.
        val apiPath = if (isBlack == 0) {
            ApiUtils.getApiUserBlacklistCreate(suffix)
        } else {
            ApiUtils.getApiUserBlacklistDelete(suffix)
        }
        getViewModel().requestRepository(apiPath, StatusData::class.java, { data ->
            if (data != null) {
                toast(this, if (isBlack == 0) resources.getString(R.string.toast_blacklist_add_success) else resources.getString(R.string.toast_blacklist_remove_success))

            }
        })
    }

    private fun requestClearMessage(uid: Long) {
        val suffix = "&to_uid=$uid"
        val apiPath = ApiUtils.getApiChatDelAllText(suffix)
        // Local messages are deleted only after the server returns a non-null status.
        getViewModel().requestRepository(apiPath, StatusData::class.java, { data ->
            if (data != null) {
                deleteAllMessage()
            }
        })
    }

    internal fun updateChatArray(list: MutableList<ChatMessageData>, isAddFirstIndex: Boolean, isFirstInit: Boolean = false) {
        // Clears the paging flag first, so another load can start even when the list is empty.
        isLoadingMore = false
        if (list.isNotEmpty()) {
            showMessage(list, isAddFirstIndex, isFirstInit)
        }

        // Scrolls and refreshes the chat list even when no messages arrived.
        scrollToBottomPosition()
        updateChatList()
    }

    private fun updateChatGiftArray(list: MutableList<ChatGiftMessageListData.ChatGiftMessageData>) {
        adapter?.run {
            list.forEach { result ->
                for (messageData in mDatas) {
                    // Every message whose id matches is updated, not only the first. Messages
                    // whose gift is null are left unchanged.
                    if (TextUtils.equals(messageData.chat_text_id, result.chat_text_id)) {
                        if (messageData.data.gift != null) {
                            messageData.data.gift!!.text = result.text
                            messageData.data.gift!!.state = result.state
                        }
                    }
                }
            }

            // One full refresh after all edits, instead of one per matching row.
            notifyDataSetChanged()
        }
    }

    internal fun updateChatGiftEffect(list: MutableList<ChatSendSuccessData.GiftArrData>) {
        binding.giftEffectView.showGift(list)
        binding.chatInput.hideAll()
    }

    internal fun updateChatEnd(message: ChatMessageData) {
        // With no adapter or no items there is nothing to match against, so the list is only
        // refreshed and scrolled.
        if (adapter == null || adapter!!.mDatas.size == 0) {
            adapter?.notifyDataSetChanged()
            scrollToBottomPosition()
            return
        }

        // Scans from the newest message backwards, because an update usually concerns a recent
        // message. The loop stops at the first match.
        for (i in adapter!!.mDatas.size downTo 1) {
            if (message.chat_text_id == adapter!!.mDatas[i - 1].chat_text_id) {
                // A gift message after a like redraws the whole list instead of one row, and
                // clears isLike so that only the first such update does this.
                if (isLike && message.data.type == "gift_msg") {
                    adapter!!.notifyDataSetChanged()
                    isLike = false
                } else {
                    adapter!!.notifyItemChanged(i - 1)
                }

                scrollToBottomPosition()
                return
            }
        }

        // No message with that id was found, so the whole list is redrawn.
        adapter?.notifyDataSetChanged()
        scrollToBottomPosition()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HashMap<String, Any>?) {
        if (event == null) {
            return
        }

        // Any exception while handling an event is printed and swallowed, so one bad event cannot
        // crash the main-thread subscriber.
        try {
            when (event["type"]) {
                "update_chat" -> {
                    val data = event["chat"]
                    if (data is ChatMessageData) {
                        updateNewMessage(data)
                    }
                }
                "update_chat_select_gift" -> {
                    val urlLocal = event["url"]
                    val typeId = event["gift_id"]
                    val number = event["number"]
                    // The gift picker is updated only when all three values have the expected
                    // types. Otherwise the event is dropped.
                    if (urlLocal is String && typeId is String && number is Int) {
                        binding.chatInput.updateGift(urlLocal, typeId, number)
                    }
                }
                "start_record" -> {
                    startSendVoice()
                }
                "cancel_record" -> {
                    cancelSendVoice()
                }
                "end_record" -> {
                    endSendVoice()
                }
                "chat_must_scroll_to_bottom" -> {
                    // Forces bottom-tracking back on before scrolling. The plain scroll event
                    // below leaves isBottom as it is.
                    isBottom = true
                    scrollToBottomPosition()
                }
                "chat_scroll_to_bottom" -> {
                    scrollToBottomPosition()
                }
                "update_chat_gift_unread" -> {
                    updateGift()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateNewMessage(message: ChatMessageData) {
        // Only events from the conversation's partner (uid) are handled. Events from anyone else
        // are ignored.
        if (message.msg_uid != null && message.msg_uid == uid) {
            if (message.data.type == "typing") {
                // Show the typing hint, then restore the nickname after three seconds
                binding.nickname.text = resources.getString(R.string.chat_typing)
                // The job is kept in deferred. Each new typing event starts another job, so
                // several resets can be pending at once, and each one restores the nickname.
                deferred = getViewModel().viewModelScope.async {
                    delay(3000L)
                    chatData?.run {
                        binding.nickname.text = this.nickname
                    }
                }
            } else {
                adapter?.run {
                    // Skips a message that is already in the list, so the same event arriving
                    // twice adds it only once.
                    if (!mDatas.contains(message)) {
                        addNew(message)
                        if (message.data.type == "gift_msg") {
                            requestGiftList(message.chat_text_id)
                        }

                        scrollToBottomPosition()

                        // A read receipt is requested only for tip messages that did not come from
                        // the current user.
                        if (message.data.type == "tip" && message.uid != MMKVUtils.uid) {
                            requestRead(message.chat_text_id)
                        }
                    }
                }
            }
        }
    }
}
