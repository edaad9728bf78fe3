/*
 * Shows a room-entry banner for a noble or guard user, optionally preceded by a downloaded
 * full-height PAG pet animation with its audio. startEnterAnim records the entry and, when a pet
 * is named, downloads it while queuing a 2000 ms fallback message. setData fills the banner, works
 * out how long it stays, and plays the show animation. The banner is then hidden either by a timed
 * handler message or, while a PAG is loaded, by the PAG's own end. After the hide animation, a
 * noble entry with a guard level is replayed as a guard entry; otherwise rest() clears all shared
 * state (entity, isAnimation, pageFile, queued messages) and the next entry is requested.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.EventBusUtils
import com.landefen.utils.FileUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.download.DownloadStatus
import com.landefen.utils.ext.getDp
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomInEntity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.RoomUserNobleInBinding
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import org.libpag.PAGImageView
import org.libpag.PAGScaleMode

class RoomUserNobleInView : ConstraintLayout {

    companion object {

        /**
         * Minimum display time for noble entries below level 5.
         */
        private const val USER_ENTER_NOBLE_TIME = 3000L
        /**
         * Base display time; also the delay after which the banner appears even if the pet
         * download has not finished.
         */
        private const val USER_ENTER_TIME = 2000L
        /**
         * Minimum noble display time when the entry carries a pet animation.
         */
        private const val USER_ENTER_PET_TIME = 4000L
        private const val MESSAGE_WHAT_START_HIDE = 1001
        private const val MESSAGE_WHAT_PET_MAX_REQUEST = 1002

    }

    /**
     * Holds the view through a WeakReference, so messages queued after the view is collected are
     * dropped instead of keeping it alive.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler(roomUserInView: RoomUserNobleInView) : Handler() {
        private val mRoomUserInView: WeakReference<RoomUserNobleInView> = WeakReference(roomUserInView)
        override fun handleMessage(msg: Message) {
            val roomUserInView = mRoomUserInView.get() ?: return
            when (msg.what) {
                MESSAGE_WHAT_START_HIDE -> {
                    roomUserInView.startExitAnim()
                }
                MESSAGE_WHAT_PET_MAX_REQUEST -> {
                    // Only the fallback message from startEnterAnim carries a RoomInEntity, so the
                    // type check guards the cast.
                    if (msg.obj is RoomInEntity) {
                        roomUserInView.setData(msg.obj as RoomInEntity)
                    }
                }
            }
        }
    }

    private var handler: MyHandler? = null

    private var mAnimationShow: Animation? = null
    private var mAnimationHide: Animation? = null
    /**
     * Also read by the download callback, which discards its result once rest() has cleared this
     * flag.
     */
    var isAnimation: Boolean = false        // 动画是否在执行
    private var entity: RoomInEntity? = null
    /**
     * Time the banner stays up before the timed hide; used only when no PAG is loaded.
     */
    private var enterTime = 0L              // 动画播放时间
    private lateinit var binding: RoomUserNobleInBinding
    /**
     * Non-null while a pet PAG is loaded; the show animation then skips the timed hide and waits
     * for the PAG to end.
     */
    internal var pageFile: PAGFile? = null
    /**
     * A single player, reset before each new audio source.
     */
    internal val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }
    private var isNobleRoomIn = false       // 是否为贵族用户进入群聊 true:贵族 false:守护

    /**
     * Indexed by noble_level - 1, so levels 1 to 7 map to these entries in order.
     */
    private val imageNoble = intArrayOf(
        R.drawable.guizu_qi,
        R.drawable.guizu_nan,
        R.drawable.guizu_zi,
        R.drawable.guizu_bo,
        R.drawable.guizu_hou,
        R.drawable.guizu_gong,
        R.drawable.guizu_wang
    )


    /**
     * Delegates to the two-argument constructor, so initLayout runs exactly once per instance.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        handler = MyHandler(this)
        binding = RoomUserNobleInBinding.inflate(LayoutInflater.from(context), this, true)

        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // 上移30dp
        val layoutParams = binding.roomBg.layoutParams as LayoutParams
        // Lifts the banner to one third of the screen height plus 30 dp; on a 1920 px screen that
        // is 640 px plus 30 dp.
        layoutParams.bottomMargin = (OtherUtils.getScreenHeight(context) / 3) + OtherUtils.dpToPx(30)
        binding.roomBg.layoutParams = layoutParams

        // Zoom scaling with a height equal to the screen lets the pet animation fill the screen
        // vertically.
        binding.pag.setScaleMode(PAGScaleMode.Zoom)
        val pagLayoutParams = binding.pag.layoutParams
        pagLayoutParams.height = OtherUtils.getScreenHeight(context)
        binding.pag.layoutParams = pagLayoutParams
    }

    fun startEnterAnim(entity: RoomInEntity?, isNobleRoomIn: Boolean) {
        if (entity == null) {
            return
        }

        this.isNobleRoomIn = isNobleRoomIn
        this.entity = entity
        isAnimation = true

        // A named pet must be downloaded before it can play, so the banner is not shown
        // immediately.
        if (!TextUtils.isEmpty(entity.pet_anime)) {
            val petName = entity.pet_anime
            val message = Message.obtain()
            message.what = MESSAGE_WHAT_PET_MAX_REQUEST
            message.obj = entity

            // Fallback: if the download is slow, setData runs after 2000 ms anyway.
            handler?.sendMessageDelayed(message, USER_ENTER_TIME)

            val context = this.context
            if (context is BaseActivity) {
                context.downLoadFileViewModel.downLoadFile(petName, petName, FileUtils.getPagCacheDir(), false) {
                    // Ignores a download that completes after rest() has cleared the entry.
                    if (!isAnimation) return@downLoadFile
                    if (it is DownloadStatus.Done) {
                        binding.pag.visibility = VISIBLE
                        pageFile = PAGFile.Load(it.file.absolutePath)
                        binding.pag.setComposition(pageFile)
                        // Plays once, so the listener's onAnimationEnd fires and starts the exit.
                        binding.pag.setRepeatCount(1)
                        // Removing first keeps a repeated download from attaching the same
                        // listener twice.
                        binding.pag.removeListener(pageListener)
                        binding.pag.addListener(pageListener)
                        binding.pag.play()

                        // The banner has not appeared yet, so it is shown now and the pending
                        // fallback is cancelled; if the fallback already fired, setData is not run
                        // again.
                        if (handler?.hasMessages(MESSAGE_WHAT_PET_MAX_REQUEST) == true) {
                            handler?.removeMessages(MESSAGE_WHAT_PET_MAX_REQUEST)
                            setData(entity)
                        }
                    } else if (it is DownloadStatus.Error) {
                        // A failed download shows the banner without the pet.
                        setData(entity)
                    }
                }
            }
        } else {
            setData(entity)
        }
    }

    /**
     * Extracts the PAG's embedded audio when the animation starts and ties the exit to the
     * animation's end.
     */
    private val pageListener = object : PAGImageView.PAGImageViewListener {
        override fun onAnimationStart(view: PAGImageView?) {
            // Any failure while extracting or playing the audio is swallowed, so the animation
            // continues silently.
            runCatching {
                pageFile?.let { pageFile ->

                    val buffer = pageFile.audioBytes()
                    val tempFile = File.createTempFile("audio", ".mp4", File(FileUtils.getAudioCacheDir()))
                    if (tempFile.exists()) {
                        tempFile.delete()
                    }

                    FileOutputStream(tempFile).use { outStream ->
                        while (buffer.hasRemaining()) {
                            outStream.channel.write(buffer)
                        }
                    }
                    val audioFile = FileInputStream(tempFile.absolutePath)

                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(audioFile.fd)
                    mediaPlayer.isLooping = false
                    // Preparation is asynchronous; playback begins in the prepared listener.
                    mediaPlayer.prepareAsync()
                    mediaPlayer.setOnPreparedListener {
                        mediaPlayer.start()
                    }
                }
            }
        }

        override fun onAnimationUpdate(view: PAGImageView?) {
        }

        override fun onAnimationCancel(view: PAGImageView?) {
        }

        override fun onAnimationEnd(view: PAGImageView?) {
            startExitAnim()
        }

        override fun onAnimationRepeat(view: PAGImageView?) {

        }
    }

    private fun setData(entity: RoomInEntity?) {
        if (entity == null) return
        // 显示动画
        if (::binding.isInitialized) {
            visibility = VISIBLE

            // Starts from the 2000 ms base; each branch below raises or replaces it.
            enterTime = USER_ENTER_TIME
            // 加载头像
            ImageUtil.loadImage(binding.avatar, entity.avatar, isFitCenter = true)
            // 加载等级图标
            UserUtils.userLevel(binding.level, entity.wealth_level)
            // 用户昵称
            binding.nickname.text = entity.senderName

            if (isNobleRoomIn) {
                binding.descirble.text = entity.content
                // Worked durations: levels 1 to 4 give 3000 ms, level 5 gives 4000 ms, level 6
                // gives 5000 ms and level 7 gives 6000 ms.
                if (entity.noble_level < 5) {
                    if (enterTime < USER_ENTER_NOBLE_TIME) {
                        enterTime = USER_ENTER_NOBLE_TIME
                    }
                } else {
                    // 等级越大动画越长
                    if (enterTime < entity.noble_level * 1000L - 1000) {
                        enterTime = entity.noble_level * 1000L - 1000
                    }
                }
                // 如果带动画则动画时间延长为最长
                if (!TextUtils.isEmpty(entity.pet_anime) && enterTime < USER_ENTER_PET_TIME) {
                    enterTime = USER_ENTER_PET_TIME
                }

                // Level 7 gets a 4 dp spacer; other noble levels hide both spacers.
                if (entity.noble_level == 7) {
                    val layoutParams = binding.space.layoutParams
                    layoutParams.width = getDp(4F).roundToInt()
                    binding.space.layoutParams = layoutParams
                    binding.space.visibility = VISIBLE
                    binding.wardSpace.visibility = GONE
                } else {
                    binding.wardSpace.visibility = GONE
                    binding.space.visibility = GONE
                }

                // 加载背景图片
                ImageUtil.loadImage(binding.roomBg, AssetUrl.nobleRoomInBg(entity.noble_level), isCircle = false)
                // 加载贵族图标背景
                binding.noble.setBackgroundResource(imageNoble[entity.noble_level - 1])
                binding.noble.visibility = VISIBLE

                binding.wardAvatarBg.visibility = GONE
                binding.wardWebp.visibility = GONE
            } else {
                binding.descirble.text = context.resources.getString(R.string.ward_room_in)
                // Guard time grows with ward level, e.g. ward_level 2 gives 2000 + 2000 = 4000 ms;
                // the pet minimum does not apply here.
                enterTime = entity.ward_level * 1000L + USER_ENTER_TIME
                binding.wardAvatarBg.visibility = VISIBLE

                // 加载背景图片
                ImageUtil.loadImage(binding.roomBg, AssetUrl.wardUserInBg(entity.ward_level), isCircle = false)
                // 加载守护图片
                ImageUtil.loadImage(binding.wardAvatarBg, AssetUrl.roomWardLevel(entity.ward_level), isCircle = false)
                // 加载webp
                ImageUtil.setWebp(binding.wardWebp, AssetUrl.wardUserInJian(entity.ward_level))

                val layoutParams = binding.space.layoutParams
                layoutParams.width = getDp(14F).roundToInt()
                binding.space.layoutParams = layoutParams
                binding.space.visibility = VISIBLE
                binding.wardSpace.visibility = VISIBLE
                binding.noble.visibility = GONE
            }

            // Applies to both branches: the right spacer is hidden only for noble level 7.
            binding.rightSpace.visibility = if (entity.noble_level == 7) GONE else VISIBLE

            // Built once and reused; the listener reads enterTime and pageFile when the animation
            // ends, so it always sees the current entry's values.
            if (mAnimationShow == null) {
                mAnimationShow = AnimationUtils.loadAnimation(context, R.anim.anim_user_in_show)
                mAnimationShow?.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {

                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // With a PAG loaded, the PAG listener's onAnimationEnd starts the exit
                        // instead.
                        if (pageFile == null) {
                            handler?.sendEmptyMessageDelayed(MESSAGE_WHAT_START_HIDE, enterTime)
                        }
                    }

                    override fun onAnimationStart(animation: Animation) {

                    }

                })
            }
            binding.topLayout.startAnimation(mAnimationShow)
        }
    }

    /**
     * Also called by the handler and the PAG listener; the hide animation is built once and
     * reused.
     */
    internal fun startExitAnim() {
        if (mAnimationHide == null) {
            mAnimationHide = AnimationUtils.loadAnimation(context, R.anim.anim_user_in_hide)
            mAnimationHide?.interpolator = DecelerateInterpolator()
            mAnimationHide?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {

                }

                // Runs after the banner has slid out, deciding whether to chain a guard pass or
                // finish the entry.
                override fun onAnimationEnd(animation: Animation) {
                    val model = entity

                    // isNobleRoomIn is false on the guard pass, so the chain runs at most once per
                    // entry.
                    if (isNobleRoomIn && model != null) {
                        // 守护也需要展示
                        if (model.ward_level > 0) {
                            // Clears the current PAG and audio before the guard pass starts over
                            // through startEnterAnim.
                            removePet()
                            startEnterAnim(entity, false)
                            return
                        }
                    }
                    // Resets the view, then signals through EventBusUtils that the next entry can
                    // be shown.
                    rest()
                    EventBusUtils.showNextRoomUserIn()
                }

                override fun onAnimationStart(animation: Animation) {

                }
            })
        }
        binding.topLayout.startAnimation(mAnimationHide)
    }

    private fun removePet() {
        pageFile = null

        if (::binding.isInitialized) {
            // Only tears down the PAG view when it was shown.
            if (binding.pag.visibility == VISIBLE) {
                binding.pag.setComposition(null)
                binding.pag.flush()
                binding.pag.visibility = GONE
            }
        }
        mediaPlayer.stop()
    }

    /**
     * Receives every EventBus event on the main thread but reacts only to a HashMap whose type is
     * clear_room_cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        if (event == null) {
            return
        }
        // A non-String type value makes the cast throw; the exception is caught and printed
        // instead of escaping the subscriber.
        try {
            if (event is HashMap<*, *>) {
                if (event["type"] as String? == "clear_room_cache") {
                    rest()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unregisters and clears pending messages so no hide or fallback fires after the view leaves
     * the window.
     */
    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        rest()
    }

    /**
     * Returns the view to idle: the entry is forgotten, queued hide and fallback messages are
     * dropped, and the pet is removed.
     */
    fun rest() {
        entity = null
        handler?.removeCallbacksAndMessages(null)
        if (::binding.isInitialized) {
            OtherUtils.stopViewAnimation(binding.topLayout)
        }
        removePet()
        // Pending download callbacks see false and do nothing.
        isAnimation = false
        visibility = GONE
    }
}
