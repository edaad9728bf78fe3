/*
 * A ConstraintLayout that plays a PK intro: a left and a right panel slide in from off-screen,
 * stay briefly, then the whole view hides itself. startAni fills the left panel from the current
 * room's state and the right panel from the opponent entry, or from a placeholder when the name is
 * masked. The constructors inflate the layout and create the handler, which later delivers the
 * delayed hide. Detaching from the window drops any pending hide message.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.utils.model.PkInfoData
import com.landefen.vika.R
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.DialogPkAniBinding
import java.lang.ref.WeakReference

class RoomPkAniView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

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

    private var binding: DialogPkAniBinding? = null

    private fun initLayout(context: Context) {
        // Inflated straight into this view; startAni returns early when binding is still null.
        binding = DialogPkAniBinding.inflate(LayoutInflater.from(context), this, true)
        // startAni force-unwraps this handler, so it must be created here during construction.
        this.mMyHandler = MyHandler(this)

        //背景
        ImageUtil.loadImage(binding!!.leftLayoutBg, R.drawable.wofang_diban)
        ImageUtil.loadImage(binding!!.leftVs, R.drawable.pk_v)
        ImageUtil.loadImage(binding!!.rightLayoutBg, R.drawable.difang_diban)
        ImageUtil.loadImage(binding!!.rightVs, R.drawable.pk_s)
    }

    fun startAni(needChangeName: Boolean, pkInfoData: PkInfoData?) {
        if (null == binding) return

        // Posting defers the work until the view can run queued actions, so room state and screen
        // width are read when the animation starts.
        binding!!.rightLayout.post {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return@post
            if (pkInfoData != null && pkInfoData.pk_user_list != null) {
                for (bean in pkInfoData.pk_user_list) {
                    // The entry whose uid matches the room id fills the left side from room state,
                    // not from the entry; every other entry writes the right side, so the last one
                    // wins.
                    if (TextUtils.equals(bean.uid, roomStateInfo.getId())) {
                        ImageUtil.loadImage(
                            binding!!.leftAvatar,
                            roomStateInfo.getAvatar(),
                            isCircle = true
                        )
                        binding!!.leftNickname.text = roomStateInfo.getNickname()
                    } else {
                        // The opponent is masked only when the caller asks and pk_stage is exactly
                        // 1.
                        if (needChangeName && pkInfoData.pk_stage == 1) {
                            ImageUtil.loadImage(binding!!.rightAvatar, R.drawable.shenmi_touxiang)
                            binding!!.rightNickname.text = "神秘主播"
                        } else {
                            ImageUtil.loadImage(binding!!.rightAvatar, bean.avatar, isCircle = true)
                            binding!!.rightNickname.text = bean.nickname
                        }
                    }
                }
            }

            // With a screen width of 1080, the panels start at -1080 and +1080 and then animate to
            // 0 over 500 ms.
            restAni()
            binding!!.leftLayout.animate().translationX(0f).setDuration(500).start()
            binding!!.rightLayout.animate().translationX(0f).setDuration(500).start()
            // The hide arrives 2000 ms after the start, about 1500 ms after the slide-in ends.
            mMyHandler!!.sendEmptyMessageDelayed(MSG_DELAY, 2000)
        }
    }

    private fun restAni() {
        if (null == binding) {
            return
        }
        // Restored here because the handler sets the whole view to GONE.
        visibility = View.VISIBLE
        binding!!.leftLayout.visibility = View.VISIBLE
        binding!!.rightLayout.visibility = View.VISIBLE
        val screenWidth = OtherUtils.getScreenWidth(context)
        binding!!.leftLayout.translationX = -(screenWidth).toFloat()
        binding!!.rightLayout.translationX = (screenWidth).toFloat()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the queued hide so it does not run against a detached view.
        mMyHandler?.removeCallbacksAndMessages(null)
    }

    private var mMyHandler: MyHandler? = null

    // Hides the view once the delayed message arrives
    private class MyHandler(layout: RoomPkAniView) :
        Handler() {
        /**
         * Held weakly so a queued message does not keep the view alive; handleMessage returns once
         * it is collected.
         */
        var wf: WeakReference<RoomPkAniView>

        init {
            wf = WeakReference(layout)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val layout = wf.get() ?: return
            val what = msg.what
            if (what == MSG_DELAY) {
                layout.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * The only message code handleMessage acts on.
         */
        private const val MSG_DELAY = 1
    }
}
