/*
 * Shows a room's skill entries one at a time in a two-child switcher, stepping to the next entry
 * every 3000 ms. The view's own handler triggers each step by calling next() again. The list comes
 * from the room state (initPerformance) or from a caller (updateSkill), and startPosition tracks
 * which entry is shown next. A tap opens one of three dialogs, chosen by whether the user is the
 * anchor and whether the list is empty. An EventBus subscription reapplies the clean-mode state,
 * and detaching unregisters it and stops the cycle.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.SkillListData
import com.landefen.vika.chat.modules.chatroom.widget.dialog.AnchorPerformanceDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.MyPerformanceDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.SettingPerformanceDialog
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomPerformanceViewBinding
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomPerformanceView : ConstraintLayout {

    companion object {
        /**
         * The only message code the handler acts on; a pending message of this code means the
         * cycle is running.
         */
        const val MESSAGE_WHAT_START_HIDE = 1001
        /**
         * Used as the delay in milliseconds between entries, not as a message code.
         */
        const val MESSAGE_WHAT_DELAYED = 3000
    }
    private var handler: MyHandler? = null
    /**
     * Index of the entry to show next; next() resets it to 0 once it reaches the list size and
     * adds one after each display.
     */
    private var startPosition = 0
    private lateinit var binding: RoomPerformanceViewBinding
    /**
     * This same list is placed in the dialog bundles, so its contents must be filled before a tap
     * opens a dialog.
     */
    private val skillList = ArrayList<SkillListData>()

    constructor(context: Context) : this(context, null)
    /**
     * The one-argument constructor delegates here, so initLayout runs exactly once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        handler = MyHandler(this)
        binding = RoomPerformanceViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The guard keeps a second register call from throwing when the bus already holds this
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.skillSwitcher.setInAnimation(context, R.anim.anim_enter_from_top)
        binding.skillSwitcher.setOutAnimation(context, R.anim.anim_exit_to_bottom)
        setOnClickListener { click() }
        // Needs binding, so it must come after the inflate above.
        setRoomCleanStatus()
    }

    /**
     * Returns without touching the list when there is no room state. Removing messages first
     * clears the hasMessages guard in next(), so the first entry shows at once. updateSkill skips
     * this, so while a step is pending its new list only appears on the next tick.
     */
    fun initPerformance() {
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        skillList.clear()
        handler?.removeCallbacksAndMessages(null)
        roomStateInfo.skill_list?.apply {
            if (isNotEmpty()) {
                skillList.addAll(this)
            }
        }
        next()
    }

    private fun setRoomCleanStatus() {
        // Clean mode hides the view only in a live room; otherwise this just picks the background
        // by role and leaves visibility unchanged.
        if (RoomManager.isLiveRoom() && MMKVUtils.getRoomCleanMode()) {
            handler?.removeCallbacksAndMessages(null)
            visibility = GONE
        } else {
            if (RoomManager.isAnchor()) {
                binding.skillBg.setImageResource(R.drawable.wodehudong_ban)
            } else {
                binding.skillBg.setImageResource(R.drawable.zhubohudong_ban)
            }
        }
    }

    fun updateSkill(list: List<SkillListData>?) {
        skillList.clear()
        list?.apply {
            if (isNotEmpty()) {
                skillList.addAll(this)
            }
        }
        next()
    }

    private fun click() {
        // Ignores taps that OtherUtils treats as a fast double click.
        if (OtherUtils.isFastDoubleClick()) {
            return
        }
        if (!MMKVUtils.getRoomCleanMode()) {
            OtherUtils.clickAnimation(this)
        }
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        // For an anchor with no entries, clickAnchorPerformance ends in the settings dialog. A
        // non-anchor with no entries still gets AnchorPerformanceDialog, but the bundle has no
        // "list" key.
        if (skillList.isEmpty() && RoomManager.isAnchor()) {
            clickAnchorPerformance()
        } else {
            // Dialogs need a FragmentManager, so a tap does nothing unless the context is an
            // AppCompatActivity.
            if (context is AppCompatActivity) {
                if (RoomManager.isAnchor()) {
                    val dialog = MyPerformanceDialog()
                    val bundle = Bundle()
                    if (skillList.isNotEmpty()) {
                        bundle.putParcelableArrayList("list", skillList)
                    }
                    dialog.arguments = bundle
                    dialog.show((context as AppCompatActivity).supportFragmentManager, "MyPerformanceDialog")
                } else {
                    val dialog = AnchorPerformanceDialog()
                    val bundle = Bundle()
                    if (skillList.isNotEmpty()) {
                        bundle.putParcelableArrayList("list", skillList)
                    }
                    bundle.putLong("uid", roomStateInfo.id.toLong())
                    bundle.putString("name", roomStateInfo.nickname)
                    dialog.arguments = bundle
                    dialog.show((context as AppCompatActivity).supportFragmentManager, "AnchorPerformanceDialog")
                }
            }
        }
    }

    /**
     * Stops the cycle and hides the view; a later next() or updateSkill starts it again.
     */
    fun clear() {
        handler?.removeCallbacksAndMessages(null)
        if (visibility != GONE) {
            visibility = GONE
        }
    }

    /**
     * Example with two entries: startPosition 0 shows entry 0, posts a message and moves to 1.
     * Three seconds later the message has been consumed, so the guard passes, entry 1 shows and
     * the index becomes 2. On the next tick, 2 >= 2 resets it to 0.
     */
    fun next() {
        val handler = handler ?: return
        if (handler.hasMessages(MESSAGE_WHAT_START_HIDE)) {
            return
        }
        // In clean mode the cycle stops here and posts nothing, so it stays stopped until next()
        // is called again.
        if (MMKVUtils.getRoomCleanMode()) {
            return
        }
        if (skillList.isNotEmpty()) {
            if (startPosition >= skillList.size) {
                startPosition = 0
            }
            // The switcher flips first, then the child that is now showing gets the entry's text
            // and icon.
            binding.skillSwitcher.showNext()
            if (binding.skillSwitcher.displayedChild == 0) {
                binding.skillContent.text = skillList[startPosition].content
                binding.skillGift.text = skillList[startPosition].gift_name
                // The bitmap arrives in a callback and becomes a 14 dp square icon to the left of
                // the gift name.
                ImageUtil.loadImageBitmap(
                    context,
                    skillList[startPosition].gift_pic
                ) { bitmap: Bitmap ->
                    val drawable: Drawable = BitmapDrawable(bitmap)
                    drawable.setBounds(
                        0,
                        0,
                        OtherUtils.dpToPx(14),
                        OtherUtils.dpToPx(14)
                    )
                    binding.skillGift.setCompoundDrawables(drawable, null, null, null)
                }
            } else {
                binding.skillContent1.text = skillList[startPosition].content
                binding.skillGift1.text = skillList[startPosition].gift_name
                ImageUtil.loadImageBitmap(
                    context,
                    skillList[startPosition].gift_pic
                ) { bitmap: Bitmap ->
                    val drawable: Drawable = BitmapDrawable(bitmap)
                    drawable.setBounds(
                        0,
                        0,
                        OtherUtils.dpToPx(14),
                        OtherUtils.dpToPx(14)
                    )
                    binding.skillGift1.setCompoundDrawables(drawable, null, null, null)
                }
            }
            // When entries exist, the placeholder text is hidden and the switcher is shown.
            if (visibility != VISIBLE) {
                visibility = VISIBLE
            }
            if (binding.content.visibility != GONE) {
                binding.content.visibility = GONE
            }
            if (binding.skillSwitcher.visibility != VISIBLE) {
                binding.skillSwitcher.visibility = VISIBLE
            }
            // Posting this message makes the handler call next() again after the delay.
            handler.sendEmptyMessageDelayed(MESSAGE_WHAT_START_HIDE, MESSAGE_WHAT_DELAYED.toLong())
            startPosition++
        } else {
            initStatus()
        }
    }

    /**
     * The anchor sees the placeholder prompt. For others the text is set but the whole view is
     * gone.
     */
    private fun initStatus() {
        if (RoomManager.isAnchor()) {
            binding.content.text = "立即设置"
            if (visibility != VISIBLE) {
                visibility = VISIBLE
            }
            if (binding.content.visibility != VISIBLE) {
                binding.content.visibility = VISIBLE
            }
            if (binding.skillSwitcher.visibility != GONE) {
                binding.skillSwitcher.visibility = GONE
            }
        } else {
            binding.content.text = "邀请设置"
            if (visibility != GONE) {
                visibility = GONE
            }
        }
    }

    private fun clickAnchorPerformance() {
        if (context is AppCompatActivity) {
            if (skillList.isNotEmpty()) {
                val dialog = MyPerformanceDialog()
                if (skillList.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("list", skillList)
                    dialog.arguments = bundle
                }
                dialog.show((context as AppCompatActivity).supportFragmentManager, "MyPerformanceDialog")
            } else {
                val dialog = SettingPerformanceDialog()
                dialog.show((context as AppCompatActivity).supportFragmentManager, "SettingPerformanceDialog")
            }
        }
    }


    /**
     * MAIN delivery runs this on the main thread, so it may touch views. runCatching drops any
     * exception thrown inside.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        if (event == null) {
            return
        }
        runCatching {
            if (event is HashMap<*, *>) {
                // Only a HashMap whose "type" entry equals this string triggers a state refresh.
                if (event["type"] == "update_room_clean_status") {
                    setRoomCleanStatus()
                }
            }
        }
    }

    /**
     * 是否是主播的房间清理状态
     */
    private fun isAnchorCleanState() = MMKVUtils.getRoomCleanMode() && RoomManager.isAnchor()

    /**
     * Removing messages stops the handler from calling next() on a detached view.
     */
    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * The no-argument Handler binds to the looper of the thread that built the view. The weak
     * reference keeps pending messages from holding the view in memory.
     */
    private class MyHandler(performanceView: RoomPerformanceView) : Handler() {
        private val mPerformanceView: WeakReference<RoomPerformanceView>
        override fun handleMessage(msg: Message) {
            val performanceView = mPerformanceView.get()
            performanceView ?: return
            // Other message codes are ignored, and so is any message that arrives after the view
            // has been collected.
            if (msg.what == MESSAGE_WHAT_START_HIDE) {
                performanceView.next()
            }
        }

        init {
            mPerformanceView = WeakReference(performanceView)
        }
    }
}
