/*
 * Binds a list of follower entries into rows of avatar, nickname, signature, gender, noble, room
 * and club badges. A shared mode controls the row action: ADMIN shows a button that enters the
 * user's room or opens a chat, and DELETE shows a delete control. The delete control opens a
 * ConfirmDialog and, on confirm, calls the owning FansFragment's deleteFans with the uid and row
 * position. Entries are kept in mDatas, which is filled by addAll, emptied by clear and shrunk by
 * removeFans, and each change calls notifyDataSetChanged. Tapping a row opens HomepageActivity
 * with a "uid" extra.
 */
package com.landefen.vika.chat.modules.fav.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.landefen.middleware.OnClickConfirmListener
import com.landefen.utils.ImageRes
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.NoDoubleClickListener
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.FollowListData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.fav.FansFragment
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomFansBinding

class FansAdapter(private val context: Context, private val fragment:FansFragment) : RecyclerView.Adapter<FansAdapter.ViewHolder>(){

    /**
     * The backing list; it changes only through clear, addAll and removeFans.
     */
    private val mDatas:MutableList<FollowListData.FollowListBean> = ArrayList()

    /**
     * One mode shared by every row; onBindViewHolder reads it to pick between itemBtn and
     * itemDelete.
     */
    var type = Type.ADMIN

    enum class Type{
        ADMIN,DELETE
    }

    class ViewHolder(itemBinding: ItemRoomFansBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding :ItemRoomFansBinding = itemBinding
    }

    /**
     * 更新显示当前item事件类型
     */
    fun notifyType() {
        // Each call flips between the two modes. notifyDataSetChanged is needed because the mode
        // only takes effect when a row is bound, so rows already on screen would keep the old
        // control without it.
        this.type = if (type == Type.ADMIN) Type.DELETE else Type.ADMIN
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ItemRoomFansBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(viewBinding)
        return holder
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear(){
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored and no refresh happens. Entries are appended, so a reload needs clear
     * first, or rows will be duplicated.
     */
    fun addAll(list:List<FollowListData.FollowListBean>?){
        if (list != null){
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Every branch below sets visibility both ways because holders are recycled; a view hidden
        // for one row would otherwise stay hidden on the next row bound to that holder.
        val data = mDatas[position]
        // A gender value of 2 gets icon_grzy_nv, and any other value, including 0, gets
        // icon_grzy_nan.
        if (data.gender == 2){
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        }else{
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        if (data.noble_level > 0){
            // Levels start at 1, so level n uses imageNoble[n-1]; for example, level 1 uses index
            // 0.
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[data.noble_level-1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        }else{
            holder.binding.itemNoble.visibility = View.GONE
        }
        holder.binding.itemNickname.text = data.nickname
        holder.binding.itemSign.text = data.sign
        ImageUtil.loadImage(holder.binding.itemAvatar, data.avatar, isCircle = true)

        val in_room = data.in_room
        val is_live = data.is_live
        //判断是否在直播间和正在开播
        if (!in_room.isNullOrEmpty() && in_room.toLong() != 0L) {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // Inside a room, a nonzero is_live shows the animated badge with the living text;
            // otherwise it shows a static icon with the rooming text.
            if (!is_live.isNullOrEmpty() && is_live.toInt() != 0) {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            }else{
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                // The icon depends on whether the room id equals this row's own uid.
                holder.binding.itemLivingImage.setImageResource(if (in_room.toLong() == data.uid) R.drawable.fangjian else R.drawable.gensui)
            }
            // The in-room button gets the solid style and the enter text, and the else branch gets
            // the stroke style and the chat text. This matches what the itemBtn click handler does
            // under the same condition.
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.itemBtn.text = context.resources.getString(R.string.room_enter_in)
        }else{
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_stroke_1_miancolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.mainColor))
            holder.binding.itemBtn.text = context.resources.getString(R.string.room_msg_chat_list)
        }

        // Club badges appear only when in_club_name is non-empty. A positive in_club_ward replaces
        // the club badge with a protect badge taken from protectBg[ward-1], labelled "level name".
        // For example, ward 1, level "3" and name "abc" give protectBg[0] with the text "3 abc".
        if (!data.in_club_name.isNullOrEmpty()){
            if (data.in_club_ward > 0){
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[data.in_club_ward-1])
                holder.binding.itemProtectText.text = "${data.in_club_level} ${data.in_club_name}"
            }else{
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE
                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                // in_club_level is a string: it is parsed with toInt to choose the background and
                // text colour, and shown as it stands for the text.
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(data.in_club_level.toInt()))
                holder.binding.itemClubLevel.text = data.in_club_level
                holder.binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(data.in_club_level.toInt()))
                holder.binding.itemClubName.text = data.in_club_name
            }
        }else{
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }

        if (type == Type.ADMIN){
            holder.binding.itemBtn.visibility = View.VISIBLE
            holder.binding.itemDelete.visibility = View.GONE
        }else{
            holder.binding.itemBtn.visibility = View.GONE
            holder.binding.itemDelete.visibility = View.VISIBLE
        }

        // Tapping anywhere on the row opens the homepage for this uid.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid",data.uid)
            context.startActivity(intent)
        }

        holder.binding.itemAvatar.setOnClickListener {
            // This uses the same in-room test as the badge, so the avatar enters the room exactly
            // when the room badge is shown.
            if (!in_room.isNullOrEmpty() && in_room.toLong() != 0L) {
                RoomHelper.enterRoom(context,in_room,data.uid)
            } else {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid",data.uid)
                context.startActivity(intent)
            }
        }
        holder.binding.itemBtn.setOnClickListener {
            // The button enters the room when the row is in one; otherwise it opens a chat with
            // this user's uid, nickname and avatar.
            if (!in_room.isNullOrEmpty() && in_room.toLong() != 0L) {
                RoomHelper.enterRoom(context,in_room,data.uid)
            } else {
                NIMManger.startActivity(context, data.uid, data.nickname, data.avatar)
            }
        }
        holder.binding.itemDelete.setOnClickListener(object : NoDoubleClickListener(1000){
            override fun onNoDoubleClick(v: View) {
                // The dialog needs supportFragmentManager, so it is shown only when context is an
                // AppCompatActivity; with any other context the tap does nothing.
                if (context is AppCompatActivity) {
                    val confirmDialog = ConfirmDialog()
                    val bundle = Bundle()
                    // The dialog gets its uid, title, tips and confirm texts as arguments under
                    // these keys.
                    bundle.putString("uid",data.uid.toString())
                    bundle.putString("title",(context).resources.getString(R.string.is_remove_fans))
                    bundle.putString("tips",(context).resources.getString(R.string.will_not_fav_u))
                    bundle.putString("confirm",(context).resources.getString(R.string.remove))
                    confirmDialog.arguments = bundle
                    confirmDialog.show(context.supportFragmentManager, "ConfirmDialog")
                    confirmDialog.setOnClickConfirmListener(object :OnClickConfirmListener{
                        override fun onclick() {
                            // position is the one captured when this row was last bound.
                            fragment.deleteFans(data.uid,position)
                        }
                    })
                }
            }
        })
    }

    fun removeFans(position: Int){
        // An empty list, or a position at or past the end, is ignored. notifyDataSetChanged
        // rebinds every row, so the positions captured by the delete listeners are refreshed after
        // the shift.
        if (mDatas.isNotEmpty() && position < mDatas.size){
            mDatas.removeAt(position)
            notifyDataSetChanged()
        }
    }
}
