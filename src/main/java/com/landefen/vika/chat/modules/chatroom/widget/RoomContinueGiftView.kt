/*
 * Shows one combo-gift banner in a chat room: the sender's avatar, levels and nickname, the
 * receiver, the gift icon or icons, the combo count, crit text, egg results and reward pictures
 * that fly toward the avatar. start() fills the view and runs playSendAnim. The caller uses
 * onceMore to replay a newer message, and isSelf or isSameGift to decide whether a message belongs
 * in this slot. A private Handler runs the timed steps: egg reveals, hiding the crit text after 2
 * s, fading out after 3.5 s, then reset. giftModel is shared state: setData, checkGiftModel and
 * replaceRefreshGiftMsg write it, and reset clears it.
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
import com.landefen.utils.ext.dp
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
import com.landefen.vika.databinding.RoomContinueGiftItemBinding
import com.facebook.drawee.backends.pipeline.Fresco
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.roundToInt

// 这个类的思路就是每次收到会动画，就去refreshGiftMsg
class RoomContinueGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * The message this banner currently represents. It is readable from outside but written only
     * here, and it is null after reset. isSameGift, isSelf and onceMore all compare incoming
     * messages against it.
     */
    var giftModel: GiftLogData? = null
        private set
    /**
     * Set once, when the view is inflated, from is_live (1 means live room, anything else means
     * voice room). It stays false if no room state exists at that moment. onMessageEvent uses it
     * to ignore events once the room kind differs.
     */
    private var isVoiceRoom : Boolean = false
    /**
     * End translationX of the flying reward views, in pixels. Half the reward size is subtracted
     * from it, so the reward's centre lands here.
     */
    private val avatarCenter = 32f.dp

    /**
     * Pixel offsets added to an anchor's on-screen x to get the reward start point. The icon
     * offset is used when there is no result picture, the award offset when there is one.
     */
    private val giftIconSizeCenter = 35f.dp.roundToInt()
    private val giftAwardSizeCenter = 45f.dp.roundToInt()

    /**
     * Created lazily on the first playSendAnim and then reused. The same instance animates the
     * count text and the crit text.
     */
    private var scaleAnimation: ScaleAnimation? = null
    /**
     * Fade-out animation, created lazily on the first hide and reused; its listener is attached
     * only once.
     */
    private var alphaAnimation : AlphaAnimation ? =null
    private lateinit var binding: RoomContinueGiftItemBinding

    // region init
    private fun initLayout(context: Context) {
        val layoutInflater = LayoutInflater.from(context)

        // The item layout is inflated with this view as its parent and attached, so every binding
        // view is a child of this ConstraintLayout.
        binding = RoomContinueGiftItemBinding.inflate(layoutInflater, this, true)

        // Guarded so a second registration cannot happen. It is paired with the unregister in
        // onDetachedFromWindow.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.itemGiftCrit.typeface =
            Typeface.createFromAsset(context.assets, "fonts/hkfontplt.ttf")

        // Avatar taps go to onClick, which opens the user card for the current sender.
        binding.itemAvatar.setOnClickListener(this)
        //语音房和直播间
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
        isVoiceRoom = roomStateInfo.is_live != 1
    }
    // endregion

    init {
        initLayout(context)
    }

    /**
     * The clean background is used only in a live room with clean mode on. Otherwise one of the
     * first three giftBg entries is picked at random: (Math.random() * 3).toInt() yields 0, 1 or
     * 2, for example 0.7 * 3 = 2.1 gives 2.
     */
    private fun setRoomCleanStatus() {
        val liveRoom = RoomManager.isLiveRoom()
        if(liveRoom && MMKVUtils.roomCleanMode){
            binding.itemBg.setBackgroundResource(R.drawable.room_award_clean_bg)
        }else{
            binding.itemBg.setBackgroundResource(ImageRes.giftBg[(Math.random() * 3).toInt()])
        }
    }

    // region public
    fun start(giftModel: GiftLogData?) {
        // A null message is ignored. setData stores the message as giftModel before playSendAnim
        // runs. As a result checkGiftModel and replaceRefreshGiftMsg see the same object on a
        // first start and swap nothing.
        if(giftModel == null)return
        this.visibility = VISIBLE
        setData(giftModel)
        setGiftIcon(giftModel)
        playSendAnim(giftModel)
    }

    private fun setData(giftModel: GiftLogData) {
        // If data, user or to_user is missing, the method returns before giftModel is assigned.
        // The old texts and the old giftModel then stay in place.
        val data = giftModel.data ?: return
        val user = data.user ?: return
        val toUser = data.to_user ?: return

        this.giftModel = giftModel

        // Clears the count and crit text left over from the previous message; playSendAnim writes
        // them again.
        binding.itemGiftNumber.text = ""
        binding.itemEggGiftNumber.text = ""
        binding.itemGiftCrit.visibility = View.GONE

        binding.itemNickname.text = user.nickname

        setRoomCleanStatus()
        // For the local user, the avatar stored in MMKV is used instead of the avatar carried in
        // the message.
        val imageLoadUrl = if (user.uid == MMKVUtils.uid) {
            MMKVUtils.userAvatar
        } else {
            user.avatar
        }
        ImageUtil.loadImage(binding.itemAvatar, imageLoadUrl, false, true)
        binding.itemToNickname.text = String.format(
            context.resources.getString(R.string.room_gift_send_to_person),
            toUser.nickname
        )
        // Missing levels count as 0. For the rich, noble and ward pictures, 0 means the view is
        // hidden.
        val level = (user.wealth_level ?: 0)
        UserUtils.userLevel(binding.itemLevel, level)

        val rich_level = user.rich_level ?: 0
        if (rich_level > 0) {
            binding.richLevel.visibility = View.VISIBLE
            // Levels are 1-based while the resource arrays are 0-based. For example, rich_level 3
            // shows richLevel[2]. Noble and ward levels follow the same rule.
            binding.richLevel.setImageResource(ImageRes.richLevel[rich_level - 1])
        } else {
            binding.richLevel.visibility = View.GONE
        }

        val noble_level = user.noble_level ?: 0
        if (noble_level > 0) {
            binding.itemNoble.setImageResource(ImageRes.imageNoble[noble_level - 1])
            binding.itemNoble.visibility = View.VISIBLE
        } else {
            binding.itemNoble.visibility = View.GONE
        }

        val ward_level = user.ward_level ?: 0
        // The avatar frame is updated for every ward level, including 0. Only the extra ward
        // picture depends on the level being positive.
        RoomHelper.updateAvatarBg(ward_level, null, null, binding.itemWard, null)
        if (ward_level > 0) {
            binding.itemShouhu.visibility = View.VISIBLE
            ImageUtil.loadImage(binding.itemShouhu, ImageRes.roomWard[ward_level - 1])
        } else {
            binding.itemShouhu.visibility = View.GONE
        }
    }

    private fun playSendAnim(giftModel: GiftLogData) {
        val data = giftModel.data ?: return
        val user = data.user ?: return
        // Drops every pending hide, crit-hide, reset and egg-reveal message from the previous run.
        // Each combo hit therefore restarts the 3.5 s hide countdown set at the end of this
        // method.
        handler?.removeCallbacksAndMessages(null)

        // Stops a fade-out that may already be running, so a combo arriving during the fade brings
        // the banner back.
        OtherUtils.stopViewAnimation(this)
        // Must run before checkGiftModel and replaceRefreshGiftMsg, because it reads the old
        // giftModel to stop the previous combo's sound.
        setGiftAudio(giftModel)
        checkGiftModel(giftModel)

        val level = (user.wealth_level ?: 0)
        UserUtils.userLevel(binding.itemLevel, level)

        // The displayed count comes from the new message below. Only the stored giftModel may keep
        // the older message when it carries a larger count.
        replaceRefreshGiftMsg(this.giftModel, giftModel)

        // Scales from 0.8 to 1 around the view's centre over 1 s with an elastic ease-out.
        if (scaleAnimation == null) {
            scaleAnimation = ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnimation?.duration = 1000
            scaleAnimation?.interpolator = ElasticInterpolator(
                EasingType.Type.OUT, 1f, 0.2f
            )
        }

        // Messages with egg results show the count in the egg count view; other messages use the
        // normal count view. The unused one is cleared and its animation stopped, so only one
        // count is visible.
        val resultGift = giftModel.data?.result_gift
        if (!resultGift.isNullOrEmpty()) {
            binding.itemGiftNumber.text = ""
            OtherUtils.stopViewAnimation(binding.itemGiftNumber)
            binding.itemEggGiftNumber.text =
                "×" + RoomGiftsManager.getGiftComboNumber(giftModel) + "   "
            binding.itemEggGiftNumber.startAnimation(scaleAnimation)
        } else {
            binding.itemEggGiftNumber.text = ""
            OtherUtils.stopViewAnimation(binding.itemEggGiftNumber)
            binding.itemGiftNumber.text =
                "×" + RoomGiftsManager.getGiftComboNumber(giftModel) + "   "
            binding.itemGiftNumber.startAnimation(scaleAnimation)
        }

        // Crit text is shown for 2 s, after which the handler calls hideCrit. Without crit text,
        // the crit view is hidden at once.
        val giftPkLuckyText: String? = RoomGiftsManager.getGiftPkLuckyText(giftModel)
        if (!giftPkLuckyText.isNullOrEmpty()) {
            binding.itemGiftCrit.text = giftPkLuckyText
            binding.itemGiftCrit.visibility = View.VISIBLE
            binding.itemGiftCrit.startAnimation(scaleAnimation)

            handler?.sendEmptyMessageDelayed(MESSAGE_WHAT_CRIT_HIDE, 2000)
        } else {
            hideCrit()
        }

        val resultPic = giftModel.data?.result_pic
        // The format is chosen by the text after the last dot. For "a/b.png", the last part is
        // "png", so the picture loads as a static image. Any other ending goes to setWebp. A URL
        // with no dot is checked as a whole.
        if (resultPic.isNullOrEmpty()) {
            binding.itemGiftAward.visibility = View.GONE
        } else {
            val split = resultPic.split(".")
            binding.itemGiftAward.visibility = View.VISIBLE
            if (split.last().contains("png")) {
                ImageUtil.loadImage(binding.itemGiftAward, resultPic, false)
            } else {
                ImageUtil.setWebp(binding.itemGiftAward,resultPic)
            }
        }

        showEggGift(giftModel)

        // Sends the hide message 3.5 s from now. hide then fades the banner, and reset follows 600
        // ms into the fade.
        clearAnimation()
        handler?.sendEmptyMessageDelayed(MESSAGE_WHAT_HIDE, 3500)
    }

    private fun showEggGift(giftModel: GiftLogData) {
        // For a type "4" gift whose combo_pic ends in webp, the picture is passed to
        // ImageUtil.setSingleWebpUrl together with this view's handler. setGiftIcon skips the webp
        // for type "4", so this is the only path that shows it.
        val giftLog = giftModel.data?.gift_log
        if(giftLog != null) {
            val comboPic = giftLog?.combo_pic
            if (!comboPic.isNullOrEmpty() && giftLog?.type == "4") {
                val split = comboPic.split(".")
                if (split.last().contains("webp")) {
                    ImageUtil.setSingleWebpUrl(comboPic, binding.itemGiftWebp, 1000, handler)
                }
            }
        }

        // All three egg slots are hidden first; the delayed messages below reveal them one by one.
        binding.itemEggGift1.visibility = View.GONE
        binding.itemEggGift2.visibility = View.GONE
        binding.itemEggGift3.visibility = View.GONE

        // Null entries are filtered out before indexing, so the index counts only real results.
        // Each result is revealed at 400 ms + index × 500 ms: index 0 at 400 ms, index 1 at 900
        // ms, index 2 at 1400 ms. The two branches below compute the same value for index 0.
        if (giftModel.data?.result_gift?.isNullOrEmpty() == false) {
            giftModel.data?.result_gift?.filterNotNull()?.forEachIndexed { index, gift ->
                val message = Message.obtain()
                message.what = MESSAGE_WHAT_EGG_GIFT
                val bundle = Bundle()
                bundle.putInt("index", index)
                bundle.putString("combo_pic", gift.combo_pic)
                bundle.putString("pic", gift.pic)
                // result_audio is put in the bundle only when the sender is the local user, so
                // only the sender hears each egg result.
                if(giftModel.data?.user?.uid == MMKVUtils.uid) {
                    bundle.putString("result_audio", gift.result_audio)
                }
                message.data = bundle
                if(index == 0) {
                    handler?.sendMessageDelayed(
                        message,
                        FIRST_EGG_DELAY_TIME
                    )
                }else{
                    handler?.sendMessageDelayed(
                        message,
                        FIRST_EGG_DELAY_TIME + index * 500
                    )
                }
                // Results that carry a video are handed on at once, not delayed. They go out as a
                // copy of the message whose gift_log is replaced by that result.
                if(!gift.video.isNullOrEmpty()){
                    val data = giftModel.copy(
                        data = giftModel.data?.copy(gift_log = gift)
                    )
                    RoomGiftsManager.sendExtraLuxuryGift(data)
                }
            }
        }
        //蛋下面的奖励
        var eggPrizeTime = 0L
        // Runs only when prize_effect.room_type is non-empty and the context is an
        // AppCompatActivity. For type "4" the delay waits for the last egg plus 100 ms: with 3
        // results, 400 + 2 × 500 + 100 = 1500 ms. An empty result list gives 400 − 500 + 100 = 0.
        // Other types add the prize immediately.
        if(!giftModel.data?.prize_effect?.room_type.isNullOrEmpty()) {
            if (context is AppCompatActivity) {
                val resultGift = giftModel.data?.result_gift
                val resultGiftCount = resultGift?.size ?: 1
                val getLog = giftModel.data?.gift_log
                eggPrizeTime = if (getLog?.type == "4") FIRST_EGG_DELAY_TIME + ((resultGiftCount - 1) * OTHER_EGG_DELAY_TIME) + AWARD_EGG_DELAY_TIME else 0
                (context as AppCompatActivity).lifecycleScope.launch {
                    delay(eggPrizeTime)
                    // Writes prize_effect into effect on the shared message object before it is
                    // handed to addAwardInfo.
                    giftModel.data?.effect = giftModel.data?.prize_effect
                    RoomGiftsManager.addAwardInfo(giftModel)
                }
            }
        }

        //extra_gift
        val extraGift = giftModel.data?.extra_gift?.filterNotNull()
        // The start x is read from the screen at this moment. It is the space view's left edge
        // plus the icon offset, or the award picture's left edge plus the award offset when a
        // result picture exists.
        if (!extraGift.isNullOrEmpty()) {
            val location = IntArray(2)
            val startX : Int
            val resultPic = giftModel.data?.result_pic
            if (resultPic.isNullOrEmpty()) {
                binding.space.getLocationOnScreen(location)
                startX = location[0] + giftIconSizeCenter
            }else{
                binding.itemGiftAward.getLocationOnScreen(location)
                startX = location[0] + giftAwardSizeCenter
            }
            val resultGift = giftModel.data?.result_gift
            val resultGiftCount = resultGift?.size ?: 1
            // This is the time of the last egg reveal, for example 400 + 500 = 900 ms for two
            // results. A null result list counts as one result.
            val eggDelayTime = FIRST_EGG_DELAY_TIME + ((resultGiftCount - 1) * OTHER_EGG_DELAY_TIME)
            // Each extra gift starts 300 ms after the previous one. With no prize delay and two
            // results, the starts are 1000, 1300, 1600 ms and so on. With a prize delay, that
            // delay is the base instead.
            extraGift.forEachIndexed { index, gift ->
                if(eggPrizeTime > 0){
                    addEggAwardAnimate(startX,gift.pic,gift.number, eggPrizeTime + (index * 300))
                }else{
                    addEggAwardAnimate(startX,gift.pic,gift.number, eggDelayTime + AWARD_EGG_DELAY_TIME +  (index * 300))
                }
            }
        }
    }

    /**
     * 添加奖励动画
     */
    private fun addEggAwardAnimate(startX: Int, url: String?, count: Long?,delayTime: Long){
        if (context == null) return
        // A missing url adds nothing. A count above 1 builds a horizontal row of the image and "×
        // count"; otherwise the image is used alone. The bitmap arrives asynchronously in both
        // cases.
        if (url.isNullOrEmpty()) return
        val imageSize = 50f.dp.toInt()

        val view: View?
        if(count != null && count > 1){
            val viewGroup = LinearLayout(context)
            viewGroup.orientation = LinearLayout.HORIZONTAL
            viewGroup.gravity = Gravity.CENTER_VERTICAL
            val imageView = AppCompatImageView(context)
            ImageUtil.loadImageBitmap(context, url) {
                imageView.setImageBitmap(it)
            }
            imageView.layoutParams = FrameLayout.LayoutParams(imageSize,imageSize)
            val textView = BlodTextView(context)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20f)
            textView.setTextColor(ContextCompat.getColor(context,R.color.colorFFEB3A))
            textView.setShadowLayer(2f,4f,4f, ContextCompat.getColor(context,R.color.mainColor))
            textView.text = "× ${count}"
            viewGroup.addView(imageView)
            viewGroup.addView(textView)
            view = viewGroup
        }else {
            val imageView = AppCompatImageView(context)
            ImageUtil.loadImageBitmap(context, url) {
                imageView.setImageBitmap(it)
            }
            imageView.layoutParams = FrameLayout.LayoutParams(imageSize,imageSize)
            view = imageView
        }
        // The view lives in eggGiftAwardLayout only until its animator set ends or is cancelled.
        // reset also removes it through removeAllViews.
        binding.eggGiftAwardLayout.addView(view)

        val animSet = AnimatorSet()
        animSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.eggGiftAwardLayout.removeView(view)
            }

            override fun onAnimationCancel(animation: Animator) {
                OtherUtils.stopViewAnimation(view)
                binding.eggGiftAwardLayout.removeView(view)
            }

        })

        // Sequence: alpha1 hides the view at once. After delayTime, leftStartX jumps it to the
        // start x, centred. alpha0 and the scale from 0 to 1 show it within 1 ms. It then moves to
        // avatarCenter over 700 ms and holds at scale 1 for 1000 ms before removal. Single-value
        // animators start from the view's current value.
        val leftStartX = ObjectAnimator.ofFloat(view, "translationX", (startX - imageSize / 2).toFloat())
        val alpha1 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        leftStartX.duration = 0
        alpha1.duration = 0

        //出现动画
        val alpha0 = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f)
        val scaleX0 = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f)
        val scaleY0 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f)

        //移动动画
        val leftToCenterX =
            ObjectAnimator.ofFloat(view, "translationX", avatarCenter - imageSize / 2)
        val scaleX2 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1f)
        val scaleY2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1f)

        leftToCenterX.duration = TRANSLATION_EGG_DELAY_TIME
        scaleX0.duration = SCALE_EGG_DELAY_TIME
        scaleY0.duration = SCALE_EGG_DELAY_TIME
        alpha0.duration = SHOW_EGG_DELAY_TIME
        scaleX2.duration = STOP_EGG_DELAY_TIME
        scaleY2.duration = STOP_EGG_DELAY_TIME

        // Set on the AnimatorSet, so it applies to every child animator, including the 700 ms
        // move.
        animSet.interpolator = DecelerateInterpolator()

        animSet.play(leftStartX).after(alpha1).after(delayTime)
        animSet.play(alpha0).after(leftStartX).with(scaleX0).with(scaleY0)
        animSet.play(leftToCenterX).after(alpha0)
        animSet.play(scaleX2).with(scaleY2).after(leftToCenterX)
        animSet.start()
    }

    /**
     * 展示每次蛋的礼物
     */
    private fun showEggGiftEffect(index: Int, combo_pic: String?, pic: String?, result_audio: String?) {
        // Index 0–2 maps to the three egg slots; any higher index reuses the first slot.
        val item = when (index) {
            0 -> binding.itemEggGift1
            1 -> binding.itemEggGift2
            2 -> binding.itemEggGift3
            else -> binding.itemEggGift1
        }
        item.visibility = View.VISIBLE
        // Sound plays only when the bundle carried result_audio (the sender is the local user) and
        // the tips setting is on.
        if (!result_audio.isNullOrEmpty()&&MMKVUtils.getSettingTipsSwitch()) {
            RoomSoundPool.startSound(
                context,
                result_audio,
                0,
                0,
                0.6f,
                null
            )
        }
        // An animated combo_pic is preferred; pic is loaded as a static image only when combo_pic
        // is empty.
        if (!combo_pic.isNullOrEmpty()) {
            ImageUtil.setWebp(item, combo_pic)
        } else {
            ImageUtil.loadImage(item, pic, false)
        }
    }

    private fun replaceRefreshGiftMsg(oldMsg: GiftLogData?, newMsg: GiftLogData) {
        // The old message is kept only when it is a different object, the two created_at_ms values
        // differ by less than 5, and the old combo count is strictly larger. Example: old count 12
        // at 1000, new count 11 at 1003 keeps the old. An equal count stores the new message.
        this.giftModel = if (oldMsg != null && oldMsg !== newMsg && abs(
                oldMsg.created_at_ms - newMsg.created_at_ms
            ) < 5
            && RoomGiftsManager.getGiftComboNumber(oldMsg) > RoomGiftsManager.getGiftComboNumber(
                newMsg
            )
        ) {
            // 时间相近时，礼物总数仍旧保存大值
            oldMsg
        } else {
            newMsg
        }
    }

    /**
     * 检测连动礼物是否切换，切换时更新礼物图标和接收人
     *
     * @param current 新收到的礼物消息
     */
    private fun checkGiftModel(current: GiftLogData) {
        // Before the first message is stored there is nothing to compare. The view was just filled
        // by start in that case.
        if (this.giftModel == null) {
            return
        }
        val currentGiftLog = current.data?.gift_log
        val currentGiftLogs = current.data?.gift_logs
        val model = this.giftModel
        val modelGiftLog = model?.data?.gift_log
        val modelGiftLogs = model?.data?.gift_logs
        val modelToUser = model?.data?.to_user
        // A switch happens in three cases: only one of the two messages has gift_log; both have
        // gift_log with different gift_id values; or neither has gift_log and the gift_logs lists
        // differ in size or content. On a switch, giftModel and the icon are replaced.
        if (currentGiftLog == null && modelGiftLog != null || currentGiftLog != null && modelGiftLog == null
        ) {
            this.giftModel = current
            setGiftIcon(current)
        } else if (currentGiftLog != null && modelGiftLog != null) {
            // 判断连动礼物是否切换，依赖于不同的gift_id
            if (currentGiftLog.gift_id != modelGiftLog.gift_id) {
                this.giftModel = current
                setGiftIcon(current)
            }
        } else if (currentGiftLogs != null && modelGiftLogs != null) {
            // currentGiftsList长度有切换 || 判断现在和目前礼物列表是否切换
            if (currentGiftLogs.size != modelGiftLogs.size
                || !currentGiftLogs
                    .containsAll(modelGiftLogs)
            ) {
                this.giftModel = current
                setGiftIcon(current)
            }
        }
        // The receiver is compared against modelToUser, captured before any switch above. The text
        // changes only for a different uid with a non-empty nickname.
        val currentToUser = current.data?.to_user

        if (currentToUser?.uid != modelToUser?.uid) {
            if (currentToUser != null && !currentToUser.nickname.isNullOrEmpty()) {
                binding.itemToNickname.text =  String.format(
                    context.resources.getString(R.string.room_gift_send_to_person),
                    currentToUser.nickname
                )
            }
        }
    }

    // region action
    private var handler: MyHandler? = MyHandler(this)

    /**
     * The default Handler() constructor binds to the creating thread's looper. The view is held
     * weakly, so messages arriving after it has been collected are dropped.
     */
    private class MyHandler(roomContinueGiftView: RoomContinueGiftView) : Handler() {
        private val mRoomContinueGiftView: WeakReference<RoomContinueGiftView> = WeakReference(roomContinueGiftView)
        override fun handleMessage(msg: Message) {
            val view: RoomContinueGiftView = mRoomContinueGiftView.get() ?: return
            when (msg.what) {
                MESSAGE_WHAT_HIDE -> view.hide()
                MESSAGE_WHAT_CRIT_HIDE -> view.hideCrit()
                MESSAGE_WHAT_REST -> view.reset()
                MESSAGE_WHAT_EGG_GIFT -> {
                    val data = msg.data
                    view.showEggGiftEffect(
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
     * Fades from 1 to 0 over 1 s. When the fade starts, reset is scheduled 600 ms later, so the
     * view is set to GONE before the fade ends.
     */
    private fun hide() {
        if (alphaAnimation ==null){
            alphaAnimation = AlphaAnimation(1f,0f)
            alphaAnimation?.duration = 1000
            alphaAnimation?.setAnimationListener(object :Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation) {
                    handler?.sendEmptyMessageDelayed(MESSAGE_WHAT_REST, 600);
                }

                override fun onAnimationEnd(animation: Animation) {

                }

                override fun onAnimationRepeat(animation: Animation) {

                }

            })
        }
        startAnimation(alphaAnimation)

    }

    private fun setGiftIcon(current: GiftLogData) {
       // Non-null gift_logs entries take priority. Each one gets a 70 dp image in
       // itemGiftIconLayout, stacked with left margins growing by 20 dp per index: 0, 20 and 40 dp
       // for three gifts. The single icon and the webp view are cleared and hidden.
       val giftLogs = current.data?.gift_logs?.filterNotNull()
       if(giftLogs != null && giftLogs.isNotEmpty()){
           binding.itemGiftWebp.setImageDrawable(null)
           binding.itemGiftWebp.visibility = View.GONE
           binding.itemGiftIcon.setImageDrawable(null)
           binding.itemGiftIcon.visibility = View.GONE

           binding.itemGiftIconLayout.removeAllViews()
           binding.itemGiftIconLayout.visibility = View.VISIBLE
           val count = giftLogs.size
           for(index in 0 until count){
               val imageView = ImageView(context)
               imageView.scaleType = ImageView.ScaleType.FIT_CENTER
               val imageSize =  70f.dp.roundToInt()
               val params = RelativeLayout.LayoutParams(imageSize,imageSize)
               // The value named top is used as the left margin.
               val top = 20f.dp.roundToInt() * index
               params.setMargins(top, 0, 0, 0)
               imageView.layoutParams = params
               val gift = giftLogs[index]
               if (!gift.combo_pic.isNullOrEmpty()) {
                   ImageUtil.loadImage(imageView, gift.combo_pic, false)
               } else {
                   ImageUtil.loadImage(imageView, gift.pic, false)
               }
               binding.itemGiftIconLayout.addView(imageView)
           }
       }else{
           // With no gift_logs, the single gift_log drives the icon. A combo_pic ending in png
           // loads as a static icon. Other combo_pic values go to the Fresco webp view, unless the
           // type is "4". Without combo_pic, pic is shown as a static icon.
           val current_gift_log = current.data?.gift_log
           binding.itemGiftIconLayout.visibility = View.GONE
           binding.itemGiftIcon.setImageDrawable(null)
           binding.itemGiftWebp.setImageDrawable(null)
           binding.itemGiftWebp.visibility = View.GONE
           if (current_gift_log != null) {
               val combo_pic = current_gift_log.combo_pic
               if (!combo_pic.isNullOrEmpty()) {
                   val split = combo_pic.split(".")
                   if (split.last().contains("png")) {
                       ImageUtil.loadImage(binding.itemGiftIcon, combo_pic, false)
                       binding.itemGiftIcon.visibility = View.VISIBLE
                   } else {
                       binding.itemGiftIcon.visibility = View.GONE
                       if(current_gift_log.type != "4") {
                           val fileDomainUrl = OtherUtils.getFileDomainUrl(combo_pic)
                           setGiftWebp(fileDomainUrl)
                       }
                   }
               } else {
                   ImageUtil.loadImage(binding.itemGiftIcon, current_gift_log.pic, false)
                   binding.itemGiftIcon.visibility = View.VISIBLE
               }
           }
       }

    }

    /**
     * 设置礼物音频
     */
    private fun setGiftAudio(current: GiftLogData) {
        // 停止旧的连动音频
        val lastAudio: String? = RoomGiftsManager.getGiftAudio(this.giftModel)
        if (!lastAudio.isNullOrEmpty()) {
            RoomSoundPool.stopSound(DomainHelper.getAssetHost() + lastAudio)
        }
        // 开启新的连动礼物音频
        val currentAudio: String? = RoomGiftsManager.getGiftAudio(current)
        if (!currentAudio.isNullOrEmpty() && MMKVUtils.getGiftComboSound()) {
            RoomSoundPool.startSound(
                context,
                currentAudio,
                0,
                0,
                0.6f,
                null
            )
        }
    }

    private fun setGiftWebp(uri: String) {
        // The hierarchy is reset and the background set to transparent before showing. The old
        // controller is passed to the builder, and autoplay starts the animation once it has
        // loaded.
        binding.itemGiftWebp.hierarchy.setBackgroundImage(context.resources.getDrawable(R.color.transparent))
        binding.itemGiftWebp.hierarchy.reset()
        binding.itemGiftWebp.visibility = View.VISIBLE
        val controller = Fresco.newDraweeControllerBuilder()
            .setAutoPlayAnimations(true)
            .setOldController(binding.itemGiftWebp.controller)
            .setImageRequest(
                OtherUtils.getImageRequest(
                    Uri.parse(uri),
                    binding.itemGiftWebp
                )
            )
            .build()
        binding.itemGiftWebp.controller = controller
    }

    //重新播动画
    fun onceMore(giftModel: GiftLogData) {
        // Precondition: giftModel must be set, or !! throws. Messages older than the current one
        // are ignored, so a late message cannot replay the banner.
        if(this.giftModel!!.created_at_ms > giftModel.created_at_ms)return
        this.playSendAnim(giftModel)
    }

    //是不是自己发的
    fun isSelf(giftModel: GiftLogData?): Boolean {
        // Compares sender uids. Two nulls, for example a null argument after reset, count as the
        // same sender.
        val currentGiftUser = giftModel?.data?.user?.uid
        val id = this.giftModel?.data?.user?.uid
        return currentGiftUser == id
    }

    // region public
    //是不是相同礼物在一个item队列
    fun isSameGift(giftModel: GiftLogData?): Boolean {
        // A message matches when the sender is the same, gift_log gift_id is equal (null on both
        // sides counts), and gift_logs are either both null or equal in size with every stored
        // entry contained.
        val currentUser = giftModel?.data?.user?.uid
        val currentUserTo = giftModel?.data?.to_user?.uid
        val currentGiftLog = giftModel?.data?.gift_log
        val currentGiftLogs = giftModel?.data?.gift_logs

        val lastUser = this.giftModel?.data?.user?.uid
        val lastUserTo = this.giftModel?.data?.to_user?.uid
        val lastGiftLog = this.giftModel?.data?.gift_log
        val lastGiftLogs = this.giftModel?.data?.gift_logs

        val isEmpty = currentGiftLogs == null && lastGiftLogs == null
        val isEquals = currentGiftLogs != null && lastGiftLogs != null
                && currentGiftLogs.size == lastGiftLogs.size
                && currentGiftLogs.containsAll(lastGiftLogs)

        val hasResultGift = !giftModel?.data?.result_gift.isNullOrEmpty()
        // An egg-result message from the same sender to a different receiver never matches, even
        // if the gift is the same.
        if(hasResultGift && currentUser == lastUser && currentUserTo != lastUserTo){
            return false
        }
        return (currentUser == lastUser && currentGiftLog?.gift_id == lastGiftLog?.gift_id && (isEmpty || isEquals))
    }

    /**
     * Stops animations, removes dynamic reward and icon views, stops looping music, clears
     * giftModel and hides the view. Pending handler messages are removed last. The prize coroutine
     * started in showEggGift keeps running.
     */
    fun reset() {
        OtherUtils.stopViewAnimation(this)
        OtherUtils.stopViewAnimation(binding.itemGiftNumber)
        OtherUtils.stopViewAnimation(binding.itemEggGiftNumber)

        binding.eggGiftAwardLayout.removeAllViews()
        binding.itemGiftIconLayout.removeAllViews()
        binding.itemGiftWebp.setImageDrawable(null)
        binding.itemGiftWebp.visibility = View.GONE

        RoomSoundPool.stopUrlLoopMusic()

        giftModel = null
        hideCrit()

        this.visibility = View.GONE

        handler?.removeCallbacksAndMessages(null)
    }
    //endregion

    //region OnClickListener
    override fun onClick(view: View) {
        when (view.id) {
            R.id.item_avatar -> {
                // Does nothing once giftModel has been cleared by reset.
                val user = giftModel?.data?.user ?: return
                RoomHelper.showRoomUserCardDialog(user.uid)
            }
        }
    }
    //endregion
    //region private
    private fun hideCrit() {
        // hideCrit returns when the lateinit binding has not been assigned yet.
        if (!this::binding.isInitialized) return
        OtherUtils.stopViewAnimation(binding.itemGiftCrit)
        binding.itemGiftCrit.visibility = View.GONE
    }

    /**
     * All durations are in milliseconds. FIRST_EGG_DELAY_TIME, OTHER_EGG_DELAY_TIME and
     * AWARD_EGG_DELAY_TIME set when eggs and rewards appear. The message codes are the what values
     * that MyHandler dispatches on.
     */
    companion object {
        //动画开始播
        private const val SHOW_EGG_DELAY_TIME = 1L

        //蛋总共需要的延迟时间
        private const val FIRST_EGG_DELAY_TIME = 400L
        private const val OTHER_EGG_DELAY_TIME = 500L

        //蛋展开后，震动时延迟时间
        private const val SCALE_EGG_DELAY_TIME = 1L

        //延迟取得奖励
        private const val AWARD_EGG_DELAY_TIME = 100L

        //变大变小时停止
        private const val STOP_EGG_DELAY_TIME = 1000L

        //奖励移动动画时间
        private const val TRANSLATION_EGG_DELAY_TIME = 700L

        //多个奖励依次出现的间隔
        private const val MUTABLE_GIFT_EGG_DELAY_TIME = 300L


        //消息嗷
        private const val MESSAGE_WHAT_HIDE = 1001
        private const val MESSAGE_WHAT_CRIT_HIDE = 1002
        private const val MESSAGE_WHAT_REST = 1003
        private const val MESSAGE_WHAT_EGG_GIFT = 1004
    }

    /**
     * Subscribes to every event type on the main thread. Events are skipped when the current room
     * kind differs from isVoiceRoom, and only HashMap events with a known "type" act. runCatching
     * swallows exceptions. The inline lambda's return exits onMessageEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(any: Any?) {
        if (any == null) return
        kotlin.runCatching {
            val roomStateInfo = RoomManager.getRoomStateInfo()
            if (roomStateInfo != null) {
                if (isVoiceRoom && roomStateInfo.is_live == 1){
                    return
                } else if(!isVoiceRoom && roomStateInfo.is_live != 1) {
                    return
                }
            }
            if (any is HashMap<*, *>) {
                when {
                    any["type"] == "reset_room_stub_view" -> {
                        reset()
                    }
                    (any["type"] == "update_room_clean_status") -> {
                        setRoomCleanStatus()
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Unregistering here matches the register in initLayout. Removing pending messages
        // afterwards keeps delayed hides and egg reveals from running on a detached view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        handler?.removeCallbacksAndMessages(null)
    }
    //endregion
//endregion
}
