/*
 * Shows a room's game announcements one at a time in a switcher, advancing on a timer driven by a
 * private Handler. init() or updateGame() fill gameList and call next(), which sets the current
 * text, schedules a marquee start one second later and the next switch five seconds later. The
 * switch message calls next() again, so the rotation keeps running until its messages are removed.
 * When the list is empty, the anchor sees an add-game label and everyone else sees nothing.
 * Clicking opens a game dialog chosen by whether the user is the anchor.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.me.widget.MyGameDialog
import com.landefen.vika.chat.modules.me.widget.OtherGameDialog
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.RoomGameViewBinding
import java.lang.ref.WeakReference

/**
 * Every constructor path reaches initLayout, which assigns binding, the Handler and the click
 * listener before any other method can run.
 */
class RoomGameView : ConstraintLayout {
    /**
     * 当前显示的位置
     */
    private var startPosition = 0

    companion object {
        /**
         * 开始滚动跑马灯前的延迟时长
         */
        const val MESSAGE_WHAT_MARQUEE_DELAYED = 1000

        /**
         * 开始滚动跑马灯的消息
         */
        const val MESSAGE_WHAT_TEXT_START_MARQUEE = 1002

        /**
         * 切换下一条消息的消息
         */
        const val MESSAGE_WHAT_START_HIDE = 1001

        /**
         * 等待显示下一条消息的延迟状态时长
         */
        const val MESSAGE_WHAT_DELAYED = 5000
    }

    /**
     * 自定义的Handler，持有该view的弱引用，防止内存泄露
     */
    private var handler: MyHandler? = null

    /**
     * 游戏公告集合
     */
    private val gameList: MutableList<String> = ArrayList()

