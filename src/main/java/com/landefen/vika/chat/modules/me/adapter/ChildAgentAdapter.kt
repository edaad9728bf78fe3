/*
 * Lists child agents as RecyclerView rows with a gender icon, nickname, sign, last-online text,
 * avatar, a room or live badge and a noble badge. Tapping a row opens HomepageActivity for that
 * uid. Tapping the avatar enters the agent's room through RoomHelper when in_room is nonzero, and
 * otherwise opens the homepage. The row button puts the row's ChildAgentData in a Bundle under
 * "data" and shows a TransferDiamondToChildAgentDialog through the owning fragment's
 * childFragmentManager. Callers replace the contents with clear followed by addAll.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landefen.utils.ImageRes
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.ChildAgentData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.me.fragment.ChildAgentFragment
import com.landefen.vika.chat.modules.me.widget.TransferDiamondToChildAgentDialog
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemChildAgentBinding

/**
 * The fragment is held for its childFragmentManager, so the dialog is attached to that fragment
 * rather than to the activity.
 */
class ChildAgentAdapter(private val context: Context, private val mFragment: ChildAgentFragment) : RecyclerView.Adapter<ChildAgentAdapter.ViewHolder>() {
    private val mDatas: MutableList<ChildAgentData> = ArrayList()

    class ViewHolder(val binding: ItemChildAgentBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChildAgentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear(){
        // Skips the redraw when the list is already empty.
        if (!mDatas.isEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Appends to the current rows; a null list is ignored without a redraw.
     */
    fun addAll(list: List<ChildAgentData>?){
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val data: ChildAgentData = mDatas[position]
        // Only gender 2 gets icon_grzy_nv; every other value falls to icon_grzy_nan.
        if (data.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        holder.binding.itemNickname.setText(data.nickname)
        holder.binding.itemSign.setText(data.sign)
        holder.binding.lastTimeTv.setText(data.last_online_at_text)

        ImageUtil.loadImage(holder.binding.itemAvatar, data.avatar, false, true, 0f)
        val in_room = data.in_room
        val is_live = data.is_live

        // in_room must be empty or a decimal integer; toLong throws on anything else.
        if (TextUtils.isEmpty(in_room) || in_room.toLong() == 0L) {
            holder.binding.itemLivingText.setVisibility(View.GONE)
            holder.binding.itemLivingBg.setVisibility(View.GONE)
            holder.binding.itemLivingImage.setVisibility(View.GONE)
            holder.binding.itemLivingAni.setVisibility(View.GONE)
        } else {
            holder.binding.itemLivingText.setVisibility(View.VISIBLE)
            holder.binding.itemLivingBg.setVisibility(View.VISIBLE)
            // An empty or "0" is_live shows the static room image; other text must parse as an
            // integer or Integer.parseInt throws.
            if (!TextUtils.isEmpty(is_live) && Integer.parseInt(is_live) != 0) {
                holder.binding.itemLivingImage.setVisibility(View.GONE)
                holder.binding.itemLivingAni.setVisibility(View.VISIBLE)
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.setText(context.resources.getString(R.string.rank_item_living))
            } else {
                holder.binding.itemLivingImage.setVisibility(View.VISIBLE)
                holder.binding.itemLivingAni.setVisibility(View.GONE)
                holder.binding.itemLivingText.setText(context.resources.getString(R.string.rank_item_rooming))
                // Shows fangjian when the room id equals the agent's own uid and gensui for anyone
                // else's room.
                holder.binding.itemLivingImage.setImageResource(if (in_room.toLong() == data.uid) R.drawable.fangjian else R.drawable.gensui)
            }
        }

        if (data.noble_level > 0) {
            // Noble level 1 maps to imageNoble[0], so noble_level must stay within the array size.
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[data.noble_level - 1])
            holder.binding.itemNoble.setVisibility(View.VISIBLE)
        } else {
            holder.binding.itemNoble.setVisibility(View.GONE)
        }

        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", data.uid)
            context.startActivity(intent)
        }
        holder.binding.itemAvatar.setOnClickListener {
            // Repeats the badge test, so the avatar opens the homepage exactly when no room badge
            // is shown.
            if (TextUtils.isEmpty(in_room) || in_room.toLong() == 0L) {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", data.uid)
                context.startActivity(intent)
            } else {
                RoomHelper.enterRoom(context, in_room, data.uid)
            }
        }

        holder.binding.itemBtn.setOnClickListener {
            val dialog = TransferDiamondToChildAgentDialog()
            val bundle = Bundle()
            // putSerializable needs ChildAgentData to be Serializable; the dialog reads the row
            // back from the "data" key.
            bundle.putSerializable("data",data)
            dialog.arguments = bundle
            // showNow commits the fragment transaction synchronously, so the dialog is attached
            // before this listener returns.
            dialog.showNow(mFragment.childFragmentManager, "TransferDiamondToChildAgentDialog")
        }
    }
}
