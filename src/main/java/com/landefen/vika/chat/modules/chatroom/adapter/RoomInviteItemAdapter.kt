/*
 * Shows the users who can be invited onto a mic seat in a room, with each row's gender badge,
 * nickname, caption, avatar and frame, noble badge and club tag. The owner appends pages with
 * addAll and empties the list with clear. addAll also records a Type, and that Type picks the
 * caption field for every row. Tapping a row opens the user's homepage. Tapping the avatar joins
 * the room the user is in, or opens the homepage if the user is in no room. The invite button
 * sends a mic invitation and posts an event that closes the invite dialog.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.CloseRoomInviteEvent
import com.landefen.vika.chat.model.RankListBean
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.roominvite.RoomInviteFragment
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomInviteListItemBinding
import org.greenrobot.eventbus.EventBus

/**
 * @Description 房间邀请列表
 */
class RoomInviteItemAdapter(
    private val context: Context,
    private val mFragment: RoomInviteFragment,
    /** 邀请的麦位（1-8），其他值表示不指定麦位 */
    private val inviteSeat: Int = -1
) : RecyclerView.Adapter<RoomInviteItemAdapter.ViewHolder>() {

    /**
     * Backing list for the rows. Only addAll and clear change it, so earlier pages keep their
     * order ahead of newly appended ones.
     */
    private var mDatas: MutableList<RankListBean.RankBean.ListBean> = mutableListOf()
    /**
     * USER_LIST makes each row's caption the bean's sign; OTHER makes it the bean's text.
     */
    enum class Type { USER_LIST, OTHER }
    /**
     * Holds the value passed to the most recent addAll and applies to every row. A null value acts
     * like OTHER, because onBindViewHolder only tests for USER_LIST.
     */
    private var type: Type? = null

    class ViewHolder(context: Context, itemBinding: ItemRoomInviteListItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding

        /**
         * Text colours become white only when the adapter's context is a MainActivity; other hosts
         * keep the layout's own colours.
         */
        init {
            if (context is MainActivity) {
                itemBinding.itemNickname.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                itemBinding.itemSign.setTextColor(ContextCompat.getColor(context, R.color.white50))
            }
        }
    }

    /**
     * The holder gets the adapter's context, not parent.context, so the MainActivity colour check
     * depends on the context the adapter was built with.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomInviteItemAdapter.ViewHolder =
        ItemRoomInviteListItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false).run {
                ViewHolder(context, this)
            }

    override fun getItemCount(): Int = mDatas.size

    /**
     * Redraws only when rows were actually removed, so clearing an empty list triggers no rebind.
     */
    fun clear() {
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Appends to the existing rows instead of replacing them, so callers that want a fresh list
     * call clear first.
     */
    fun addAll(listBeans: MutableList<RankListBean.RankBean.ListBean>, type: Type?) {
        mDatas.addAll(listBeans)
        this.type = type
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RoomInviteItemAdapter.ViewHolder, position: Int) {
        val bean = mDatas[position]

        // Gender 2 picks the female icon; every other value picks the male icon.
        if (bean.gender == 2) {
            //女
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            //男
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }

        holder.binding.itemNickname.text = bean.nickname

        if (Type.USER_LIST == type) {
            holder.binding.itemSign.text = bean.sign
        } else {
            holder.binding.itemSign.text = bean.text
        }
        ImageUtils.setAvatarFrame(
            bean.avatar_frame,
            bean.avatar_frame_pro,
            holder.binding.itemAvatarFrame,
            holder.binding.itemAvatarBg
        )
        // Noble levels are 1-based against ImageRes.imageNoble, so level 1 reads index 0.
        if (bean.noble_level > 0) {
            //有贵族
            holder.binding.itemNoble.setImageResource(
                ImageRes.imageNoble[bean.noble_level - 1]
            )
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            //没有贵族
            holder.binding.itemNoble.visibility = View.GONE
        }
        ImageUtil.loadImage(holder.binding.itemAvatar, bean.avatar, false, true, 0f)

        // Captured here for the avatar click listener below.
        val in_room = bean.in_room
        var is_live = bean.is_live

        // A club tag appears only when a club name exists. A positive ward value uses the guard
        // style: it indexes protectBg with ward minus 1, and level "3" with name "Stars" shows "3
        // Stars". Otherwise the plain badge takes its background and text colour from the numeric
        // level. Each branch hides the other style's views because holders are recycled.
        if (!TextUtils.isEmpty(bean.in_club_name)) {
            if (bean.in_club_ward > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE

                holder.binding.itemProtect.setImageResource(
                    ImageRes.protectBg[bean.in_club_ward - 1]
                )
                holder.binding.itemProtectText.text = bean.in_club_level + " " + bean.in_club_name
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE

                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE

                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(bean.in_club_level.toInt()))
                holder.binding.itemClubLevel.text = bean.in_club_level
                holder.binding.itemClubLevel.setTextColor(
                    ImageRes.getClubTextColor(bean.in_club_level.toInt())
                )
                holder.binding.itemClubName.text = bean.in_club_name
            }
        } else {
            // Hides every club view so that a recycled holder does not keep the previous user's
            // tag.
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", bean.uid)
            context.startActivity(intent)
        }

        holder.binding.itemAvatar.setOnClickListener {
            // A null, empty or "0" room id means the user is in no room, so the homepage opens;
            // any other id joins that room.
            if(in_room == null || TextUtils.isEmpty(in_room) || in_room.toLong() == 0L) {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", bean.uid)
                context.startActivity(intent)
            } else {
                RoomHelper.enterRoom(context, in_room, bean.uid)
            }
        }

        // 邀请上麦并关闭邀请弹窗
        holder.binding.itemBtn.setOnClickListener {
            // Seats 1 to 8 pass through unchanged. The default -1 and any other value become null,
            // so no seat is named.
            BaseRoomHelper.requestInviteMic(bean.uid, inviteSeat.takeIf { it in 1..8 })
            EventBus.getDefault().post(CloseRoomInviteEvent())
        }

        // 用户已在麦位、是自己或与房间id相同时隐藏邀请按钮
        val seatList = RoomManager.getRoomStateInfo()?.talkUserList?.seat_list
        // The button is hidden when the uid equals the current room's id, when the user already
        // holds a seat, or when the user is the logged-in user.
        holder.binding.itemBtn.visibility =
            if(RoomManager.getRoomStateInfo()?.id?.toLongOrNull() == bean.uid) {
                View.GONE
            } else {
                val bool =
                    seatList?.find { it?.user?.uid == bean.uid } != null || bean.uid == MMKVUtils.getUid()
                if(bool) View.GONE else View.VISIBLE
            }
    }
}
