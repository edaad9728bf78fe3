/*
 * Shows queued WardData entries one at a time as a banner with a sender, a recipient and a
 * level-based PAG animation. Entries arrive as JSON strings through EventBus on the main thread
 * and are parsed into a FIFO queue. startAni takes the head entry, fills both user rows, downloads
 * the animation for the entry's level and plays it once; when playback starts, the file's embedded
 * audio goes through MediaPlayer. When the PAG ends, a fade-out runs, then a Handler message calls
 * showNext, which clears the view and starts the next entry. isAnimation keeps a second entry from
 * starting while one is playing.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.landefen.utils.FileUtils
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.download.DownloadStatus
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.model.WardData
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.RoomProtectViewBinding
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import org.libpag.PAGImageView
import org.libpag.PAGScaleMode

class RoomProtectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The composition now playing. The listener reads its audio when playback starts, and clear
     * sets it to null.
     */
    var pageFile: PAGFile? = null
    private lateinit var binding: RoomProtectViewBinding
    /**
     * FIFO queue: addProtect appends to the tail and startAni polls the head.
     */
    private val mDataList = LinkedList<WardData>()
    /**
     * Set by startAni and reset only by clear; while it is true, addProtect only queues.
     */
    private var isAnimation = false
    private val mediaPlayer by lazy { MediaPlayer() }
    /**
     * Messages go through this handler, so showNext runs on a later turn of the looper rather than
     * inside an animation callback.
     */
    private var handler: MyHandler? = MyHandler(this)
    private var alphaAnimation: AlphaAnimation? = null
    private val pageListener = object : PAGImageView.PAGImageViewListener {

        // Copies the PAG file's audio bytes into a temp file in the audio cache dir and gives its
        // descriptor to MediaPlayer, which starts once it is prepared. runCatching swallows any
        // failure, so the animation then plays without sound.
        override fun onAnimationStart(view: PAGImageView?) {
            runCatching {
                val pagFile = pageFile ?: return
                val buffer = pagFile.audioBytes()
                val temp = File.createTempFile("audio", ".mp4", File(FileUtils.audioCacheDir))
                if (temp.exists()) {
                    temp.delete()
                }
                FileOutputStream(temp).use { outputStream ->
                    while (buffer.hasRemaining()) {
                        // A channel write may take only part of the buffer, so it loops until the
                        // buffer is drained.
                        outputStream.channel.write(buffer)
                    }
                }
                val fileInputStream = temp.absolutePath.let { FileInputStream(it) }
                // reset returns the player to idle, so setDataSource is allowed again after the
                // previous entry's audio.
                mediaPlayer.reset()
                mediaPlayer.setDataSource(fileInputStream.fd)
                mediaPlayer.isLooping = false
                mediaPlayer.prepareAsync()
                mediaPlayer.setOnPreparedListener {
                    mediaPlayer.start()
                }
            }
        }

        // Fires after the single play set by setRepeatCount(1) and starts the fade-out that leads
        // to the next entry.
        override fun onAnimationEnd(view: PAGImageView?) {
            startExitAnim()
        }

        override fun onAnimationCancel(view: PAGImageView?) {
        }

        override fun onAnimationRepeat(view: PAGImageView?) {
        }

        override fun onAnimationUpdate(view: PAGImageView?) {
        }
    }


    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = RoomProtectViewBinding.inflate(LayoutInflater.from(context), this, true)
        // scale mode 3: zoom to fill the view
        binding.pag.setScaleMode(PAGScaleMode.Zoom)
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Indexed by level minus one, so levels 1..4 map to positions 0..3; for example, level 3 uses
     * index 2.
     */
    private val openWardBg = intArrayOf(
        R.drawable.kaitong_lvdi,
        R.drawable.kaitong_landi,
        R.drawable.kaitong_huangdi,
        R.drawable.kaitong_zidi
    )

    /**
     * Same level-minus-one indexing as openWardBg, used as the shadow color of becomeText.
     */
    private val wardColor = intArrayOf(
        R.color.color0A680F_50,
        R.color.color00448F_50,
        R.color.color8F2F00_50,
        R.color.color8F0088_50
    )

    /**
     * Null data returns before anything is queued. A parse failure throws up to onMessageEvent's
     * catch. Otherwise the entry is queued, and playback starts only if nothing is showing.
     */
    private fun addProtect(mData: String?) {
        mData?.let {
            val wardData = Gson().fromJson(it, WardData::class.java)
            mDataList.add(wardData)
        } ?: return

        if (isAnimation) {
            return
        }
        startAni()
    }

    private fun startAni() {
        if (mDataList.isEmpty()) {
            return
        }
        val wardData = mDataList.poll() ?: return
        val user = wardData.user
        val toUser = wardData.to_user
        val senderLevel = user.wealth_level
        // Set before the asynchronous download, so entries that arrive during the download only
        // queue.
        isAnimation = true
        visibility = VISIBLE
        binding.nickname.text = user.nickname
        ImageUtil.loadImage(binding.avatar, user.avatar, isCircle = true)
        val avatarFrame = user.avatar_frame
        val avatarFramePro = user.avatar_frame_pro
        ImageUtils.setAvatarFrame(avatarFrame, avatarFramePro, binding.avatarFrame, binding.avatarBg)
        UserUtils.userLevel(binding.userLevel, senderLevel)
        if (user.noble_level > 0) {
            // A noble_level of n picks entry n - 1; for example, level 2 uses index 1.
            binding.noble.setImageResource(ImageRes.imageNoble[user.noble_level - 1])
            binding.noble.visibility = VISIBLE
        } else {
            binding.noble.visibility = GONE
        }

        val toSenderLevel = toUser.wealth_level
        binding.nicknameTo.text = toUser.nickname
        ImageUtil.loadImage(binding.avatarTo, toUser.avatar, isCircle = true)
        UserUtils.userLevel(binding.userLevelTo, toSenderLevel)
        val toAvatarFrame = toUser.avatar_frame
        val toAvatarFramePro = toUser.avatar_frame_pro
        ImageUtils.setAvatarFrame(toAvatarFrame, toAvatarFramePro, binding.avatarFrameTo, binding.avatarBgTo)
        if (toUser.noble_level > 0) {
            binding.nobleTo.setImageResource(ImageRes.imageNoble[toUser.noble_level - 1])
            binding.nobleTo.visibility = VISIBLE
        } else {
            binding.nobleTo.visibility = GONE
        }
        // Only levels 1..4 reach the download; any other level matches no branch.
        when (wardData.level) {
            in 1..4 -> {
                binding.topLayoutBg.setImageResource(openWardBg[wardData.level - 1])
                val wardOpen = AssetUrl.wardOpen(wardData.level)
                binding.becomeText.setShadowLayer(
                    1.0f,
                    0.0f,
                    1.0f,
                    ContextCompat.getColor(context, wardColor[wardData.level - 1])
                )
                // The download goes through the hosting BaseActivity's view model, and the
                // callback receives each status.
                if (context is BaseActivity) {
                    (context as BaseActivity).downLoadFileViewModel.downLoadFile(
                        wardOpen,
                        wardOpen,
                        FileUtils.pagCacheDir,
                        false
                    ) {
                        when (it) {
                            is DownloadStatus.Done -> {
                                val file = PAGFile.Load(it.file.absolutePath)
                                pageFile = file
                                binding.pag.setComposition(file)
                                binding.pag.setRepeatCount(1)
                                // Removing before adding keeps exactly one copy of the listener
                                // attached across entries.
                                binding.pag.removeListener(pageListener)
                                binding.pag.addListener(pageListener)
                                binding.pag.play()
                            }
                            is DownloadStatus.Error -> {
                                // A failed download skips this entry and moves to the next through
                                // the handler.
                                handler?.sendEmptyMessage(MESSAGE_WHAT_START_GONE)
                            }
                            is DownloadStatus.Progress -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * The 600 ms fade from opaque to transparent is built once and reused. Its end posts the
     * message that runs showNext.
     */
    private fun startExitAnim() {
        if (alphaAnimation == null) {
            alphaAnimation = AlphaAnimation(1f, 0f)
            alphaAnimation!!.duration = 600
            alphaAnimation!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    handler?.sendEmptyMessage(MESSAGE_WHAT_START_GONE)
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }
        startAnimation(alphaAnimation)
    }

    /**
     * clear must run first so isAnimation is false and the old composition is gone before the next
     * entry is polled.
     */
    private fun showNext() {
        clear()
        startAni()
    }

    private fun clear() {
        // Drops pending messages, so an earlier message cannot trigger an extra showNext.
        handler?.removeCallbacksAndMessages(null)
        pageFile = null
        // The guard lets clear run even when binding has not been set.
        if (::binding.isInitialized) {
            binding.pag.setComposition(null)
            binding.pag.flush()
        }
        mediaPlayer.stop()
        OtherUtils.stopViewAnimation(this)
        isAnimation = false
        visibility = GONE
    }

    /**
     * Empties the queue before clearing, so no later entry starts after the reset.
     */
    fun rest() {
        mDataList.clear()
        clear()
    }

    //EventBus接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        event ?: return

        try {
            (event as? HashMap<*, *>)?.let {
                // Only maps with the two shown type values are handled; any other event is
                // ignored.
                if (it["type"] == "clear_room_cache") {
                    rest()
                } else if (it["type"] == "update_room_project") {
                    // A non-String value throws ClassCastException, which the catch below prints.
                    val data = it["data"] as String?
                    addProtect(data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private class MyHandler(layout: RoomProtectView) :
        Handler() {
        /**
         * The weak reference lets the view be collected even while messages are still pending.
         */
        private val wf: WeakReference<RoomProtectView> = WeakReference(layout)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // If the view has been collected, the message is dropped.
            val roomProtectView = wf.get() ?: return
            if (msg.what == MESSAGE_WHAT_START_GONE) {
                roomProtectView.showNext()
            }
        }
    }


    override fun onDetachedFromWindow() {
        //解注册
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering happens before clear, so no new entry can arrive and start playback
            // during teardown.
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        clear()
    }

    companion object {
        /**
         * The one message code MyHandler acts on. Both the download-error path and the fade-out
         * end send it.
         */
        private const val MESSAGE_WHAT_START_GONE = 1002

    }
}
