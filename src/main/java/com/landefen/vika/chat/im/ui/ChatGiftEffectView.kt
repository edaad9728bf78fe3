/*
 * Plays queued gift effects one at a time. showGift appends gifts to a FIFO queue, findNext takes
 * the next gift with a video, and showInfo fills in sender, receiver, count and price under a
 * loading layout while the video downloads. Two delayed handler messages, at 2000 ms and 10000 ms,
 * race the download: a file ready before 2 s plays at the 2 s mark, one ready between 2 s and 10 s
 * plays at once, and none by 10 s drops the gift. Playback end, playback error and download error
 * all run reset then findNext, so the queue drains.
 */
package com.landefen.vika.chat.im.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.FileUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.download.DownloadStatus
import com.landefen.utils.ext.format3number
import com.landefen.utils.model.ChatSendSuccessData
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.chatroom.widget.videogift.VideoEffectView
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.RoomLuxuryGiftViewBinding
import java.lang.ref.WeakReference
import java.util.LinkedList

class ChatGiftEffectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: RoomLuxuryGiftViewBinding
    private var mHandler: MyHandler? = null
    /**
     * Pending gifts. addAll appends at the tail and poll takes from the head, so gifts play in
     * arrival order.
     */
    private val giftList: LinkedList<ChatSendSuccessData.GiftArrData> = LinkedList()
    /**
     * True from showInfo until reset. While it is set, showGift only enqueues and does not start
     * another gift.
     */
    private var isAnimation = false
    /**
     * Local path of the downloaded video for the current gift. It stays null until a Done status
     * arrives, and both show methods check it before playing.
     */
    private var mAnimationPath: String? = null
    /**
     * The gift being shown. The download callback compares it by identity to spot stale results.
     */
    private var mGift: ChatSendSuccessData.GiftArrData? = null

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {

        binding = RoomLuxuryGiftViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The handler is built here, so its timers run on the looper of the thread that creates
        // the view.
        mHandler = MyHandler(this)
        binding.itemGiftCrit.typeface = Typeface.createFromAsset(context.assets, "fonts/hkfontplt.ttf")
    }

    fun showGift(data: MutableList<ChatSendSuccessData.GiftArrData>) {
        // New gifts always join the queue. They are taken one at a time, so a burst of gifts waits
        // its turn.
        giftList.addAll(data)
        if (isAnimation)
            return
        findNext()
    }

    @SuppressLint("SetTextI18n")
    private fun showInfo() {
        val giftArrData = mGift ?: return
        // Set before any early exit so that later showGift calls cannot start a second gift while
        // this one loads.
        isAnimation = true
        visibility = View.VISIBLE
        binding.loadingLayout.visibility = View.VISIBLE
        mAnimationPath = null
        ImageUtil.apply {
            loadImage(binding.loadedUserAvatar, giftArrData.user?.avatar,
                    isCircle = true)
            loadImage(binding.loadedUserToAvatar, giftArrData.to_user?.avatar,
                    isCircle = true)
        }
        binding.loadedUserName.text = giftArrData.user?.nickname
        binding.loadedUserToName.text = giftArrData.to_user?.nickname

        // A missing user or level counts as 0, which hides the level badge.
        val userLevel = giftArrData.user?.wealth_level ?: 0
        val userLiveLevel = giftArrData.to_user?.live_level ?: 0
        if (userLevel == 0) {
            binding.loadedUserLevel.visibility = View.GONE
        } else {
            UserUtils.userLevel(binding.loadedUserLevel, userLevel)
            binding.loadedUserLevel.visibility = View.VISIBLE
        }
        if (userLiveLevel == 0) {
            binding.loadedUserToLevel.visibility = View.GONE
        } else {
            UserUtils.userLiveLevel(binding.loadedUserToLevel, userLiveLevel)
            binding.loadedUserToLevel.visibility = View.VISIBLE
        }
        ImageUtil.apply {
            loadImage(binding.userAvatar,
                giftArrData.user?.avatar,
                isCircle = true)
            loadImage(binding.userToAvatar,
                giftArrData.to_user?.avatar,
                isCircle = true)
        }
        binding.userName.text = giftArrData.user?.nickname
        binding.userToName.text = giftArrData.to_user?.nickname

        val number = giftArrData.number
        // A count of 0 or 1 hides the "x" badge. For example, 5 shows "x5".
        if (number == 0 || giftArrData.number == 1){
            binding.giftNumber.visibility = View.GONE
        } else {
            binding.giftNumber.visibility = View.VISIBLE
            binding.giftNumber.text = "x${giftArrData.number}"
        }

        // A null number counts as 1. For example, 3 gifts at 500 beans give 1500, which goes
        // through format3number into the bean_need string.
        val formatNumber =
            String.format(resources.getString(R.string.bean_need),
                ((giftArrData.number ?: 1) * giftArrData.bean_need).format3number())
        binding.totalBeanNeed.text = formatNumber
        ImageUtil.loadImage(binding.giftImage, giftArrData.pic, placeholder = false)
        binding.giftName.text = giftArrData.name
        // Both timers start before the download. The 2000 ms message marks the earliest play time
        // and the 10000 ms message the deadline.
        mHandler?.sendEmptyMessageDelayed(HANDLER_WHAT_lOADING, HANDLER_WHAT_DELAYED_MINI_TIME)
        mHandler?.sendEmptyMessageDelayed(HANDLER_WHAT_lOADING_MAX, HANDLER_WHAT_DELAYED_MAX_TIME)
        downLoadGift(OtherUtils.getFileDomainUrl(giftArrData.video))
    }

    @SuppressLint("CheckResult")
    private fun downLoadGift(url: String?) {
        // Captured so the async callback can tell whether the view has moved on to another gift.
        val gift = mGift
        // If the URL is empty or the context is not a BaseActivity, nothing downloads. The 10000
        // ms timer then drops the gift.
        if (!url.isNullOrEmpty() && context is BaseActivity) {
            (context as BaseActivity).downLoadFileViewModel.downLoadFile(
                url, url,
                FileUtils.webCacheDir, false
            ) {
                // A callback for a gift that is no longer the current one is ignored.
                if (mGift !== gift) return@downLoadFile
                if (it is DownloadStatus.Done) {
                    mAnimationPath = it.file.absolutePath
                    // If the 2000 ms message is still pending, the path is only stored and
                    // showMiniTimeGift plays it later. Otherwise the minimum wait has passed and
                    // the video plays now.
                    if (mHandler != null
                        && !mHandler!!.hasMessages(HANDLER_WHAT_lOADING)
                    ) {
                        if (mHandler!!.hasMessages(HANDLER_WHAT_lOADING)) {
                            showMaxTimeGift()
                        } else {
                            showMaxTimeGift()
                        }
                    }
                } else if (it is DownloadStatus.Error) {
                    // A failed download drops the gift at once, without waiting for the 10 s
                    // timer.
                    resetAndFindNext()
                }
            }
        }
    }

    private fun resetAndFindNext() {
        reset()
        findNext()
    }

    private fun findNext() {
        if (giftList.size > 0) {
            mGift = giftList.poll()
            // Gifts without a video are skipped by recursion, one level per consecutive skipped
            // gift. An empty queue leaves the view idle.
            if (mGift?.video?.isNotEmpty() == true) {
                showInfo()
            } else {
                visibility = View.GONE
                findNext()
            }
        }
    }

    private fun reset() {
        isAnimation = false
        mGift = null
        // Cancels both pending timers so that a finished gift's messages cannot trigger the next
        // one.
        mHandler?.removeCallbacksAndMessages(null)
        // binding is lateinit. The check avoids touching it before inflation.
        if (::binding.isInitialized){
            binding.giftImage.setImageDrawable(null)
            binding.userAvatar.setImageResource(R.drawable.coil_default_circle)
            binding.userToAvatar.setImageResource(R.drawable.coil_default_circle)
            binding.giftName.text = ""
            binding.totalBeanNeed.text = ""
            binding.itemGiftCrit.text = ""
            binding.loadedUserAvatar.setImageResource(R.drawable.coil_default_circle)
            binding.loadedUserToAvatar.setImageResource(R.drawable.coil_default_circle)
            binding.loadedLayout.visibility = View.GONE
            binding.luxuryVideo.stop()
            // Alpha is set back to 0 so the next video stays invisible until onPlaying reports
            // frames.
            binding.luxuryVideo.alpha = 0f
            binding.luxuryVideo.visibility = View.GONE
        }
        mAnimationPath = null
        visibility = View.GONE
    }

    private fun showMiniTimeGift() {
        // Runs at the 2000 ms mark. With no file yet, it waits for the download callback or the
        // 10000 ms timer.
        if(mAnimationPath == null)
            return

        mHandler ?: return
        mGift ?: return
        // Clears the 10000 ms message so showMaxTimeGift does not play this gift a second time.
        mHandler!!.removeCallbacksAndMessages(null)
        binding.loadingLayout.visibility = View.GONE
        binding.luxuryVideo.visibility = View.VISIBLE
        binding.luxuryVideo.alpha = 0f
        // Mutes when the stored sound setting is off. The gift's volume is passed along either
        // way.
        binding.luxuryVideo.setMute(!MMKVUtils.giftLuxurySound, mGift!!.volume)
        binding.luxuryVideo.play(mAnimationPath!!, object : VideoEffectView.onCompleteListener {
            override fun onComplete() {
                resetAndFindNext()
            }

            override fun onPlaying() {
                // The video and the loaded layout appear only once playback has started, which
                // hides any blank first frames.
                binding.luxuryVideo.alpha = 1f
                binding.loadedLayout.visibility = View.VISIBLE
            }

            // On playback failure the gift is dropped and the next queued gift is shown.
            override fun onError() {
                resetAndFindNext()
            }
        })
    }

    private fun showMaxTimeGift() {
        // A non-null path means the file arrived after the 2 s mark, or by the deadline. It plays
        // now.
        if (mAnimationPath != null) {
            mHandler ?: return
            mGift ?: return
            mHandler!!.removeCallbacksAndMessages(null)

            binding.loadingLayout.visibility = View.GONE
            binding.luxuryVideo.visibility = View.VISIBLE
            binding.luxuryVideo.alpha = 0f
            binding.luxuryVideo.setMute(!MMKVUtils.giftLuxurySound, mGift!!.volume)
            binding.luxuryVideo.play(mAnimationPath!!, object : VideoEffectView.onCompleteListener {
                override fun onComplete() {
                    resetAndFindNext()
                }

                override fun onPlaying() {
                    binding.luxuryVideo.alpha = 1f
                    binding.loadedLayout.visibility = View.VISIBLE
                }

                override fun onError() {
                    resetAndFindNext()
                }
            })
        } else {
            // Reached when 10000 ms pass with no downloaded file; the gift is dropped and the
            // next queued gift is shown.
            binding.loadingLayout.visibility = View.GONE
            binding.loadedLayout.visibility = View.GONE
            resetAndFindNext()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching stops playback, cancels timers and discards queued gifts, so nothing resumes
        // on reattach.
        reset()
        giftList.clear()
    }

    private class MyHandler(roomLuxuryGiftEffectView: ChatGiftEffectView) :
        Handler() {
        /**
         * Held weakly so pending messages do not keep the view alive. Messages are ignored once it
         * has been collected.
         */
        private val mRoomLuxuryGiftEffectView: WeakReference<ChatGiftEffectView>
        override fun handleMessage(msg: Message) {
            val view = mRoomLuxuryGiftEffectView.get() ?: return
            when (msg.what) {
                HANDLER_WHAT_lOADING -> {
                    view.showMiniTimeGift()
                }
                HANDLER_WHAT_lOADING_MAX -> {
                    view.showMaxTimeGift()
                }
            }
        }

        init {
            mRoomLuxuryGiftEffectView = WeakReference(roomLuxuryGiftEffectView)
        }
    }

    companion object {
        private const val HANDLER_WHAT_lOADING = 1001//加载中
        private const val HANDLER_WHAT_lOADING_MAX = 1002//加载中最大时长
        /**
         * Minimum time the loading layout is shown before a downloaded video may play.
         */
        private const val HANDLER_WHAT_DELAYED_MINI_TIME = 2000L //等待时间
        /**
         * Deadline after which a gift whose video has not downloaded is dropped.
         */
        private const val HANDLER_WHAT_DELAYED_MAX_TIME = 10000L //等待时间
    }
}
