/*
 * Runs a gift-mixing dialog where the user picks bag items, sees a server-computed preview of the
 * combination, and then mixes them into a prize. On creation it makes two independent requests:
 * GiftUpData fills mData (max_select, tips, rule, bean, chat panel), and the bag list fills the
 * material adapter. Each selection change goes through the adapter, and the five slot views are
 * redrawn from adapterMaterial.mSelectPicList. While nothing is mixing, the preview is recomputed
 * through initCompute. The protect toggle lives only in binding.protect.tag ("true"/"false") and
 * becomes the is_safe parameter of both requests. initResult races a 350 ms transition delay
 * against the result request, using isTransition and giftUpResultData so that whichever finishes
 * second shows the outcome.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.ext.format3number
import com.landefen.vika.R
import com.landefen.vika.chat.customview.dialog.RoomNoShowAgainDialog
import com.faceunity.nama.impl.OnItemTouchListener
import com.landefen.vika.chat.model.BagItemList
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool
import com.landefen.vika.chat.modules.chatroom.widget.adapter.RoomMixMaterialGiftAdapter
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.DialogRoomMixGiftBinding
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener itself, so every button set up in onCreateView is dispatched by
 * view id in onClick.
 */
class RoomMixGiftDialog : BaseFragmentDialog(), View.OnClickListener {
    // 0: mixing animation running, 1: result shown, 2: animation done and waiting for result, 3: result request failed
    private var isTransition = 0

    /**
     * Assigned in onCreateView; every method here, including the public getters at the end, reads
     * it and fails if called before the view exists.
     */
    internal lateinit var binding: DialogRoomMixGiftBinding
    /**
     * Lazy, so requireContext() runs on first use inside onCreateView, after the dialog is
     * attached.
     */
    internal val adapterMaterial by lazy { RoomMixMaterialGiftAdapter(requireContext()) }
    /**
     * False while a mix is in progress (set through restClickStatus(false)), so slot removals,
     * repeat and protect toggles do not start a preview request then.
     */
    internal var isNeedCompute = true

    private val viewModel by viewModels<RepositoryViewModel>()

    /**
     * Stays null until the GiftUpData response arrives; until then item clicks, the protect
     * confirmation and the rule dialog do nothing.
     */
    private var mData: GiftUpData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRoomMixGiftBinding.inflate(inflater, container, false)
        (binding.mixMaterialRecyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
            changeDuration = 0
        }
        ImageUtil.loadImage(binding.mixEffectBg, AssetUrl.mixGiftBg(), false)
        binding.repeat.setOnClickListener(this)
        binding.mixGiftBg1.setOnClickListener(this)
        binding.mixGiftBg2.setOnClickListener(this)
        binding.mixGiftBg3.setOnClickListener(this)
        binding.mixGiftBg4.setOnClickListener(this)
        binding.mixGiftBg5.setOnClickListener(this)

