package com.landefen.vika.chat.im.ui

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.ImageRes
import com.landefen.utils.MMKVUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.im.adapters.ChatViewAdapter
import com.landefen.vika.chat.im.adapters.ChatViewImageAdapter
import com.landefen.vika.chat.model.ChatViewData
import com.landefen.vika.chat.modules.me.adapter.AgentRechargeItemAdapter
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.ActivityViewChatBinding
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.chip.Chip
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ChatViewActivity : BaseActivity() {

    companion object

    lateinit var binding: ActivityViewChatBinding

    private var deferred: Job? = null

        private var chatData: ChatViewData? = null
    private var dynamicAdapter: ChatViewImageAdapter? = null
    private var adapter: ChatViewAdapter? = null
    private var uid: Long = 0
    private var isLike = false


    /**
     * Fills the screen from the chat data: the agent card or the user card with its
     * living status, club and noble badges, then the input draft and the first gift.
     */
        private fun setData() {
        chatData?.let {
            // Without a uid nothing on the screen is filled, not even the nickname, and no draft
            // or gift is loaded.
            val uidNumber = it.uid ?: return
            binding.nickname.text = it.nickname
            // A negative state skips every card and the input; only the message clear runs, and
            // setDataExtra below still runs either way.
            if (it.state != null && it.state!! < 0) {
                requestClearMessage(uidNumber)
            } else {
                if (!it.msg_gift_tips.isNullOrEmpty()){
                    toast(it.msg_gift_tips)
                }
                if ("1" == it.room_show_check_in) {
                    ImageUtil.setWebp(binding.btnSign, AssetUrl.checkIn())
                }
                if (!TextUtils.isEmpty(it.in_msg_intro)) {
                    binding.distance.visibility = View.VISIBLE
                    binding.distance.text = it.in_msg_intro
                }
                ImageUtil.loadImage(binding.topAvatar, it.avatar, false, true)
                adapter?.leftAvatar = it.avatar
                //代理卡
                if (it.agent_card != null && (it.agent_card?.uid == null || it.agent_card?.uid != 0L)) {
                    binding.agentIntroOpenLayout.visibility = View.VISIBLE
                    binding.agentFold.visibility = View.VISIBLE

                    ImageUtil.loadImage(binding.agentAvatar, it.agent_card?.agent_info?.avatar, false, true)
                    ImageUtil.loadImage(binding.agentCloseAvatar, it.agent_card?.agent_info?.avatar, false, true)
                    binding.agentNickname.text = it.agent_card?.agent_info?.nickname
                    val uid = it.agent_card?.agent_info?.uid ?: 0L
                    binding.agentUserId.text = String.format(resources.getString(R.string.app_id), uid)
                    binding.agentWay.text = "${resources.getString(R.string.support_countries_and_regions)}:"

                    binding.agentSign.text = it.agent_card?.agent_info?.sign
                    binding.agentOrderNumber.text = it.agent_card?.agent_tips
                    //不支持国家地区= 不显示国家地区
                    runCatching {
                        binding.agentWay.visibility = View.GONE
                        binding.agentSettingWay.removeAllViews()
                        binding.agentCloseWay.visibility = View.GONE
                        binding.agentCloseSettingWay.removeAllViews()
                        val agentRegion = it.agent_card?.agent_region
                        if (!agentRegion.isNullOrEmpty()) {
                            binding.agentWay.visibility = View.VISIBLE
                            binding.agentCloseWay.visibility = View.VISIBLE
                            for (data in agentRegion) {
                                val inflate = LayoutInflater.from(this)
                                    .inflate(R.layout.item_region_label3, binding.agentSettingWay, false) as Chip
                                inflate.text = data.name
                                binding.agentSettingWay.addView(inflate)

                                // Each region gets two separate chips because one view cannot sit
                                // in both the open and the folded layouts.
                                val inflate2 = LayoutInflater.from(this)
                                    .inflate(R.layout.item_region_label3, binding.agentSettingWay, false) as Chip
                                inflate2.text = data.name
                                binding.agentCloseSettingWay.addView(inflate2)
                            }
                        }
                    }


                    val itemAnimator: SimpleItemAnimator? = binding.agentRecyclerview.itemAnimator as SimpleItemAnimator?
                    itemAnimator?.supportsChangeAnimations = false
                    itemAnimator?.changeDuration = 0


                    val agentRechargeItemAdapter = AgentRechargeItemAdapter(this)
                    binding.agentRecyclerview.adapter = agentRechargeItemAdapter
                    binding.agentRecyclerview.setHasFixedSize(true)
                    // Clearing before adding keeps a second call from appending the same contacts
                    // twice.
                    agentRechargeItemAdapter.clear()
                    val agentContact = it.agent_card?.agent_contact
                    if (!agentContact.isNullOrEmpty()){
                        agentRechargeItemAdapter.addAll(agentContact)
                    }

                    binding.agentRecharge.background =  ImageUtil.createGradient(
                        "FEC425",
                        "FF8918",
                        11f,
                        "4DFFFFFF",
                        1f,
                        GradientDrawable.Orientation.TOP_BOTTOM
                    )
                    binding.agentWithdrawal.background =  ImageUtil.createGradient(
                        "53E167",
                        "46BE59",
                        11f,
                        "4DFFFFFF",
                        1f,
                        GradientDrawable.Orientation.TOP_BOTTOM
                    )

                    //可以充值可以提现才显示
                    binding.agentRecharge.visibility = if ("1" == it.agent_card?.agent_can_plus)  View.VISIBLE else View.GONE
                    binding.agentWithdrawal.visibility = if ("1" == it.agent_card?.agent_can_tx)  View.VISIBLE else View.GONE

                } else {
                    binding.itemIntroLayout.visibility = View.VISIBLE
                    // Any gender other than 2, including null, gets the first icon.
                    if (it.gender !=2) {
                        binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
                    } else {
                        binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
                    }
                    binding.itemNickname.text = it.nickname
                    binding.itemSign.text = it.sign

                    val live_level: Int = it.live_level ?: 0
                    val wealth_level: Int = it.wealth_level ?: 0

                    UserUtils.userLiveLevel(binding.itemUserLiveLevel, live_level)
                    UserUtils.userLevel(binding.itemUserLevel, wealth_level)
                    // A missing level is treated as 0, and level 0 hides its badge.
                    binding.itemUserLiveLevel.visibility = if (live_level == 0) View.GONE else View.VISIBLE
                    binding.itemUserLevel.visibility = if (wealth_level == 0) View.GONE else View.VISIBLE
                    ImageUtil.loadImage(binding.itemAvatar, it.avatar, false, true)

                    val inRoom = it.in_room ?: ""
                    val isLive = it.is_live ?: ""
                    // in_room holds a number as text; toInt throws on a non-numeric value. A value
                    // equal to this chat's uid means the user is in their own room, otherwise they
                    // are in someone else's and can be followed.
                    if (!TextUtils.isEmpty(inRoom) && inRoom.toInt() != 0) {
                        binding.itemLivingText.visibility = View.VISIBLE
                        binding.itemLivingBg.visibility  = View.VISIBLE
                        binding.itemLivingImage.visibility = View.VISIBLE
                        if (TextUtils.isEmpty(isLive) || isLive.toInt() == 0) {
                            binding.itemLivingText.text = resources.getString(R.string.rank_item_rooming)
                            binding.itemLivingImage.setImageResource(if (inRoom.toInt().toLong() == uidNumber)  R.drawable.fangjian else R.drawable.gensui)
                            binding.itemBtn.text = resources.getString(if (inRoom.toInt().toLong() == uidNumber) R.string.go_see_their else R.string.follow_their)
                        } else {
                            binding.itemLivingText.text = resources.getString(R.string.rank_item_living)
                            binding.itemLivingImage.setImageResource(R.drawable.zhibofuhao)
                            binding.itemBtn.text = resources.getString(R.string.go_see_their)
                        }
                    } else {
                        binding.itemLivingText.visibility = View.GONE
                        binding.itemLivingBg.visibility  = View.GONE
                        binding.itemLivingImage.visibility = View.GONE
                        binding.itemBtn.text = resources.getString(R.string.room_other)
                    }
                    //俱乐部或者守护
                    if(!TextUtils.isEmpty(it.in_club_name)) {
                        if (it.in_club_ward != null && it.in_club_ward!! > 0) {
                            binding.itemClubBg.visibility = View.GONE
                            binding.itemClubLevel.visibility = View.GONE
                            binding.itemClubName.visibility = View.GONE
                            binding.itemProtect.visibility = View.VISIBLE
                            binding.itemProtectText.visibility = View.VISIBLE
                            // in_club_ward picks an entry by ward - 1, so ward 1 takes the first
                            // entry; it must not exceed the size of protectBg.
                            binding.itemProtect.setImageResource(ImageRes.protectBg[it.in_club_ward!! - 1])
                            binding.itemProtectText.text = "${it.in_club_level} ${it.in_club_name}"
                        } else {
                            binding.itemProtect.visibility = View.GONE
                            binding.itemProtectText.visibility = View.GONE
                            binding.itemClubBg.visibility = View.VISIBLE
                            binding.itemClubLevel.visibility = View.VISIBLE
                            binding.itemClubName.visibility = View.VISIBLE
                            // Colours and background are only set when the level exists;
                            // in_club_level is text and toInt throws if it is not numeric.
                            if (it.in_club_level != null) {
                                binding.itemClubBg.setImageResource( ImageRes.getClubBg(it.in_club_level!!.toInt()))
                                binding.itemClubLevel.setTextColor( ImageRes.getClubTextColor(it.in_club_level!!.toInt()))
                            }
                            binding.itemClubLevel.text = it.in_club_level
                            binding.itemClubName.text = it.in_club_name

                        }
                    } else {
                        binding.itemClubBg.visibility = View.GONE
                        binding.itemClubLevel.visibility = View.GONE
                        binding.itemClubName.visibility = View.GONE
                        binding.itemProtect.visibility = View.GONE
                        binding.itemProtectText.visibility = View.GONE
                    }
                    if (it.noble_level != null && it.noble_level!! > 0) {
                        // noble_level 1 maps to index 0 of imageNoble; values above the table size
                        // would go out of range.
                        binding.itemNoble.setImageResource(ImageRes.imageNoble[it.noble_level!! - 1])
                        binding.itemNoble.visibility = View.VISIBLE
                    } else {
                        binding.itemNoble.visibility = View.GONE
                    }

                    ImageUtil.loadImage(binding.itemAvatar, it.avatar, false, true)
                    ImageUtil.loadImage(binding.itemSmallAvatar, it.avatar, false, true)

                    if (!it.dynamic_pics.isNullOrEmpty()) {
                        binding.itemDynamicRecyclerview.visibility = View.VISIBLE
                        binding.itemAll.visibility = View.VISIBLE
                        dynamicAdapter?.addAll(it.dynamic_pics)
                    } else {
                        binding.itemDynamicRecyclerview.visibility = View.GONE
                        binding.itemAll.visibility = View.GONE
                    }
                    binding.itemStarSign.text = it.star_sign
                    binding.itemStarSign.visibility = if (TextUtils.isEmpty(it.star_sign)) View.GONE else View.VISIBLE
                    // Height and weight get their units only when present, so an empty value never
                    // shows a bare "cm" or "kg".
                    binding.itemHeight.text = if (!TextUtils.isEmpty(it.height)) "${it.height}cm" else null
                    binding.itemHeight.visibility = if (TextUtils.isEmpty(it.height)) View.GONE else View.VISIBLE
                    binding.itemWeight.text =  if (!TextUtils.isEmpty(it.weight)) "${it.weight}kg" else null
                    binding.itemWeight.visibility = if (TextUtils.isEmpty(it.weight)) View.GONE else View.VISIBLE
                    binding.itemJob.text =  it.job
                    binding.itemJob.visibility = if (TextUtils.isEmpty(it.job)) View.GONE else View.VISIBLE
                }

                lifecycleScope.launch {
                    val chatString = Ref.ObjectRef<String>()
                    val job = async(Dispatchers.IO) {
                        setDataJob(chatString, this@ChatViewActivity)
                    }
                    job.await()
                    //设置数据
                    if (!chatString.element.isNullOrEmpty()){
                        binding.chatInput.updateEditTextDraft(chatString.element!!)
                    }
                }

                binding.chatInput.visibility = View.VISIBLE
                // The intent data is saved only once the offline messages have been fetched.
                getOfflineMessage {
                    saveIntentJson()
                }
                // The first gift is offered when the chat is liked, or when the local user's
                // gender is anything other than 2.
                if (isLike || MMKVUtils.gender != 2) {
                    binding.chatInput.updateGift(it.msg_first_gift?.pic, it.msg_first_gift?.id, 1)
                }
            }

            lifecycleScope.launch {
                setDataExtra(it, application = this@ChatViewActivity)
            }
        }
    }

}
