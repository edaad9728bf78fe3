/*
 * Binds nearby-user rows from a deduplicated list that only clear and addAll change. Because
 * holders are recycled, onBindViewHolder sets the visibility of every optional part on every bind,
 * and each row keeps its nested horizontal image adapter between binds. Taps go three ways: the
 * row opens HomepageActivity, the avatar calls RoomHelper.enterRoom when in_room is non-zero and
 * otherwise opens the homepage, and the like button calls NIMManger.startGiftActivity.
 */
package com.landefen.vika.chat.modules.index.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageRes.getClubBg
import com.landefen.utils.ImageRes.getClubTextColor
import com.landefen.utils.ImageRes.imageNoble
import com.landefen.utils.ImageRes.protectBg
import com.landefen.utils.ImageUtils.setAvatarFrame
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.NearData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemIndexNearBinding
import kotlin.math.abs

/**
 * 附近的人：头像（在房间时点头像进房）、等级徽章、距离、动态图片，点“喜欢”打开带招呼语的私聊
 */
class IndexNearAdapter(private val context: Context) : RecyclerView.Adapter<IndexNearAdapter.ViewHolder>() {
    private val mDatas = mutableListOf<NearData.NearBean>()

    /**
     * Keeps the generated binding so binds reach views without lookups.
     */
    class ViewHolder(itemBinding: ItemIndexNearBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemIndexNearBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * Notifies a full data change, since every position goes away.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * 只追加还没有的用户（按 NearBean.equals 去重）
     */
    fun addAll(list: List<NearData.NearBean>) {
        // Duplicates are checked against the growing list, so repeats inside the incoming list are
        // dropped too. For example, 3 rows plus a list of 4 with one already shown gives 6 rows
        // and notifyItemRangeInserted(3, 3); a list with nothing new sends no notification.
        val currentSize = mDatas.size
        for (bean in list) {
            if (mDatas.contains(bean).not()) {
                mDatas.add(bean)
            }
        }
        if (currentSize != mDatas.size) {
            notifyItemRangeInserted(currentSize, abs(mDatas.size - currentSize))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        val binding = holder.binding
        // gender 2 picks icon_grzy_nv, and any other value picks icon_grzy_nan.
        binding.itemSex.setBackgroundResource(if (bean.gender == 2) R.drawable.icon_grzy_nv else R.drawable.icon_grzy_nan)
        binding.itemNickname.text = bean.nickname
        binding.itemSign.text = bean.sign
        binding.itemDistance.text = bean.distance_text
        setAvatarFrame(bean.avatar_frame, bean.avatar_frame_pro, binding.itemAvatarFrame, binding.itemAvatarBg)
        ImageUtil.loadImage(binding.itemAvatar, bean.avatar, false, true, 0f)

        // 身高、体重、职业，有哪项显示哪项
        val intro = listOfNotNull(
            bean.height?.takeIf { it.isNotEmpty() }?.let { "${it}cm" },
            bean.weight?.takeIf { it.isNotEmpty() }?.let { "${it}kg" },
            bean.job?.takeIf { it.isNotEmpty() }
        ).joinToString(" | ")
        // For example, height "170", an empty weight and job "teacher" give "170cm | teacher";
        // with all three empty the line is hidden.
        binding.itemIntro.text = intro
        binding.itemIntro.visibility = if (intro.isEmpty()) View.GONE else View.VISIBLE

        if (bean.area_pic.isNullOrEmpty()) {
            binding.countryFlagIv.visibility = View.GONE
        } else {
            binding.countryFlagIv.visibility = View.VISIBLE
            ImageUtil.loadImage(binding.countryFlagIv, bean.area_pic, false)
        }

        val inRoom = bean.in_room
        val isLive = bean.is_live
        // A null, empty or zero in_room hides all five live views; the same test gates the avatar
        // click below.
        if (inRoom.isNullOrEmpty() || inRoom.toLong() == 0L) {
            binding.itemLivingLayout.visibility = View.GONE
            binding.itemLivingText.visibility = View.GONE
            binding.itemLivingBg.visibility = View.GONE
            binding.itemLivingImage.visibility = View.GONE
            binding.itemLivingAni.visibility = View.GONE
        } else {
            binding.itemLivingLayout.visibility = View.VISIBLE
            binding.itemLivingText.visibility = View.VISIBLE
            binding.itemLivingBg.visibility = View.VISIBLE
            // In a room but not live: a static icon, fangjian when in_room equals the user's uid
            // and gensui otherwise, with the rank_item_rooming text.
            if (isLive.isNullOrEmpty() || isLive.toInt() == 0) {
                binding.itemLivingImage.visibility = View.VISIBLE
                binding.itemLivingAni.visibility = View.GONE
                binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                binding.itemLivingImage.setImageResource(if (inRoom.toLong() == bean.uid) R.drawable.fangjian else R.drawable.gensui)
            } else {
                // Live: the static icon is swapped for the animated living_white_ani.webp asset
                // and the rank_item_living text.
                binding.itemLivingImage.visibility = View.GONE
                binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(binding.itemLivingAni, "living_white_ani.webp")
                binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            }
        }

        // There are three club states, each setting all five club views. No club name hides them
        // all, a positive in_club_ward shows the protect badge, and otherwise the club badge is
        // coloured by level.
        if (bean.in_club_name.isNullOrEmpty()) {
            binding.itemClubBg.visibility = View.GONE
            binding.itemClubLevel.visibility = View.GONE
            binding.itemClubName.visibility = View.GONE
            binding.itemProtect.visibility = View.GONE
            binding.itemProtectText.visibility = View.GONE
        } else if (bean.in_club_ward > 0) {
            // in_club_ward 从 1 开始
            binding.itemClubBg.visibility = View.GONE
            binding.itemClubLevel.visibility = View.GONE
            binding.itemClubName.visibility = View.GONE
            binding.itemProtect.visibility = View.VISIBLE
            binding.itemProtectText.visibility = View.VISIBLE
            // Ward 1 uses protectBg[0] and ward 2 uses protectBg[1]; the text joins level and
            // name, so level 3 in club X reads "3 X".
            binding.itemProtect.setImageResource(protectBg[bean.in_club_ward - 1])
            binding.itemProtectText.text = "${bean.in_club_level} ${bean.in_club_name}"
        } else {
            binding.itemProtect.visibility = View.GONE
            binding.itemProtectText.visibility = View.GONE
            binding.itemClubBg.visibility = View.VISIBLE
            binding.itemClubLevel.visibility = View.VISIBLE
            binding.itemClubName.visibility = View.VISIBLE
            // in_club_level is a string, parsed to Int for the background and the text colour and
            // shown as-is.
            binding.itemClubBg.setImageResource(getClubBg(bean.in_club_level.toInt()))
            binding.itemClubLevel.text = bean.in_club_level
            binding.itemClubLevel.setTextColor(getClubTextColor(bean.in_club_level.toInt()))
            binding.itemClubName.text = bean.in_club_name
        }

        // noble_level n uses imageNoble[n - 1]; 0 or below hides the badge.
        if (bean.noble_level > 0) {
            binding.itemNoble.setImageResource(imageNoble[bean.noble_level - 1])
            binding.itemNoble.visibility = View.VISIBLE
        } else {
            binding.itemNoble.visibility = View.GONE
        }

        val pics = bean.dynamic_pics
        if (pics.isNullOrEmpty()) {
            binding.itemImageRecyclerview.visibility = View.GONE
        } else {
            binding.itemImageRecyclerview.visibility = View.VISIBLE
            // The nested adapter and its horizontal layout manager are created on the holder's
            // first bind with pictures and reused afterwards.
            val imageAdapter = binding.itemImageRecyclerview.adapter as? IndexNearImageAdapter
                ?: IndexNearImageAdapter(context).also {
                    binding.itemImageRecyclerview.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    binding.itemImageRecyclerview.adapter = it
                }
            imageAdapter.addAll(pics)
        }

        // Listeners are set on every bind so they capture this row's bean, not one from an earlier
        // bind of the recycled holder.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", bean.uid)
            context.startActivity(intent)
        }
        binding.itemAvatar.setOnClickListener {
            // Re-checks in_room the same way the display did; a non-zero room id enters that room
            // with the user's uid.
            if (!inRoom.isNullOrEmpty() && inRoom.toLong() != 0L) {
                RoomHelper.enterRoom(context, inRoom, bean.uid)
            } else {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", bean.uid)
                context.startActivity(intent)
            }
        }
        binding.itemLike.setOnClickListener {
            NIMManger.startGiftActivity(context, bean.uid, bean.nickname, bean.avatar)
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }
}
