/*
 * Queues room-entry notifications that arrive over EventBus and plays each one on one of four
 * lazily inflated child views: a noble/guard view, a pet view, or one of two ordinary entry slots.
 * An "add_new_room_user_in" event appends the entity to a LinkedList and at once tries to show the
 * head. A "show_next_room_user_in" event retries the queue, and "clear_room_cache" resets every
 * inflated child. Events are dropped when the current room's is_live no longer matches the
 * isVoiceRoom value stored for this view.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomInEntity
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.RoomUserInContainerBinding
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 房间入仓总容器
 */
class RoomUserInContainerView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout(context)
    }

    private lateinit var binding: RoomUserInContainerBinding
    private val entityList = LinkedList<RoomInEntity>()
    private var mRoomUserInFirst: RoomUserInView? = null
    private var mRoomUserInSecond: RoomUserInView? = null
    private var mRoomNobleInFirst: RoomUserNobleInView? = null
    private var mRoomUserPetInFirst: RoomUserPetInView? = null
    private var isVoiceRoom: Boolean = false //直播间还是语聊

    private fun initLayout(context: Context?) {
        binding = RoomUserInContainerBinding.inflate(LayoutInflater.from(context), this, true)
        // Registration happens only here, from the constructor, so a view that is detached and
        // attached again receives no further events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        RoomManager.getRoomStateInfo()?.let {
            // Any is_live other than 1 counts as a voice room; if there is no room state, the
            // default false is kept.
            isVoiceRoom = it.is_live != 1
        }
    }

    /**
     * 初始化
     */
    fun init() {
        RoomManager.getRoomStateInfo()?.let {
            isVoiceRoom = it.is_live != 1
        }
    }

    /**
     * 添加入房通知
     */
    private fun addNewRoomUserIn(entity: RoomInEntity?) {
        // A null entity is ignored and does not trigger a show attempt.
        entity ?: return
        entityList.add(entity)
        showNextRoomUserIn()
    }

    /**
     * 显示新的进房动画
     */
    private fun showNextRoomUserIn() {
        // hasSpace only looks at the two ordinary slots, so while both are animating nothing is
        // polled, even for noble or pet entries, and the queue is left as it is.
        if (hasSpace() == 0) {
            return
        }
        val poll = entityList.poll()
        if (poll != null) {
            // An entry with noble_level > 0 or ward_level > 0 goes to the noble view; the flag is
            // true only for noble, e.g. noble_level 0 and ward_level 2 passes false.
            if (poll.noble_level > 0 || poll.ward_level > 0) {//显示贵族/守护进场
                if (mRoomNobleInFirst?.isAnimation == true) {
                    // A busy target view sends the polled entry back to the tail of the queue, so
                    // it can be passed by later entries.
                    entityList.add(poll)
                } else {
                    // If inflation fails, the getter returns null and the polled entry is dropped
                    // rather than re-queued.
                    getRoomUserNobleInView()?.startEnterAnim(poll, poll.noble_level > 0)
                }
            } else {//显示普通
                val petAnime = poll.pet_anime
                if (!TextUtils.isEmpty(petAnime)) {//需要显示宠物动画
                    if (mRoomUserPetInFirst?.isAnimation == true) {
                        entityList.add(poll)
                    } else {
                        getRoomUserPetInFirstView()?.startEnterAnim(poll)
                    }
                } else {
                    // Ordinary entries use the first slot when it is idle, then the second, and
                    // otherwise go back to the queue.
                    if (mRoomUserInFirst?.isAnimation == true) {
                        if (mRoomUserInSecond?.isAnimation == true) {
                            entityList.add(poll)
                        } else {
                            getRoomUserInSecondView()?.startEnterAnim(poll)
                        }
                    } else {
                        getRoomUserInFirstView()?.startEnterAnim(poll)
                    }
                }
            }
        }
    }

    /**
     * 是否有剩余的view
     * @return 0 没有位置   1第一个位置空闲  2第二个位置空闲
     */
    private fun hasSpace(): Int {
        // Example: first slot animating and second idle gives 2; a null or idle first slot gives
        // 1. The caller only compares the result with 0.
        if (mRoomUserInFirst?.isAnimation == true) {
            if (mRoomUserInSecond?.isAnimation == true) {
                return 0
            }
            return 2
        }
        return 1
    }

    private fun getRoomUserInFirstView(): RoomUserInView? {
        // The stub is inflated once and cached in the field; any Throwable, such as a failed cast,
        // yields null.
        return try {
            if (mRoomUserInFirst == null) {
                mRoomUserInFirst = binding.roomUserIn1.inflate() as RoomUserInView
            }
            mRoomUserInFirst
        } catch (e : Throwable) {
            null
        }
    }

    private fun getRoomUserInSecondView(): RoomUserInView? {
        return try {
            if (mRoomUserInSecond == null) {
                mRoomUserInSecond = binding.roomUserIn2.inflate() as RoomUserInView
            }
            mRoomUserInSecond
        } catch (e : Throwable) {
            null
        }
    }

    private fun getRoomUserNobleInView(): RoomUserNobleInView? {
        return try {
            if (mRoomNobleInFirst == null) {
                mRoomNobleInFirst = binding.roomNobleIn1.inflate() as RoomUserNobleInView
            }
            mRoomNobleInFirst
        } catch (e : Throwable) {
            null
        }
    }

    private fun getRoomUserPetInFirstView(): RoomUserPetInView? {
        return try {
            if (mRoomUserPetInFirst == null) {
                mRoomUserPetInFirst = binding.roomUserPetIn1.inflate() as RoomUserPetInView
            }
            mRoomUserPetInFirst
        } catch (e : Throwable) {
            null
        }
    }

    /**
     * 重置所有item 销毁所有动画
     */
    private fun rest() {
        // Only children that were already inflated are reset; entityList itself is not cleared.
        mRoomUserInFirst?.rest()
        mRoomUserInSecond?.rest()
        mRoomNobleInFirst?.rest()
        mRoomUserPetInFirst?.rest()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        // The view subscribes to Any, so it receives every posted event; only HashMap events with
        // a known "type" are acted on.
        event ?: return
        try {
            val roomInfo = RoomManager.getRoomStateInfo() ?: return
            // Every event type, init_room included, is filtered here. For example, isVoiceRoom
            // true while is_live is now 1 returns early.
            if (isVoiceRoom && roomInfo.is_live == 1)
                return
            if (!isVoiceRoom && roomInfo.is_live != 1)
                return
            (context as? BaseRoomActivity)?.let {
                // Events are ignored once the hosting BaseRoomActivity is finishing.
                if (it.isFinishing)
                    return
            }
            if (event is HashMap<*, *>) {
                when (event["type"]) {
                    "init_room" -> {
                        init()
                    }
                    "show_next_room_user_in" -> {
                        showNextRoomUserIn()
                    }
                    "add_new_room_user_in" -> {
                        // A "data" value that is not a RoomInEntity becomes null and is then
                        // ignored.
                        addNewRoomUserIn(event["data"] as? RoomInEntity)
                    }
                    "clear_room_cache" -> {
                        rest()
                    }
                }
            }
        } catch (e : Throwable) {

        }
    }

    override fun onDetachedFromWindow() {
        // Unregistering on detach keeps the bus from calling into a view that is no longer shown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
    }
}