    /**
     * 自动生成的绑定类
     */
    private lateinit var binding: RoomGameViewBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }

    @JvmOverloads
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context)
    }

    /***
     * 用于view自身 的初始化
     */
    private fun initLayout(context: Context) {
        val mView = RoomGameViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding = mView
        // The factory builds each TextView the switcher alternates between; single-line text is
        // what lets the marquee started in textMarquee() scroll.
        binding.gameSwitcher.setFactory {
            val mTextView = TextView(this.context)
            val drawable = resources.getDrawable(R.drawable.zbj_dg_jt)
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size first; without this the end icon would have zero size.
            drawable.setBounds(
                0, 0, drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            mTextView.setCompoundDrawables(null, null, drawable, null)
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            mTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            mTextView.setTextColor(resources.getColor(R.color.colorFFEA00))
            mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            mTextView.setShadowLayer(
                1f, 0f, 1f,
                resources.getColor(R.color.mainColor)
            )
            mTextView.setSingleLine()
            return@setFactory mTextView
        }
        // Created here, so it is bound to the Looper of the thread that constructs the view.
        handler = MyHandler(this)
        setOnClickListener { click() }
    }

    /**
     * 加入房间，初始化游戏公告
     */
    fun init() {
        val roomStateInfo: RoomStateInfo? = RoomManager.roomStateInfo
        if (roomStateInfo != null) {
            gameList.clear()
            // Pending messages are removed first because next() returns early while a switch
            // message is queued; without this a re-init would wait for the old timer.
            handler?.removeCallbacksAndMessages(null)
            if (roomStateInfo.game_name_list != null && roomStateInfo.game_name_list.isNotEmpty()) {
                    gameList.addAll(roomStateInfo.game_name_list)
            }
            next()
        }
    }

    /**
     * 更新游戏公告列表
     *
     * @param list 游戏公告列表
     */
    fun updateGame(list: List<String>?) {
        gameList.clear()
        if (!list.isNullOrEmpty()) {
            gameList.addAll(list)
        }
        val roomInfo = RoomManager.roomStateInfo
        if (roomInfo != null) {
            // A copy of the new list is stored on the room state, so a later init() rebuilds the
            // same announcements.
            roomInfo.game_name_list =  ArrayList(gameList)
        }
        // If a switch is already pending, next() returns at once and the new list appears only at
        // the next five-second tick.
        next()
    }

    fun clear() {
        handler?.removeCallbacksAndMessages(null)
        startPosition = 0
        // stopGame() only resets the children while gameList is non-empty, so it must run before
        // the list is cleared.
        stopGame()
        gameList.clear()
        visibility = GONE
    }

    /**
     * 游戏的点击回调
     */
    private fun click() {
        if (OtherUtils.isFastDoubleClick()) {
            return
        }
        val roomStateInfo: RoomStateInfo = RoomManager.roomStateInfo ?: return
        if (RoomManager.isAnchor()) {
            val gameDialog = MyGameDialog()
            // The cast assumes the view is hosted in an AppCompatActivity; any other context
            // throws here.
            gameDialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                "MyGameDialog"
            )
        } else {
            val gameDialog = OtherGameDialog()
            val args = Bundle()
            args.putString("uid", roomStateInfo.id)
            gameDialog.arguments = args
            gameDialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                "OtherGameDialog"
            )
        }
    }

    /**
     * 显示下一条公告
     */
    private fun next() {
        // 没有Handler或者已在等待切换下一条时不处理
        if (handler?.hasMessages(MESSAGE_WHAT_START_HIDE) != false) {
            return
        }
        // stopGame() also removes every pending message, including a queued marquee start, before
        // fresh ones are scheduled below.
        stopGame()
        if (gameList.isNotEmpty()) {
            // Wrap-around: with three items the positions go 0, 1, 2; after the third is shown
            // startPosition is 3, so the next call resets it to 0. init() does not reset
            // startPosition, so a shorter new list also relies on this check.
            if (startPosition >= gameList.size) {
                startPosition = 0
            }
            visibility = VISIBLE
            binding.gameSwitcher.setText(gameList[startPosition])
            // These literals set the actual timing: the marquee starts at one second, the switch
            // at five.
            handler?.sendEmptyMessageDelayed(MESSAGE_WHAT_TEXT_START_MARQUEE, 1000)
            handler?.sendEmptyMessageDelayed(MESSAGE_WHAT_START_HIDE, 5000)
            // startPosition now points at the item to show on the next tick.
            startPosition++
            if (binding.content.visibility != GONE) {
                binding.content.visibility = GONE
            }
            if (binding.gameSwitcher.visibility != VISIBLE) {
                binding.gameSwitcher.visibility = VISIBLE
            }
        } else {
            // An empty list stops the rotation here, since no switch message is scheduled.
            initStatus()
        }
    }

    fun stopGame() {
        // Guards against use before initLayout has assigned binding.
        if (this::binding.isInitialized) {
            if (gameList.isNotEmpty()) {
                val view = binding.gameSwitcher
                // Every child of the switcher is reset, not only the current one, so outgoing text
                // stops scrolling as well.
                for (child in view.children) {
                    if (child is TextView) {
                        if (child.ellipsize != null) {
                            child.ellipsize = null
                        }
                        child.isSelected = false
                    }
                }
                handler?.removeCallbacksAndMessages(null)
            }
        }
    }

    private fun textMarquee() {
        // Only the child now shown is scrolled; a TextView marquee runs only while it is selected
        // and its ellipsize is MARQUEE.
        val view = binding.gameSwitcher.currentView
        if (view is TextView) {
            view.ellipsize = TextUtils.TruncateAt.MARQUEE
            view.isSelected = true
        }
    }

    /**
     * 初始化游戏公告的状态，主播显示添加游戏的按钮，其他人隐藏
     */
    private fun initStatus() {
        // The anchor keeps the view visible with the content label in place of the switcher.
        if (RoomManager.isAnchor()) {
            binding.content.text = "添加游戏"
            if (visibility != VISIBLE) {
                visibility = VISIBLE
            }
            if (binding.content.visibility != VISIBLE) {
                binding.content.visibility = VISIBLE
            }
            if (binding.gameSwitcher.visibility != GONE) {
                binding.gameSwitcher.visibility = GONE
            }
        } else {
            if (visibility != GONE) {
                visibility = GONE
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detaching, the rotation stays stopped until init() or updateGame() calls next()
        // again.
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * 自定义的Handler
     */
    private class MyHandler(roomGameView: RoomGameView) : Handler() {
        /**
         * 持有该类的弱引用，防止内存泄露
         */
        private val mRoomGameView: WeakReference<RoomGameView> = WeakReference(roomGameView)

        /**
         * The weak reference lets a delayed message outlive the view without keeping it in memory.
         */
        override fun handleMessage(msg: Message) {
            // Messages that arrive after the view has been collected are dropped.
            val view = mRoomGameView.get() ?: return
            when (msg.what) {
                MESSAGE_WHAT_TEXT_START_MARQUEE -> {
                    view.textMarquee()
                }
                MESSAGE_WHAT_START_HIDE -> {
                    // This keeps the loop going; the message has already left the queue, so the
                    // pending check in next() lets it proceed.
                    view.next()
                }
            }
        }
    }
}
