/*
 * Shows a list of announcement titles in a rounded banner, one at a time in a text switcher, and
 * opens a screen or action for the announcement currently shown when the banner is tapped. A
 * handler drives the rotation: each call to next shows one title, schedules the marquee one second
 * later and the next title three seconds later, and that delayed message calls next again. The
 * shared state is the list, startPosition (the next index to show) and nowPosition (the index on
 * screen, read by the click handler). Calling init fills the list and starts the rotation, stopAnn
 * pauses it and startAnn resumes it.
 */
package com.landefen.vika.chat.modules.index.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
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
import com.landefen.vika.chat.CheckUpdateVersionHelper
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.customview.webview.LKJSObject
import com.landefen.vika.chat.customview.webview.MyWebView
import com.landefen.vika.chat.model.LiveBannerData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomBlindBoxDialog
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.me.AuthNameActivity
import com.landefen.vika.chat.modules.me.EditInformationActivity
import com.landefen.vika.chat.modules.me.RechargeActivity
import com.landefen.vika.chat.modules.me.WithdrawalActivity
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.IndexAnnViewBinding
import java.lang.ref.WeakReference

class IndexAnnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned only in initLayout, so startAnn and stopAnn check isInitialized before touching it.
     */
    private lateinit var binding: IndexAnnViewBinding
    private val annList = ArrayList<LiveBannerData.AnnListBean>()
    private var handler: MyHandler? = null
    /**
     * Index of the next title to show. It is not reset by init, so a new list continues from the
     * old position, wrapping to 0 once it is past the end.
     */
    private var startPosition = 0
    /**
     * Index of the title currently displayed, so a tap acts on what the user sees rather than on
     * what comes next.
     */
    private var nowPosition = 0

    init {
        initLayout(context, attrs)
    }

    private fun initLayout(context: Context, attrs: AttributeSet?) {
        binding = IndexAnnViewBinding.inflate(LayoutInflater.from(context), this, true)

        // The switcher calls this factory for each child view it needs, so every child is a
        // single-line, 12dip, bold white TextView.
        binding.switcher.setFactory { //创建一个文本的View
            val tv = TextView(context)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
            tv.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            tv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
            tv.setSingleLine()
            tv.setTextColor(context.resources.getColor(R.color.white))
            tv
        }


        handler = MyHandler(this)
        // The whole banner is the tap target; which action runs depends on nowPosition.
        setOnClickListener { click() }
    }

    private fun click() {
        if (OtherUtils.isFastDoubleClick()) return
        // nowPosition keeps its value when init empties the list, and this check stops it from
        // indexing past the end.
        if (nowPosition >= annList.size) return
        val ann = annList[nowPosition]
        val action = ann.custom.action
        val params: LiveBannerData.AnnListBean.CustomBean.ParamsBean = ann.custom.params
        val title = ann.title
        when (action) {
            "user/auth/card" -> {
                context.startActivity(Intent(context, AuthNameActivity::class.java))
            }
            "user/homepage" -> {
                // Tap is ignored without an id. Otherwise the id is converted to Long and passed
                // as the "uid" extra; the "dynamic/view" branch below does the same.
                if (params.id == null) return
                context.startActivity(Intent(context, HomepageActivity::class.java).apply {
                    putExtra("uid", params.id.toLong())
                })
            }
            "user/profile/edit" -> {
                context.startActivity(Intent(context, EditInformationActivity::class.java))
            }
            "kf" -> {
                params.id
            }
            "pay" -> {
                context.startActivity(Intent(context, RechargeActivity::class.java).apply {
                    putExtra("from", "chat")
                })
            }
            "withdraw" -> {
                context.startActivity(Intent(context, WithdrawalActivity::class.java))
            }
            "dynamic/view" -> {
                if (params.id == null) return
                context.startActivity(Intent(context, HomepageActivity::class.java).apply {
                    putExtra("uid", params.id.toLong())
                })
            }
            "url" -> {
                // A url action without a link does nothing.
                val url = params.link ?: return

                val parseActivity = OtherUtils.scanForActivity<Activity>(context)
                var linkWithParams = url

                //如果是房间里面，就额外加房间参数
                if (parseActivity is BaseRoomActivity) {

                    // Picks "&" or "?" depending on whether the link already has a query string.
                    linkWithParams += (if (linkWithParams.contains("?")) "&" else "?")

                    // Room id comes from RoomManager, or an empty string when there is no room
                    // state.
                    linkWithParams += "&created_in=room&&created_in_id=${RoomManager.getRoomStateInfo()?.id ?: ""}"
                }

                MyWebView.getInstance().setTitle("").setUrl(linkWithParams).setJSObj(LKJSObject(OtherUtils.scanForActivity<Activity>(context))).show(context)
            }
            "room/in" -> {
                // Returns without doing anything when the id is null; otherwise entering the room
                // is handed to RoomHelper.
                params.id?.let { RoomHelper.enterRoom(context, it) } ?: return
            }
            "update" -> {
                PopLoading.getInstance().setText(context.getString(R.string.check_tips)).show(context)
                CheckUpdateVersionHelper.checkUpdateManual(context as Activity)
            }
            "game/wheel" -> {
                val activity = OtherUtils.scanForActivity<Activity>(context)
                if (activity is AppCompatActivity) {
                    val supportFragmentManager = activity.supportFragmentManager
                    // The tag lookup stops a second dialog from opening while one is already
                    // shown. Nothing happens if the host is not an AppCompatActivity.
                    supportFragmentManager.findFragmentByTag("RoomBlindBoxDialog") ?: RoomBlindBoxDialog().show(supportFragmentManager, "RoomBlindBoxDialog")
                }
            }
        }
    }

    /**
     * Pending messages are removed first so that next, which returns while a hide message is
     * queued, can show the new list at once. A blank colorSolid falls back to "FF3758".
     */
    fun init(list: MutableList<LiveBannerData.AnnListBean>, colorSolid: String? = null) {
        annList.clear()
        handler?.removeCallbacksAndMessages(null)
        annList.addAll(list)
        if (!colorSolid.isNullOrEmpty()) {
            binding.bg.background = ImageUtil.createBackground(colorSolid, radius = 12f)
        } else {
            binding.bg.background = ImageUtil.createBackground("FF3758", radius = 12f)
        }
        next()
    }

    fun startAnn() {
        // No-op before layout inflation or with an empty list. If the rotation is already running,
        // next returns early, so repeated calls do not schedule twice.
        if (!this::binding.isInitialized || annList.isEmpty()) return
        binding.switcher.children.iterator()
        next()
    }

    fun stopAnn() {
        if (!this::binding.isInitialized || annList.isEmpty()) return
        // Turning off ellipsize and selection stops any running marquee. Removing the messages
        // then freezes the rotation on the current title.
        for (view in binding.switcher.children) {
            if (view is TextView) {
                if (view.ellipsize != null) {
                    view.ellipsize = null
                }
                view.isSelected = false
            }
        }
        handler?.removeCallbacksAndMessages(null)
    }

    private fun next() {
        // A queued hide message means the rotation is already running, so starting it again would
        // double the timers.
        if (handler == null || handler?.hasMessages(MESSAGE_WHAT_START_HIDE) == true) return
        stopAnn()
        if (annList.isNotEmpty()) {
            // Example: with 3 items and startPosition 3, it wraps to 0, shows item 0 and leaves
            // startPosition at 1.
            if (startPosition >= annList.size) {
                startPosition = 0
            }
            nowPosition = startPosition
            visibility = VISIBLE
            binding.switcher.setText(annList[startPosition].title)
            handler?.sendEmptyMessageDelayed(MESSAGE_WHAT_TEXT_START_MARQUEE, MESSAGE_WHAT_MARQUEE_DELAYED.toLong())
            handler?.sendEmptyMessageDelayed(MESSAGE_WHAT_START_HIDE, MESSAGE_WHAT_DELAYED.toLong())
            startPosition++
        } else {
            // With no announcements the banner is hidden.
            initStatus()
        }
    }

    /**
     * A TextView marquee scrolls only while the view is selected, so both ellipsize and isSelected
     * are set on the view now showing.
     */
    private fun textMarquee() {
        if (binding.switcher.currentView is TextView) {
            val view = binding.switcher.currentView as TextView
            view.ellipsize = TextUtils.TruncateAt.MARQUEE
            view.isSelected = true
        }
    }

    /**
     * 隐藏view
     */
    private fun initStatus() {
        if (visibility != GONE) {
            visibility = GONE
        }
    }

    /**
     * Holds the view weakly so queued delayed messages do not keep a detached view alive. If the
     * view has been collected, messages are dropped. It is bound to the looper of the thread that
     * builds the view.
     */
    private class MyHandler(roomGameView: IndexAnnView) : Handler() {
        private val mRoomGameView = WeakReference(roomGameView)
        override fun handleMessage(msg: Message) {
            val roomGameView = mRoomGameView.get() ?: return
            when (msg.what) {
                MESSAGE_WHAT_START_HIDE -> {
                    roomGameView.next()
                }
                MESSAGE_WHAT_TEXT_START_MARQUEE -> {
                    roomGameView.textMarquee()
                }
            }
        }
    }

    /**
     * Cancels the pending marquee and rotation messages. Reattaching does not restart them;
     * startAnn or init must be called.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Delays are in milliseconds. The marquee starts 1000 ms after a title appears, before the
     * 3000 ms switch, and the two message codes differ so hasMessages can detect a running
     * rotation.
     */
    companion object {
        //3s后开始隐藏
        const val MESSAGE_WHAT_DELAYED = 3000

        //开始播放跑马灯
        const val MESSAGE_WHAT_TEXT_START_MARQUEE = 1002

        //开始隐藏
        const val MESSAGE_WHAT_START_HIDE = 1001

        //延时多久播放跑马灯
        const val MESSAGE_WHAT_MARQUEE_DELAYED = 1000
    }
}