        binding.mixMaterialRecyclerView.apply {
            setHasFixedSize(true)
            adapter = adapterMaterial
            addOnItemTouchListener(object : OnItemTouchListener(binding.mixMaterialRecyclerView) {
                override fun onItemClick(holder: RecyclerView.ViewHolder, pos: Int) {
                    // max_select comes from the loaded GiftUpData, so selection is only possible
                    // after init() has succeeded.
                    mData?.apply {
                        adapterMaterial.updateSelect(pos, max_select, GiftSelectResultHandler(this@RoomMixGiftDialog, this))
                    }
                }

                override fun onLongItemClick(holder: RecyclerView.ViewHolder, pos: Int) {}
            })
        }
        binding.record.setOnClickListener(this)
        binding.rule.setOnClickListener(this)
        binding.recharge.setOnClickListener(this)
        binding.mix.setOnClickListener(this)
        binding.protect.setOnClickListener(this)
        binding.mixRoot.setOnClickListener(this)
        ImageUtil.setWebp(binding.mixEffect, AssetUrl.mixGiftNormal())
        // Shows a bean amount of "0" until a preview result supplies a real value.
        val bean = String.format(resources.getString(R.string.mix_gift_bean), "0")
        binding.mixBean.text = bean
        // The two requests are independent; neither callback assumes the other has already
        // arrived.
        init()
        initMaterial()
        return binding.root
    }

    override fun onStart() {
        // Set before super.onStart() so the values are already in place when the base class's
        // onStart runs.
        dimAmount = 0f
        secondLevelView = true
        super.onStart()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.repeat -> {
                OtherUtils.clickAnimation(binding.repeat)
                // Restores the previous selection in the adapter; the preview and slots are
                // refreshed only when no mix is running.
                adapterMaterial.repeatLastSelect()
                if (isNeedCompute) {
                    initCompute()
                    updateGiftView()
                }
            }

            // Slot index 0..4 maps to mixGift1..5, whose tag holds the picture of the selected
            // item.
            R.id.mix_gift_bg_1 -> removeGiftView(0)
            R.id.mix_gift_bg_2 -> removeGiftView(1)
            R.id.mix_gift_bg_3 -> removeGiftView(2)
            R.id.mix_gift_bg_4 -> removeGiftView(3)
            R.id.mix_gift_bg_5 -> removeGiftView(4)
            R.id.mix_root -> dismiss()
            R.id.protect -> {
                // If the confirmation preference is on, turning protect on first needs a yes in
                // RoomNoShowAgainDialog. Turning it off never asks. Without the preference, the
                // tap toggles directly.
                if (MMKVUtils.showMixGiftProtectDialog) {
                    if (!TextUtils.equals(binding.protect.tag as? CharSequence, "true")) {
                        mData?.let {
                            val noShow = RoomNoShowAgainDialog()
                            val bundle = Bundle()
                            bundle.putString("title", resources.getString(R.string.protect_god))
                            bundle.putString("content", it.tips)
                            noShow.arguments = bundle
                            noShow.show(childFragmentManager, "RoomNoShowAgainDialog")
                            noShow.setOnYesClickListener(object : RoomNoShowAgainDialog.OnYesClickListener {
                                override fun onYesClick(isChecked: Boolean) {
                                    // A checked "don't show again" box stores false, so later taps
                                    // take the direct-toggle branch.
                                    MMKVUtils.saveShowMixGiftProtectDialog(!isChecked)
                                    binding.protect.setImageResource(R.drawable.lwhc_shs_hover)
                                    binding.protect.tag = "true"
                                    playSound()
                                    // is_safe has changed, so the preview is requested again, but
                                    // only if something is selected and no mix is running.
                                    initProtectCompute()
                                }
                            })
                        }
                    } else {
                        binding.protect.setImageResource(R.drawable.lwhc_shs)
                        binding.protect.tag = "false"
                        initProtectCompute()
                    }
                } else {
                    if (!TextUtils.equals(binding.protect.tag as? CharSequence, "true")) {
                        binding.protect.setImageResource(R.drawable.lwhc_shs_hover)
                        binding.protect.tag = "true"
                        playSound()
                    } else {
                        binding.protect.setImageResource(R.drawable.lwhc_shs)
                        binding.protect.tag = "false"
                    }
                    initProtectCompute()
                }
            }

            R.id.rule -> clickRule()
            R.id.record -> clickRecord()
            R.id.recharge -> clickRecharge()
            R.id.mix -> initResult()
        }
    }

    /**
     * Unlike initCompute, an empty selection leaves the display untouched here instead of
     * resetting it.
     */
    private fun initProtectCompute() {
        if (isNeedCompute) {
            adapterMaterial.selectString ?: return
            initCompute()
        }
    }

    /**
     * A null selectString means nothing is selected, so the preview area is reset instead of
     * sending a request. Otherwise the request carries the ids plus is_safe. For example, with the
     * protect tag "true" the query ends with "&is_safe=1"; with any other tag, including null, it
     * ends with "&is_safe=0".
     */
    internal fun initCompute() {
        val selectIds = adapterMaterial.selectString
        if (selectIds == null) {
            restStatus()
            return
        }
        // The as? cast turns a null tag, or one that is not a CharSequence, into "off".
        val isSafe = if (TextUtils.equals(binding.protect.tag as? CharSequence, "true")) 1 else 0
        val param = "&select_gift_ids=$selectIds&is_safe=$isSafe"
        viewModel.requestRepository(ApiUtils.getApiGiftUpCompute(param), GiftUpComputeData::class.java, InitComputeCallback(selectIds, this))
    }

    /**
     * The tag is a picture string set by updateGiftPic, or "" after resetGiftPic. An empty or
     * non-String tag, or an index outside 0..4, removes nothing.
     */
    private fun removeGiftView(index: Int) {
        val giftId = when (index) {
            0 -> binding.mixGift1.tag
            1 -> binding.mixGift2.tag
            2 -> binding.mixGift3.tag
            3 -> binding.mixGift4.tag
            4 -> binding.mixGift5.tag
            else -> ""
        }
        if (!TextUtils.isEmpty(giftId as? String)) {
            adapterMaterial.removeSelect(giftId as String) {
                if (isNeedCompute) {
                    initCompute()
                    updateGiftView()
                }
            }
        }
    }

    private fun showInputWindow() {
        val activity = context
        if (activity is AppCompatActivity) {
            InputTextMsgDialog().show(activity.supportFragmentManager, "InputTextMsgDialog")
        }
    }

    private fun playSound() {
        RoomSoundPool.startSound(context, "monster_boom", 0, R.raw.monster_music_click, 0.6f, null)
    }

    /**
     * Changes only the backgrounds of slots that hold a selection, leaving the pictures as they
     * are. Indices past 4 are ignored.
     */
    private fun updateGiftViewMixing() {
        val select = adapterMaterial.mSelectPicList
        select.forEachIndexed { index, _ ->
            when (index) {
                0 -> binding.mixGiftBg1.setImageResource(R.drawable.lwhc_quan2)
                1 -> binding.mixGiftBg2.setImageResource(R.drawable.lwhc_quan2)
                2 -> binding.mixGiftBg3.setImageResource(R.drawable.lwhc_quan2)
                3 -> binding.mixGiftBg4.setImageResource(R.drawable.lwhc_quan2)
                4 -> binding.mixGiftBg5.setImageResource(R.drawable.lwhc_quan2)
            }
        }
    }

    /**
     * Fills slots in list order and resets the rest. For example, with two selections, slots 1–2
     * get pictures and the loop over i = 2..4 resets slots 3–5. i = 0 needs no branch because this
     * path only runs when the list is non-empty.
     */
    internal fun updateGiftView() {
        val select = adapterMaterial.mSelectPicList
        // Restores the mix button, which initResult hides while mixing.
        binding.mix.visibility = View.VISIBLE
        if (select.isEmpty()) {
            binding.mix.setImageResource(R.drawable.hclw_text)
            resetGiftPic(binding.mixGift1, binding.mixDefault1, binding.mixGiftBg1)
            resetGiftPic(binding.mixGift2, binding.mixDefault2, binding.mixGiftBg2)
            resetGiftPic(binding.mixGift3, binding.mixDefault3, binding.mixGiftBg3)
            resetGiftPic(binding.mixGift4, binding.mixDefault4, binding.mixGiftBg4)
            resetGiftPic(binding.mixGift5, binding.mixDefault5, binding.mixGiftBg5)
        } else {
            binding.mix.setImageResource(R.drawable.djhc_text)
            select.forEachIndexed { index, s ->
                when (index) {
                    0 -> updateGiftPic(binding.mixGift1, s, binding.mixDefault1, binding.mixGiftBg1)
                    1 -> updateGiftPic(binding.mixGift2, s, binding.mixDefault2, binding.mixGiftBg2)
                    2 -> updateGiftPic(binding.mixGift3, s, binding.mixDefault3, binding.mixGiftBg3)
                    3 -> updateGiftPic(binding.mixGift4, s, binding.mixDefault4, binding.mixGiftBg4)
                    4 -> updateGiftPic(binding.mixGift5, s, binding.mixDefault5, binding.mixGiftBg5)
                }
            }
            if (select.size != 5) {
                for (i in select.size until 5) {
                    when (i) {
                        1 -> resetGiftPic(binding.mixGift2, binding.mixDefault2, binding.mixGiftBg2)
                        2 -> resetGiftPic(binding.mixGift3, binding.mixDefault3, binding.mixGiftBg3)
                        3 -> resetGiftPic(binding.mixGift4, binding.mixDefault4, binding.mixGiftBg4)
                        4 -> resetGiftPic(binding.mixGift5, binding.mixDefault5, binding.mixGiftBg5)
                    }
                }
            }
        }
    }

    private fun updateGiftPic(gift: ImageView, pic: String, defaultImg: ImageView, bg: ImageView) {
        defaultImg.setImageDrawable(null)
        defaultImg.visibility = View.GONE
        bg.setImageResource(R.drawable.lwhc_quan1)
        gift.visibility = View.VISIBLE
        ImageUtil.loadImage(gift, pic)
        // Stores the picture as the tag so removeGiftView can pass it back to
        // adapterMaterial.removeSelect.
        gift.tag = pic
    }

    private fun resetGiftPic(gift: ImageView, defaultImg: ImageView, bg: ImageView) {
        defaultImg.visibility = View.VISIBLE
        defaultImg.setImageResource(R.drawable.lwhc_liwu)
        bg.setImageResource(R.drawable.lwhc_quan)
        gift.setImageDrawable(null)
        gift.visibility = View.GONE
        // The empty tag makes a later tap on this slot a no-op in removeGiftView.
        gift.tag = ""
    }

    /**
     * Re-enables mixing and previews, restores the idle effect animation, and clears the preview
     * texts and both prize views.
     */
    internal fun restStatus() {
        restClickStatus(true)
        ImageUtil.setWebp(binding.mixEffect, AssetUrl.mixGiftNormal())
        binding.mix.visibility = View.VISIBLE
        val bean = String.format(resources.getString(R.string.mix_gift_bean), "0")
        binding.mixBean.text = bean
        val string = resources.getString(R.string.mix_no_prepare)
        binding.mixTotal.text = string
        binding.mixTotal.setTextColor(resources.getColor(R.color.white50))
        binding.giftName1.text = ""
        binding.giftName2.text = ""
        binding.gift1.setImageDrawable(null)
        binding.gift2.setImageDrawable(null)
        binding.gift1.visibility = View.INVISIBLE
        binding.gift2.visibility = View.GONE
        binding.giftName1.visibility = View.GONE
        binding.giftName2.visibility = View.GONE
    }

    private fun updateGiftVisibleStatus(alpha: Float = 1f) {
        binding.mixGift1.alpha = alpha
        binding.mixGift2.alpha = alpha
        binding.mixGift3.alpha = alpha
        binding.mixGift4.alpha = alpha
        binding.mixGift5.alpha = alpha
    }

    /**
     * With isFail and protect on, the selection and protect state survive, so the user can retry
     * the same mix. In every other case the selection is cleared, protect is switched off, and the
     * bag list is requested again and handed to adapterMaterial.addAll.
     */
    internal fun restClick(isFail: Boolean) {
        updateGiftVisibleStatus()
        if (isFail && TextUtils.equals(binding.protect.tag as? CharSequence, "true")) {
            binding.constraintLayout.transitionToStart()
            updateGiftView()
        } else {
            adapterMaterial.clearSelect()
            updateGiftView()
            binding.constraintLayout.transitionToStart()
            binding.protect.setImageResource(R.drawable.lwhc_shs)
            binding.protect.tag = "false"
            initMaterial()
        }
    }

    private fun clickRecord() {
        val activity = context
        if (activity is AppCompatActivity) {
            RoomMixGiftRecordDialog().show(activity.supportFragmentManager, "RoomMixGiftRecordDialog")
        }
    }

    private fun clickRule() {
        mData?.let {
            RankRuleDialog(context, it.rule).show()
        }
    }

    private fun clickRecharge() {
        val activity = context
        if (activity is AppCompatActivity) {
            val dialog = RoomRechargeDialog()
            val bundle = Bundle()
            bundle.putString("created_in", "room")
            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager, "RoomRechargeDialog")
        }

    }

    private var jobTransition: Job? = null
    /**
     * Returns at once if nothing is selected. Otherwise it disables mixing, starts the
     * MotionLayout transition and sends the result request. If the result arrives within 350 ms,
     * the coroutine shows it (state 1). If it arrives later, the coroutine sets state 2 and the
     * callback shows it. If the request fails first, state 3 makes the coroutine only redraw the
     * slots; a later failure is rolled back by the callback alone.
     */
    private fun initResult() {
        val selectIds = adapterMaterial.selectString ?: return
        RoomSoundPool.startSound(context, "send_gift_music", 0, R.raw.send_gift_music, 0.7f, null)
        OtherUtils.clickAnimation(binding.mix)
        restClickStatus(false)
        binding.constraintLayout.transitionToEnd()
        updateGiftViewMixing()
        jobTransition = lifecycleScope.launch(Dispatchers.Main) {
            isTransition = 0
            delay(350)
            // After the delay, a non-null giftUpResultData means the request already succeeded.
            if (giftUpResultData != null) {
                updateGiftVisibleStatus(0f)
                isTransition = 1
                initResultData()
                giftUpResultData = null
            } else {
                if (isTransition == 3) {
                    updateGiftView()
                } else {
                    updateGiftVisibleStatus(0f)
                    isTransition = 2
                }
            }
        }
        // Hidden until updateGiftView or a reset makes it visible again.
        binding.mix.visibility = View.GONE
        val isSafe = if (TextUtils.equals(binding.protect.tag as? CharSequence, "true")) 1 else 0
        val param = "&select_gift_ids=$selectIds&is_safe=$isSafe"
        // A null response is treated as failure. The controls are re-enabled and the transition is
        // reversed, so the current selection can be mixed again.
        viewModel.requestRepository(ApiUtils.getApiGiftUpResult(param), GiftUpResultData::class.java) {
            it?.let {
                giftUpResultData = it
                if (isTransition == 2) {
                    initResultData()
                    giftUpResultData = null
                }
            } ?: let {
                isTransition = 3
                restClickStatus(true)
                updateGiftView()
                updateGiftVisibleStatus()
                binding.constraintLayout.transitionToStart()
            }
        }
    }

    /**
     * Holds a successful result until the transition is ready to show it. It is set back to null
     * after display so the next mix cannot show an old result.
     */
    private var giftUpResultData: GiftUpResultData? = null
    /**
     * Prize index 0 fills gift1/giftName1 and any other index fills gift2/giftName2, with the
     * label built as name + "x" + number. A prize whose bag_notice is "1" sets the saved bag flag.
     */
    private fun initResultData() {
        giftUpResultData?.apply {
            prize?.apply {
                repeat(this.size) {
                    if (TextUtils.equals(this[it].bag_notice, "1")) {
                        MMKVUtils.saveBagRed(true)
                    }
                    if (it == 0) {
                        ImageUtil.loadImage(binding.gift1, this[it].pic)
                        binding.giftName1.text = "${this[it].name}x${this[it].number}"
                    } else {
                        ImageUtil.loadImage(binding.gift2, this[it].pic)
                        binding.giftName2.text = "${this[it].name}x${this[it].number}"
                    }
                }
            }
            // Only is_up == 1 plays the success animation; any other value plays the fail one.
            val url = when {
                is_up == 1 -> AssetUrl.mixGiftSuccess()
                else -> AssetUrl.mixGiftFail()
            }
            // The listener receives this dialog twice and the result; the chosen url is also
            // stored in mixEffect.tag.
            GiftWebpControllerListener(this@RoomMixGiftDialog, this@RoomMixGiftDialog, this).apply {
                val builder = Fresco.newDraweeControllerBuilder()
                    .setOldController(binding.mixEffect.controller)
                    .setControllerListener(this)
                    .setImageRequest(OtherUtils.getImageRequest(Uri.parse(OtherUtils.getFileDomainUrl(url)), binding.mixEffect))
                    .build()
                binding.mixEffect.controller = builder
                binding.mixEffect.tag = url
            }
            // Stores the bean value returned with the result.
            MMKVUtils.saveUserBean(this.bean)
        }
    }

    private fun initMaterial() {
        viewModel.requestRepository(ApiUtils.getApiUserInfo("bag_item_list"), BagItemList::class.java) {
            it?.apply {
                adapterMaterial.addAll(this.bag_item_list)
            }
        }
    }

    /**
     * Keeps the mix button's clickability and isNeedCompute in step: both off during a mix, both
     * on after a reset.
     */
    private fun restClickStatus(isClickable: Boolean) {
        binding.mix.isClickable = isClickable
        isNeedCompute = isClickable
    }

    private fun singleWebp(url: String, block: (Boolean) -> Unit) {
        val listener = object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                animatable?.start()
                lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                    playGiftEndSequence(block, animatable, this@RoomMixGiftDialog)
                }
            }

            override fun onFailure(id: String, throwable: Throwable) {
                context?.let {
                    block.invoke(false)
                }
            }
        }
        val builder = Fresco.newDraweeControllerBuilder()
            .setOldController(binding.mixEffect.controller)
            .setControllerListener(listener)
            .setImageRequest(OtherUtils.getImageRequest(Uri.parse(OtherUtils.getFileDomainUrl(url)), binding.mixEffect))
            .build()
        binding.mixEffect.controller = builder
        binding.mixEffect.tag = url
    }

    /**
     * Fills mData and the bean count. The chat panel is shown and initialised only when
     * chat_topics is non-empty; otherwise it is hidden and the room game dialog status update is
     * posted.
     */
    private fun init() {
        viewModel.requestRepository(ApiUtils.getApiGiftUpData(), GiftUpData::class.java) {
            it?.apply {
                mData = this
                binding.flower.text = this.bean.format3number()
                val topIc = this.chat_data?.chat_topics
                if (topIc.isNullOrEmpty()) {
                    binding.gameChatView.visibility = View.GONE
                    EventBusUtils.updateRoomGameDialogStatus()
                } else {
                    binding.gameChatView.visibility = View.VISIBLE
                    binding.gameChatView.init(this.chat_data?.id, this.chat_data?.close_button, this.chat_data?.chat_background, this.chat_data?.chat_height, topIc, this@RoomMixGiftDialog, viewModel)
                }
            }
        }
    }

    fun addGameMsg(json: String) {
        binding.gameChatView.addGameMsg(json)
    }

    /**
     * Measuring with (0, 0) uses UNSPECIFIED specs, so each read re-measures the root and returns
     * its natural content height.
     */
    val height: Int
        get() {
            binding.root.measure(0, 0)
            return binding.root.measuredHeight
        }

    fun getGameTopic(): ArrayList<String> = binding.gameChatView.mTopic

    val gameId: String
        get() = binding.gameChatView.gameId

    val currentSendType: String
        get() = binding.gameChatView.sendType

    override fun onDestroy() {
        super.onDestroy()
        // Posts the same status update that init() posts when there are no chat topics.
        EventBusUtils.updateRoomGameDialogStatus()
    }
}
