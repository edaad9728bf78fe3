/*
 * Shows a room-entry banner for an arriving user, optionally together with a full-screen pet PAG
 * animation and its sound. When the entry has pet_anime, startEnterAnim starts a download and also
 * queues a 2-second fallback message. Whichever comes first, the finished download, a download
 * error or the fallback, calls setData, which fills in and slides in the banner. The exit
 * animation starts when the PAG ends, or 4 seconds after the banner has shown if no PAG has loaded
 * by then; once it ends, rest clears the state and EventBusUtils is asked for the next entry.
 * isAnimation and the handler's pending messages are shared by these paths, and rest cancels both.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.EventBusUtils
import com.landefen.utils.FileUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.download.DownloadStatus
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomInEntity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.RoomUserPetInBinding
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import org.libpag.PAGFile
import org.libpag.PAGImageView
import org.libpag.PAGScaleMode

class RoomUserPetInView : ConstraintLayout {
    /**
     * Created in initLayout and carries both the fallback message and the delayed hide message;
     * rest clears every pending message on it.
     */
    private var handler: MyHandler? = null

    private var mAnimationShow: Animation? = null
    private var mAnimationHide: Animation? = null

    private var binding: RoomUserPetInBinding? = null
    /**
     * Set only after a successful download. When the banner's show animation ends, a non-null
     * value means the PAG's own end will trigger the exit, so no timed hide is queued.
     */
    var pageFile: PAGFile? = null
    val mediaPlayer by lazy { MediaPlayer() }
    /**
     * True from startEnterAnim until rest; download callbacks that arrive while it is false are
     * ignored.
     */
    var isAnimation: Boolean = false
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        initLayout(context)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Registered again on every play; the removeListener call just before addListener prevents it
     * from being registered twice.
     */
    private val pageListener = object : PAGImageView.PAGImageViewListener {
        override fun onAnimationStart(view: PAGImageView) {
            // Extract the PAG file's audio track to a temp file and play it
            runCatching {
                // A non-local return from onAnimationStart; runCatching is inline, so this is
                // allowed.
                val pagFile = pageFile ?: return
                val audioFile: File = pagFile.audioBytes().run {
                    val audioTempFile = File.createTempFile(
                        "audio",
                        ".mp4", File(
                            FileUtils.getAudioCacheDir()
                        )
                    )
                    if (audioTempFile.exists()) audioTempFile.delete()
                    var fileOutputStream: FileOutputStream? = null
                    try {
                        fileOutputStream = FileOutputStream(audioTempFile)
                        // A channel write may consume only part of the buffer, so the loop repeats
                        // until nothing remains.
                        while (this.hasRemaining()) {
                            fileOutputStream.channel.write(this)
                        }
                    } finally {
                        fileOutputStream?.close()
                    }
                    return@run audioTempFile
                }
                val fis = FileInputStream(audioFile.absolutePath)
                // The single lazily created player is reused for every entry, so reset is needed
                // before a new data source can be set.
                mediaPlayer.reset()
                mediaPlayer.setDataSource(fis.fd)
                mediaPlayer.isLooping = false
                mediaPlayer.prepareAsync()
                mediaPlayer.setOnPreparedListener {
                    mediaPlayer.start()
                }

            }
        }

        override fun onAnimationEnd(view: PAGImageView) {
            // With a PAG present, the exit is driven by the end of its single play.
            startExitAnim()
        }

        override fun onAnimationCancel(view: PAGImageView) {

        }

        override fun onAnimationRepeat(view: PAGImageView) {

        }

        override fun onAnimationUpdate(view: PAGImageView) {

        }

    }

    private fun initLayout(context: Context) {
        handler = MyHandler(this)
        binding = RoomUserPetInBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.pag?.setScaleMode(PAGScaleMode.Zoom)
        binding?.avatarBg?.background = ImageUtil.createCircleBackground("7FFFFFFF")
        val params = binding?.roomBg?.layoutParams as LayoutParams
        // The bottom margin is a third of the screen height plus 30dp. For example, a 2400px
        // screen at 3x density gives 800 + 90 = 890px.
        params.bottomMargin = OtherUtils.getScreenHeight(context) / 3 + OtherUtils.dpToPx(30)
        binding?.roomBg?.layoutParams = params

        //设置PAG播放区域大小
        val linearParam = binding?.pag?.layoutParams
        // The PAG area is as tall as the screen, regardless of where the banner sits.
        linearParam?.height = OtherUtils.getScreenHeight(context)
        binding?.pag?.layoutParams = linearParam
    }


    /**
     * @description 启动进入动画
     */
    fun startEnterAnim(data: RoomInEntity?) {
        // A null entity is ignored without changing isAnimation.
        if (data == null) return
        isAnimation = true
        if (!TextUtils.isEmpty(data.pet_anime)) {
            val url = data.pet_anime
            val newMessage = Message.obtain()
            newMessage.what = MESSAGE_WHAT_PET_MAX_REQUEST
            newMessage.obj = data
            // Fallback timeout: if the download has not finished within 2000 ms, the handler shows
            // the banner without the PAG.
            handler?.sendMessageDelayed(newMessage, 2000)
            // The download only runs when the context is a BaseActivity; otherwise only the
            // fallback message ends up showing the banner.
            if (context is BaseActivity) {
                (context as BaseActivity).downLoadFileViewModel.downLoadFile(
                    url, url, FileUtils.getPagCacheDir(), false
                ) { status ->
                    if (isAnimation) {
                        when (status) {
                            is DownloadStatus.Progress -> {

                            }
                            is DownloadStatus.Done -> {

                                if (context is Activity) {
                                    if ((context as Activity).isFinishing) {
                                        return@downLoadFile
                                    }
                                }
                                pageFile = PAGFile.Load(status.file.absolutePath)
                                binding?.pag?.visibility = View.VISIBLE
                                binding?.pag?.setComposition(pageFile)
                                // A repeat count of 1 means onAnimationEnd fires after one play,
                                // which then starts the exit.
                                binding?.pag?.setRepeatCount(1)
                                binding?.pag?.removeListener(pageListener)
                                binding?.pag?.addListener(pageListener)
                                binding?.pag?.play()

                                // The banner is shown here only if the fallback has not fired yet;
                                // removing the message stops setData from running twice.
                                val has = handler?.hasMessages(MESSAGE_WHAT_PET_MAX_REQUEST)
                                if (has!!) {
                                    handler?.removeMessages(MESSAGE_WHAT_PET_MAX_REQUEST)
                                    setData(data)
                                }
                            }
                            is DownloadStatus.Error -> {
                                if (context is Activity) {
                                    if ((context as Activity).isFinishing) {
                                        return@downLoadFile
                                    }
                                }
                                // On error the PAG is skipped, and the banner appears at once if
                                // the fallback is still pending.
                                if (handler?.hasMessages(MESSAGE_WHAT_PET_MAX_REQUEST) == true) {
                                    handler?.removeMessages(MESSAGE_WHAT_PET_MAX_REQUEST)
                                    setData(data)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // With no pet animation, the banner is shown straight away, and the timed hide takes
            // care of the exit.
            setData(data)
        }
    }

    /**
     * Reached either from a download callback or from the fallback message; the view becomes
     * visible here, not in startEnterAnim.
     */
    private fun setData(data: RoomInEntity?) {
        if (data == null) return
        if (binding == null) return
        visibility = View.VISIBLE
        binding?.descirble?.text = data.content
        ImageUtil.loadImage(binding?.avatar, data.avatar, false, true)
        UserUtils.userLevel(binding!!.level, data.wealth_level)
        binding?.nickname?.text = data.senderName
        binding?.nickname?.setTextColor(context.resources.getColor(R.color.white))
        // Both the animation and its listener are created once and then reused for every later
        // entry.
        if (mAnimationShow == null) {
            mAnimationShow = AnimationUtils.loadAnimation(context, R.anim.anim_user_in_show)
            mAnimationShow?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    if (pageFile == null) {
                        // 1000 + 3000 = 4000 ms after the slide-in ends, the handler calls
                        // startExitAnim.
                        handler?.sendEmptyMessageDelayed(
                            MESSAGE_WHAT_START_HIDE,
                            1000 + 3000
                        )
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }
        binding?.topLayout?.startAnimation(mAnimationShow)
    }


    /**
     * @description 启动退出动画
     */
    fun startExitAnim() {
        // Like the show animation, it is loaded once, with a decelerating interpolator and a
        // single listener.
        if (mAnimationHide == null) {
            mAnimationHide = AnimationUtils.loadAnimation(context, R.anim.anim_user_in_hide)
            mAnimationHide?.interpolator = DecelerateInterpolator()
            mAnimationHide?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // State is reset before the next entry is requested, so the view is hidden and
                    // idle when the next startEnterAnim call arrives.
                    rest()
                    EventBusUtils.showNextRoomUserIn()
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        binding?.topLayout?.startAnimation(mAnimationHide)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching also cancels pending messages and sound, so nothing fires against a view that
        // is no longer in a window.
        rest()
    }

    /**
     * @description 停止动画
     */
    fun rest() {
        // Passing null removes every pending message, both the fallback and the hide, so neither
        // can run after a reset.
        handler?.removeCallbacksAndMessages(null)
        pageFile = null

        if (binding != null) {
            // Clearing the composition and flushing drops the displayed PAG frame before the view
            // is hidden.
            binding?.pag?.composition = null
            binding?.pag?.flush()
            binding?.pag?.visibility = View.GONE
            OtherUtils.stopViewAnimation(binding?.topLayout)
        }
        // The first call creates the player through lazy if no audio has played yet.
        mediaPlayer.stop()
        isAnimation = false
        visibility = View.GONE
    }

    /**
     * Holds the view through a WeakReference, so queued messages do not keep a detached view
     * alive; once the view is collected, messages are dropped.
     */
    private class MyHandler(roomUserInView: RoomUserPetInView) : Handler() {
        private val mRoomUserInView: WeakReference<RoomUserPetInView> =
            WeakReference<RoomUserPetInView>(roomUserInView)

        override fun handleMessage(msg: Message) {
            val roomUserInView: RoomUserPetInView = mRoomUserInView.get() ?: return
            when (msg.what) {
                MESSAGE_WHAT_START_HIDE -> {
                    roomUserInView.startExitAnim()
                }
                MESSAGE_WHAT_PET_MAX_REQUEST -> {
                    // The fallback message carries the entity in obj; anything else is ignored.
                    if (msg.obj is RoomInEntity) {
                        val entity = msg.obj as? RoomInEntity
                        roomUserInView.setData(entity)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The two message kinds: the timed exit and the PAG-download fallback.
         */
        private const val MESSAGE_WHAT_START_HIDE = 1001
        private const val MESSAGE_WHAT_PET_MAX_REQUEST = 1002

    }
}
