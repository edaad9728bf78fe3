/*
 * Shows a luxury gift effect for a room: showGift takes a gift record, fills the sender and
 * receiver panels, starts a counting animation, downloads the gift video and posts two delayed
 * handler messages. The video plays either when the 1 s message fires after the file is ready, or
 * as soon as the download finishes once that message has gone. Finishing or failing playback calls
 * next(), which may open a performance dialog, clears the view and takes the next queued gift. The
 * fields mGiftModel, mAnimationPath, mVideoRetried and giftModelList hold the state shared between
 * these steps, and the handler's messages tie them to time.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.FileUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.download.DownloadStatus
import com.landefen.utils.ext.format3number
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomPerformanceDialog
import com.landefen.vika.chat.modules.chatroom.widget.videogift.VideoEffectView
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.Log
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.RoomLuxuryGiftViewBinding
import java.lang.ref.WeakReference
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomLuxuryGiftView : ConstraintLayout {


    private lateinit var binding: RoomLuxuryGiftViewBinding
    private var mAnimationPath: String? = null
    private var mGiftModel: GiftLogData? = null
    /**
     * Set once in initLayout as is_live != 1, and stays false if room info is null then.
     * onMessageEvent compares it with the room's current state.
     */
    private var isVoiceRoom: Boolean = false

    /**
     * Holds the current user's own gifts from the same sender that arrive while one is playing.
     * next() takes them out one at a time.
     */
    private val giftModelList: LinkedList<GiftLogData> = LinkedList()

    /**
     * Kept so resetMy can cancel a count that is still running.
     */
    private var numberAnimator: ValueAnimator? = null

    /**
     * Allows exactly one re-download per gift after a playback error. showInfo clears it for each
     * new gift.
     */
    private var mVideoRetried: Boolean = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun initLayout(context: Context) {
        binding = RoomLuxuryGiftViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The guard avoids registering twice. onDetachedFromWindow unregisters.
        if (!(EventBus.getDefault().isRegistered(this))) {
            EventBus.getDefault().register(this)
        }
        mHandler = MyHandler(this)
        binding.itemGiftCrit.typeface = Typeface.createFromAsset(context.assets, "fonts/hkfontplt.ttf")

        // With no room info, isVoiceRoom keeps its default of false.
        val roomInfo = RoomManager.roomStateInfo ?: return
        isVoiceRoom = roomInfo.is_live != 1
    }


    /**
     * 展示豪华礼物信息
     *
     */
    fun showGift(giftModel: GiftLogData?, isMy: Boolean) {
        if (giftModel == null) {
            return
        }

        // An own gift while visible is queued if its sender uid equals the current one. Otherwise
        // reset() clears the queue before showing it. Other gifts skip this check and replace
        // mGiftModel directly.
        if (isMy && this.visibility == VISIBLE) {
            val uid = giftModel.data?.user?.uid
            val suid = this.mGiftModel?.data?.user?.uid
            if (uid == suid) {

                Log.e("NUM", "giftModelList" + giftModelList.size)

                giftModelList.add(giftModel)

                return
            } else {

                reset()

            }
        }

        mGiftModel = giftModel

        // A gift without a video is neither shown nor queued; the view just hides.
        if (!TextUtils.isEmpty(giftModel.data?.gift_log?.video)) {
            showInfo()
        } else {
            this.visibility = View.GONE
        }


    }

    /**
     * The dialog must run before resetMy, because it reads mGiftModel and resetMy nulls it.
     * resetMy also sets the view GONE, so the polled gift bypasses the queue branch in showGift
     * and is shown at once.
     */
    private fun next() {
        showPerformanceDialog()
        resetMy()
        if (giftModelList.size > 0) {
            showGift(giftModelList.poll(), true)
        }

    }


    /**
     * 展示信息
     */

    private fun showInfo() {
        // All three parts are required; if any is missing, nothing changes and no timers start.
        if (mGiftModel?.data?.gift_log == null || mGiftModel?.data?.user == null || mGiftModel?.data?.to_user == null) {
            return
        }

        val fromUser = mGiftModel?.data?.user

        val toUserUser = mGiftModel?.data?.to_user

        val giftInfo = mGiftModel?.data?.gift_log

        this.visibility = View.VISIBLE
        binding.loadingLayout.visibility = View.VISIBLE

        // Clearing the path keeps a file from the previous gift from being played by
        // showMiniTimeGift.
        mAnimationPath = null
        mVideoRetried = false
        ImageUtil.loadImage(binding.loadedUserAvatar, fromUser?.avatar, isCircle = true)
        ImageUtil.loadImage(binding.loadedUserToAvatar, toUserUser?.avatar, isCircle = true)
        binding.loadedUserName.text = fromUser?.nickname
        binding.loadedUserToName.text = toUserUser?.nickname

        val userLevel = fromUser?.wealth_level ?: 0
        val toLiveLevel = toUserUser?.live_level ?: 0

        // A level of 0 hides the badge instead of drawing it.
        if (userLevel == 0) binding.loadedUserLevel.visibility = View.GONE
        else {
            UserUtils.userLevel(binding.loadedUserLevel, userLevel)

            binding.loadedUserLevel.visibility = View.VISIBLE
        }
        if (toLiveLevel == 0) binding.loadedUserToLevel.visibility = View.GONE
        else {
            UserUtils.userLiveLevel(binding.loadedUserToLevel, toLiveLevel)
            binding.loadedUserToLevel.visibility = View.VISIBLE
        }

        ImageUtil.loadImage(binding.userAvatar, fromUser?.avatar, isCircle = true)
        ImageUtil.loadImage(binding.userToAvatar, toUserUser?.avatar, isCircle = true)
        binding.userName.text = fromUser?.nickname
        binding.userToName.text = toUserUser?.nickname
        // The crit label is shown only when pk_lucky_text is non-empty.
        binding.itemGiftCrit.visibility = if (TextUtils.isEmpty(giftInfo?.pk_lucky_text))
            View.GONE
        else View.VISIBLE
        binding.itemGiftCrit.text = giftInfo?.pk_lucky_text

        // Counts of 0 or 1 hide the multiplier. Otherwise it counts from 1 to number over 2.5 s.
        // For number 5: at 1 it scales up to 1.3 over 500 ms, and at 5 it scales back to 1.0 after
        // a 100 ms delay over 400 ms.
        if ((giftInfo?.number != null && giftInfo.number == 0) || (giftInfo?.number != null && giftInfo.number == 1)) {
            binding.giftNumberX.visibility = View.GONE
            binding.giftNumber.visibility = View.GONE
        } else {
            binding.giftNumberX.visibility = View.VISIBLE
            binding.giftNumber.visibility = View.VISIBLE
            val valueAnimator = ValueAnimator.ofInt(1, giftInfo?.number!!)
            numberAnimator = valueAnimator
            valueAnimator.duration = (2 * 1000 + 500).toLong()
            valueAnimator.addUpdateListener { animation ->
                val aInt = animation.animatedValue as Int
                binding.giftNumber.text = aInt.toString()

                // The tag records the last value that triggered a scale, so repeated updates with
                // the same value don't restart it.
                if (binding.giftNumber.tag != aInt.toString()) {
                    if (aInt == 1 || (giftInfo?.number != null && aInt == giftInfo.number)) {
                        binding.giftNumber.tag = aInt.toString()

                        if (aInt == 1) binding.giftNumber.animate().scaleY(1.3f).scaleX(1.3f)

                            .setDuration(500).start()
                        if (giftInfo?.number != null && aInt == giftInfo.number) {binding.giftNumber.animate().setStartDelay(100)
                            .scaleY(1.0f)
                            .scaleX(1.0f)
                            .setDuration(400)
                            .start()}
                    }
                }
            }
            valueAnimator.start()
        }

        // The total is the count times the per-gift cost. For example, 5 × 100 gives 500, which
        // format3number formats into the bean_style string.
        val needBeans = giftInfo?.number!!.toLong() * giftInfo?.bean_need!!
        binding.totalBeanNeed.text = resources.getString(R.string.bean_style, format3number(needBeans))
        ImageUtil.loadImage(binding.giftImage, giftInfo?.pic, false)
        binding.giftName.text = giftInfo?.name


        // The loading panel shows for at least 1 s; if no file arrives within 10 s,
        // showMaxTimeGift hides both panels.
        mHandler?.sendEmptyMessageDelayed(HANDLER_WHAT_lOADING, HANDLER_WHAT_DELAYED_MINI_TIME)//显示小时间
        mHandler?.sendEmptyMessageDelayed(
            HANDLER_WHAT_lOADING_MAX,
            HANDLER_WHAT_DELAYED_MAX_TIME
        )//显示大时间

        downLoadGift(giftInfo?.video)

    }

    private fun downLoadGift(url: String?) {
        if (TextUtils.isEmpty(url))return
        // The download runs only when the context is a BaseActivity; otherwise nothing plays and
        // the 10 s message hides the panels.
        if (getContext() is BaseActivity) {
            (getContext() as BaseActivity).downLoadFileViewModel.downLoadFile(url, url, FileUtils.getWebCacheDir(), false) {
                when (it) {
                    is DownloadStatus.Done -> {

                        mAnimationPath = it.file.absolutePath

                        // If the 1 s message is still pending, only the path is stored and
                        // showMiniTimeGift plays it later. Otherwise playback starts now through
                        // showMaxTimeGift.
                        if (mHandler != null && !(mHandler!!.hasMessages(HANDLER_WHAT_lOADING))) {

                            if (mHandler!!.hasMessages(HANDLER_WHAT_lOADING)) {
                                showMaxTimeGift()
                            } else showMaxTimeGift()
                        }

                    }
                    is DownloadStatus.Error -> {
                        next()
                    }
                    else -> {

                    }
                }

            }

        }

    }

    /**
     * Unlike resetMy, this also empties the queue, so no further gift follows.
     */
    fun reset() {

        resetMy()
        giftModelList.clear()
    }

    /**
     * Removing all handler messages stops timers of the cleared gift from firing against the next
     * one.
     */
    private fun resetMy() {
        mGiftModel = null
        mHandler?.removeCallbacksAndMessages(null)
        if (this::binding.isInitialized) {
            OtherUtils.stopViewAnimation(binding.giftNumber)
            binding.giftNumber.animate().scaleY(1.0f)
                .scaleX(1.0f)
                .setDuration(500)
                .start()
            numberAnimator?.cancel()
            // Clearing the tag matters when the next gift has the same count: a leftover final
            // value would block its closing scale.
            binding.giftNumber.tag = ""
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

            // Alpha stays 0 until onPlaying, so no old frame shows.
            binding.luxuryVideo.alpha = 0f

            binding.luxuryVideo.visibility = View.GONE
        }

        mAnimationPath = null

        this.visibility = View.GONE
    }


    /**
     * 展示时间小展示[HANDLER_WHAT_DELAYED_MINI_TIME]s
     */
    private fun showMiniTimeGift() {

        // Fired by the 1 s message. If the file isn't ready yet, it does nothing, and the download
        // completion or the 10 s message takes over.
        if (mGiftModel?.data?.gift_log == null || mAnimationPath == null || mHandler == null) {
            return
        }

        val giftInfo = mGiftModel?.data?.gift_log

        // This removes the pending 10 s message too, so it can't hide the panels during playback.
        mHandler?.removeCallbacksAndMessages(null)

        binding.loadingLayout.visibility = View.GONE
        binding.luxuryVideo.visibility = View.VISIBLE
        binding.luxuryVideo.alpha = 0f

        // Mutes when the gift sound setting is off and passes the gift's volume.
        binding.luxuryVideo.setMute(!MMKVUtils.getGiftLuxurySound(), giftInfo?.volume!!)
        binding.luxuryVideo.play(mAnimationPath!!, object : VideoEffectView.onCompleteListener {
            override fun onComplete() {
                //播放完成
                next()
            }

            override fun onPlaying() {
                //开始播放
                binding.luxuryVideo.alpha = 1f
                binding.loadedLayout.visibility = View.VISIBLE
            }

            // On the first error the file is downloaded again. Because the 1 s message is gone by
            // then, Done replays it through showMaxTimeGift. A second error moves on with next().
            override fun onError() {
                //异常，重新下载
                if (mGiftModel != null && !mVideoRetried) {
                    mVideoRetried = true
                    downLoadGift(giftInfo?.video)
                } else {
                    next()
                }
            }

        })


    }

    /**
     * 展示时间大展示[HANDLER_WHAT_DELAYED_MAX_TIME]s
     */
    private fun showMaxTimeGift() {

        // Runs from the 10 s message or from a finished download.
        if (mGiftModel?.data?.gift_log == null) {
            return
        }

        // The local copy lets the null check below hold for the path passed to play.
        val mAnimationPath = mAnimationPath

        val giftInfo = mGiftModel?.data?.gift_log

        if (mAnimationPath != null) {
            if (mHandler == null) return
            mHandler?.removeCallbacksAndMessages(null)
            binding.loadingLayout.visibility = View.GONE

            binding.luxuryVideo.visibility = View.VISIBLE
            binding.luxuryVideo.alpha = 0f

            binding.luxuryVideo.setMute(!MMKVUtils.getGiftLuxurySound(), giftInfo?.volume!!)
            binding.luxuryVideo.play(mAnimationPath, object : VideoEffectView.onCompleteListener {
                override fun onComplete() {
                    //播放完成
                    next()
                }

                override fun onPlaying() {
                    //开始播放
                    binding.luxuryVideo.alpha = 1f
                    binding.loadedLayout.visibility = View.VISIBLE
                }

                override fun onError() {
                    //异常，重新下载
                    if (mGiftModel != null && !mVideoRetried) {
                        mVideoRetried = true
                        downLoadGift(giftInfo?.video)
                    } else {
                        next()
                    }
                }

            })


        } else {
            // After 10 s without a file, both panels hide but the view stays visible. A later Done
            // still plays the video.
            binding.loadingLayout.visibility = View.GONE
            binding.loadedLayout.visibility = View.GONE
        }


    }

    /**
     * 展示高级仪式弹窗
     */

    private fun showPerformanceDialog() {
        // The dialog opens only when skill_content is non-empty, the receiver's uid equals the
        // stored user's uid, and a sender exists.
        if (mGiftModel?.data?.gift_log?.skill_content != null &&
            mGiftModel?.data?.gift_log?.skill_content?.length != 0 &&
            mGiftModel?.data?.to_user?.uid == MMKVUtils.getUid() && mGiftModel?.data?.user != null
        ) {

            val dialog = RoomPerformanceDialog(context)
            dialog.setContent(
                mGiftModel!!.data!!.user!!.avatar,
                mGiftModel!!.data!!.user!!.ward_level ?: 0,
                mGiftModel!!.data!!.user!!.nickname,
                mGiftModel!!.data!!.gift_log!!.skill_content
            )
            dialog.upDate(mGiftModel!!.data!!.gift_log!!.skill_content!!)
            dialog.show()

        }
    }


    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        // reset clears the queue and pending messages, so nothing plays after detaching.
        this@RoomLuxuryGiftView.reset()

    }

    /**
     * The weak reference lets pending delayed messages outlive the view without holding it. A
     * message that arrives after the view is collected is dropped. The no-argument Handler binds
     * to the looper of the thread that builds the view.
     */
    private class MyHandler internal constructor(roomLuxuryGiftView: RoomLuxuryGiftView) :
        Handler() {
        private val mRoomLuxuryGiftView: WeakReference<RoomLuxuryGiftView> =
            WeakReference(roomLuxuryGiftView)

        override fun handleMessage(msg: Message) {
            val roomLuxuryGiftView = mRoomLuxuryGiftView.get()
                ?: return
            when (msg.what) {


                HANDLER_WHAT_lOADING -> roomLuxuryGiftView.showMiniTimeGift()//显示小时间
                HANDLER_WHAT_lOADING_MAX -> roomLuxuryGiftView.showMaxTimeGift()//显示大时间

                else -> {
                }
            }
        }

    }
    /**
     * Delivered on the main thread. Any exception thrown while handling an event is caught and
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        if (event == null) {
            return
        }
        try {
            val roomInfo = RoomManager.roomStateInfo

            // Events are ignored when the room's live state no longer matches the one seen at
            // creation. For example, a view created with is_live 0 ignores events once is_live is
            // 1.
            if (roomInfo != null && isVoiceRoom && roomInfo.is_live == 1) {
                return
            }
            if (roomInfo != null && !isVoiceRoom && roomInfo.is_live != 1) {

                return
            }

            // Only a map whose "type" is "reset_luxury_gift" has an effect: a full reset.
            if (event is HashMap<*, *>) {
                when (event["type"]) {
                    "reset_luxury_gift" ->
                        //重置礼物特效状态
                        this@RoomLuxuryGiftView.reset()
                    else -> {
                    }
                }
            }
        } catch (ex: Throwable) {}
    }

    companion object {

        /**
         * These are the delays in milliseconds for the 10 s maximum and the 1 s minimum loading
         * display.
         */
        private const val HANDLER_WHAT_DELAYED_MAX_TIME = 10 * 1000L


        private const val HANDLER_WHAT_DELAYED_MINI_TIME = 1 * 1000L


        /**
         * These are the message codes for the 1 s and 10 s timers that MyHandler dispatches.
         */
        private const val HANDLER_WHAT_lOADING = 1001
        private const val HANDLER_WHAT_lOADING_MAX = 1002

    }

    /**
     * Created in initLayout; the show methods return early while it is null.
     */
    private var mHandler: MyHandler? = null


}
