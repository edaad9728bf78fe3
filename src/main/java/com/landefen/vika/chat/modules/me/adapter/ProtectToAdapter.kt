/*
 * Renders a ranked list of ward records in a RecyclerView, with a rank badge, noble icon,
 * live/room status, ward images and club or protect tag on each row. Callers refresh it by calling
 * clear and then addAll, and each call redraws the whole list. Holders are reused, so
 * onBindViewHolder sets the visibility of every optional view in both branches of each check, so
 * no state from an earlier row is left behind. The avatar can enter the user's room, a tap on the
 * row opens the user's homepage, and the action button confirms through a dialog before handing
 * off to the owning fragment's openOrRenew.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landefen.utils.ImageRes
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.model.ToWardListData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.me.fragment.ProtectToFragment
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemProtectToListBinding

class ProtectToAdapter(private val context: Context, private val fragment: ProtectToFragment) :
    RecyclerView.Adapter<ProtectToAdapter.ViewHolder>() {
    /**
     * Rows in display order, owned by this adapter and changed only through clear and addAll.
     */
    private val mDatas = mutableListOf<ToWardListData.ToWardListBean>()
    private val wardColor = intArrayOf(Color.parseColor("#3284FF"), Color.parseColor("#FF9500"), Color.parseColor("#D741FF"))
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding=ItemProtectToListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Empties the rows and redraws the whole list; used together with addAll to replace the
     * contents.
     */
    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends without checking for duplicates and redraws every row, not just the new ones; a null
     * list leaves the data and the view unchanged.
     */
    fun addAll(list: List<ToWardListData.ToWardListBean>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        // The alpha is set on every bind, so all rank labels are dimmed the same way.
        holder.binding.itemRank.alpha = 0.3f
        holder.binding.itemRank.text = bean.rank
        // Rank is compared as a string, so only exactly "1", "2" or "3" get a badge image and
        // their own colour. Any other value, including null or "01", hides the badge and uses the
        // default colour.
        if (TextUtils.equals(bean.rank, "1")) {
            holder.binding.itemRankImage.visibility = View.VISIBLE
            holder.binding.itemRankImage.setImageResource(R.drawable.paihang_diyi)
            holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.colorFF9D00))
        } else if (TextUtils.equals(bean.rank, "2")) {
            holder.binding.itemRankImage.visibility = View.VISIBLE
            holder.binding.itemRankImage.setImageResource(R.drawable.paihang_dier)
            holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.color99ABBF))
        } else if (TextUtils.equals(bean.rank, "3")) {
            holder.binding.itemRankImage.visibility = View.VISIBLE
            holder.binding.itemRankImage.setImageResource(R.drawable.paihang_disan)
            holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.colorD1B7A0))
        } else {
            holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.colorFF305D))
            holder.binding.itemRankImage.visibility = View.GONE
        }
        // A null or empty button_text hides the button, so its click listener below cannot fire
        // for that row.
        if (TextUtils.isEmpty(bean.button_text)) {
            holder.binding.itemBtn.visibility = View.GONE
        } else {
            holder.binding.itemBtn.visibility = View.VISIBLE
            holder.binding.itemBtn.text = bean.button_text
        }
        // noble_level is 1-based against a 0-based array, so level 1 uses imageNoble[0] and level
        // 3 uses imageNoble[2]; zero or below hides the icon.
        if (bean.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[bean.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }
        // Only gender 2 gets the icon_grzy_nv background; every other value, including 0, gets
        // icon_grzy_nan.
        if (bean.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        holder.binding.itemNickname.setText(bean.nickname)
        holder.binding.itemSign.text = bean.text
        ImageUtil.loadImage(holder.binding.itemAvatar, bean.avatar, isCircle = true)
        val in_room = bean.in_room
        val is_live = bean.is_live
        // in_room is a numeric string where "0" means not in a room; a non-numeric value makes
        // toLong throw during binding.
        if (in_room != null && !TextUtils.isEmpty(in_room) && in_room.toLong() != 0L) {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // A non-zero is_live shows the animated webp; otherwise the static image shows
            // fangjian when the room id equals the row's own uid, e.g. in_room "1024" with uid
            // 1024, and gensui when it does not.
            if (is_live != null && !TextUtils.isEmpty(is_live) && Integer.parseInt(is_live) != 0) {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            } else {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                holder.binding.itemLivingImage.setImageResource(if (in_room.toLong() == bean.uid) R.drawable.fangjian else R.drawable.gensui)
            }
        } else {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
        }
        // Both ward images are URLs built from ward_level and loaded without circle cropping.
        ImageUtil.loadImage(holder.binding.itemWardIcon, AssetUrl.protectLevel(bean.ward_level), false)
        ImageUtil.loadImage(holder.binding.itemWardText, AssetUrl.protectTextLevel(bean.ward_level), false)
        // Listeners are set again on every bind, so each closure captures the bean now shown in
        // this holder.
        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, HomepageActivity::class.java).putExtra("uid", bean.uid))
        }
        // A null or empty club name hides all five club and protect views. Otherwise a positive
        // in_club_ward shows the protect badge, using protectBg[in_club_ward - 1], with the text
        // "level name", e.g. "5 Stars".
        if (!TextUtils.isEmpty(bean.in_club_name)) {
            if (bean.in_club_ward > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[bean.in_club_ward - 1])
                holder.binding.itemProtectText.text = bean.in_club_level.toString() + " " + bean.in_club_name
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE
                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                // in_club_level is a string here; Integer.parseInt throws on a non-numeric level,
                // for both the background and the text colour.
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(Integer.parseInt(bean.in_club_level)))
                holder.binding.itemClubLevel.text = bean.in_club_level
                holder.binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(Integer.parseInt(bean.in_club_level)))
                holder.binding.itemClubName.text = bean.in_club_name
            }
        } else {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }
        // Repeats the in_room test from binding against the captured value: a non-zero room id
        // enters that room, and anything else opens the homepage, like a tap on the row.
        holder.binding.itemAvatar.setOnClickListener {
            if (in_room != null && !TextUtils.isEmpty(in_room) && in_room.toLong() != 0L) {
                RoomHelper.enterRoom(context, in_room, bean.uid)
            } else {
                context.startActivity(Intent(context, HomepageActivity::class.java).putExtra("uid", bean.uid))
            }
        }
        // The confirmation dialog passes this row's uid, ward_level and button_action to the
        // fragment only when the user taps the confirm button.
        holder.binding.itemBtn.setOnClickListener {
            PopConfirmView.getInstance().setTitle(context.resources.getString(R.string.noble_renew))
                .setText(context.resources.getString(R.string.noble_renew_intro))
                .setNoText(context.resources.getString(R.string.cancel))
                .setYesText(context.resources.getString(R.string.dialog_confirm))
                .setYesClickListener(View.OnClickListener { fragment.openOrRenew(bean.uid, bean.ward_level, bean.button_action) })
                .show(context)
        }
        // Set after the listener, which makes the view clickable: buttons stay visible but only
        // take clicks when button_click is exactly "1".
        holder.binding.itemBtn.setClickable(TextUtils.equals(bean.button_click, "1"))
    }

    /**
     * Keeps the view binding, so binding reaches child views without looking them up.
     */
    class ViewHolder(itemBinding: ItemProtectToListBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding=itemBinding
    }
}
