/*
 * Shows one incoming gift as a right-hand banner in a PK room, with its images mirrored. start
 * fills in sender details, draws the gift icon and calls playSendAnim, which pops the combo count,
 * shows crit text and the prize picture, then hands off to showEggGift for staggered egg prizes
 * and flying extra awards. Two pieces of state tie the steps together. giftModel holds the message
 * on screen, and handler carries the timed steps: crit hides at 2000 ms, the fade starts at 3500
 * ms, and reset follows 600 ms into the fade. isSelf and isSameGift compare an incoming message
 * against giftModel, and onceMore replays the animation for a newer one. An EventBus subscription
 * refreshes the background when clean mode changes and is removed on detach.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.landefen.utils.ImageRes
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.getDp
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BlodTextView
import com.landefen.vika.chat.customview.MirrorAnimation
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.chat.modules.chatroom.animation.interceplator.EasingType
import com.landefen.vika.chat.modules.chatroom.animation.interceplator.ElasticInterpolator
import com.landefen.vika.chat.modules.chatroom.helper.RoomGiftsManager
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.PkRoomEnemyGiftItemBinding
import com.facebook.drawee.backends.pipeline.Fresco

import java.lang.ref.WeakReference

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every timed transition runs through the handler created in initLayout. giftModel is null
 * whenever the view has been reset and not started again.
 */
class PKRoomGiftViewRight : ConstraintLayout {

    /**
     * Assigned in initLayout during construction, so every other member can rely on it once the
     * constructor returns.
     */
    private lateinit var binding: PkRoomEnemyGiftItemBinding

    /**
     * Holds only a weak reference back to this view. Calling removeCallbacksAndMessages(null) on
     * it cancels every pending hide, reset, crit and egg step at once.
     */
    private var handler: MyHandler? = null
    // 显示动画
    private var scaleAnimation: ScaleAnimation? = null
    // 隐藏动画
    private var alphaAnimation: AlphaAnimation? = null
    
    /**
     * Subtracted from the award layout width in addEggAwardAnimate to set where each fly-in ends.
     */
    private val avatarCenter = getDp(17f)
    /**
     * Added to the x position of space when the message has no prize picture, giving the fly-in's
     * start point.
     */
    private val giftIconSizeCenter = getDp(18f).roundToInt()
    // 奖励容器宽度
    private val giftAwardLayoutWidth = getDp(180f).roundToInt()
    /**
     * Added to the x position of giftAward when a prize picture is shown, giving the fly-in's
     * start point instead.
     */
    private val giftAwardSizeCenter = getDp(26f).roundToInt()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors end up here, so inflation, bus registration and handler setup
     * happen once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        // attachToRoot is true, so the inflated layout becomes this ConstraintLayout's own
        // children.
        binding = PkRoomEnemyGiftItemBinding.inflate(LayoutInflater.from(context), this, true)
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        handler = MyHandler(this)
        // The crit label's typeface is read from the app's assets each time a view is constructed.
        binding.giftCrit.typeface = Typeface.createFromAsset(this.context.assets, "fonts/hkfontplt.ttf")

