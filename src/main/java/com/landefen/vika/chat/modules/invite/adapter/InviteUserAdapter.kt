/*
 * Shows a list of user rows in a RecyclerView, each with avatar, gender icon, nickname, signature,
 * room or live status, a club or ward badge and a noble badge. An adapter-wide mode switches the
 * row button's meaning: in ADMIN it enters the user's room, or opens a chat when there is none,
 * and in NORMAL it asks for confirmation and then removes the user through a network request.
 * Callers fill the list with clear and addAll and flip the mode with notifyType. The backing list
 * is shared by binding and by deleteUser, which drops a row once the server's answer decodes to
 * non-null.
 */
package com.landefen.vika.chat.modules.invite.adapter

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
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.InviterUserData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemInviteBinding
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest

class InviteUserAdapter(private val context: Context) :
    RecyclerView.Adapter<InviteUserAdapter.ViewHolder>() {

    enum class Type { NORMAL, ADMIN }
    /**
     * Starts in ADMIN; both onBindViewHolder and the button's click handler read it, so it decides
     * the button's look and its action.
     */
    private var type: Type = Type.ADMIN
    private val mDatas: MutableList<InviterUserData.InviterUserBean> = ArrayList()

    fun getType(): Type {
        return type
    }

    /**
     * Flips between the two modes and rebinds every row, because the button text and colours are
     * set only while binding.
     */
    fun notifyType() {
        type = if (type == Type.NORMAL) {
            Type.ADMIN
        } else {
            Type.NORMAL
        }
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemInviteBinding) : RecyclerView.ViewHolder(binding.root)

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends after the existing rows and notifies only the new range; with 10 rows and 5 added,
     * positions 10 to 14 are inserted. An empty list makes addAll return false, so nothing is
     * notified.
     */
    fun addAll(users: List<InviterUserData.InviterUserBean>) {
        val positionStart = mDatas.size
        val result: Boolean = mDatas.addAll(users)
        if (result) {
            notifyItemRangeInserted(positionStart, users.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemInviteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val uBean: InviterUserData.InviterUserBean = mDatas[position]
        // A gender value of 2 selects one icon; every other value, including unset ones, gets the
        // other.
        if (uBean.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        holder.binding.itemNickname.text = uBean.nickname // 姓名
        holder.binding.itemSign.text = uBean.sign // 签名
        ImageUtil.loadImage(holder.binding.itemAvatar, uBean.avatar, false, true)

        val inRoom: String? = uBean.in_room
        val isLive = uBean.is_live
        // Treats a null, empty or "0" in_room as not in a room; any other value must parse as an
        // integer or toLong throws.
        if (TextUtils.isEmpty(inRoom) || inRoom?.toLong() == 0L) {
            // Not in a room: all four living views are hidden and the button is styled as the chat
            // action.
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_stroke_1_miancolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.mainColor))
            holder.binding.itemBtn.text =
                context.getResources().getString(R.string.room_msg_chat_list)
        } else {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // A non-empty, non-zero is_live shows the animated living view instead of the static
            // image; a non-numeric is_live makes toInt throw.
            if (isLive != null && !TextUtils.isEmpty(isLive) && isLive.toInt() != 0) {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(
                    holder.binding.itemLivingAni,
                    "living_white_ani.webp"
                )
                holder.binding.itemLivingText.text =
                    context.getResources().getString(R.string.rank_item_living)
            } else {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text =
                    context.getResources().getString(R.string.rank_item_rooming)
                //判断是否是房主 gensui.png 跟随 fangjian.png 房间
                holder.binding.itemLivingImage.setImageResource(
                    if (inRoom?.toLong() == uBean.uid) R.drawable.fangjian else R.drawable.gensui
                )
            }
            // In a room, the button is styled as the enter action; NORMAL mode overwrites this
            // further down.
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.itemBtn.text =
                context.getResources().getString(R.string.room_enter_in)
        }

        // A non-empty club name shows either the ward badge or the club badge, never both; with no
        // club name, all five club views are hidden.
        if (!TextUtils.isEmpty(uBean.in_club_name)) {
            // A ward above zero picks protectBg[ward - 1], so ward 1 maps to index 0; a ward
            // larger than the array size throws.
            if (uBean.in_club_ward > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE

                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[uBean.in_club_ward - 1])
                holder.binding.itemProtectText.text =
                    uBean.in_club_level + " " + uBean.in_club_name
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE

                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                // in_club_level is a string here and is parsed with toInt for the background and
                // text colour, so it must hold an integer whenever a club name is present.
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(uBean.in_club_level.toInt()))
                holder.binding.itemClubLevel.text = uBean.in_club_level
                holder.binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(uBean.in_club_level.toInt()))
                holder.binding.itemClubName.text = uBean.in_club_name
            }
        } else {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }

        // Same one-based indexing as the ward: noble_level 3 shows imageNoble[2]; zero or below
        // hides the badge.
        if (uBean.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[uBean.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }

        // 主页
        holder.itemView.setOnClickListener {
            // Tapping anywhere on the row opens the homepage for this user, passing the uid under
            // the "uid" extra.
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", uBean.uid)
            context.startActivity(intent)
        }

        // 列表按钮
        holder.binding.itemBtn.setOnClickListener {
            // The mode is read when the click happens, so a toggle after binding still changes
            // what the button does.
            if (type == Type.NORMAL) {
                // The dialog needs the activity's fragment manager; if the context is not an
                // AppCompatActivity the tap does nothing.
                if (context is AppCompatActivity) {
                    val confirmDialog = ConfirmDialog()
                    val bundle = Bundle()
                    bundle.putString("uid", uBean.uid.toString())
                    bundle.putString(
                        "title",
                        (context).getResources().getString(R.string.remove_the_apprentice)
                    )
                    bundle.putString(
                        "tips",
                        (context).getResources().getString(R.string.no_longer_be_your_disciple)
                    )
                    bundle.putString(
                        "confirm",
                        (context).getResources().getString(R.string.remove)
                    )
                    confirmDialog.setArguments(bundle)
                    confirmDialog.show(context.getSupportFragmentManager(), "ConfirmDialog")
                    // The listener is attached after show, and deleteUser runs only when the
                    // dialog reports a confirm click.
                    confirmDialog.setOnClickConfirmListener(object : OnClickConfirmListener {
                        override fun onclick() {
                            deleteUser(uBean)
                        }
                    })
                }
            } else if (inRoom != null && !TextUtils.isEmpty(inRoom) && inRoom.toLong() != 0L) {
                // 跳转房间
                RoomHelper.enterRoom(context, inRoom, uBean.uid)
            } else {
                // 没有房间, 跳转聊天
                NIMManger.startActivity(context, uBean.uid, uBean.nickname, uBean.avatar)
            }
        }

        holder.binding.itemAvatar.setOnClickListener {
            // The avatar prefers the room: a non-empty, non-zero in_room enters it, otherwise the
            // homepage opens as it does for a row tap.
            if (inRoom != null && !TextUtils.isEmpty(inRoom) && inRoom.toLong() != 0L) {
                // 率先判断房间
                // 跳转房间
                RoomHelper.enterRoom(context, inRoom, uBean.uid)
            } else {
                // 跳转主页
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", uBean.uid)
                context.startActivity(intent)
            }
        }

        // Runs after the room branch so that in NORMAL mode the removal label and solid style
        // replace whatever the room state set.
        if (type == Type.NORMAL) {
            holder.binding.itemBtn.text =
                context.getResources().getString(R.string.remove_number) //删除学徒
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.white))
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Builds the query fragment from the uid, so uid 42 gives "&id=42", and sends it with Volley.
     * The row goes away only after a response that MySingleton.decodeJson turns into a non-null
     * result; a null result leaves the list untouched, and network errors reach an empty error
     * listener.
     */
    fun deleteUser(uBean: InviterUserData.InviterUserBean) {
        val data = "&id=" + uBean.uid
        val mRequest = JsonObjectRequest(
            ApiUtils.getApiUserDelDownline(data), null, Response.Listener {
                try {
                    val result = MySingleton.decodeJson(context, it)
                    if (result == null) return@Listener
                    // Removes the first element equal to uBean and then refreshes the whole list
                    // rather than a single position.
                    mDatas.remove(uBean)
                    notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error: VolleyError? -> })
        mRequest.setRetryPolicy(
            DefaultRetryPolicy(
                5000,
                3,
                1.0f
            )
        )
        // When getRequestQueue returns null, the request is never sent and the row stays.
        MySingleton.getRequestQueue()?.add(mRequest)
    }
}
