/*
 * Shows one full ranking list as RecyclerView rows, each built from a
 * RankListBean.RankBean.ListBean held in mDatas. The owning screen fills the list through clear
 * and addAll, and both redraw every row. onBindViewHolder then sets each row's medal, profile
 * badges, follow or prize button, room status and club tag from that entry. Taps lead to
 * HomepageActivity, to RoomHelper.enterRoom, to the fragment's getPrize, or to addFav. addFav
 * sends a follow request through the shared MySingleton queue and, on a decoded reply, marks the
 * entry followed and redraws the list.
 */
package com.landefen.vika.chat.modules.rank.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.RankListBean
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.rank.fragment.RankAllFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRankListItemBinding
import com.android.volley.toolbox.JsonObjectRequest

/**
 * context supplies resources and starts activities, and mFragment receives prize claims from the
 * row button.
 */
class RankAllAdapter(private val context: Context, private val mFragment: RankAllFragment) :
    RecyclerView.Adapter<RankAllAdapter.ViewHolder>() {

    /**
     * Rows in display order; callers change this list only through clear and addAll.
     */
    private var mDatas = mutableListOf<RankListBean.RankBean.ListBean>()

    /**
     * Keeps the generated binding so onBindViewHolder reaches every row view directly.
     */
    class ViewHolder(val binding: ItemRankListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemRankListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * 数据变化清空
     */
    fun clear() {
        // Skips the redraw when there is nothing to remove.
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Appends rather than replaces, so a caller wanting a fresh list must call clear first.
     */
    fun addAll(listBeans: List<RankListBean.RankBean.ListBean>) {
        mDatas.addAll(listBeans)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        holder.binding.itemRank.alpha = 0.3f

        holder.binding.itemRank.text = bean.rank
        // Ranks are compared as strings: "1", "2" and "3" get a medal image and a matching number
        // color, while any other value, including "01" or null, hides the medal.
        when {
            TextUtils.equals(bean.rank, "1") -> {
                holder.binding.itemRankImage.visibility = View.VISIBLE
                holder.binding.itemRankImage.setImageResource(R.drawable.paihang_diyi)
                holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.colorFF9D00))
            }
            TextUtils.equals(bean.rank, "2") -> {
                holder.binding.itemRankImage.visibility = View.VISIBLE
                holder.binding.itemRankImage.setImageResource(R.drawable.paihang_dier)
                holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.color99ABBF))
            }
            TextUtils.equals(bean.rank, "3") -> {
                holder.binding.itemRankImage.visibility = View.VISIBLE
                holder.binding.itemRankImage.setImageResource(R.drawable.paihang_disan)
                holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.colorD1B7A0))
            }
            else -> {
                holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.colorFF305D))
                holder.binding.itemRankImage.visibility = View.GONE
            }
        }
        // Only gender 2 shows the sex icon; every other value hides it, so a recycled row never
        // keeps an earlier row's icon.
        if (bean.gender == 2) {
            holder.binding.itemSex.visibility = View.VISIBLE
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.visibility = View.GONE
        }
        holder.binding.itemNickname.text = bean.nickname
        holder.binding.itemSign.text = bean.text

        ImageUtils.setAvatarFrame(
            bean.avatar_frame, bean.avatar_frame_pro,
            holder.binding.itemAvatarFrame, holder.binding.itemAvatarBg
        )

        // noble_level is 1-based: level 1 picks index 0 of the ImageRes noble array and level 3
        // picks index 2, while 0 or below hides the badge.
        if (bean.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.getImageNoble()[bean.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }

        // An empty button_text gives a normal row with a follow control; a non-empty one makes a
        // prize row whose button replaces the follow and rule views.
        if (TextUtils.isEmpty(bean.button_text)) {
            holder.binding.itemBtn.visibility = View.GONE
            // The row whose uid matches the uid stored by MMKVUtils gets no follow control.
            if (bean.uid == MMKVUtils.getUid()) {
                holder.binding.itemFav.visibility = View.GONE
            } else {
                // is_fav 0 shows an enabled follow label wired to addFav; any other value shows
                // the followed label, which displayTextFav leaves disabled.
                if (bean.is_fav == 0) {
                    displayTextFav(true, holder.binding.itemFav)
                    holder.binding.itemFav.setOnClickListener { addFav(mDatas, position) }
                } else {
                    displayTextFav(false, holder.binding.itemFav)
                }
            }
        } else {
            holder.binding.itemFav.visibility = View.GONE
            holder.binding.itemRule.visibility = View.GONE
            holder.binding.itemBtn.visibility = View.VISIBLE
            holder.binding.itemBtn.text = bean.button_text
            // button_click "1" enables the button at full opacity; anything else leaves it
            // disabled at half opacity, so getPrize cannot be reached from it.
            holder.binding.itemBtn.alpha = if ("1" == bean.button_click) 1.0f else 0.5f
            holder.binding.itemBtn.isEnabled = "1" == bean.button_click
            //领取奖品
            holder.binding.itemBtn.setOnClickListener { mFragment.getPrize(bean.rank) }
        }

        ImageUtil.loadImage(holder.binding.itemAvatar, bean.avatar, false, true, 0.0f)
        //0表示不在直播间，否则就为直播间id
        val in_room = bean.in_room
        val is_live = bean.is_live
        // An empty in_room, or one that parses to 0, means not in a room. Any non-numeric text
        // throws on toLong.
        if (TextUtils.isEmpty(in_room) || in_room.toLong() == 0L) {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
        } else {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // A non-empty, non-zero is_live means live, so the animated icon and the living text
            // show; otherwise the user is in a room but not live, and the static icon shows
            // instead.
            if (!TextUtils.isEmpty(is_live) && is_live.toInt() != 0) {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            } else {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                // A room id equal to the user's uid shows fangjian, any other id shows gensui;
                // e.g. uid 1005 in room 1005 gets fangjian, and in room 2001 gets gensui.
                if (in_room.toLong() == bean.uid) {
                    holder.binding.itemLivingImage.setImageResource(R.drawable.fangjian)
                } else {
                    holder.binding.itemLivingImage.setImageResource(R.drawable.gensui)
                }
            }
        }
        //部落相关
        if (!TextUtils.isEmpty(bean.in_club_name)) {
            // in_club_ward is 1-based into ImageRes.getProtectBg, so ward 1 uses index 0; the
            // badge text joins level and name with a space, e.g. level "5" and name "Wolves" give
            // "5 Wolves".
            if (bean.in_club_ward > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                holder.binding.itemProtect.setImageResource(ImageRes.getProtectBg()[bean.in_club_ward-1])
                holder.binding.itemProtectText.text = "${bean.in_club_level} ${bean.in_club_name}"
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE
                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                // in_club_level is held as a string and converted with toInt for both the
                // background and the text color lookups.
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(bean.in_club_level.toInt()))
                holder.binding.itemClubLevel.text = bean.in_club_level
                holder.binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(bean.in_club_level.toInt()))
                holder.binding.itemClubName.text = bean.in_club_name
            }
        } else {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }

        // Tapping the row outside the avatar opens HomepageActivity with the user's uid under the
        // "uid" extra.
        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, HomepageActivity::class.java).apply {
                putExtra("uid",bean.uid)
            })
        }
        holder.binding.itemAvatar.setOnClickListener {
            // The avatar enters the room when in_room is non-zero, and falls back to the homepage
            // otherwise.
            if (TextUtils.isEmpty(in_room) || in_room.toLong() == 0L) {
                context.startActivity(Intent(context, HomepageActivity::class.java).apply {
                    putExtra("uid",bean.uid)
                })
            } else {
                RoomHelper.enterRoom(context, in_room, bean.uid)
            }
        }
    }

    /**
     * 添加关注
     */
    private fun addFav(list: List<RankListBean.RankBean.ListBean>, position: Int) {
        // The target uid is built into a query fragment for ApiUtils.getApiUserFavCreate.
        val postData = "&to_uid=${list[position].uid}"
        // With a null body Volley sends this as a GET; the success lambda follows, then an empty
        // error lambda.
        val jsonRequest = JsonObjectRequest(
            ApiUtils.getApiUserFavCreate(postData),
            null,
            {
                try {
                    // get response
                    val jsonObject = MySingleton.decodeJson(context, it)
                    // Only a non-null result from MySingleton.decodeJson counts as success; is_fav
                    // set to 1 makes the next bind show the followed label.
                    if (jsonObject != null) {
                        list[position].is_fav = 1
                        notifyDataSetChanged()
                        context.toast(context.resources.getString(R.string.toast_fav_success))
                        //通知房间列表，更新关注状态
                        RoomHelper.updateFavAnchorStatus(true, list[position].uid)
                    }
                } catch (e: Exception) {
                    // Exceptions in the reply handler are printed and otherwise ignored.
                    e.printStackTrace()
                }
            },
            {
            })
        //超时5秒，不重试
        jsonRequest.retryPolicy = DefaultRetryPolicy(5000, 0, 1.0f)
        // When requestQueue is null nothing is sent and the row stays unchanged.
        MySingleton.requestQueue?.add(jsonRequest)
    }

    /**
     * flag true shows the enabled follow style; false shows the faded followed style and disables
     * the view, so a followed entry cannot be followed again from its row.
     */
    private fun displayTextFav(flag: Boolean, view: TextView) {
        view.visibility = View.VISIBLE
        view.isEnabled = flag
        if (flag) {
            view.text = context.resources.getString(R.string.rank_item_fav)
            view.setBackgroundResource(R.drawable.shape_radius_100_stroke_ff623c)
            view.setTextColor(context.resources.getColor(R.color.colorFF623C))
        } else {
            view.text = context.resources.getString(R.string.rank_item_faved)
            view.setBackgroundResource(R.drawable.shape_radius_100_stroke_ff623c40)
            view.setTextColor(context.resources.getColor(R.color.colorFF623C_40))
        }
    }

}
