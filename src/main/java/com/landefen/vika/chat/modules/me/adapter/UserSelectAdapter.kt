/*
 * Shows the accounts saved on the device as a list and lets the user switch to one of them or
 * remove it. Rows arrive through clear and addAll, and onBindViewHolder draws gender, noble and
 * club badges. It also gives each row a selected marker, a login button or a delete button,
 * depending on the current uid and on type. A login tap passes several checks and a ConfirmDialog
 * before UserHelper.getUserChangeInfo runs. A delete tap asks for confirmation through
 * PopConfirmView, then deleteUid drops the uid from storage and removes the row.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.landefen.middleware.OnClickConfirmListener
import com.landefen.utils.ImageRes
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.NoDoubleClickListener
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.db.model.ChatListUserData
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemUserSelectBinding
import com.landefen.vika.chat.UserHelper

class UserSelectAdapter(val context: Context) : RecyclerView.Adapter<UserSelectAdapter.ViewHolder>() {
    /**
     * Rows in display order; only clear, addAll and deleteUid change it, and each change redraws
     * the whole list.
     */
    private val mDatas: MutableList<ChatListUserData> = mutableListOf()
    /**
     * The click listeners read this when a click happens, not when the row is bound, so a toggle
     * after binding still applies to old rows.
     */
    var type: Type = Type.LOGIN

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemUserSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun notifyType() {
        // LOGIN becomes DELETE and the reverse. A full refresh is needed because every row's
        // button visibility depends on type.
        type = if (type == Type.LOGIN) Type.DELETE else Type.LOGIN
        notifyDataSetChanged()
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored. Rows are appended to the existing ones without filtering, so loading
     * again without clear() shows accounts twice.
     */
    fun addAll(list: List<ChatListUserData>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        if (data.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        // Noble level N uses imageNoble[N - 1], so level 1 takes the first image; a null or zero
        // level hides the badge.
        if (data.noble_level != null && data.noble_level!!.toInt() > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[data.noble_level!!.toInt() - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }
        holder.binding.itemNickname.text = data.nickname
        val string = context.resources.getString(R.string.app_id)
        holder.binding.itemUid.text = String.format(string, data.uid)
        ImageUtil.loadImage(holder.binding.itemAvatar, data.avatar, false, true, 0f)
        // The active account only gets the selected marker and never a login or delete button, so
        // it cannot be switched to or deleted from this list.
        if (data.uid == MMKVUtils.getUid()) {
            holder.binding.itemSelected.visibility = View.VISIBLE
            holder.binding.itemLogin.visibility = View.GONE
            holder.binding.itemDelete.visibility = View.GONE
        } else {
            holder.binding.itemSelected.visibility = View.GONE
            if (type == Type.LOGIN) {
                holder.binding.itemLogin.visibility = View.VISIBLE
                holder.binding.itemDelete.visibility = View.GONE
            } else {
                holder.binding.itemLogin.visibility = View.GONE
                holder.binding.itemDelete.visibility = View.VISIBLE
            }
        }

        // The club badge needs both a name and a level. A ward above zero replaces the plain badge
        // with protectBg[ward - 1] and joins the text, so level 3 and name Foo show "3 Foo".
        if (!TextUtils.isEmpty(data.in_club_name) &&
            data.in_club_level != null) {
            if (data.in_club_ward != null && data.in_club_ward!!.toInt() > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[data.in_club_ward!!.toInt() - 1])
                holder.binding.itemProtectText.text = data.in_club_level + " " + data.in_club_name
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE
                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(data.in_club_level!!.toInt()))
                holder.binding.itemClubLevel.text = data.in_club_level
                holder.binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(data.in_club_level!!.toInt()))
                holder.binding.itemClubName.text = data.in_club_name
            }
        } else {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }


        // A tap on the row is forwarded to itemLogin, so the same checks run. In DELETE mode a row
        // tap does nothing because that handler returns at once.
        holder.itemView.setOnClickListener {
            holder.binding.itemLogin.performClick()
        }
        // Checks run in this order: delete mode, a busy audio/video call, anchoring a live room
        // (which shows a toast), and tapping the account already in use.
        holder.binding.itemLogin.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View) {
                if (type == Type.DELETE) return
                if (AvChatViewController.get().isAvBusy()) return
                if (RoomManager.isAnchor()) {
                    context.toast(
                        context.resources.getString(R.string.toast_end_live_to_change)
                    )
                    return
                }
                if (AvChatViewController.get().isAvBusy()) return
                if (MMKVUtils.getUid() == data.uid) {
                    return
                }
                // The dialog needs supportFragmentManager, so it only opens when context is an
                // AppCompatActivity; otherwise the tap has no effect.
                if (context is AppCompatActivity) {
                    val confirmDialog = ConfirmDialog()
                    val bundle = Bundle()
                    bundle.putString("uid", data.uid.toString())
                    bundle.putString(
                        "title",
                        (context as AppCompatActivity).resources.getString(R.string.login_change_this_account)
                    )
                    confirmDialog.arguments = bundle
                    confirmDialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "ConfirmDialog"
                    )
                    // The confirm callback switches to this row's uid; data is captured from the
                    // bind, so it stays tied to that account.
                    confirmDialog.setOnClickConfirmListener(object :
                        OnClickConfirmListener {
                        override fun onclick() {
                            UserHelper.getUserChangeInfo(data.uid, context)
                        }
                    })
                }
            }
        })
        // The delete button is only visible in DELETE mode and never on the active account, so
        // this path always targets another saved account.
        holder.binding.itemDelete.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View) {
                PopConfirmView.getInstance()
                    .setTitle(context.resources.getString(R.string.delete_account))
                    .setText(String.format(context.resources.getString(R.string.whether_delete_this_id_account),data.uid))
                    .setYesText(context.resources.getString(R.string.sure_delete))
                    .setNoText(context.resources.getString(R.string.think_again))
                    .setYesClickListener {
                        // position is the adapter position at bind time, and deleteUid checks it
                        // against the current size before using it.
                        deleteUid(data.uid,position)
                    }.show(context)
            }
        })

    }

    /**
     * Looks for the uid among the stored uid strings. On a match it removes the uid and its stored
     * server public key, saves the shortened list and then removes the row. If the uid is not
     * stored, or nothing is stored, neither storage nor the list changes.
     */
    private fun deleteUid(uid: Long, position: Int) {
        val mutableUser = MMKVUtils.getMutableUser()
        if (mutableUser != null) {
            for (i in mutableUser) {
                if (TextUtils.equals(uid.toString(), i)) {
                    mutableUser.remove(uid.toString())
                    MMKVUtils.removeMutableUserServerPublicKey(uid)
                    MMKVUtils.saveMutableUser(mutableUser)
                    // Guards a stale position: position 3 after the list shrank to 2 rows skips
                    // the removal, and only the stored account is removed.
                    if(mDatas.isNotEmpty() && position < mDatas.size) {
                        mDatas.removeAt(position)
                        notifyDataSetChanged()
                    }
                    // Leaves the loop right after mutableUser was changed, so the loop does not
                    // keep iterating a collection it just modified.
                    break
                }
            }
        }
    }

    /**
     * Keeps the binding so onBindViewHolder can reach every child view without extra lookups.
     */
    class ViewHolder(itemBinding: ItemUserSelectBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    /**
     * LOGIN shows switch buttons and DELETE shows delete buttons on every row except the active
     * account.
     */
    enum class Type {
        LOGIN, DELETE
    }
}
