/*
 * Shows the room's public chat and its bottom button bar, and keeps both in step with
 * RoomManager's room state. While attached, the view subscribes to EventBus and rebuilds from the
 * room state on each attach or "init_room" event. "add_room_msg" events then feed single lines
 * into ChatMsgListAdapter. isBottom and unreadCount together decide whether a new line scrolls the
 * list or raises the unread badge, and every path back to the bottom clears both. Clicks go to
 * RoomHelper or open room dialogs, and all of them need the view's context to be an activity.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.modules.chatroom.adapter.ChatMsgListAdapter
import com.landefen.vika.chat.modules.chatroom.fragment.RoomCommunicateFragment
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMoreFragmentDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMotionDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomShareDialog
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.RoomMessageViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 房间公屏和底部操作栏: the room's chat lines (RoomMsgHelper keeps them in
 * roomStateInfo.nowRoomMsg and posts each change as "add_room_msg"), filtered by the chat tab, and
 * the bottom bar, whose anchor version adds mic, beauty and room-sound buttons.
 */
class RoomMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = RoomMessageViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * One adapter serves the view's whole life; init() and addMsg() replace or change its data
     * instead of creating a new adapter.
     */
    private val adapter = ChatMsgListAdapter(context)

    // 是否停在列表底部, 是才跟随新消息滚动
    private var isBottom = true
    /**
     * Counts lines appended while the user is scrolled up. It is shown on the badge and reset
     * whenever the list returns to the bottom.
     */
    private var unreadCount = 0

    init {
        binding.messageRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.messageRecyclerView.adapter = adapter
        // Tracks the user's position: any upward scroll leaves follow mode, and a downward scroll
        // that leaves the last item fully visible restores it and hides the badge.
        binding.messageRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy < 0 is an upward move, so even a small drag away from the end stops
                // auto-follow.
                if (dy < 0) {
                    isBottom = false
                } else {
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    // Only a completely visible last item counts, so a partly shown last line
                    // keeps isBottom false.
                    if (lm.findLastCompletelyVisibleItemPosition() == lm.itemCount - 1) {
                        isBottom = true
                        unreadCount = 0
                        binding.messageUnread.visibility = GONE
                    }
                }
            }
        })
        // With no stored chat menu, the tab bar is not set up and no filter is applied.
        MMKVUtils.getRoomChatMenu()?.let { chatMenu ->
            binding.tabTabLayout.setChangeTabListener { type, _ ->
                adapter.filterMsg(type)
                // Scrolls only if isBottom is still true, because scrollToBottomPosition checks it
                // after posting.
                scrollToBottomPosition()
            }
            // The first menu entry is selected at start.
            binding.tabTabLayout.setupTabList(chatMenu, chatMenu.first)
        }
        // Both bar variants share one click handler; init() decides which of them is visible.
        listOf(
            binding.chat, binding.gift, binding.mic, binding.more, binding.motion, binding.share,
            binding.roomSound, binding.chatLayout, binding.messageUnread,
            binding.anchorStyleChat, binding.anchorStyleGift, binding.anchorStyleMic,
            binding.anchorStyleMore, binding.anchorStyleMotion, binding.anchorStyleRoomSound,
            binding.anchorStyleStyle, binding.anchorStyleMessage, binding.anchorStyleChatLayout
        ).forEach { it.setOnClickListener(this) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Rebuilds on every attach, because events posted while detached were never received.
        init()
    }

    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Shows the room's current lines and the bar of the current role.
     */
    fun init() {
        // With no room state nothing changes, and the previous lines and bar stay.
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        adapter.setData(roomStateInfo.nowRoomMsg)
        val isAnchor = RoomManager.isAnchor()
        binding.anchorLayout.visibility = if (isAnchor) VISIBLE else GONE
        binding.normalLayout.visibility = if (isAnchor) GONE else VISIBLE
        // Starts from the bottom with no unread lines, so the scroll below goes to the newest
        // line.
        isBottom = true
        unreadCount = 0
        binding.messageUnread.visibility = GONE
        scrollToBottomPosition()
        // Runs after the bar is chosen, so the dot is current on whichever bar is visible.
        updateChatUnread()
    }

    /**
     * Runs on the main thread because it touches views; EventBus delivers any posted object here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        // Only maps are handled; other events on the same bus are ignored.
        if (event !is HashMap<*, *>) return
        // A missing key or a wrong type makes a cast throw, and runCatching drops that event
        // instead of crashing.
        runCatching {
            when (event["type"] as String?) {
                "add_room_msg" -> {
                    // These casts are non-null, so an event without "insertIndex" or "addIndex" is
                    // skipped by the runCatching above.
                    val insertIndex = event["insertIndex"] as Int
                    val addIndex = event["addIndex"] as Int
                    val data = event["data"] as CommonChatEntity?
                    addMsg(insertIndex, addIndex, data)
                }

                "init_room" -> init()

                "refresh_room_msg_unread_count" -> updateChatUnread()
            }
        }
    }

    private fun addMsg(insertIndex: Int, addIndex: Int, data: CommonChatEntity?) {
        // A null line leaves the adapter and the badge untouched.
        data ?: return
        // Updates the adapter before deciding on scrolling, so the scroll sees the new item count.
        adapter.setData(insertIndex, addIndex, data)
        // Only appended lines count as unread; an in-place change (insertIndex) adds nothing.
        if (isBottom) {
            scrollToBottomPosition()
        } else if (insertIndex == -1) {
            unreadCount++
            binding.messageUnread.visibility = VISIBLE
            // The shown count stops at 99: for example, 100 unread lines show "99+" followed by
            // the unread_tip text.
            binding.messageUnread.text =
                (if (unreadCount > 99) "99+" else unreadCount.toString()) + resources.getString(R.string.unread_tip)
        }
    }

    private fun scrollToBottomPosition() {
        // Posted so it runs after the RecyclerView has laid out the change just made. isBottom is
        // read at that point, not when the scroll is posted.
        binding.messageRecyclerView.post {
            val size = adapter.itemCount
            if (size > 0 && isBottom) {
                (binding.messageRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(size - 1, 0)
            }
        }
    }

    /**
     * 房间私聊未读: the dot on the chat button while a room conversation is unread.
     */
    private fun updateChatUnread() {
        // Works only inside BaseRoomActivity; under any other context the dots keep their last
        // state.
        val activity = context as? BaseRoomActivity ?: return
        activity.lifecycleScope.launch {
            // The lookup runs on the IO dispatcher, and any non-null result counts as unread.
            val unread = withContext(Dispatchers.IO) { activity.chatListViewModel.hasRoomChatListUnread() } != null
            // Both bars' dots are set, so the state is right whichever bar init() shows.
            binding.chatUnread.visibility = if (unread) VISIBLE else GONE
            binding.anchorStyleChatUnread.visibility = if (unread) VISIBLE else GONE
        }
    }

    override fun onClick(v: View) {
        // Every action needs an activity for its dialog or helper, so under any other context
        // clicks do nothing.
        val activity = context as? AppCompatActivity ?: return
        when (v.id) {
            R.id.chat, R.id.anchor_style_chat -> RoomHelper.showRoomInputDialog(activity)
            R.id.gift, R.id.anchor_style_gift -> RoomHelper.clickGiftView()
            R.id.mic -> RoomHelper.onClickMic(activity)
            // The anchor's mic button calls a different helper from the audience's mic button.
            R.id.anchor_style_mic -> RoomHelper.clickMic(activity)
            R.id.more, R.id.anchor_style_more ->
                RoomMoreFragmentDialog().show(activity.supportFragmentManager, "RoomMoreFragmentDialog")
            R.id.motion, R.id.anchor_style_motion ->
                RoomMotionDialog().show(activity.supportFragmentManager, "RoomMotionDialog")
            R.id.share -> {
                // Without room state there is no room id to share, so nothing opens.
                val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
                val dialog = RoomShareDialog()
                // The id is passed as a Long under "roomid".
                dialog.arguments = Bundle().apply { putLong("roomid", roomStateInfo.id.toLong()) }
                dialog.show(activity.supportFragmentManager, "RoomShareDialog")
            }
            R.id.room_sound, R.id.anchor_style_room_sound -> RoomHelper.clickRoomSound(activity)
            R.id.anchor_style_style -> RoomHelper.showBeautyPanel(false, activity)
            R.id.chat_layout, R.id.anchor_style_chat_layout, R.id.anchor_style_message -> {
                val dialog = RoomCommunicateFragment()
                // Opens the fragment with 0 under "first".
                dialog.arguments = Bundle().apply { putInt("first", 0) }
                dialog.show(activity.supportFragmentManager, "RoomCommunicateFragment")
            }
            // Tapping the badge jumps to the newest line and returns to follow mode, the same as
            // scrolling down to the end.
            R.id.message_unread -> {
                isBottom = true
                unreadCount = 0
                binding.messageUnread.visibility = GONE
                scrollToBottomPosition()
            }
        }
    }
}
