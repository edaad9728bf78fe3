/*
 * Shows queued bullet entities in two flying slots that are inflated only when first needed. The
 * view registers itself on the default EventBus when it is built and unregisters when it is
 * detached. Main-thread events carrying a HashMap "type" do the work: "add_new_room_full_fly"
 * queues an entity and tries to show it, "show_next_room_full_fly" moves the next queued entity
 * into a free slot, and "init_room" refreshes the voice-room flag. Events are dropped when that
 * flag disagrees with the current is_live value, or when the hosting BaseRoomActivity is
 * finishing.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomBulletEntity
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.RoomFullFlyContainerBinding
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomFullFlyContainerView : ConstraintLayout {
    /**
     * Inflated from the constructor with attachToParent true, so every later member can rely on
     * it.
     */
    private lateinit var binding: RoomFullFlyContainerBinding

    /**
     * True when the room state's is_live is anything other than 1; it stays false if there was no
     * room state when the view was built.
     */
    private var isVoiceRoom: Boolean = false

    /**
     * Both slots stay null until their getter first inflates the stub.
     */
    private var mRoomFullFlyFirst: RoomFullFlyView? = null
    private var mRoomFullFlySecond: RoomFullFlyView? = null
    /**
     * A FIFO queue: add appends at the tail and poll takes the head; addNewRoomFullFly keeps nulls
     * out.
     */
    private val entityList: LinkedList<RoomBulletEntity?> =
        LinkedList<RoomBulletEntity?>()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = RoomFullFlyContainerBinding.inflate(LayoutInflater.from(context), this, true)
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val roomStateInfo = RoomManager.getRoomStateInfo()
        if (roomStateInfo != null) {
            isVoiceRoom = roomStateInfo.is_live != 1
        }
    }

    fun init() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        isVoiceRoom = roomStateInfo.is_live != 1
    }

    private fun addNewRoomFullFly(entity: RoomBulletEntity?) {
        if (entity == null) return
        // The entity is queued first; if both slots are busy it waits for a later
        // "show_next_room_full_fly" event.
        entityList.add(entity)
        showNextFullFly()
    }

    private fun showNextFullFly() {
        // hasVoidSpace goes through the lazy getters, so the slot fields are inflated before they
        // are read below.
        val voidSpace = hasVoidSpace()
        if (voidSpace != 0) {
            // poll gives null when the queue is empty, and that null is handed to startEnterAnim
            // as is.
            val next = entityList.poll()
            if (voidSpace == 1) {
                mRoomFullFlyFirst?.startEnterAnim(next)
            } else {
                mRoomFullFlySecond?.startEnterAnim(next)
            }
        }
    }

    // 1 or 2 for the first slot that is not showing, 0 when none is free
    private fun hasVoidSpace(): Int {
        // Example: if the first slot is VISIBLE and the second is GONE, the result is 2.
        if (roomFullFlyFirstView != null && roomFullFlyFirstView!!.visibility != View.VISIBLE) {
            return 1
        }
        return if (roomFullFlySecondView != null && roomFullFlySecondView!!.visibility != View.VISIBLE) {
            2
        } else {
            0
        }
    }

    /**
     * If inflating or casting fails, this returns null so the slot never counts as free; because
     * the field stays null, the next access tries again.
     */
    private val roomFullFlyFirstView: RoomFullFlyView?
        get() {
            try {
                if (mRoomFullFlyFirst == null) {
                    mRoomFullFlyFirst = binding.roomFullFly1.inflate() as RoomFullFlyView
                }
            } catch (e: Throwable) {
                return null
            }
            return mRoomFullFlyFirst
        }

    private val roomFullFlySecondView: RoomFullFlyView?
        get() {
            try {
                if (mRoomFullFlySecond == null) {
                    mRoomFullFlySecond = binding.roomFullFly2.inflate() as RoomFullFlyView
                }
            } catch (e: Throwable) {
                return null
            }
            return mRoomFullFlySecond
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?){
        if (event == null) {
            return
        }

        try {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return


            // Example: with isVoiceRoom true and is_live now 1, the event is ignored, including
            // "init_room".
            if (isVoiceRoom && roomStateInfo.is_live == 1) {
                return
            } else if (!isVoiceRoom && roomStateInfo.is_live != 1) {
                return
            }

            if (context is BaseRoomActivity) {
                if ((context as BaseRoomActivity).isFinishing) {
                    return
                }
            }

            // Only HashMap payloads act; any other posted object reaches this method and is
            // ignored.
            if (event is HashMap<*, *>) {

                if (event["type"] == "init_room") {
                    init()
                } else if (event["type"] == "show_next_room_full_fly") {
                    showNextFullFly()
                } else if (event["type"] == "add_new_room_full_fly") {
                    // as? turns data of any other type into null, which addNewRoomFullFly
                    // discards.
                    addNewRoomFullFly(event["data"] as? RoomBulletEntity)
                }
            }
        } catch (throwable: Throwable) {
        }

        return
    }

    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
    }
}
