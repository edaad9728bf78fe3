/*
 * Shows a queued, timed banner in a chat room each time a user opens or renews a noble level, with
 * the user's avatar, level art, an optional sound and a frame animation loaded from a downloaded
 * zip. Events arrive through EventBus as a HashMap whose "type" selects between queueing a JSON
 * payload and clearing everything. Each entry is polled by startAni, stays on screen for a
 * level-dependent time posted through the handler, then fades out over 600 ms; when the fade ends,
 * showNext clears the view and starts the next entry. The isAnimation flag keeps only one entry on
 * screen at a time, and the zip fields cache the last decoded frames between entries.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.http.DomainHelper
import com.landefen.vika.R
import com.landefen.vika.chat.model.NobleData
import com.landefen.vika.chat.model.ZipConfig
import com.landefen.vika.chat.modules.chatroom.helper.RoomZipHelper
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.RoomNobleViewBinding
import com.google.gson.Gson
import com.yuyashuai.frameanimation.FrameAnimation
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomNobleView : ConstraintLayout {
    /**
     * FIFO queue of pending banners; entries wait here while isAnimation is true.
     */
    private val mDataList = LinkedList<NobleData>()
    private lateinit var binding: RoomNobleViewBinding
    private var alphaAnimation: AlphaAnimation? = null
    /**
     * Set by startAni and reset by clear or a failed download; addNoble starts playback only when
     * this is false.
     */
    private var isAnimation = false
    /**
     * Zip URL, frame list and config from the last successful download; startAni reuses them when
     * the next level maps to the same URL.
     */
    private var mZipUrl: String? = null
    private var mPathList = mutableListOf<FrameAnimation.PathData>()
    private var mZipConfig: ZipConfig? = null
    /**
     * Posts the delayed exit message for the banner now showing; clear removes it with
     * removeCallbacksAndMessages.
     */
    private var handler: MyHandler? = MyHandler(this)

    /**
     * Holds the view through a WeakReference so a pending delayed message does not keep a detached
     * view reachable; the no-argument Handler binds to the looper of the thread that builds the
     * view.
     */
    private class MyHandler(layout: RoomNobleView) : Handler() {
        var wf: WeakReference<RoomNobleView> = WeakReference(layout)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val layout = wf.get() ?: return
            when (msg.what) {
                MESSAGE_WHAT_SHOW -> layout.startExitAnim()
            }
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = RoomNobleViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Parses the event payload and queues it, starting playback at once only if no banner is
     * showing. Levels outside 1..nobleBg.size (1..7) are dropped, because startAni indexes the
     * per-level arrays with level - 1.
     */
    private fun addNoble(jsonString: String?) {
        jsonString?.let {
            val noble = Gson().fromJson(jsonString, NobleData::class.java)
            if (noble != null && noble.level !in 1..nobleBg.size) return
            mDataList.add(noble)
            if (isAnimation) return
            startAni()
        }
    }

    private fun startAni() {
        if (mDataList.isEmpty()) return
        // poll removes the head, so each entry is shown once.
        val noble = mDataList.poll() ?: return
        val exp_level = noble.wealth_level
        val noble_level = noble.level
        isAnimation = true
        visibility = VISIBLE
        binding.nickname.text = noble.nickname
        ImageUtil.loadImage(binding.avatar, noble.avatar, false, true)
        val avatarFrameImg = noble.avatar_frame
        val avatarFrameWebp = noble.avatar_frame_pro
        ImageUtils.setAvatarFrame(
            avatarFrameImg,
            avatarFrameWebp,
            binding.avatarFrame,
            binding.avatarBg
        )
        UserUtils.userLevel(binding.userLevel, exp_level)
        // The badge list from ImageRes is bounded on its own, so a level without a badge hides the
        // icon instead of indexing past it.
        if (noble_level > 0 && noble_level <= ImageRes.getImageNoble().size) {
            binding.noble.setImageResource(ImageRes.getImageNoble()[noble_level - 1])
            binding.noble.visibility = VISIBLE
        } else {
            binding.noble.visibility = GONE
        }
        // The static background is shown first, and updateAnimationData swaps it for the frame
        // animation once frames are ready.
        binding.animationBg.visibility = GONE
        val index = noble_level - 1
        binding.topLayoutBg.setImageResource(nobleBg[index])
        binding.image.setImageResource(nobleImageBg[index])
        val zipUrl = AssetUrl.roomNobleWebp(noble_level)
        binding.bg.visibility = VISIBLE
        val roomNoble = AssetUrl.roomNoble(noble_level)
        ImageUtil.loadImage(binding.bg, roomNoble, false)
        binding.open.text =
            if (TextUtils.equals(noble.created_in_type, "renew")) {
                context.resources.getString(R.string.noble_renew)
            } else {
                context.resources.getString(R.string.open)
            }
        binding.open.setShadowLayer(1f, 0f, 1f, nobleTextColor[index])
        // Downloads again only when the URL changed or the cached frames or config are missing;
        // otherwise the cached frames play at once.
        if (!TextUtils.equals(mZipUrl, zipUrl) || mPathList.isEmpty() || mZipConfig == null) {
            RoomZipHelper.downLoadZip(
                zipUrl,
                context,
                object : RoomZipHelper.OnDownLoadZipListener {
                    override fun downloadSuccess(
                        filePathList: List<FrameAnimation.PathData>?,
                        config: ZipConfig
                    ) {
                        // An empty frame list leaves the static background in place, and the cache
                        // is left untouched.
                        if (filePathList.isNullOrEmpty() || config == null) return
                        mZipUrl = zipUrl
                        mPathList.clear()
                        mPathList.addAll(filePathList as List<FrameAnimation.PathData>)
                        mZipConfig = config
                        updateAnimationData()
                    }

                    override fun fail() {
                        // On download failure the banner is hidden and the busy flag released.
                        isAnimation = false
                        visibility = GONE
                    }
                })
        } else {
            updateAnimationData()
        }
        val audio = noble.audio
        var audioUrl: String? = null
        // Sound plays only when the setting switch is on, and mAudio keeps the URL that clear
        // later passes to stopSound.
        if (!audio.isNullOrEmpty() && MMKVUtils.getSettingTipsSwitch()) {
            RoomSoundPool.startSound(context, audio, 0)
            audioUrl = DomainHelper.getAssetHost() + audio
        }
        mAudio = audioUrl
        // Levels 1–3 show for 4000 ms; higher levels show for 1000 × (level + 1), e.g. level 5
        // gives 6000 ms and level 7 gives 8000 ms.
        val show_time = if (noble_level > 3) 1000 * (noble_level + 1) else 4000
        handler?.sendEmptyMessageDelayed(MESSAGE_WHAT_SHOW, show_time.toLong())
    }

    /**
     * Plays the cached frames only while the banner is still visible, since a download can finish
     * after clear has hidden the view. The frame interval comes from the first frame's duration,
     * or 0 if there are none, and a repeat_count of 0 loops forever while any other value plays
     * once. Exceptions are swallowed.
     */
    private fun updateAnimationData() {
        try {
            if (visibility == VISIBLE) {
                val zipConfig = mZipConfig ?: return
                binding.bg.visibility = GONE
                binding.animationBg.visibility = VISIBLE
                binding.animationBg.setAutoRelease(false)
                binding.animationBg.setRestoreEnable(false)
                binding.animationBg.setSupportInBitmap(true)
                binding.animationBg.frameInterval =
                    zipConfig.frames?.get(0)?.duration ?: 0
                binding.animationBg.scaleType = FrameAnimation.ScaleType.FIT_CENTER
                binding.animationBg.repeatMode = if (zipConfig.repeat_count == 0) {
                    FrameAnimation.RepeatMode.INFINITE
                } else {
                    FrameAnimation.RepeatMode.ONCE
                }
                binding.animationBg.playAnimation(mPathList, 0)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Fades the whole view from opaque to transparent over 600 ms. The animation is built once and
     * reused, and its end callback moves the queue on through showNext.
     */
    private fun startExitAnim() {
        if (alphaAnimation == null) {
            alphaAnimation = AlphaAnimation(1f, 0f)
            alphaAnimation!!.duration = 600
            alphaAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    showNext()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        startAnimation(alphaAnimation)
    }


    /**
     * 展示下一个用户动画
     */
    private fun showNext() {
        clear()
        startAni()
    }

    /**
     * Stops the current banner: drops any pending exit message, stops the frame animation, stops
     * the sound and any running view animation, then clears the busy flag and hides the view. The
     * queue itself is not touched, so showNext can continue with it.
     */
    private fun clear() {
        handler?.removeCallbacksAndMessages(null)
        if (this::binding.isInitialized) {
            binding.animationBg.stopAnimation()
            binding.animationBg.visibility = GONE
            binding.bg.visibility = GONE
        }
        val audio = mAudio
        if (audio != null) RoomSoundPool.stopSound(audio)
        OtherUtils.stopViewAnimation(this)
        isAnimation = false
        visibility = GONE
    }

    /**
     * Empties the queue and then stops the current banner, so nothing plays until new events
     * arrive.
     */
    fun rest() {
        mDataList.clear()
        clear()
    }

    /**
     * Forwards the host's lifecycle to the frame animation view; the initialization check guards
     * against calls before the binding exists.
     */
    fun onPause() {
        if (this::binding.isInitialized) {
            binding.animationBg.onPause()
        }
    }

    fun onResume() {
        if (this::binding.isInitialized) {
            binding.animationBg.onResume()
        }
    }

    /**
     * Runs on the main thread, which the view updates and the main-looper handler need. Only
     * HashMap messages are handled: "clear_room_cache" resets everything, and "update_room_noble"
     * queues the JSON string under "data".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Any?) {
        if (message == null) return
        try {
            if (message is HashMap<*, *>) {
                val event = message as HashMap<*, *>
                val type = event["type"]
                if (type == "clear_room_cache") {
                    rest()
                } else if (type == "update_room_noble") {
                    addNoble(event["data"] as String?)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unregisters first so no event queues work during teardown, then stops playback and releases
     * the frame animation's resources.
     */
    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        clear()
        if (this::binding.isInitialized) {
            binding.animationBg.release()
        }
    }

    /**
     * URL of the sound now playing, or null when none was started.
     */
    private var mAudio: String? = null
    /**
     * Per-level resources indexed by level - 1; nobleBg's seven entries set the level range
     * addNoble accepts, and the other two arrays hold the same number of entries.
     */
    private val nobleBg = intArrayOf(
        R.drawable.ktqs_bg, R.drawable.ktnj_bg,
        R.drawable.ktzj_bg, R.drawable.ktbj_bg,
        R.drawable.kthj_bg, R.drawable.ktgj_bg, R.drawable.ktgw_bg
    )
    private val nobleImageBg = intArrayOf(
        R.drawable.ktqs_text, R.drawable.ktnj_text,
        R.drawable.ktzj_text, R.drawable.ktbj_text, R.drawable.kthj_text,
        R.drawable.ktgj_text, R.drawable.ktgw_text
    )
    private val nobleTextColor = intArrayOf(
        Color.parseColor("#0095D6"), Color.parseColor("#FF3900"),
        Color.parseColor("#FF00D7"), Color.parseColor("#1491FF"),
        Color.parseColor("#6C00FF"), Color.parseColor("#FF7400"),
        Color.parseColor("#FF2315")
    )

    companion object {
        private const val MSG_HIDE = 1
        // what code of the delayed message that triggers the fade-out.
        private const val MESSAGE_WHAT_SHOW = 1001
    }
}
