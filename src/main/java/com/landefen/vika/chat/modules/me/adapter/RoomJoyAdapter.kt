/*
 * Lists the members from RoomJoinListData as rows with gender and noble icons, nickname, sign,
 * last-online text and an optional club or guard badge. One shared type flag switches every row
 * between a chat button (ADMIN) and a delete button (DELETE), and notifyType flips it and redraws.
 * Deleting goes through a ConfirmDialog whose confirm callback passes the uid and position to the
 * owning RoomJoyFragment. removeJoy drops a row by position. Tapping the row or the avatar opens
 * HomepageActivity with the member's uid.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.landefen.middleware.OnClickConfirmListener
import com.landefen.utils.ImageRes
import com.landefen.vika.R
import com.landefen.vika.chat.customview.NoDoubleClickListener
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.RoomJoinListData
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.me.fragment.RoomJoyFragment
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomJoyBinding

class RoomJoyAdapter(private val context: Context, internal val fragment: RoomJoyFragment) :
    RecyclerView.Adapter<RoomJoyAdapter.ViewHolder>() {

    private val mDatas: MutableList<RoomJoinListData.RoomJoinListBean> = ArrayList()
    /**
     * Starts in ADMIN mode. onBindViewHolder reads it, so setting it directly without a redraw
     * leaves visible rows in their old mode.
     */
    var type = Type.ADMIN

    enum class Type {
        ADMIN, DELETE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemRoomJoyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Flips between the two modes, then redraws all rows so each one swaps its itemBtn and
     * itemDelete.
     */
    fun notifyType() {
        this.type = if (type == Type.ADMIN) Type.DELETE else Type.ADMIN
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces, so a reload must call clear first. A null list is ignored.
     */
    fun addAll(datas: List<RoomJoinListData.RoomJoinListBean>?) {
        if (datas != null) {
            mDatas.addAll(datas)
            notifyDataSetChanged()
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas.get(position)
        // Gender 2 gets icon_grzy_nv. Every other value, including 0 or any unknown code, gets
        // icon_grzy_nan.
        if (data.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        // noble_level is 1-based, so level 1 maps to imageNoble[0]. Zero or a negative level hides
        // the icon. A level above the array size would throw.
        if (data.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[data.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }
        holder.binding.itemNickname.text = data.nickname
        holder.binding.itemSign.text = data.sign
        holder.binding.itemDistance.text = data.last_online_at_text
        ImageUtil.loadImage(holder.binding.itemAvatar, data.avatar, false, true, 0f)
        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", data.uid)
            context.startActivity(intent)

        }
        // There are three badge states. With no club name, all five club views are hidden. A
        // positive in_club_ward shows the guard image and text. Otherwise the plain club badge
        // shows. Each branch sets every view's visibility, because a recycled holder keeps the
        // previous row's state.
        if (TextUtils.isEmpty(data.in_club_name)) {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        } else {
            if (data.in_club_ward > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                // in_club_ward is 1-based into protectBg. The text joins level and name, so level
                // "3" and name "Star" give "3 Star".
                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[data.in_club_ward - 1])
                holder.binding.itemProtectText.text =
                    "${data.in_club_level} ${data.in_club_name}"
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE
                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                // in_club_level is a string parsed with toInt here and just below. It must hold a
                // plain integer, or binding throws NumberFormatException.
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(data.in_club_level.toInt()))
                holder.binding.itemClubLevel.text = data.in_club_level
                holder.binding.itemClubLevel.setTextColor(
                    ImageRes.getClubTextColor(data.in_club_level.toInt()))
                holder.binding.itemClubName.text = data.in_club_name
            }
        }
        // ADMIN shows only the chat button. DELETE shows only the delete button.
        if (type == Type.ADMIN) {
            holder.binding.itemDelete.visibility = View.GONE
            holder.binding.itemBtn.visibility = View.VISIBLE
        } else {
            holder.binding.itemDelete.visibility = View.VISIBLE
            holder.binding.itemBtn.visibility = View.GONE
        }

        // Same target as the whole-row click: the member's homepage, keyed by "uid".
        holder.binding.itemAvatar.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", data.uid)
            context.startActivity(intent)
        }
        holder.binding.itemBtn.setOnClickListener {
            NIMManger.startActivity(context, data.uid, data.nickname, data.avatar)
        }
        // NoDoubleClickListener is given 1000 as its interval. The dialog opens only when context
        // is an AppCompatActivity, because it needs that activity's supportFragmentManager. In any
        // other context the tap does nothing.
        holder.binding.itemDelete.setOnClickListener(object :NoDoubleClickListener(1000){
            override fun onNoDoubleClick(v: View) {
                if (context is AppCompatActivity) {
                    val dialog = ConfirmDialog()
                    val bundle = Bundle()
                    bundle.putString("uid", "${data.uid}")
                    bundle.putString("title", "是否确认删除此成员?")
                    dialog.setArguments(bundle)
                    dialog.show(context.supportFragmentManager,
                        "ConfirmDialog")
                    dialog.setOnClickConfirmListener(object : OnClickConfirmListener {
                        override fun onclick() {
                            // position is the one captured at bind time. removeJoy redraws all
                            // rows, which rebinds them with fresh positions.
                            fragment.deleteJoy(data.uid, position)
                        }

                    })
                }
            }

        })
    }

    class ViewHolder(itemBinding: ItemRoomJoyBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemRoomJoyBinding = itemBinding
    }

    /**
     * Does nothing for an empty list or a position at or past the end. After a removal the whole
     * list redraws, so every row's captured position is refreshed.
     */
    fun removeJoy(position: Int) {
        if (mDatas.isNotEmpty() && position < mDatas.size) {
            mDatas.removeAt(position)
            notifyDataSetChanged()
        }
    }
}
