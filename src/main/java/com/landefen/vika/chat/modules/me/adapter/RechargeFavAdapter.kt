/*
 * Shows a list of favourite users in a RecyclerView, each with gender, noble icon and live/room
 * status, and skips records it already holds. addAll appends only unseen beans and notifies just
 * the inserted range, while clear resets everything. A tap on the row opens the user's homepage,
 * the avatar enters their room when they are in one, and the button asks the parent
 * RechargeFragment to show a page for that uid.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landefen.utils.ImageRes
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.FavListData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.me.fragment.RechargeFavFragment
import com.landefen.vika.chat.modules.me.fragment.RechargeFragment
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRechargeFavBinding

class RechargeFavAdapter(private val context: Context, private val mFragment: RechargeFavFragment) : RecyclerView.Adapter<RechargeFavAdapter.ViewHolder>() {
    private val mDatas = mutableListOf<FavListData.FavListBean>()

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Skips beans already held, as judged by contains and the bean's equals, and announces only
     * the added range. Example: holding 10 rows and given 5 with 2 already present, befire is 10,
     * the size becomes 13, and notifyItemRangeInserted(10, 3) runs. When nothing new is added, no
     * notification is sent. The list only grows here, so the difference is never negative.
     */
    fun addAll(list: List<FavListData.FavListBean>) {
        val befire = mDatas.size
        list.forEach {
            if (!mDatas.contains(it)) {
                mDatas.add(it)
            }
        }
        if (befire != mDatas.size) {
            notifyItemRangeInserted(befire, Math.abs(mDatas.size - befire))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRechargeFavBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        if (bean.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        holder.binding.itemNickname.text = bean.nickname
        holder.binding.itemSign.text = bean.sign
        ImageUtil.loadImage(holder.binding.itemAvatar, bean.avatar, isCircle = true)
        val in_room=bean.in_room
        val is_live=bean.is_live
        // An empty or "0" in_room hides every living view; a non-numeric value throws in toLong.
        if (TextUtils.isEmpty(in_room) || in_room?.toLong() == 0L) {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
        } else {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // The checks here run in the opposite order to ProtectToAdapter, but the outcome is
            // the same: an empty or "0" is_live shows the static image, and any other number shows
            // the animation.
            if (TextUtils.isEmpty(is_live) || is_live?.toInt() == 0) {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                // fangjian is chosen when the room id equals the row's own uid, and gensui
                // otherwise.
                holder.binding.itemLivingImage.setImageResource(if (in_room?.toLong() == bean.uid) R.drawable.fangjian else R.drawable.gensui)
            } else {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            }
        }
        if (bean.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[bean.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }
        holder.itemView.setOnClickListener{
            context.startActivity(Intent(context, HomepageActivity::class.java).putExtra("uid", bean.uid))
        }
        // Uses the in_room value captured at bind time, so the tap follows what the row shows.
        holder.binding.itemAvatar.setOnClickListener{
            if (in_room == null || TextUtils.isEmpty(in_room) || in_room.toLong() == 0L) {
                context.startActivity(Intent(context, HomepageActivity::class.java).putExtra("uid", bean.uid))
            } else {
                RoomHelper.enterRoom(context, in_room, bean.uid)
            }
        }
        // The button does something only when the owning fragment sits inside a RechargeFragment;
        // in any other parent the tap is ignored.
        holder.binding.itemBtn.setOnClickListener{
            if (mFragment.parentFragment is RechargeFragment) {
                (mFragment.parentFragment as RechargeFragment).showOtherFragment(bean.uid, null, null)
            }
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    class ViewHolder(itemBinding: ItemRechargeFavBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding=itemBinding
    }
}
