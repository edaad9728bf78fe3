/*
 * Shows a gift drawing as an overlay and hides it again after a fixed delay. showGift makes the
 * view visible and loads the gift picture asynchronously. The bitmap and gift data then go to the
 * doodle view, whose draw callback queues a hide message on a handler 2500 ms later. reset is the
 * one teardown path for both that timer and window detachment: it hides the view, clears the
 * drawing and drops every pending message, so no stale hide fires later.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomDoodleGiftViewBinding
import java.lang.ref.WeakReference

class RoomDoodleGiftView : ConstraintLayout {
    private lateinit var binding: RoomDoodleGiftViewBinding
    /**
     * Created with the layout and never replaced, so messages queued by showGift and the removal
     * in reset act on the same queue.
     */
    private var mMyHandler: MyHandler? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = RoomDoodleGiftViewBinding.inflate(LayoutInflater.from(context), this, true)
        mMyHandler = MyHandler(this)
    }

    fun showGift(giftModel: GiftLogData?) {
        // A null model leaves the view's visibility and any running hide timer as they are.
        if (giftModel == null) {
            return
        }
        visibility = View.VISIBLE
        ImageUtil.loadImageBitmap(context, giftModel.data?.gift_log?.pic) { bitmap ->
            binding.doodleView.setData(giftModel, bitmap)
            binding.doodleView.setOnDrawListener {
                // Every draw callback queues another hide; the first one to arrive runs reset,
                // which removes the rest.
                mMyHandler?.sendEmptyMessageDelayed(MESSAGE_WHAT_START_GONE, 2500)
            }
        }
    }

    fun reset() {
        visibility = View.GONE
        // reset also runs from the handler and from onDetachedFromWindow, so it checks that
        // binding is assigned before touching it.
        if (this::binding.isInitialized) {
            binding.doodleView.clearScreen()
        }
        // Passing null removes all pending messages and callbacks, so a pending hide cannot hide a
        // gift shown later.
        mMyHandler?.removeCallbacksAndMessages(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    /**
     * The weak reference lets the view be collected while a delayed message is still queued;
     * handleMessage then finds null and does nothing.
     */
    private class MyHandler(roomDoodleGiftView: RoomDoodleGiftView) : Handler() {
        private val mRoomDoodleGiftView: WeakReference<RoomDoodleGiftView> =
            WeakReference(roomDoodleGiftView)

        override fun handleMessage(msg: Message) {
            val roomDoodleGiftView = mRoomDoodleGiftView.get() ?: return
            if (msg.what == MESSAGE_WHAT_START_GONE) {
                roomDoodleGiftView.reset()
            }
        }
    }

    companion object {
        private const val MESSAGE_WHAT_START_GONE = 1002
    }
}
