/*
 * Hosts a fixed set of continuous-gift slots and routes each incoming GiftLogData to one of them.
 * Room types 0 and 2 get three slots and any other type gets two. The room type is read from XML
 * at construction, decides which binding is inflated, and every slot lookup then branches on it
 * the same way. showGift first extends a visible slot already showing a matching gift, then falls
 * back to the first hidden slot, and only for the local user's own gift takes over a busy slot.
 * Slot visibility is the shared state that marks a slot as busy or free.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.vika.R
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.chat.modules.chatroom.helper.RoomGiftsManager
import com.landefen.vika.databinding.RoomContinueGiftContainerBinding
import com.landefen.vika.databinding.VoiceRoomContinueGiftContainerBinding

class RoomContinueGiftContainerView : ConstraintLayout {

    /**
     * Set once in the constructor and never changed; 0 and 2 select the three-slot layout, any
     * other value the two-slot voice-room layout.
     */
    private var mRoomType = 0
    /**
     * Only the binding matching mRoomType is ever inflated, so reading the other lateinit field
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var voiceRoomBinding: VoiceRoomContinueGiftContainerBinding
    private lateinit var roomBinding: RoomContinueGiftContainerBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray =
            this.context.obtainStyledAttributes(attrs, R.styleable.RoomContinueGiftContainerView)
        // Reads the styleable's first attribute by index; when it is absent the default 0 selects
        // the three-slot layout.
        mRoomType = typedArray.getInt(0, 0)
        typedArray.recycle()
        // Must run after mRoomType is set, because the room type decides which binding gets
        // inflated.
        initLayout(context)
    }


    private fun initLayout(context: Context) {

        if (mRoomType == 0 || mRoomType == 2) {
            // attachToParent is true, so the inflated slots become children of this view.
            roomBinding = RoomContinueGiftContainerBinding.inflate(LayoutInflater.from(context),this,true)
        }else{
            voiceRoomBinding = VoiceRoomContinueGiftContainerBinding.inflate(LayoutInflater.from(context),this,true)
        }

    }


    /**
     * Returns the first visible slot, checked in order one, two, three, whose current gift
     * matches. The three-slot layout matches with isSameGift and the two-slot layout with isSelf.
     * It returns null when the gift has no user or the uid is 0, so such gifts never extend a
     * slot.
     */
    private fun getGiftViewBySender(giftData: GiftLogData?): RoomContinueGiftView? {
        if (giftData?.data?.user == null) return null
        if (giftData.data?.user?.uid == 0L) return null
        if (mRoomType == 0 || mRoomType == 2) {
            if (roomBinding.giftOne.visibility == View.VISIBLE) {
                if (roomBinding.giftOne.isSameGift(giftData)) {
                    return roomBinding.giftOne
                }
            }
            if (roomBinding.giftTwo.visibility == View.VISIBLE) {
                if (roomBinding.giftTwo.isSameGift(giftData)) {
                    return roomBinding.giftTwo
                }
            }
            if (roomBinding.giftThree.visibility == View.VISIBLE) {
                if (roomBinding.giftThree.isSameGift(giftData)) {
                    return roomBinding.giftThree
                }
            }
        } else {
            if (voiceRoomBinding.giftOne.visibility == View.VISIBLE) {
                if (voiceRoomBinding.giftOne.isSelf(giftData)) {
                    return voiceRoomBinding.giftOne
                }
            }
            if (voiceRoomBinding.giftTwo.visibility == View.VISIBLE) {
                if (voiceRoomBinding.giftTwo.isSelf(giftData)) {
                    return voiceRoomBinding.giftTwo
                }
            }
        }
        return null
    }

    /**
     * Returns the first slot that is INVISIBLE or GONE, in slot order, or null when every slot is
     * busy.
     */
    private fun getNoShowing(): RoomContinueGiftView? {
        if (mRoomType == 0 || mRoomType == 2) {
            if ((roomBinding.giftOne.visibility != View.VISIBLE)) {
                return roomBinding.giftOne
            }
            if ((roomBinding.giftTwo.visibility != View.VISIBLE)) {
                return roomBinding.giftTwo
            }
            if ((roomBinding.giftThree.visibility != View.VISIBLE)) {
                return roomBinding.giftThree
            }
        } else {
            if ((voiceRoomBinding.giftOne.visibility != View.VISIBLE)) {
                return voiceRoomBinding.giftOne
            }
            if ((voiceRoomBinding.giftTwo.visibility != View.VISIBLE)) {
                return voiceRoomBinding.giftTwo
            }
        }

        return null
    }

    fun showGift(
        giftData: GiftLogData?,
        isMyInfo: Boolean,
    ) {
        if (giftData == null) return
        val senderView = getGiftViewBySender(giftData)
        if (senderView != null) {
            val giftModel = senderView.giftModel
            if (giftModel != null) {
                val otherId = RoomGiftsManager.getGiftId(giftData)
                val selfId = RoomGiftsManager.getGiftId(giftModel)
                // Drops gifts older than the slot's current one and breaks equal timestamps by
                // gift id. For example, if the slot holds created_at_ms 1000 with id 5, an
                // incoming 1000/id 3 is dropped, 1000/id 7 extends the slot, and 999 is dropped. A
                // slot with no giftModel is extended without this check.
                if (giftData.created_at_ms == giftModel.created_at_ms) {
                    if (otherId < selfId) return
                } else if (giftData.created_at_ms < giftModel.created_at_ms) return

            }
            senderView.onceMore(giftData)
        } else {
            val noShowView = getNoShowing()
            if (noShowView != null) {
                noShowView.start(giftData)
            } else {
                // With every slot busy, a gift that is not the local user's is dropped here.
                if (isMyInfo) {
                    val mySpaceView = getMyGiftSpace()
                    // Clears the taken-over slot's previous gift before starting the new one.
                    mySpaceView.reset()
                    mySpaceView.start(giftData)
                }
            }
        }
    }

    // Picks the slot to take over when every slot is busy
    private fun getMyGiftSpace(): RoomContinueGiftView {
        // Walks the slots in order and returns the first one with no model, or whose model's
        // effect room_type is set. If every slot holds a gift with a null room_type, it falls back
        // to slot one. For example, if giftOne is plain and giftTwo has a room_type, giftTwo is
        // chosen.
        if (mRoomType == 0 || mRoomType == 2) {
            if (roomBinding.giftOne.giftModel !=null && roomBinding.giftOne.giftModel?.data?.effect?.room_type==null){
                if (roomBinding.giftTwo.giftModel !=null && roomBinding.giftTwo.giftModel?.data?.effect?.room_type ==null){
                    if (roomBinding.giftThree.giftModel !=null && roomBinding.giftThree.giftModel?.data?.effect?.room_type == null){
                        return roomBinding.giftOne
                    }
                    return roomBinding.giftThree
                }
                return roomBinding.giftTwo
            }
            return roomBinding.giftOne
        } else {
            if (voiceRoomBinding.giftOne.giftModel !=null && voiceRoomBinding.giftOne.giftModel?.data?.effect?.room_type==null){
                if(voiceRoomBinding.giftTwo.giftModel !=null && voiceRoomBinding.giftTwo.giftModel?.data?.effect?.room_type ==null){
                    return voiceRoomBinding.giftOne
                }
                return voiceRoomBinding.giftTwo
            }
            return voiceRoomBinding.giftOne
        }
    }

    /**
     * Reports only whether giftData would extend an existing visible slot; free slots are checked
     * by hasVoidSpace.
     */
    fun hasAnSpace(giftData: GiftLogData?): Boolean {
        return giftData != null && getGiftViewBySender(giftData) != null
    }

    /**
     * True when at least one slot is not visible, meaning a new gift can start without taking over
     * a busy slot.
     */
    fun hasVoidSpace(): Boolean {
        if (mRoomType == 0 || mRoomType == 2) {
            if ((roomBinding.giftOne.visibility != View.VISIBLE) ||
                (roomBinding.giftTwo.visibility != View.VISIBLE) ||
                (roomBinding.giftThree.visibility != View.VISIBLE)
            ) return true
        } else {
            if ((voiceRoomBinding.giftOne.visibility != View.VISIBLE) ||
                (voiceRoomBinding.giftTwo.visibility != View.VISIBLE)
            ) return true
        }

        return false
    }

    fun reset() {
       stopAll()
    }

    fun stopAll() {
        if (mRoomType == 0 || mRoomType == 2) {
            // The isInitialized guard keeps the call from throwing if this binding was never
            // inflated.
            if (::roomBinding.isInitialized) {
                roomBinding.giftOne.reset()
                roomBinding.giftTwo.reset()
                roomBinding.giftThree.reset()
            }
        } else {
            if (::voiceRoomBinding.isInitialized) {
                voiceRoomBinding.giftOne.reset()
                voiceRoomBinding.giftTwo.reset()
            }
        }

    }


}
