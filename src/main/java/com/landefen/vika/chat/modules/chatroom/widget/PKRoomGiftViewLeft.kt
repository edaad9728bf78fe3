/*
 * Shows one gift-send banner for a PK room: the sender's avatar, badges and nickname, the
 * receiver's name, the gift icon or icons, a combo count, optional lucky text and, for drawn egg
 * results, egg slots and reward images that fly toward the avatar. start() fills the views, then
 * playSendAnim() runs the timed part, and onceMore() reruns playSendAnim() when a newer message
 * for the same banner arrives. All later steps run as delayed messages on MyHandler: HIDE starts a
 * fade, the fade's start posts REST which calls reset(), CRIT_HIDE hides the lucky text and
 * EGG_GIFT reveals one egg slot. The field giftModel holds the message on show, and playSendAnim
 * reads and replaces it in a fixed order. The view registers on EventBus when built, so clean-mode
 * changes redraw its background, and it unregisters when detached.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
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
import com.landefen.utils.http.DomainHelper
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BlodTextView
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.chat.modules.chatroom.animation.interceplator.EasingType
import com.landefen.vika.chat.modules.chatroom.animation.interceplator.ElasticInterpolator
import com.landefen.vika.chat.modules.chatroom.helper.RoomGiftsManager
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.PkRoomGiftItemBinding
import com.facebook.drawee.backends.pipeline.Fresco

import java.lang.ref.WeakReference

import kotlin.math.roundToInt

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every constructor path reaches initLayout, so binding, handler and the EventBus registration
 * exist before any public method is called.
 */
class PKRoomGiftViewLeft : ConstraintLayout {

    /**
     * Set only in initLayout; hideCrit checks isInitialized so it can run before inflation.
     */
    private lateinit var binding: PkRoomGiftItemBinding

    /**
     * Built on the first playSendAnim and then reused; the combo number, egg number and crit text
     * all start this same Animation instance.
     */
    private var scaleAnimation: ScaleAnimation? = null

    /**
     * The message on show: stored by setData, checkGiftModel and replaceRefreshGiftMsg, cleared by
     * reset, and read by isSelf, isSameGift, onceMore and setGiftAudio.
     */
    var giftModel: GiftLogData? = null
        private set

    /**
     * Carries every delayed step; playSendAnim, reset and onDetachedFromWindow clear all its
     * pending messages at once.
     */
    private var handler: MyHandler? = null

    /**
     * Target x in pixels for the flying rewards: a 40dp view moved to avatarCenter - viewSize / 2
     * has its center 17dp from the left; at density 2 that is 34 - 40 = -6 px.
     */
    private val avatarCenter = getDp(17f)
    /**
     * Half-sizes, in pixels, added to the screen x of the icon anchor (space) or the award image
     * to get the start x of a flying reward.
     */
    private val giftIconSizeCenter = getDp(18f).roundToInt()
    private val giftAwardSizeCenter = getDp(26f).roundToInt()

    /**
     * The item alpha animation. 动画消失
     */
    private var alphaAnimation: AlphaAnimation? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflation happens here, so every binding use in the other methods depends on this call.
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        // attachToRoot is true, so the item layout becomes this view's child.
        binding = PkRoomGiftItemBinding.inflate(LayoutInflater.from(context), this, true)
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        handler = MyHandler(this)

