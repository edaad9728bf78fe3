/*
 * Shows a room's administrators with the same profile fields as the invite list, plus their
 * last-online text. Every row follows one shared mode. In ADMIN mode each row has a button that
 * opens a chat with that user through NIMManger. notifyType switches all rows to DELETE mode,
 * where a delete control replaces that button. Confirming a delete calls the fragment's
 * deleteAdmin with the uid and the row's bound position, and removeAdmin removes a row by
 * position. addAll and clear fill and empty the list, and each one redraws all rows.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import android.annotation.SuppressLint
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
import com.landefen.vika.chat.model.RoomAdmin
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.me.fragment.RoomAdminFragment
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomKeeperListBinding

/**
 * @Description 房间管理员列表
 */
class RoomKeeperAdapter(
    private val context: Context,
    val fragment: RoomAdminFragment
) : RecyclerView.Adapter<RoomKeeperAdapter.ViewHolder>() {

    /**
     * Backing list; only addAll, clear and removeAdmin change it.
     */
    private val mDatas = mutableListOf<RoomAdmin.RoomAdminBean>()

    enum class Type { ADMIN, DELETE }
    /**
     * Mode shared by all rows. It starts as ADMIN and only notifyType flips it.
     */
    var type: Type = Type.ADMIN

    class ViewHolder(itemBinding: ItemRoomKeeperListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomKeeperAdapter.ViewHolder =
        ItemRoomKeeperListBinding
            .inflate(LayoutInflater.from(parent.context), parent, false).run {
                ViewHolder(this)
            }

    /**
     * Flips the mode and rebinds every row, so each row shows the chat button or the delete
     * control to match.
     */
    fun notifyType() {
        type = if(type == Type.ADMIN) Type.DELETE else Type.ADMIN
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mDatas.size

    /**
     * Unlike the invite adapter's clear, this redraws even when the list is already empty.
     */
    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored with no redraw; otherwise the beans are appended after the existing
     * rows.
     */
    fun addAll(list: MutableList<RoomAdmin.RoomAdminBean>?) {
        if (null != list) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RoomKeeperAdapter.ViewHolder, position: Int) {
        val data = mDatas[position]

        // Gender 2 picks the female icon; every other value picks the male icon.
        if (data.gender == 2) {
            //女
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            //男
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }

        // Noble levels are 1-based against ImageRes.imageNoble, so level 1 reads index 0.
        if (data.noble_level > 0) {
            //有贵族
            holder.binding.itemNoble.setImageResource(
                ImageRes.imageNoble[data.noble_level - 1]
            )
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            //没有贵族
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

        // The club tag follows the same rules as in the invite list: guard style when ward is
        // positive, otherwise a plain badge coloured by numeric level. Each branch hides the other
        // style's views.
        if (!TextUtils.isEmpty(data.in_club_name)) {
            if (data.in_club_ward > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE

                holder.binding.itemProtect.setImageResource(
                    ImageRes.protectBg[data.in_club_ward - 1]
                )
                holder.binding.itemProtectText.text = data.in_club_level + " " + data.in_club_name
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE

                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE

                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(data.in_club_level.toInt()))
                holder.binding.itemClubLevel.text = data.in_club_level
                holder.binding.itemClubLevel.setTextColor(
                    ImageRes.getClubTextColor(data.in_club_level.toInt())
                )
                holder.binding.itemClubName.text = data.in_club_name
            }
        } else {
            // Hides every club view so that a recycled holder does not show the previous admin's
            // tag.
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }

        // ADMIN shows the chat button and hides delete; DELETE does the reverse. This runs on
        // every bind, so a mode flip reaches all rows.
        if(type == Type.ADMIN){
            holder.binding.itemDelete.visibility = View.GONE
            holder.binding.itemBtn.visibility = View.VISIBLE
        } else {
            holder.binding.itemDelete.visibility = View.VISIBLE
            holder.binding.itemBtn.visibility = View.GONE
        }

        holder.binding.itemAvatar.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", data.uid)
            context.startActivity(intent)
        }


        holder.binding.itemBtn.setOnClickListener {
            NIMManger.startActivity(context, data.uid, data.nickname, data.avatar)
        }

        holder.binding.itemDelete.setOnClickListener(object: NoDoubleClickListener(1000){
            override fun onNoDoubleClick(v: View) {
                // The dialog needs an AppCompatActivity's supportFragmentManager, so with any
                // other context the tap does nothing.
                if(context is AppCompatActivity) {
                    val dialog = ConfirmDialog()

                    val bundle = Bundle()
                    // The dialog receives the uid as a string argument, together with the
                    // localized title.
                    bundle.putString("uid", data.uid.toString())
                    bundle.putString("title", context.getString(R.string.is_delete_administration))
                    dialog.arguments = bundle
                    dialog.show(context.supportFragmentManager, "ConfirmDialog")

                    // The confirm listener is attached after show and captures the uid and the
                    // position from this bind.
                    dialog.setOnClickConfirmListener(object: OnClickConfirmListener {
                        override fun onclick() {
                            fragment.deleteAdmin(data.uid, position)
                        }
                    })
                }

            }
        })
    }

    fun removeAdmin(position: Int){
        // Returns early on an empty list or a position past the end. For example, position 3 with
        // three rows is ignored.
        if(mDatas.isEmpty() || position >= mDatas.size){
            return
        }
        mDatas.removeAt(position)
        // Redraws every row rather than announcing a single removal, so the positions captured at
        // the next bind match the shifted list.
        notifyDataSetChanged()
    }
}