        setGiftMirror()
    }

    /**
     * The second argument to each call is the view's own dp size, handed to MirrorAnimation.
     * giftIconLayout is not included, so setGiftIcon flips those bitmaps itself.
     */
    private fun setGiftMirror() {
        mirror(binding.giftWebp, getDp(50f))
        mirror(binding.giftIcon, getDp(18f))
        mirror(binding.giftAward, getDp(26f))
        mirror(binding.eggGift1, getDp(20f))
        mirror(binding.eggGift2, getDp(20f))
        mirror(binding.eggGift3, getDp(20f))
    }

    private fun mirror(view: View, size: Float){
        // Posting waits until the view is attached. fillAfter keeps the mirrored transform after
        // the animation finishes.
        view.post {
            val mirrorAnimation = MirrorAnimation(size)
            mirrorAnimation.fillAfter = true
            view.startAnimation(mirrorAnimation)
        }
    }

    // 根据清屏模式设置背景
    private fun setRoomCleanStatus(){
        // Only live rooms change the background; other room types keep the one from the layout.
        if (RoomManager.isLiveRoom()) {
            val roomCleanMode = MMKVUtils.getRoomCleanMode()
            if (roomCleanMode){
                binding.giftBg.setBackgroundResource(R.drawable.room_award_clean_right_bg)
            }else{
                // Math.random() is in [0, 1), so the index is 0, 1 or 2 (0.7 × 3 = 2.1 gives 2).
                // One of the first three right-hand backgrounds is picked at random on each call.
                binding.giftBg.setBackgroundResource(ImageRes.giftBg_right[(Math.random() * 3).toInt()])
            }
        }
    }
    
    // 点爆礼物
    fun start(giftModel: GiftLogData?) {
        // A null message changes nothing, including any animation already running.
        if (giftModel == null) {
            return
        }
        // 直接重新设置数据、开启循环
        visibility = VISIBLE
        // setData stores giftModel before playSendAnim runs. So checkGiftModel and
        // replaceRefreshGiftMsg there see the same object and keep it.
        setData(giftModel)
        setGiftIcon(giftModel)
        playSendAnim(giftModel)
    }

    // 设置信息，后面循环赠送的时候也不需要再次赋值
    private fun setData(giftModel: GiftLogData) {
        // If data, user or to_user is missing, the method returns before giftModel is stored, and
        // the previous sender's fields stay on screen.
        val data = giftModel.data ?: return
        val user = data.user ?: return
        val toUser = giftModel.data?.to_user ?: return

        this.giftModel = giftModel
        // Clears the old combo text and crit label so nothing stale shows before playSendAnim
        // fills them in.
        binding.giftNumber.text = ""
        binding.giftCrit.visibility =  GONE
        binding.nickname.text = user.nickname

        // 背景
        setRoomCleanStatus()

        // 头像
        var avatar = user.avatar
        // For the logged-in user, the avatar comes from local storage instead of the message.
        if (user.uid == MMKVUtils.getUid()) {
            avatar = MMKVUtils.getUserAvatar()
        }
        ImageUtil.loadImage(binding.avatar, avatar, isCircle = true)

        // 送给谁
        val giftToPerson = context.resources.getString(R.string.room_gift_send_to_person)
        // The string resource takes the recipient's nickname as its format argument.
        binding.toNickname.text = String.format(giftToPerson, toUser.nickname)

        // 用户财富
        val wealth = user.wealth_level ?: 0
        // A missing wealth level is passed on as 0.
        UserUtils.userLevel(binding.level, wealth)

        // 用户魅力
        val richLevel = user.rich_level ?: 0
        if (richLevel > 0) {
            binding.richLevel.visibility = VISIBLE
            // Levels start at 1, so level n uses entry n − 1, and a level must stay within the
            // array's length.
            binding.richLevel.setImageResource(ImageRes.richLevel[richLevel - 1])
        } else {
            binding.richLevel.visibility = GONE
        }

        // 贵族
        val nobleLevel = user.noble_level ?: 0
        if (nobleLevel > 0) {
            binding.itemNoble.setImageResource(ImageRes.imageNoble[nobleLevel - 1])
            binding.itemNoble.visibility = VISIBLE
        } else {
            binding.itemNoble.visibility = GONE
        }

        // 守护
        val wardLevel = user.ward_level ?: 0
        // Called for every ward level, including 0, before the badge's visibility is chosen.
        RoomHelper.updateAvatarBg(wardLevel, null, null, binding.itemWard, null)
        if (wardLevel > 0) {
            binding.itemShouhu.visibility = VISIBLE
            ImageUtil.loadImage(binding.itemShouhu, ImageRes.roomWard[wardLevel - 1])
        } else {
            binding.itemShouhu.visibility = GONE
        }
    }

    // 播放送礼动画
    private fun playSendAnim(giftModel: GiftLogData) {
        // A message without data returns here, so pending hide and reset steps still run.
        val data = giftModel.data ?: return

        // Cancelling all queued messages and the running fade keeps the banner on screen during a
        // repeat combo. Otherwise an earlier hide or reset would fire in the middle of the new
        // display.
        handler?.removeCallbacksAndMessages(null)
        OtherUtils.stopViewAnimation(this)

        // 一个礼物循环其实都是一样的，刷新msg的时候做判断，使用最新的一个
        checkGiftModel(giftModel)
        replaceRefreshGiftMsg(this.giftModel, giftModel)

        // Built once and shared by the combo and crit labels; both start it in the same call.
        if (this.scaleAnimation == null) {
            this.scaleAnimation = ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 1000
                interpolator = ElasticInterpolator(EasingType.Type.OUT, 1f, 0.2f)
            }
        }

        // 礼物数量
        if (!data.result_gift.isNullOrEmpty()) {
            // Messages with egg prizes use the egg counter and clear the normal one; others do the
            // reverse. A combo of 5 shows as "   5×".
            binding.eggGiftNumber.text = "   ${RoomGiftsManager.getGiftComboNumber(giftModel)}×"
            binding.giftNumber.text = ""
            OtherUtils.stopViewAnimation(binding.giftNumber)
            binding.eggGiftNumber.startAnimation(scaleAnimation)
        } else {
            binding.eggGiftNumber.text = ""
            OtherUtils.stopViewAnimation(binding.eggGiftNumber)

            binding.giftNumber.text = "   ${RoomGiftsManager.getGiftComboNumber(giftModel)}×"
            binding.giftNumber.startAnimation(scaleAnimation)
        }


        // 暴击数
        val mutableText = RoomGiftsManager.getGiftPkLuckyText(giftModel)
        // Non-empty crit text is shown with the pop animation and queued to hide 2000 ms later.
        if (!TextUtils.isEmpty(mutableText)) {
            binding.giftCrit.text = mutableText
            binding.giftCrit.visibility = VISIBLE
            binding.giftCrit.startAnimation(scaleAnimation)
            handler?.sendEmptyMessageDelayed(MESSAGE_WHAT_CRIT_HIDE, 2000)
        } else {
            hideCrit()
        }

        // 中奖礼物
        if (data.result_pic.isNullOrEmpty()) {
            binding.giftAward.setImageDrawable(null)
            binding.giftAward.visibility = GONE
        } else {
            // The last dot-separated part decides the loader. "prize.png" loads as a static image,
            // while "prize.webp", or anything without "png", goes through setWebp.
            val split = data.result_pic.split(".")
            binding.giftAward.visibility = VISIBLE
            if (split.last().contains("png")) {
                // 走图片
                ImageUtil.loadImage(binding.giftAward, data.result_pic, false)
            } else {
                ImageUtil.setWebp(binding.giftAward, data.result_pic)
            }
        }

        // Egg prizes, effect info and extra awards are scheduled before the fade is queued 3500 ms
        // later.
        showEggGift(giftModel)

        // 清除之前的动画
        clearAnimation()
        // 3.5 秒后隐藏
        handler?.sendEmptyMessageDelayed(MESSAGE_WHAT_HIDE, 3500)
    }

    // 根据是否有中奖礼物来判断，根据是否有抽奖奖励来判断
    private fun showEggGift(giftModel: GiftLogData) {
        // 砸蛋翻倍
        val giftLog = giftModel.data?.gift_log
        // Only type "4" messages with a webp combo_pic play their animation here. setGiftIcon
        // skips that type so the two do not both load into giftWebp.
        if (!giftLog?.combo_pic.isNullOrEmpty() && giftLog?.type == "4") {
            val split = giftLog?.combo_pic!!.split(".")
            if (split.last().contains("webp")) {
                ImageUtil.setSingleWebpUrl(
                    giftLog.combo_pic!!,
                    binding.giftWebp,
                    1000,
                    handler
                )
            }
        }

        // All three slots are emptied before new prizes are scheduled, so a replay never shows the
        // previous prizes.
        binding.eggGift1.setImageDrawable(null)
        binding.eggGift2.setImageDrawable(null)
        binding.eggGift3.setImageDrawable(null)
        binding.eggGift1.visibility = GONE
        binding.eggGift2.visibility = GONE
        binding.eggGift3.visibility = GONE

        // 砸蛋中奖
        if (!giftModel.data?.result_gift.isNullOrEmpty()) {
            // Null entries are dropped before indexing, so the delays follow the non-null prizes
            // in order.
            for ((index, giftLog) in giftModel.data?.result_gift!!.filterNotNull().withIndex()) {
                val obtain = Message.obtain()
                obtain.what = MESSAGE_WHAT_EGG_GIFT
                val bundle = Bundle()
                bundle.putInt("index", index)
                bundle.putString("combo_pic", giftLog.combo_pic)
                bundle.putString("pic", giftLog.pic)
                // The prize sound is put in the bundle only when the sender is the logged-in user.
                // For anyone else, showEggGiftEffect receives null and stays silent.
                if (giftModel.data?.user != null && giftModel.data?.user!!.uid == MMKVUtils.getUid()) {
                    bundle.putString("result_audio", giftLog.result_audio)
                }
                obtain.data = bundle

                if (handler != null) {
                    // The first prize appears after 400 ms, and each later one after 400 + index ×
                    // 500 ms. Index 2, for example, appears after 1400 ms.
                    handler?.sendMessageDelayed(obtain, if (index == 0) {
                        FIRST_EGG_DELAY_TIME
                    } else {
                        FIRST_EGG_DELAY_TIME + (index * OTHER_EGG_DELAY_TIME)
                    })
                }

                // 奖励是视频下发一次
                if (giftLog.video.isNullOrEmpty()) continue
                // 奖励内容是视频的时候
                val giftLogData = giftModel.data?.copy(gift_log = giftLog).run {
                    giftModel.copy(data = this)
                }
                RoomGiftsManager.sendExtraLuxuryGift(giftLogData)
            }
        }

        // 特效信息
        if (context is AppCompatActivity) {
            // Award info is handed over only for a non-empty room_type, and only when the context
            // is an AppCompatActivity.
            val roomType = giftModel.data?.prize_effect?.room_type
            if (!roomType.isNullOrEmpty()) {
                // 计算总时长
                val eggTime = if (giftModel.data?.gift_log?.type == "4") {
                    val resultGiftSize = giftModel.data?.result_gift?.size ?: 1
                    // Waits until after the last egg prize. With 3 prizes that is 400 + 2 × 500 +
                    // 100 = 1500 ms; a null list counts as 1, giving 500 ms. Other gift types hand
                    // over immediately.
                    FIRST_EGG_DELAY_TIME + ((resultGiftSize - 1) * OTHER_EGG_DELAY_TIME) + AWARD_EGG_DELAY_TIME
                } else {
                    0L
                }
                (context as AppCompatActivity).lifecycleScope.launch {
                    // This coroutine belongs to the activity's lifecycleScope, so reset and
                    // handler clearing do not cancel it.
                    delay(eggTime)
                    // Writes prize_effect into effect on the shared message object itself before
                    // passing it to addAwardInfo.
                    giftModel.data?.effect = giftModel.data?.prize_effect
                    RoomGiftsManager.addAwardInfo(giftModel)
                }
            }
        }

        // 礼物奖池额外奖励
        if (!giftModel.data?.extra_gift.isNullOrEmpty()) {
            // 开始位置
            val location = IntArray(2)
            binding.space.getLocationOnScreen(location)
            // startX is a screen x coordinate: the icon centre when there is no prize picture,
            // otherwise the prize picture's centre.
            val startX = when {
                giftModel.data?.result_pic.isNullOrEmpty() -> {
                    // 无中奖图片时从礼物图标中心开始
                    binding.space.getLocationOnScreen(location)
                    location[0] + giftIconSizeCenter
                }
                else -> {
                    // 有中奖图片时从中奖图片中心开始
                    binding.giftAward.getLocationOnScreen(location)
                    location[0] + giftAwardSizeCenter
                }
            }

            // 额外奖励在全部中奖礼物出现之后再出现
            val resultGiftSize = giftModel.data?.result_gift?.size ?: 1
            // Uses the same formula as eggTime, so extra awards begin only after every egg prize
            // has appeared.
            val awardGiftDelayTime = FIRST_EGG_DELAY_TIME + ((resultGiftSize - 1) * OTHER_EGG_DELAY_TIME) + AWARD_EGG_DELAY_TIME
            for ((sendIn, extraGift) in giftModel.data?.extra_gift?.filterNotNull()?.withIndex()!!) {
                // Each extra award starts 300 ms after the previous one. With 2 egg prizes, the
                // first two extras start at 1000 ms and 1300 ms.
                var extraDelayTime =  awardGiftDelayTime + (sendIn * MUTABLE_GIFT_EGG_DELAY_TIME)
                addEggAwardAnimate(startX, extraGift.pic, extraGift.number, extraDelayTime)
            }

        }

    }

    // 添加额外奖励的飞入动画
    private fun addEggAwardAnimate(startX: Int, httpUrl: String?, number: Long?, delayTime: Long) {
        // An empty URL adds nothing.
        if (context == null || httpUrl.isNullOrEmpty()) return

        var alphaView: View
        // 奖励图标尺寸
        val avatarSize = getDp(40f).toInt()
        // Counts above 1 get a "× n" label beside the image; a count of 1 or null shows the bare
        // image.
        if (number != null && number > 1) {
            // 需要多添加一个说明的view
            val game = LinearLayout(context)
            game.orientation = LinearLayout.HORIZONTAL
            game.gravity = Gravity.CENTER_VERTICAL

            val giftImage = AppCompatImageView(context)
            // The bitmap loads asynchronously, so the view may start moving before its image
            // arrives.
            ImageUtil.loadImageBitmap(context, httpUrl) { bitmap -> giftImage.setImageBitmap(bitmap) }
            val giftImageParams = FrameLayout.LayoutParams(avatarSize, avatarSize)
            giftImage.layoutParams = giftImageParams

            // 奖励数量
            val giftNumberView = BlodTextView(context)
            giftNumberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            giftNumberView.setTextColor(ContextCompat.getColor(context, R.color.colorFFEB3A))
            giftNumberView.setShadowLayer(2f, 3f, 3f, ContextCompat.getColor(context, R.color.mainColor))
            giftNumberView.text = "× $number"

            game.addView(giftImage)
            game.addView(giftNumberView)
            alphaView = game
        } else {
            // 原始的礼物样式
            val giftImage = AppCompatImageView(context)
            ImageUtil.loadImageBitmap(context, httpUrl) { bitmap -> giftImage.setImageBitmap(bitmap) }
            val giftImageParams = FrameLayout.LayoutParams(avatarSize, avatarSize)
            giftImage.layoutParams = giftImageParams
            alphaView = giftImage
        }

        // 添加到界面
        binding.eggGiftAwardLayout.addView(alphaView)

        // Removing the view on both end and cancel keeps eggGiftAwardLayout from piling up
        // finished fly-ins. reset also clears the layout outright.
        val animatorSetRight = AnimatorSet()
        animatorSetRight.addListener(object : Animator.AnimatorListener {
            // 动画结束时移除
            override fun onAnimationEnd(animation: Animator) {
                binding.eggGiftAwardLayout.removeView(alphaView)
            }

            // 动画取消时同样移除
            override fun onAnimationCancel(animation: Animator) {
                OtherUtils.stopViewAnimation(alphaView)
                binding.eggGiftAwardLayout.removeView(alphaView)
            }

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        // 计算移动距离
        if (screenWidth == 0) {
            // The screen width is looked up on first use and then kept for the life of the view.
            screenWidth = OtherUtils.getScreenWidth(context)
        }

        val startGiftX = (screenWidth - giftAwardLayoutWidth)
        val animtorFristLeft = screenWidth - (startX - (avatarSize/2))
        // screenWidth cancels out, so the start offset is startX − avatarSize/2 −
        // giftAwardLayoutWidth. With startX 300 px, avatarSize 120 px and a 540 px layout, that
        // gives 540 − 840 = −300 px.
        val animatorFrist0 = ObjectAnimator.ofFloat(alphaView, "translationX", (startGiftX - animtorFristLeft).toFloat())
        // Both start steps have zero duration. The view is hidden at once and held at its start
        // position until the delay ends.
        val animatorFrist = ObjectAnimator.ofFloat(alphaView, "alpha", 1f, 0f)
        animatorFrist0?.duration = 0
        animatorFrist?.duration = 0

        val animatorSecond = ObjectAnimator.ofFloat(alphaView, "alpha", 1f, 1f)
        val animatorSecondX = ObjectAnimator.ofFloat(alphaView, View.SCALE_X, 0f, 1f)
        val animatorSecondY = ObjectAnimator.ofFloat(alphaView, View.SCALE_Y, 0f, 1f)

        // The end position is the layout width minus avatarCenter minus half the icon. With a 540
        // px layout, avatarCenter 51 px and a 120 px icon, that is 369 px, reached over 700 ms.
        val animatorThreeX = ObjectAnimator.ofFloat(alphaView, "translationX", (giftAwardLayoutWidth - avatarCenter - (avatarSize/2)).toFloat())
        // Scaling from 1 to 1 for 1000 ms only holds the icon in place before the end listener
        // removes it.
        val animatorThreeX0 = ObjectAnimator.ofFloat(alphaView, View.SCALE_X, 1f, 1f)
        val animatorThreeY0 = ObjectAnimator.ofFloat(alphaView, View.SCALE_Y, 1f, 1f)

        animatorThreeX?.duration = 700
        animatorSecondX?.duration = SCALE_EGG_DELAY_TIME
        animatorSecondY?.duration = SCALE_EGG_DELAY_TIME
        animatorSecond?.duration = SHOW_EGG_DELAY_TIME
        animatorThreeX0?.duration = 1000
        animatorThreeY0?.duration = 1000

        // 依次执行：延迟定位、缩放出现、平移、停留
        animatorSetRight.interpolator = DecelerateInterpolator()
        // Order: instant fade-out, then the start translation after delayTime, then appearance and
        // a 1 ms scale-in, the slide, and finally the hold.
        animatorSetRight.play(animatorFrist0).after(animatorFrist).after(delayTime)
        animatorSetRight.play(animatorSecond).after(animatorFrist0).with(animatorSecondX).with(animatorSecondY)
        animatorSetRight.play(animatorThreeX).after(animatorSecond)
        animatorSetRight.play(animatorThreeY0).with(animatorThreeX0).after(animatorThreeX)
        animatorSetRight.start()
    }

    /**
     * Indexes 0 to 2 map to the three slots; any higher index reuses the first slot.
     */
    private fun showEggGiftEffect(
        index: Int,
        comboPic: String?,
        picPng: String?,
        resultAudio: String?
    ) {
        // 设置位置
        val eggGift = when(index) {
            0 -> binding.eggGift1
            1 -> binding.eggGift2
            2 -> binding.eggGift3
            else -> binding.eggGift1
        }
        eggGift.visibility = VISIBLE

        // 显示的时候播放语音
        if (!resultAudio.isNullOrEmpty() && MMKVUtils.getSettingTipsSwitch()) {
            // Sound also requires the tips setting to be on. resultAudio is non-null only when the
            // sender is the logged-in user.
            RoomSoundPool.startSound(context, resultAudio, 0, 0, 600f/1000, null)
        }

        // 动画加载到舞台
        if (!comboPic.isNullOrEmpty()) {
            // 有动图时播放动图
            ImageUtil.setWebp(eggGift, comboPic)
        } else {
            // With no combo_pic, the static pic is loaded; it may be null.
            ImageUtil.loadImage(eggGift, picPng, false)
        }
    }

    // 处理刷新信息的时候，最新的和旧的那个
    private fun replaceRefreshGiftMsg(oldMsg: GiftLogData?, newMsg: GiftLogData) {
        // The old message is kept when it is a different object, created_at_ms differs by less
        // than 5, and its combo is higher. For example, an old combo of 10 at 1000 beats a new
        // combo of 8 at 1003. The labels still use the new message's numbers.
        this.giftModel = if (oldMsg != null && oldMsg !== newMsg && abs(oldMsg.created_at_ms - newMsg.created_at_ms) < 5
                && RoomGiftsManager.getGiftComboNumber(oldMsg) > RoomGiftsManager.getGiftComboNumber(newMsg)) {
            // 新消息连击数更小时保留旧消息
            oldMsg
        } else {
            newMsg
        }
    }

    // 检测信息是否有变动，如果通过 id 判断发生了变化需要重新设置
    private fun checkGiftModel(giftModel: GiftLogData) {
        // On the first display there is nothing to compare, and setData has already drawn
        // everything.
        if (this.giftModel == null) {
            return
        }

        // 比较礼物是否变化
        val currentGiftLog = giftModel.data?.gift_log
        val giftLogs = giftModel.data?.gift_logs

        val oldGiftLogs = this.giftModel?.data?.gift_log
        val oldGiftLog = this.giftModel?.data?.gift_logs
        val oldToUser = this.giftModel?.data?.to_user

        // 单个礼物
        if (currentGiftLog == null && oldGiftLogs != null || currentGiftLog != null && oldGiftLogs == null) {
            this.giftModel = giftModel
            setGiftIcon(giftModel)
        } else if (currentGiftLog != null && oldGiftLogs != null){
            // Two single gifts differ only by gift_id.
            if (currentGiftLog.gift_id != oldGiftLogs.gift_id) {
                this.giftModel = giftModel
                setGiftIcon(giftModel)
            }
        } else if (giftLogs != null && oldGiftLog != null){
            // This branch runs only when neither message has a single gift_log. Group lists differ
            // by size or by equals-based membership.
            if (giftLogs.size != oldGiftLog.size || !giftLogs.containsAll(oldGiftLog)) {
                this.giftModel = giftModel
                setGiftIcon(giftModel)
            }
        }

        // 比较接收者是否变化
        val toUser = giftModel.data?.to_user
        // The recipient text changes only when the uid differs and the new nickname is non-empty.
        if (toUser?.uid != oldToUser?.uid) {
            if (toUser != null && !toUser.nickname.isNullOrEmpty()) {
                val giftToPerson = context.resources.getString(R.string.room_gift_send_to_person)
                binding.toNickname.text = String.format(giftToPerson, toUser.nickname)
            }
        }

    }

    /**
     * Fades out over 1000 ms. The reset queued 600 ms after the fade starts makes the view
     * INVISIBLE before the fade ends and stops the fade.
     */
    private fun hide() {
        if (alphaAnimation == null) {
            alphaAnimation = AlphaAnimation(1f, 0f)
            alphaAnimation!!.duration = 1000 // 动画持续时间，单位为毫秒
            alphaAnimation!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    handler?.sendEmptyMessageDelayed(MESSAGE_WHAT_REST, 600)
                }

                override fun onAnimationEnd(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }

        startAnimation(alphaAnimation)
    }

    // 设置礼物图标
    private fun setGiftIcon(giftModel: GiftLogData) {
        // 有组合的情况
        val groupGiftLog = giftModel.data?.gift_logs?.filterNotNull()
        if (!groupGiftLog.isNullOrEmpty()) {
            binding.giftWebp.setImageDrawable(null)
            binding.giftWebp.visibility = GONE
            binding.giftIcon.setImageDrawable(null)
            binding.giftIcon.visibility = GONE
            binding.giftIconLayout.removeAllViews()
            binding.giftIconLayout.visibility = VISIBLE
            for (i in groupGiftLog.indices) {
                val imgView = ImageView(context)
                imgView.scaleType = ImageView.ScaleType.FIT_CENTER
                val imgParams = RelativeLayout.LayoutParams(getDp(36f).roundToInt(), getDp(36f).roundToInt())
                // Each 36 dp icon is shifted 10 dp further left-margin than the one before, so
                // they overlap; the third sits 20 dp in.
                imgParams.setMargins(i * getDp(10f).roundToInt(), 0, 0, 0)
                imgView.layoutParams = imgParams

                // 水平镜像
                val matrix = Matrix()
                // The bitmap is flipped horizontally on a copy, because giftIconLayout children
                // get no MirrorAnimation.
                matrix.setScale(-1f, 1f)
                // Prefers the animated combo picture and falls back to the static pic.
                val giftUrl =  if (!TextUtils.isEmpty(groupGiftLog[i].combo_pic)) groupGiftLog[i].combo_pic else groupGiftLog[i].pic
                ImageUtil.loadImageBitmap(context, giftUrl) { bitmap ->
                    bitmap?: return@loadImageBitmap
                    val mirroredBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    imgView.setImageBitmap(mirroredBitmap)
                }
                binding.giftIconLayout.addView(imgView)
            }
        } else {
            // 单个礼物的情况
            val giftLog = giftModel.data?.gift_log
            binding.giftIconLayout.visibility = GONE
            binding.giftIcon.setImageDrawable(null)
            binding.giftWebp.setImageDrawable(null)
            binding.giftWebp.visibility = GONE

            if (!giftLog?.combo_pic.isNullOrEmpty()) {
                val split = giftLog?.combo_pic!!.split(".")
                // Same extension test as the prize picture: "png" loads as a static icon, anything
                // else as an animated webp.
                if (split.last().contains("png")) {
                    // 走图片
                    ImageUtil.loadImage(binding.giftIcon, giftLog.combo_pic, false)
                    binding.giftIcon.visibility = VISIBLE
                } else {
                    // 走 webp
                    binding.giftIcon.visibility = GONE
                    // type 为 4 的礼物动图在 showEggGift 中处理
                    if (giftLog.type != "4") {
                        // Type "4" webp is left to showEggGift. Other types get their combo_pic
                        // resolved to a full URL first.
                        setGiftWebp(OtherUtils.getFileDomainUrl(giftLog.combo_pic))
                    }
                }
            } else if (giftLog != null) {
                ImageUtil.loadImage(binding.giftIcon, giftLog.pic, false)
                binding.giftIcon.visibility = VISIBLE
            }

        }
    }

    // 设置WEBP
    private fun setGiftWebp(uri: String) {
        // Resets the hierarchy before each load. Passing the old controller lets Fresco reuse it;
        // autoplay starts the animation as soon as it loads.
        binding.giftWebp.hierarchy.setBackgroundImage(context.resources.getDrawable(R.color.transparent))
        binding.giftWebp.hierarchy.reset()
        binding.giftWebp.visibility = VISIBLE
        val controller = Fresco.newDraweeControllerBuilder()
            .setAutoPlayAnimations(true)
            .setOldController(binding.giftWebp.controller)
            .setImageRequest(OtherUtils.getImageRequest(Uri.parse(uri), binding.giftWebp))
            .build()
        binding.giftWebp.controller = controller
    }

    // 同一礼物连击时再次播放
    fun onceMore(giftModel: GiftLogData) {
        // 不用旧消息覆盖新消息
        if (this.giftModel!!.created_at_ms > giftModel.created_at_ms) {
            // A message older than the one on screen is ignored. giftModel must be set here, that
            // is, after start and before reset.
            return
        }
        // Sender fields are not refreshed; only the icon, the recipient and the counters can
        // change.
        playSendAnim(giftModel)
    }

    fun isSelf(giftModel: GiftLogData?): Boolean {
        // A missing uid on both sides counts as a match, for example after reset with an incoming
        // message that has no user.
        return giftModel?.data?.user?.uid == this.giftModel?.data?.user?.uid
    }

    fun isSameGift(giftModel: GiftLogData?): Boolean {
        val srcUserId = giftModel?.data?.user?.uid
        val srcGiftLog = giftModel?.data?.gift_log
        val srcGiftLogs = giftModel?.data?.gift_logs

        val userId = this.giftModel?.data?.user?.uid
        val giftLog = this.giftModel?.data?.gift_log
        val giftLogs = this.giftModel?.data?.gift_logs

        // Same sender and the same single gift_id are required. Group messages must also list the
        // same gifts, and a single gift never matches a group.
        val sigleGiftCheck = (srcGiftLogs == null && giftLogs == null)
        val groupGiftCheck = (srcGiftLogs != null && giftLogs != null && srcGiftLogs.size == giftLogs.size && srcGiftLogs.containsAll(giftLogs))

        return srcUserId == userId && srcGiftLog?.gift_id == giftLog?.gift_id &&
                (sigleGiftCheck || groupGiftCheck)
    }

    // 打断重置
    fun reset() {
        // Stops every animation and pending message and drops giftModel. INVISIBLE keeps the
        // banner's layout space, unlike GONE.
        OtherUtils.stopViewAnimation(this)
        OtherUtils.stopViewAnimation(binding.giftNumber)
        OtherUtils.stopViewAnimation(binding.eggGiftNumber)
        // Removes fly-in views that are still moving.
        binding.eggGiftAwardLayout.removeAllViews()
        binding.giftIconLayout.removeAllViews()
        giftModel = null
        hideCrit()
        visibility = INVISIBLE
        handler?.removeCallbacksAndMessages(null)
    }

    private fun hideCrit() {
        // The check allows hideCrit to be called safely before binding is assigned.
        if (!this::binding.isInitialized) return
        OtherUtils.stopViewAnimation(binding.giftCrit)
        binding.giftCrit.visibility = GONE
    }

    // 屏幕宽度
    private var screenWidth = 0
    // 保存最新消息对象
    var giftModel: GiftLogData? = null
        /**
         * Outside code can read the current message, but only this class replaces it.
         */
        private set

    companion object {
        // 暴击消失
        private const val MESSAGE_WHAT_CRIT_HIDE = 1002
        // 礼物隐藏
        private const val MESSAGE_WHAT_HIDE = 1001
        // 清空数据
        private const val MESSAGE_WHAT_REST = 1003
        // 展示中奖礼物
        private const val MESSAGE_WHAT_EGG_GIFT = 1004

        // 中奖礼物依次出现的延迟
        private const val OTHER_EGG_DELAY_TIME = 500L
        private const val FIRST_EGG_DELAY_TIME = 400L
        /**
         * Gap between successive extra-award fly-ins.
         */
        private const val MUTABLE_GIFT_EGG_DELAY_TIME = 300L

        // 额外奖励在中奖礼物之后出现的延迟
        private const val AWARD_EGG_DELAY_TIME = 100L
        private const val STOP_EGG_DELAY_TIME = 1000L
        private const val TRANSLATION_EGG_DELAY_TIME = 700L
        // 出现动画时长
        private const val SHOW_EGG_DELAY_TIME = 1L
        // 缩放动画时长
        private const val SCALE_EGG_DELAY_TIME = 1L
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view.
     */
    private class MyHandler(pKRoomGiftViewRight: PKRoomGiftViewRight) : Handler() {
        private val mPKRoomGiftViewRight: WeakReference<PKRoomGiftViewRight> = WeakReference(pKRoomGiftViewRight)
        override fun handleMessage(msg: Message) {
            // Messages for a view that has been garbage-collected are dropped.
            val pkRoomGiftView: PKRoomGiftViewRight = mPKRoomGiftViewRight.get() ?: return
            when (msg.what) {
                MESSAGE_WHAT_CRIT_HIDE -> {
                    pkRoomGiftView.hideCrit()
                }
                MESSAGE_WHAT_HIDE -> {
                    pkRoomGiftView.hide()
                }
                MESSAGE_WHAT_REST -> {
                    pkRoomGiftView.reset()
                }
                MESSAGE_WHAT_EGG_GIFT -> {
                    val bundleData = msg.data
                    // These keys must match the ones written in showEggGift. A missing
                    // result_audio arrives as null.
                    pkRoomGiftView.showEggGiftEffect(bundleData.getInt("index"), bundleData.getString("combo_pic"), bundleData.getString("pic"), bundleData.getString("result_audio"))
                }
            }
        }
    }

    // 接收清屏状态变化事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data : Any?) {
        // Null events are ignored.
        if (data== null){
            return
        }
        // runCatching swallows errors, such as a "type" value that is not a String.
        runCatching {
            if (data is HashMap<*, *>) {
                val bodyMessage: HashMap<*, *> = data
                val type = bodyMessage["type"] as String?
                when (type) {
                    "update_room_clean_status" -> {
                        // A new background is picked for the current clean mode; outside live
                        // rooms this does nothing.
                        setRoomCleanStatus()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Unregistering here stops bus events from reaching a detached view.
     */
    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        // Pending hide, reset and egg messages are dropped. The lifecycleScope coroutine from
        // showEggGift is not affected.
        handler?.removeCallbacksAndMessages(null)
    }
}