        // The crit text uses a font file loaded from assets each time a view is built.
        binding.giftCrit.typeface = Typeface.createFromAsset(this.context.assets, "fonts/hkfontplt.ttf")
    }

    /**
     * Does nothing outside a live room, so giftBg keeps whatever background it had. In clean mode
     * it uses a fixed drawable; otherwise (Math.random() * 3).toInt() yields 0, 1 or 2 and one of
     * the first three ImageRes.giftBg entries is picked. It is called from setData and from the
     * clean-status event.
     */
    private fun setRoomCleanStatus() {
        //判断是否在直播间
        if (RoomManager.isLiveRoom()) {
            //获取房间模式
            val roomCleanMode = MMKVUtils.roomCleanMode
            if (roomCleanMode) {
                //纯净模式背景
                binding.giftBg.setBackgroundResource(R.drawable.room_award_clean_bg)
            } else {
                binding.giftBg.setBackgroundResource(ImageRes.giftBg[(Math.random() * 3).toInt()])
            }
        }
    }

    /**
     * 开始
     * @param giftModel GiftLogData?
     */
    fun start(giftModel: GiftLogData?) {
        // A null message leaves the banner untouched, including its visibility.
        if (giftModel == null) {
            return
        }
        // Made visible first, because reset() leaves the view INVISIBLE.
        visibility = View.VISIBLE
        // setData can return early without storing the message; setGiftIcon and playSendAnim still
        // run on the incoming message.
        setData(giftModel)
        setGiftIcon(giftModel)
        //动画
        playSendAnim(giftModel)
    }

    /**
     * 设置data
     * @param giftModel GiftLogData
     */
    private fun setData(giftModel: GiftLogData) {
        // If data, user or to_user is missing, no text changes and this.giftModel keeps its old
        // value.
        val data = giftModel.data ?: return
        val user = data.user ?: return
        val toUser = data.to_user ?: return
        this.giftModel = giftModel

        // Clears the old combo count and lucky text so the previous message's values do not show
        // before playSendAnim sets new ones.
        binding.giftNumber.text = ""
        binding.giftCrit.visibility = View.GONE
        //设置用户昵称
        binding.nickname.text = user.nickname

        setRoomCleanStatus()

        //头像
        val avatar = if (user.uid == MMKVUtils.uid) MMKVUtils.userAvatar else user.avatar
        ImageUtil.loadImage(binding.avatar, avatar, isCircle = true)
        binding.toNickname.text =
            String.format(resources.getString(R.string.room_gift_send_to_person), toUser.nickname)

        //财富等级
        user.wealth_level?.run {
            UserUtils.userLevel(binding.level, this)
        } ?: kotlin.run {
            UserUtils.userLevel(binding.level, 0)
        }

        //富豪等级
        user.rich_level?.run {
            if (this > 0) {
                binding.richLevel.visibility = View.VISIBLE
                // Level n uses entry n - 1, so rich_level 1 shows ImageRes.richLevel[0]; zero,
                // negative or null levels hide the badge.
                binding.richLevel.setImageResource(ImageRes.richLevel[this - 1])
            } else {
                binding.richLevel.visibility = View.GONE
            }
        } ?: kotlin.run {
            binding.richLevel.visibility = View.GONE
        }

        //贵族等级
        user.noble_level?.run {
            if (this > 0) {
                // Same mapping as the rich level: level n is ImageRes.imageNoble[n - 1], and zero
                // or null hides the badge.
                binding.itemNoble.setImageResource(ImageRes.imageNoble[this - 1])
                binding.itemNoble.visibility = View.VISIBLE
            } else {
                binding.itemNoble.visibility = View.GONE
            }
        } ?: kotlin.run {
            binding.itemNoble.visibility = View.GONE
        }

        //守护
        user.ward_level?.run {
            // The ward background is updated for every value, zero included, while the badge
            // appears only for levels above zero, using roomWard[level - 1].
            RoomHelper.updateAvatarBg(this, null, null, binding.itemWard, null)

            if (this > 0) {
                binding.itemShouhu.visibility = View.VISIBLE
                ImageUtil.loadImage(binding.itemShouhu, ImageRes.roomWard[this - 1])
            } else {
                binding.itemShouhu.visibility = View.GONE
            }
        } ?: kotlin.run {
            // A null ward level resets the avatar background as level 0.
            RoomHelper.updateAvatarBg(0, null, null, binding.itemWard, null)

            binding.itemShouhu.visibility = View.GONE
        }
    }

    /**
     * 动画播放
     * @param giftModel GiftLogData
     */
    private fun playSendAnim(giftModel: GiftLogData) {
        // Without data nothing runs, and the hide timer from an earlier call stays queued.
        val data = giftModel.data ?: return
        // Drops every queued hide, crit-hide, reset and egg reveal, so each call restarts the
        // whole timeline from zero.
        handler?.removeCallbacksAndMessages(null)
        // Stops the fade if one is running. The three calls after this must keep their order:
        // setGiftAudio stops the sound of the previously stored message, checkGiftModel compares
        // against that same stored message, and only then does replaceRefreshGiftMsg pick the one
        // to keep.
        OtherUtils.stopViewAnimation(this)
        //音效
        setGiftAudio(giftModel)
        //判断数据是否应用
        checkGiftModel(giftModel)
        //取更新序号大的一条显示代替
        replaceRefreshGiftMsg(this.giftModel, giftModel)
        // 初始化动画
        if (scaleAnimation == null) {
            // Grows from 80% to 100% around the view's center over 1000 ms, with an elastic
            // ease-out.
            scaleAnimation = ScaleAnimation(
                0.8f,
                1.0f,
                0.8f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            scaleAnimation?.duration = 1000
            // 设置动画的变化速率
            scaleAnimation?.interpolator = ElasticInterpolator(EasingType.Type.OUT, 1.0f, 0.2f)
        }
        //设置抽蛋的箱子或者连击数量
        if (data.result_gift?.isNotEmpty() == true){
            // When the message has drawn results, the combo text goes to eggGiftNumber and
            // giftNumber is cleared; otherwise it is the other way round. The text always comes
            // from the incoming message, e.g. "×5   " with trailing spaces, not from
            // this.giftModel.
            binding.giftNumber.text = ""
            OtherUtils.stopViewAnimation(binding.giftNumber)
            //连击数量
            binding.eggGiftNumber.text =
                "×" + RoomGiftsManager.getGiftComboNumber(giftModel) + "   "
            binding.eggGiftNumber.startAnimation(scaleAnimation)
        }else{
            binding.eggGiftNumber.text = ""
            OtherUtils.stopViewAnimation(binding.eggGiftNumber)
            //连击数量
            binding.giftNumber.text =
                "×" + RoomGiftsManager.getGiftComboNumber(giftModel) + "   "
            binding.giftNumber.startAnimation(scaleAnimation)
        }
        //中奖百倍
        val luckyText = RoomGiftsManager.getGiftPkLuckyText(giftModel)
        // Non-empty lucky text shows for 2000 ms, after which CRIT_HIDE hides it; empty text hides
        // it at once.
        if (!TextUtils.isEmpty(luckyText)) {
            binding.giftCrit.text = luckyText
            binding.giftCrit.visibility = View.VISIBLE
            binding.giftCrit.startAnimation(scaleAnimation)
            handler?.sendEmptyMessageDelayed(MESSAGE_WHAT_CRIT_HIDE, 2000)
        } else {
            hideCrit()
        }
        //奖励图片
        val resultPic = data.result_pic
        // The part after the last dot picks the loader: "a/b.png" loads as a still image,
        // "a/b.webp" goes to setWebp. A name with no dot is checked as a whole.
        if (resultPic.isNullOrEmpty()) {
            //无奖励图片
            binding.giftAward.visibility = View.GONE
        } else {
            val imgArr: List<String> = resultPic.split(".")
            binding.giftAward.visibility = View.VISIBLE
            if (imgArr[imgArr.size - 1].contains("png")) {
                ImageUtil.loadImage(binding.giftAward, resultPic, false)
            } else { //抽蛋的中奖图片为webp时显示动画
                ImageUtil.setWebp(binding.giftAward, resultPic)
            }
        }
        // Egg reveals and reward flights are scheduled only after the hide timer was cleared
        // above, so they share this call's timeline.
        showEggGift(giftModel)
        // Clears any animation on the banner itself. The HIDE message queued next fires at 3500
        // ms; hide() then fades for 1000 ms and posts REST 600 ms into the fade, so an untouched
        // banner resets about 4100 ms after the last playSendAnim.
        clearAnimation()

        //延时隐藏
        handler?.sendEmptyMessageDelayed(MESSAGE_WHAT_HIDE, 3000 + 500)
    }

    /**
     * 显示抽蛋的礼物
     */
    private fun showEggGift(giftModel: GiftLogData) {
        // For a type "4" gift whose combo_pic ends in a webp part, the animation plays once in
        // giftWebp; the handler is passed along to ImageUtil.
        giftModel.data?.gift_log?.let { giftLog->
            giftLog.combo_pic?.let {
                if (it.isNotEmpty() && giftLog.type == "4" ){

                    val imgArr: List<String> = it.split(".")
                    if ("webp" in imgArr[imgArr.size - 1]) {
                        ImageUtil.setSingleWebpUrl(giftLog.combo_pic, binding.giftWebp, 1000, handler)
                    }
                }
            }
        }

        // All three egg slots are hidden first, so the reveals below start from empty.
        binding.eggGift1.visibility = View.GONE
        binding.eggGift2.visibility = View.GONE
        binding.eggGift3.visibility = View.GONE

        //逐个显示抽中的礼物
        giftModel.data?.result_gift?.filterNotNull()?.let { giftLogs ->
            giftLogs.forEachIndexed { index, giftLog ->
                val msg = Message.obtain()
                // Each reveal carries its index and image paths in a Bundle; MyHandler reads the
                // same keys back.
                msg.what = MESSAGE_WHAT_EGG_GIFT
                val bundle = Bundle()
                bundle.putInt("index", index)
                bundle.putString("combo_pic", giftLog.combo_pic)
                bundle.putString("pic", giftLog.pic)

                val user = giftModel.data?.user
                // The result sound is attached only when the sender is the signed-in user, so
                // other viewers' banners reveal eggs silently.
                if (user != null && user.uid == MMKVUtils.uid){
                    bundle.putString("result_audio", giftLog.result_audio)
                }
                msg.data = bundle
                // Reveal times are 400 + index * 500 ms: index 0 at 400, 1 at 900, 2 at 1400. The
                // index-0 branch gives the same value as the formula.
                val delayTime = if (index == 0) {
                    FIRST_EGG_DELAY_TIME
                } else {
                    FIRST_EGG_DELAY_TIME + index * OTHER_EGG_DELAY_TIME
                }
                // These reveals are dropped by the next playSendAnim or by reset.
                handler?.sendMessageDelayed(msg, delayTime)

                // A result with a video is passed on at once, not delayed, as a copy of the
                // message whose gift_log is replaced by that result.
                if (!giftLog.video.isNullOrEmpty()){
                    val copy = giftModel.copy(
                        data = giftModel.data?.copy(
                            gift_log = giftLog,
                        )
                    )
                    RoomGiftsManager.sendExtraLuxuryGift(copy)
                }
            }
        }

        //飞中奖礼物
        val roomMode = giftModel.data?.prize_effect?.room_type
        // The award is posted only when the view sits in an AppCompatActivity; lifecycleScope
        // cancels the pending delay when that activity is destroyed.
        if (context is AppCompatActivity) {
            if (!roomMode.isNullOrEmpty()){
                //所有动画展示完后,发送中奖奖励飞入
                val size = giftModel.data?.result_gift?.size ?: 1
                val delayTime = if (giftModel.data?.gift_log?.type == "4") {
                    FIRST_EGG_DELAY_TIME + OTHER_EGG_DELAY_TIME * (size - 1) + AWARD_EGG_DELAY_TIME
                } else {
                    0L
                }

                (context as AppCompatActivity).lifecycleScope.launch {
                    delay(delayTime)
                    // Writes prize_effect into effect on the same message object, which
                    // this.giftModel may also point to, before handing it to addAwardInfo.
                    giftModel.data!!.effect = giftModel.data!!.prize_effect
                    RoomGiftsManager.addAwardInfo(giftModel)
                }
            }
        }

        //中单个奖飞奖励入动画
        giftModel.data?.extra_gift?.filterNotNull()?.let {extraGifts->
            val location = IntArray(2)
            // Both anchors are read as screen coordinates into the same array; the branch below
            // overwrites it when an award image exists.
            binding.space.getLocationOnScreen(location)
            //抽蛋中奖过多的时候，等动画播完之后在播
            val result_pic = giftModel.data?.result_pic
            var startX: Int
            // With no award image the flights start from the gift icon anchor; otherwise from the
            // award image's center.
            startX = if (result_pic.isNullOrEmpty()) {
                //礼物图标的位置
                binding.space.getLocationOnScreen(location)
                (location[0] + giftIconSizeCenter)
            } else {
                //奖励图标的位置
                binding.giftAward.getLocationOnScreen(location)
                (location[0] + giftAwardSizeCenter)
            }
            val size = giftModel.data?.result_gift?.size ?: 1
            // Flights use the same base delay as the award post, plus 300 ms per reward: with two
            // results and three rewards, they start at 1000, 1300 and 1600 ms.
            val delayTime = FIRST_EGG_DELAY_TIME + OTHER_EGG_DELAY_TIME * (size - 1) + AWARD_EGG_DELAY_TIME
            extraGifts.forEachIndexed { index, extraGiftBean ->
                addEggAwardAnimate(startX, extraGiftBean.pic, extraGiftBean.number, delayTime + MUTABLE_GIFT_EGG_DELAY_TIME * index)
            }
        }
    }

    /**
     * 添加奖励飞入的礼物
     * @param startX Int
     * @param url String?
     * @param number Long?
     */
    private fun addEggAwardAnimate(
        startX: Int,
        url: String?,
        number: Long?,
        delayTime: Long
    ) {
        // A missing context or image url adds nothing, so that reward simply does not fly.
        if (context == null) {
            return
        }

        if (url.isNullOrEmpty()) {
            return
        }

        // Every flying reward is a 40dp square, and the translation math below uses its
        // half-width.
        val viewSize = getDp(40f).toInt()
        // A count above 1 becomes the image plus "× n" text in a row; otherwise only the image. In
        // both cases the bitmap is loaded asynchronously into the image view.
        val view = if (number != null && number > 1) {
            val linearLayout = LinearLayout(context)
            linearLayout.orientation = LinearLayout.HORIZONTAL
            linearLayout.gravity = Gravity.CENTER_VERTICAL

            val awardImg = AppCompatImageView(context)
            ImageUtil.loadImageBitmap(context, url) {
                awardImg.setImageBitmap(it)
            }
            val layoutParamsAward = FrameLayout.LayoutParams(viewSize, viewSize)
            awardImg.layoutParams = layoutParamsAward

            val textValue = BlodTextView(context)
            textValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            textValue.setTextColor(ContextCompat.getColor(context, R.color.colorFFEB3A))
            textValue.setShadowLayer(2F, 3F, 3F, ContextCompat.getColor(context, R.color.mainColor))
            textValue.text = "× $number"

            linearLayout.addView(awardImg)
            linearLayout.addView(textValue)
            linearLayout
        } else {
            val awardImg = AppCompatImageView(context)
            ImageUtil.loadImageBitmap(context, url) {
                awardImg.setImageBitmap(it)
            }
            val layoutParamsAward = FrameLayout.LayoutParams(viewSize, viewSize)
            awardImg.layoutParams = layoutParamsAward

            awardImg
        }
        // The view stays in eggGiftAwardLayout until the set ends or is cancelled; reset also
        // removes every child.
        binding.eggGiftAwardLayout.addView(view)
        val set = AnimatorSet()
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                binding.eggGiftAwardLayout.removeView(view)
            }

            override fun onAnimationCancel(animation: Animator) {
                OtherUtils.stopViewAnimation(view)
                binding.eggGiftAwardLayout.removeView(view)
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        // The phases in order: alpha is set to 0 at once; after delayTime the view jumps to startX
        // - viewSize / 2; then it shows at full alpha while scaling from 0 to 1 in 1 ms; it moves
        // to avatarCenter over 700 ms; and it holds its scale for 1000 ms before removal, about
        // delayTime + 1701 ms in all.
        val startAnimX = ObjectAnimator.ofFloat(view, "translationX", (startX - viewSize / 2).toFloat())
        val startAnimAlpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        startAnimX.duration = 0
        startAnimAlpha.duration = 0

        val showViewAnimAlpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f)
        val showViewAnimScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f)
        val showViewAnimScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)

        val moveViewAnimX = ObjectAnimator.ofFloat(view, "translationX", avatarCenter - viewSize / 2)
        val moveViewAnimScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1f)
        val moveViewAnimScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1f)

        moveViewAnimX.duration = TRANSLATION_EGG_DELAY_TIME
        showViewAnimScaleX.duration = SHOW_EGG_DELAY_TIME
        showViewAnimScaleY.duration = SHOW_EGG_DELAY_TIME
        showViewAnimAlpha.duration = SHOW_EGG_DELAY_TIME
        moveViewAnimScaleX.duration = STOP_EGG_DELAY_TIME
        moveViewAnimScaleY.duration = STOP_EGG_DELAY_TIME
        // The set's interpolator is applied to every child animator.
        set.interpolator = DecelerateInterpolator()
        set.play(startAnimX).after(startAnimAlpha).after(delayTime)
        set.play(showViewAnimAlpha).after(startAnimX).with(showViewAnimScaleX).with(showViewAnimScaleY)
        set.play(moveViewAnimX).after(showViewAnimAlpha)
        set.play(moveViewAnimScaleX).with(moveViewAnimScaleY).after(moveViewAnimX)
        set.start()
    }

    /**
     * 显示抽蛋效果
     *
     * @param index
     * @param comboPic
     * @param pic
     * @param resultAudio
     */
    private fun showEggGiftEffect(
        index: Int,
        comboPic: String?,
        pic: String?,
        resultAudio: String?,
    ) {
        // Indexes 0 to 2 each have their own slot; any higher index reuses eggGift1, so a fourth
        // result replaces the first slot's image.
        val eggGiftImageView = when (index) {
            0 -> binding.eggGift1
            1 -> binding.eggGift2
            2 -> binding.eggGift3
            else -> binding.eggGift1
        }
        eggGiftImageView.visibility = View.VISIBLE
        // A sound plays only when one was attached (own sends) and the tips setting is on.
        if (!resultAudio.isNullOrEmpty() && MMKVUtils.settingTipsSwitch) {
            RoomSoundPool.startSound(
                context,
                resultAudio,
                0,
                0,
                0.6f,
                null
            )
        }
        //显示抽蛋的物品
        if (!comboPic.isNullOrEmpty()) {
            // combo_pic, when present, plays as an animated webp; otherwise pic is loaded as a
            // still image.
            ImageUtil.setWebp(eggGiftImageView, comboPic)
        } else {
            ImageUtil.loadImage(eggGiftImageView, pic, false)
        }
    }

    /**
     * 根据gift_id替换更新下序号不一致的消息
     * @param oldMsg GiftLogData?
     * @param newMsg GiftLogData
     */
    private fun replaceRefreshGiftMsg(oldMsg: GiftLogData?, newMsg: GiftLogData) {
        // The old message is kept only when it exists, is a different object, was created less
        // than 5 apart in created_at_ms and has a higher combo count. For example, old combo 10 vs
        // new 8 created 2 apart keeps the old one, while a new combo of 12 replaces it. Only
        // this.giftModel changes here; nothing is redrawn.
        var old = oldMsg
        if (old == null || old === newMsg || Math.abs(old.created_at_ms - newMsg.created_at_ms) >= 5 ||
            RoomGiftsManager.getGiftComboNumber(old)
            <= RoomGiftsManager.getGiftComboNumber(newMsg)
        ) {
            old = newMsg
        }
        giftModel = old
    }

    /**
     * 礼物属性校验
     * @param data GiftLogData
     */
    private fun checkGiftModel(data: GiftLogData) {
        // With nothing stored there is nothing to compare. The incoming message replaces the
        // stored one and redraws the icon when a single gift_log appears or disappears, when its
        // gift_id differs, or when both lack gift_log and their gift_logs lists differ in size or
        // content.
        if (this.giftModel == null) {
            return
        }
        val newGiftLog = data.data?.gift_log
        val newGiftLogs = data.data?.gift_logs
        val oldGiftLog = this.giftModel?.data?.gift_log
        val oldGiftLogs = this.giftModel?.data?.gift_logs
        val oldToUser = this.giftModel?.data?.to_user
        //礼物属性变更
        if (newGiftLog == null && oldGiftLog != null || newGiftLog != null && oldGiftLog == null) {
            this.giftModel = data
            setGiftIcon(data)
        } else if (newGiftLog != null && oldGiftLog != null) {
            if (newGiftLog.gift_id != oldGiftLog.gift_id) {
                this.giftModel = data
                setGiftIcon(data)
            }
        } else if (newGiftLogs != null && oldGiftLogs != null) {
            if (newGiftLogs.size != oldGiftLogs.size || !newGiftLogs.containsAll(oldGiftLogs)) {
                //存在不相等的礼物id
                this.giftModel = data
                setGiftIcon(data)
            }
        }
        val newToUser = data.data?.to_user
        // A changed receiver uid updates the "sent to" text, but only when the new receiver has a
        // non-empty nickname.
        if (newToUser?.uid != oldToUser?.uid) {
            val nickName = newToUser?.nickname
            if (newToUser != null && !nickName.isNullOrEmpty()) {
                binding.toNickname.text =
                    String.format(resources.getString(R.string.room_gift_send_to_person),  newToUser.nickname)
            }
        }
    }

    /**
     * 设置礼物提示音
     *
     * @param giftModel
     */
    private fun setGiftAudio(giftModel: GiftLogData) {
        //停止前面的礼物音效
        val oldGiftAudio = RoomGiftsManager.getGiftAudio(this.giftModel)
        // The old sound is stopped by its full asset-host url, built from the still-stored
        // previous message.
        if (!TextUtils.isEmpty(oldGiftAudio)) {
            RoomSoundPool.stopSound(DomainHelper.assetHost + oldGiftAudio)
        }
        //播放新的礼物音效
        val newGiftAudio = RoomGiftsManager.getGiftAudio(giftModel)
        // The new sound plays only when the combo-sound setting is on.
        if (!newGiftAudio.isNullOrEmpty() && MMKVUtils.giftComboSound) {
            RoomSoundPool.startSound(context, newGiftAudio, 0, 0, 0.6f)
        }
    }

    /**
     * 隐藏
     */
    private fun hide() {
        // The fade is built once: 1000 ms from opaque to clear. Its start posts REST at 600 ms, so
        // reset() makes the view INVISIBLE before the fade ends.
        if (alphaAnimation == null) {
            alphaAnimation = AlphaAnimation(1F, 0F)
            alphaAnimation?.duration = 1000
            alphaAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    handler?.sendEmptyMessageDelayed(MESSAGE_WHAT_REST, 600)
                }

                override fun onAnimationEnd(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        // playSendAnim stops this animation and clears REST, so a new message during the fade
        // keeps the banner.
        startAnimation(alphaAnimation)
    }

    /**
     * 设置Icon
     * @param giftModel GiftLogData
     */
    private fun setGiftIcon(giftModel: GiftLogData) {
        // A message without a non-empty gift_logs list shows one icon: a png combo_pic as a still
        // image; a non-png combo_pic as webp, except type "4", whose webp showEggGift plays;
        // otherwise pic.
        val giftLogs = giftModel.data?.gift_logs?.filterNotNull()
        if (giftLogs.isNullOrEmpty()) {
            val giftLog = giftModel.data?.gift_log
            binding.giftIconLayout.visibility = View.GONE
            binding.giftIcon.setImageDrawable(null)
            binding.giftWebp.setImageDrawable(null)
            binding.giftWebp.visibility = View.GONE
            if (giftLog != null) {
                if (!giftLog.combo_pic.isNullOrEmpty()) {
                    val imgArr: List<String> = giftLog.combo_pic!!.split(".")
                    if (imgArr[imgArr.size - 1].contains("png")) {
                        ImageUtil.loadImage(
                            binding.giftIcon,
                            giftLog.combo_pic,
                            false
                        )
                        binding.giftIcon.visibility = View.VISIBLE
                    } else {
                        binding.giftIcon.visibility = View.GONE
                        //抽蛋不用显示gif
                        if (giftLog.type != "4") {
                            //非png的按webp显示
                            val path = OtherUtils.getFileDomainUrl(giftLog.combo_pic)
                            setGiftWebp(path)
                        }
                    }
                } else {
                    ImageUtil.loadImage(binding.giftIcon, giftLog.pic, false)
                    binding.giftIcon.visibility = View.VISIBLE
                }
            }
        } else {
            binding.giftIconLayout.visibility = View.VISIBLE
            binding.giftIcon.setImageDrawable(null)
            binding.giftIcon.visibility = View.GONE
            binding.giftWebp.setImageDrawable(null)
            binding.giftWebp.visibility = View.GONE
            // Old icons are removed first so repeated calls do not stack them.
            binding.giftIconLayout.removeAllViews()
            for (i in giftLogs.indices) {
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                val btnParams =
                    RelativeLayout.LayoutParams(getDp(36f).roundToInt(), getDp(36f).roundToInt())
                // Each 36dp icon's left margin grows by 10dp per index, so the icons overlap: the
                // third sits 20dp in.
                btnParams.setMargins(getDp(10f).roundToInt() * i, 0, 0, 0)
                imageView.layoutParams = btnParams
                if (!TextUtils.isEmpty(giftLogs[i].combo_pic)) {
                    ImageUtil.loadImage(imageView, giftLogs[i].combo_pic, false)
                } else {
                    ImageUtil.loadImage(imageView, giftLogs[i].pic, false)
                }
                binding.giftIconLayout.addView(imageView)
            }
        }
    }

    /**
     * 显示webP
     * @param uri String
     */
    private fun setGiftWebp(uri: String) {
        // The drawee's hierarchy is reset with a transparent background before the new controller
        // is set.
        binding.giftWebp.hierarchy.setBackgroundImage(context.resources.getDrawable(R.color.transparent))
        binding.giftWebp.hierarchy.reset()
        binding.giftWebp.visibility = VISIBLE
        val controller = Fresco.newDraweeControllerBuilder()
            .setAutoPlayAnimations(true)
            .setOldController(binding.giftWebp.controller)
            .setImageRequest(
                OtherUtils.getImageRequest(
                    Uri.parse(uri),
                    binding.giftWebp
                )
            )
            .build()
        // Animations start on load because of setAutoPlayAnimations(true); the old controller is
        // passed to the builder for reuse.
        binding.giftWebp.controller = controller
    }

    /**
     *
     * @param giftModel GiftLogData 开始或再次播放
     */
    fun onceMore(giftModel: GiftLogData) {
        //判断是否时效
        if (this.giftModel!!.created_at_ms > giftModel.created_at_ms) {
            // A message created earlier than the stored one is ignored; an equal or later one
            // replays. A stored message is required, since a null one throws here.
            return
        }
        playSendAnim(giftModel)
    }

    /**
     * 判断是否同一用户发送
     * @param giftModel GiftLogData?
     * @return Boolean
     */
    fun isSelf(giftModel: GiftLogData?): Boolean {
        // Compares sender uids only; two messages that both lack a user, or a null model against
        // an empty banner, count as the same sender.
        val uid1 = giftModel?.data?.user?.uid
        val uid2 = this.giftModel?.data?.user?.uid
        return uid1 == uid2
    }

    /**
     * 判断是否同一用户的同一礼物
     * @param giftModel GiftLogData?
     * @return Boolean
     */
    fun isSameGift(giftModel: GiftLogData?): Boolean {
        // The senders must match, the single gift ids must match (null matches null), and the gift
        // lists must both be null or have the same size with each item of one in the other, so [A,
        // B] matches [B, A].
        val uid1 = giftModel?.data?.user?.uid
        val gift1 = giftModel?.data?.gift_log
        val gifts1 = giftModel?.data?.gift_logs

        val uid2 = this.giftModel?.data?.user?.uid
        val gift2 = this.giftModel?.data?.gift_log
        val gifts2 = this.giftModel?.data?.gift_logs

        val giftsEq = gifts1 == null && gifts2 == null ||
                gifts1 != null && gifts2 != null && gifts1.size == gifts2.size && gifts1.containsAll(gifts2)
        return uid1 == uid2 && gift1?.gift_id == gift2?.gift_id && giftsEq
    }

    /**
     * 重置状态
     */
    fun reset() {
        // Returns the banner to its empty state: animations stopped, flying rewards and multi-gift
        // icons removed, looping music stopped, message cleared, view INVISIBLE and all queued
        // steps dropped.
        OtherUtils.stopViewAnimation(this)
        OtherUtils.stopViewAnimation(binding.giftNumber)
        OtherUtils.stopViewAnimation(binding.eggGiftNumber)
        binding.eggGiftAwardLayout.removeAllViews()
        binding.giftIconLayout.removeAllViews()
        RoomSoundPool.stopUrlLoopMusic()
        giftModel = null
        hideCrit()
        visibility = View.INVISIBLE
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Hide crit.
     */
    private fun hideCrit() {
        // Reached from setData's caller chain and from MyHandler, so it checks initialization
        // before touching binding.
        if (this::binding.isInitialized){
            OtherUtils.stopViewAnimation(binding.giftCrit)
            binding.giftCrit.visibility = View.GONE
        }
    }

    /**
     * Subscribes to every event type on the main thread; only a HashMap whose "type" is
     * "update_room_clean_status" does anything, and runCatching swallows any exception thrown
     * while handling it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        if(event ==null){
            return
        }
        runCatching {
            if (event is HashMap<*, *>) {
                when (event["type"]) {
                    "update_room_clean_status" -> {
                        setRoomCleanStatus()
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Registration happens only in initLayout, so after this call a view attached again no
        // longer gets clean-mode events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        // Dropping queued messages keeps hide, reset and egg reveals from running on a detached
        // view.
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * The no-argument Handler uses the Looper of the thread that builds the view. The weak
     * reference keeps queued messages from holding the view, and a collected view makes each
     * message a no-op.
     */
    private class MyHandler(giftView: PKRoomGiftViewLeft) : Handler() {
        private val mPKRoomGiftViewLeft: WeakReference<PKRoomGiftViewLeft> =
            WeakReference(giftView)

        override fun handleMessage(msg: Message) {
            val pkRoomGiftViewLeft = mPKRoomGiftViewLeft.get() ?: return
            when (msg.what) {
                MESSAGE_WHAT_HIDE -> pkRoomGiftViewLeft.hide()
                MESSAGE_WHAT_CRIT_HIDE -> pkRoomGiftViewLeft.hideCrit()
                MESSAGE_WHAT_REST -> pkRoomGiftViewLeft.reset()
                // Unpacks the Bundle keys written in showEggGift; result_audio is null when it was
                // not attached.
                MESSAGE_WHAT_EGG_GIFT -> {
                    val data = msg.data
                    pkRoomGiftViewLeft.showEggGiftEffect(
                        data.getInt("index"),
                        data.getString("combo_pic"),
                        data.getString("pic"),
                        data.getString("result_audio")
                    )
                }
            }
        }
    }

    /**
     * Four distinct what-codes identify MyHandler messages; the rest are milliseconds: egg reveals
     * at 400 plus 500 per further result, 100 more before awards, 300 between rewards, and flight
     * phases of 1, 700 and 1000.
     */
    companion object {
        //隐藏礼物条的消息
        private const val MESSAGE_WHAT_HIDE = 0x3E9
        //隐藏暴击文字的消息
        private const val MESSAGE_WHAT_CRIT_HIDE = 0x3EA
        //重置状态的消息
        private const val MESSAGE_WHAT_REST = 0x3EB
        //显示抽蛋效果的消息
        private const val MESSAGE_WHAT_EGG_GIFT = 0x3EC
        //第一个免费蛋开始出现的时间
        private const val FIRST_EGG_DELAY_TIME = 400L

        //之后每个免费蛋出现的间隔
        private const val OTHER_EGG_DELAY_TIME = 500L

        //多个奖励依次飞入的间隔
        private const val MUTABLE_GIFT_EGG_DELAY_TIME = FIRST_EGG_DELAY_TIME - 100L
        //展示免费蛋时长
        private const val SHOW_EGG_DELAY_TIME = 1L
        private const val SCALE_EGG_DELAY_TIME = 1L

        //奖励飞入前的额外延时
        private const val AWARD_EGG_DELAY_TIME = 100L
        //飞出奖池的时长
        private const val TRANSLATION_EGG_DELAY_TIME = 700L
        //恢复免费蛋原本大小
        private const val STOP_EGG_DELAY_TIME = 1000L
    }
}
