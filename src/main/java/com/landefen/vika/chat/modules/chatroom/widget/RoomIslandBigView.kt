/*
 * Plays a one-shot gift effect in a room. It downloads the gift's PAG animation through the
 * hosting BaseActivity, fills in its text layers, plays it once, fades the view out and then hides
 * it. Control runs showAwardInfo → downLoadGift → download callback → pag.play →
 * pageListener.onAnimationEnd → hideAnimation → handler message → rest → clear. The isAnimation
 * flag stays true from showAwardInfo until clear runs. When the sound setting is on, audio
 * embedded in the PAG file is written to a temp file and played through a MediaPlayer.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.FileUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.download.DownloadStatus
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.databinding.RoomIslandViewBinding
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import org.libpag.PAGFile
import org.libpag.PAGImageView
import org.libpag.PAGScaleMode
import org.libpag.PAGText

/**
 * 房间赠送特效，播放辅助view
 */
class RoomIslandBigView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: RoomIslandViewBinding
    /**
     * Callers can read this to see whether an effect is in progress. Only showAwardInfo sets it
     * and only clear resets it.
     */
    var isAnimation = false
        private set
    private var mGiftModel: com.landefen.vika.chat.model.GiftLogData? = null
    private var mHandler: MyHandler? = null
    private var mAnimHide: AnimationSet? = null
    /**
     * Kept so pageListener can read the composition's audio when playback starts. It is dropped in
     * clear().
     */
    internal var pageFile: PAGFile? = null

    /**
     * Created on first access. clear() counts as an access, so the player exists after the first
     * reset even if no audio was ever played.
     */
    private val mediaPlayer by lazy {
        MediaPlayer()
    }

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = RoomIslandViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.pag.setScaleMode(PAGScaleMode.Zoom)
        // The handler uses the looper of the thread that builds the view. Resets are posted
        // through it rather than run inline.
        mHandler = MyHandler(this)
    }


    /**
     * A null model is ignored and leaves the current state untouched. A non-null model marks the
     * view busy before the download begins.
     */
    fun showAwardInfo(giftModel: com.landefen.vika.chat.model.GiftLogData?) {
        if (giftModel != null) {
            this.mGiftModel = giftModel
            isAnimation = true
            downLoadGift(giftModel)
        }
    }

    private fun downLoadGift(giftModel: com.landefen.vika.chat.model.GiftLogData) {
        try {
            val full_effect: String? = giftModel.data?.effect?.full_effect
            // Nothing is downloaded unless the effect URL is non-empty and the context is a
            // BaseActivity; otherwise the view is reset through rest() straight away.
            if (!TextUtils.isEmpty(full_effect) && context is BaseActivity) {
                (context as BaseActivity).downLoadFileViewModel.downLoadFile(
                    full_effect!!, full_effect,
                    FileUtils.getPagCacheDir(), needToast = false
                ) { downloadStatus ->
                    if (downloadStatus is DownloadStatus.Done) {
                        // Only a Done status with both user and effect present reaches playback.
                        // Other statuses, apart from Error, leave the view as it is.
                        visibility = VISIBLE
                        giftModel.data?.user?.let { user ->
                            giftModel.data?.effect?.let { effect ->
                                val file = PAGFile.Load(downloadStatus.file.absolutePath)
                                // Text layers are replaced only when the file has at least two of
                                // them. For nickname "A" and action_text "sent", layer 1 becomes
                                // "A sent" and layer 0 gets prize_text.
                                if (file.numTexts() > 1) {
                                    var textData: PAGText = file.getTextData(1)
                                    textData.text = user.nickname + " " + effect.action_text
                                    file.replaceText(1, textData)
                                    textData = file.getTextData(0)
                                    textData.text = effect.prize_text
                                    file.replaceText(0, textData)
                                }
                                pageFile = file
                                binding.pag.visibility = VISIBLE
                                binding.pag.setComposition(file)

                                // A single play means onAnimationEnd fires once, which starts the
                                // fade.
                                binding.pag.setRepeatCount(1)
                                // Removing the listener before adding it keeps it from being
                                // registered twice when the view is reused for another gift.
                                binding.pag.removeListener(pageListener)
                                binding.pag.addListener(pageListener)
                                binding.pag.play()
                            }
                        }
                    } else if (downloadStatus is DownloadStatus.Error) {
                        // A failed download resets the view through the handler, the same way the
                        // end of the fade does.
                        mHandler?.sendEmptyMessage(MESSAGE_WHAT_START_GONE)
                    }
                }
            } else {
                // If the URL is empty or the host is not a BaseActivity, nothing plays and the
                // view is reset.
                mHandler?.sendEmptyMessage(MESSAGE_WHAT_START_GONE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception thrown while loading or editing the file also ends in a reset.
            mHandler?.sendEmptyMessage(MESSAGE_WHAT_START_GONE)
        }
    }

    /**
     * The fade is built once and reused: 500 ms from opaque to transparent. When it ends, it posts
     * the reset message.
     */
    internal fun hideAnimation() {
        if (mAnimHide == null) {
            val alphaAnimation = AlphaAnimation(1f, 0f)
            mAnimHide = AnimationSet(true)
            mAnimHide?.addAnimation(alphaAnimation)
            mAnimHide?.duration = 500
            mAnimHide?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    mHandler?.sendEmptyMessage(MESSAGE_WHAT_START_GONE)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        startAnimation(mAnimHide)
    }

    /**
     * clear() releases the effect state first. The view is then hidden with GONE, so it takes no
     * layout space.
     */
    fun rest() {
        clear()
        visibility = GONE
    }


    private val pageListener = object : PAGImageView.PAGImageViewListener {
        override fun onAnimationStart(view: PAGImageView?) {
            runCatching {
                // When the sound setting is off, the animation plays silently.
                if (!MMKVUtils.haLiSound) return@runCatching
                var stream: FileInputStream
                val pag = pageFile ?: return@runCatching
                val buffer = pag.audioBytes()
                val tempFile =
                    File.createTempFile("audio", ".mp4", File(FileUtils.getAudioCacheDir()))
                if (tempFile.exists()) {
                    // 如果它存在就删掉,再重新创建
                    tempFile.delete()
                }
                // write audio data to a temporary file.
                FileOutputStream(tempFile).use { fos ->
                    while (buffer.hasRemaining()) {
                        fos.channel.write(buffer)
                    }
                }
                stream = FileInputStream(tempFile.absolutePath)
                // reset() puts the player back to idle, so setDataSource is allowed again for each
                // new gift.
                mediaPlayer?.reset()
                mediaPlayer?.setDataSource(stream.fd)
                mediaPlayer?.isLooping = false
                // Preparation runs in the background. Playback begins from the prepared listener.
                mediaPlayer?.prepareAsync()
                mediaPlayer?.setOnPreparedListener {
                    mediaPlayer.start()
                }
            }
        }

        // The end of playback triggers the fade, which in turn triggers the reset.
        override fun onAnimationEnd(view: PAGImageView?) {
            hideAnimation()
        }

        override fun onAnimationCancel(view: PAGImageView?) {

        }

        override fun onAnimationRepeat(view: PAGImageView?) {

        }

        override fun onAnimationUpdate(view: PAGImageView?) {

        }
    }

    private fun clear() {
        isAnimation = false
        mGiftModel = null
        pageFile = null
        // Dropping pending messages stops a reset queued for a previous gift from hiding the next
        // one.
        mHandler?.removeCallbacksAndMessages(null)

        // A fade still running is cancelled, so its end listener does not post another reset.
        if (animation != null) {
            animation.cancel()
            animation = null
        }
        // The binding check lets clear() run safely even if layout inflation did not complete.
        if (::binding.isInitialized) {
            binding.pag.setComposition(null)
            binding.pag.flush()
            binding.pag.visibility = GONE
        }
        mediaPlayer?.stop()
    }

    /**
     * When the view leaves the window, the same cleanup runs as for a normal reset.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clear()
    }

    /**
     * The weak reference stops queued messages from keeping the view alive. Once the view is
     * collected, messages are silently dropped.
     */
    private class MyHandler(roomIslandBigView: RoomIslandBigView) : Handler() {
        private val mRoomIslandBigView = WeakReference(roomIslandBigView)

        override fun handleMessage(msg: Message) {
            val bigView = mRoomIslandBigView.get() ?: return

            when (msg.what) {
                MESSAGE_WHAT_START_HIDE -> bigView.hideAnimation()
                MESSAGE_WHAT_START_GONE -> bigView.rest()
                else -> {

                }
            }
        }
    }

    companion object {
        private const val TAG = "RoomIslandBigView"
        /**
         * Message codes dispatched in MyHandler: 1001 starts the fade and 1002 resets and hides
         * the view.
         */
        private const val MESSAGE_WHAT_START_HIDE = 1001
        private const val MESSAGE_WHAT_START_GONE = 1002
    }
}
