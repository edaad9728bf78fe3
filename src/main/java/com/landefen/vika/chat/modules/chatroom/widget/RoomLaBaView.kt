/*
 * Shows a room-wide horn broadcast as a scrolling banner with the sender's avatar, name, wealth
 * level and emoji-rendered text, then hides it after a timeout. showHorn fills the views, plays
 * the show animation and schedules a delayed hide message on a Handler that holds the view weakly.
 * When that message fires, the handler calls destroy, which clears the marquee and plays the hide
 * animation. Room state from RoomManager decides whether a horn is suppressed and what a tap does,
 * and an EventBus subscription swaps the banner background when the room's clean mode changes. The
 * view registers with EventBus at construction and unregisters on detach.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.common.emoji.MoonUtil
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomHornEntity
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.ChatRoomLabaBinding
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomLaBaView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    companion object {
        /**
         * Message id for the delayed auto-hide; every place that cancels the timer clears all
         * callbacks and messages, not only this id.
         */
        private const val MESSAGE_WHAT_HIDE = 0x03E9
    }

    private lateinit var binding: ChatRoomLabaBinding
    /**
     * Last horn passed to showHorn that was not suppressed; both click handlers read the sender
     * and room from it.
     */
    private var roomHornEntity: RoomHornEntity? = null
    private var handler: MyHandler? = null
    private var animIn: Animation? = null
    private var animHide: Animation? = null

    /**
     * Holds the view weakly so a pending hide message does not keep a detached view alive; if the
     * view has been collected, the message is dropped.
     */
    private class MyHandler(roomLaBaView: RoomLaBaView) : Handler() {
        private val mRoomLaBaView: WeakReference<RoomLaBaView>
        override fun handleMessage(msg: Message) {
            val roomLaBaView = mRoomLaBaView.get() ?: return
            when (msg.what) {
                MESSAGE_WHAT_HIDE -> {
                    roomLaBaView.destroy(true)
                    roomLaBaView.visibility = View.GONE
                }
            }
        }

        init {
            mRoomLaBaView = WeakReference<RoomLaBaView>(roomLaBaView)
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = ChatRoomLabaBinding.inflate(LayoutInflater.from(context), this, true)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val layoutParams = binding.viewBg.layoutParams
        // The banner background is six sevenths of the screen width; for example, 1080 px gives
        // 6480 / 7 = 925 px after integer division.
        layoutParams.width = OtherUtils.getScreenWidth(context) * 6 / 7
        binding.viewBg.layoutParams = layoutParams
        handler = MyHandler(this)
        binding.avatar.setOnClickListener(this)
        binding.userLayout.setOnClickListener(this)
        // Only the anchor gets the clean-mode background at creation; later changes arrive through
        // onMessageEvent whatever the role.
        if (RoomManager.isAnchor()) {
            setRoomCleanStatus()
        }
    }

    fun showHorn(chatEntity: CommonChatEntity, duration: Long) {
        // Callers must pass a RoomHornEntity; any other CommonChatEntity makes this cast throw.
        chatEntity as RoomHornEntity
        // A suppressed horn hides the banner but leaves the previous entity and any pending hide
        // timer in place.
        if (isCloseMode(chatEntity)) {
            visibility = View.GONE
            return
        }
        roomHornEntity = chatEntity
        binding.userLayout.visibility = View.VISIBLE
        ImageUtil.loadImage(binding.avatar, roomHornEntity!!.avatar, false, true, 0f)
        binding.nickname.text = roomHornEntity!!.senderName + ": "
        var sb = SpannableStringBuilder()
        val faceText = MoonUtil.identifyFaceExpression(context, roomHornEntity!!.content, 1, 0.39f)
        sb.append(faceText)
        startAnimation()
        UserUtils.userLevel(binding.level, roomHornEntity!!.wealth_level)

        binding.content.text = sb
        binding.content.ellipsize = TextUtils.TruncateAt.MARQUEE
        binding.content.isSelected = true

        // Clearing before rescheduling means a newer horn restarts the countdown instead of being
        // hidden early by an older horn's timer.
        handler?.removeCallbacksAndMessages(null)
        // A non-positive duration falls back to one minute: 0 gives 60 000 ms, while 5000 stays
        // 5000 ms.
        var timer =
            if (duration <= 0) 60 * 1000L else duration
        handler?.sendEmptyMessageDelayed(MESSAGE_WHAT_HIDE, timer)
    }

    private fun setRoomCleanStatus() {
        val isLiveRoom = RoomManager.isLiveRoom()
        // The translucent background applies only in a live room with clean mode stored as on;
        // every other case uses the regular horn background.
        if (isLiveRoom && MMKVUtils.getRoomCleanMode()) {
            binding.viewBg.setBackgroundResource(R.drawable.bg_gradient_black40_0)
        } else {
            binding.viewBg.setBackgroundResource(R.drawable.zbj_laba_bg)
        }
    }

    private fun startAnimation() {
        // Each animation is loaded once on first use and reused on later shows.
        if (animIn == null) {
            animIn = AnimationUtils.loadAnimation(context, R.anim.anim_laba_show)
        }
        startAnimation(animIn)
    }

    private fun hideAnimation() {
        if (animHide == null) {
            animHide = AnimationUtils.loadAnimation(context, R.anim.anim_laba_hide)
        }
        startAnimation(animHide)
    }

    /**
     * With no room state it returns silently. A horn from the room the user is already in gives a
     * toast, and a room state action of "talk" gives the on-mic toast. Otherwise a confirmation
     * dialog enters the horn's room when the user taps yes.
     */
    private fun doJump(activity: Activity) {
        val info = RoomManager.getRoomStateInfo()
        if (info == null) return
        // Room ids are compared ignoring case.
        if (roomHornEntity!!.in_room.equals(info.id, true)) {
            context.resources.getString(R.string.room_in_room).toast()
        } else if ("talk" == info.roomCreateInAction) {
            context.toast(context.resources.getString(R.string.now_on_mic))
        } else {
            PopConfirmView.getInstance()
                .setTitle(context.resources.getString(R.string.tips))
                .setText(context.resources.getString(R.string.whether_enter_this_room))
                .setYesClickListener {
                    RoomHelper.enterRoom(activity, roomHornEntity!!.in_room, roomHornEntity!!.uid)
                }
                .show(activity)
        }
    }

    /**
     * Resets the banner to an empty, non-scrolling state and cancels the auto-hide. Both the
     * handler's timeout and outside callers use it, and isAnim chooses whether to play the hide
     * animation.
     */
    fun destroy(isAnim: Boolean) {
        visibility = View.GONE
        if (binding.content.ellipsize != null) {
            binding.content.ellipsize = null
        }
        binding.content.text = ""
        binding.content.isSelected = false
        handler?.removeCallbacksAndMessages(null)
        if (isAnim) hideAnimation()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.user_layout -> {
                // The room jump needs an activity to host the confirmation dialog, so taps do
                // nothing when the context is not an AppCompatActivity.
                if (context is AppCompatActivity) {
                    doJump(context as AppCompatActivity)
                }
            }
            R.id.avatar -> {
                if (roomHornEntity != null) {
                    val intent = Intent(context, HomepageActivity::class.java)
                    // HomepageActivity receives the sender uid as an Int extra under "uid".
                    intent.putExtra("uid", roomHornEntity!!.uid.toInt())
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Because the parameter is Any, this receives every posted event on the main thread. Only a
     * HashMap whose "type" is "update_room_clean_status" refreshes the background, and runCatching
     * discards any exception thrown inside.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        if (event == null) return
        runCatching {

            if (event is HashMap<*, *>) {
                val type = event["type"]
                if (type == "update_room_clean_status") {
                    setRoomCleanStatus()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        // Cancelling here stops a pending hide message from firing after the view leaves the
        // window.
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Returns true when the current room blocks horns from other rooms and this horn's room id
     * differs, or when speaker display is off. Missing room info or any exception counts as not
     * suppressed.
     */
    private fun isCloseMode(chatEntity: RoomHornEntity): Boolean {
        try {
            val info = RoomManager.getRoomStateInfo()
            if (info == null) return false
            if (info.isClose_other_room_laba) {
                if (!TextUtils.equals(info.id, chatEntity.room_room_id)) {
                    return true
                }
            }
            if (!info.isShow_speaker) {
                return true
            }
        } catch (e: Exception) {
            e.stackTrace
        }
        return false
    }

}
