/*
 * Binds the clubs the user has joined into RecyclerView rows, showing each club owner's avatar,
 * room or live state, club level or guard badge, membership texts, and the notify and
 * badge-wearing buttons. The rows come only from mDatas, which clear and addAll change before
 * redrawing the whole list; onBindViewHolder reads one entry per position. Renew, badge and notify
 * taps do not change the row themselves; they pass the owner's uid or the bean to the owning
 * MyClubFragment. Avatar taps either enter the owner's room through RoomHelper or open
 * HomepageActivity.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageRes
import com.landefen.utils.OtherUtils
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.R
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.model.JoinClubListData.JoinClubListBean
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.me.fragment.MyClubFragment
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemJoinClubListBinding

/**
 * fragment receives every row action, and its childFragmentManager hosts the confirm dialog.
 */
class MyClubAdapter(private val context: Context,internal val fragment: MyClubFragment) : RecyclerView.Adapter<MyClubAdapter.ViewHolder>() {
    /**
     * Backing list for every row; getItemCount and the bind position index directly into it.
     */
    private val mDatas: MutableList<JoinClubListBean> = ArrayList<JoinClubListBean>()

    /**
     * Keeps the generated view binding so each bind reaches the child views without looking them
     * up again.
     */
    class ViewHolder(itemBinding: ItemJoinClubListBinding) : RecyclerView.ViewHolder(itemBinding.getRoot()) {
        val binding: ItemJoinClubListBinding

        init {
            binding = itemBinding
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup,viewType:Int) :ViewHolder =ViewHolder(ItemJoinClubListBinding.inflate(
       LayoutInflater.from(parent.getContext()),parent, false))

   override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces, so old rows stay unless clear runs first; a null list is
     * ignored and causes no redraw.
     */
    fun addAll(list: List<JoinClubListBean>?) {
        if (null != list) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Each branch below sets the visibility of every view it concerns because holders are reused;
     * a branch that skipped one would leave a recycled row's old state showing.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean: JoinClubListBean = mDatas.get(position)

        //头像
        ImageUtil.loadImage(holder.binding.itemAvatar, bean.avatar, false, true, 0f)

        //直播动画
        val in_room: String? = bean.in_room
        val is_live: String? = bean.is_live


        // An empty or zero in_room hides all four living views; any other number is treated as a
        // room id.
        if (!TextUtils.isEmpty(in_room)) {
            if (0L != in_room!!.toLong()) {
                holder.binding.itemLivingText.setVisibility(View.VISIBLE)
                holder.binding.itemLivingBg.setVisibility(View.VISIBLE)
                // A nonzero is_live shows the animated webp with the living text; otherwise the
                // static icon with the in-room text is shown.
                if (null != is_live && !TextUtils.isEmpty(is_live) && 0 !=is_live!!.toInt()) {
                    holder.binding.itemLivingImage.setVisibility(View.GONE)
                    holder.binding.itemLivingAni.setVisibility(View.VISIBLE)
                    OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                    holder.binding.itemLivingText.setText(context.getResources().getString(R.string.rank_item_living))
                } else {
                    holder.binding.itemLivingImage.setVisibility(View.VISIBLE)
                    holder.binding.itemLivingAni.setVisibility(View.GONE)
                    holder.binding.itemLivingText.setText(context.getResources().getString(R.string.rank_item_rooming))
                    // If the room id equals the owner's uid, for example in_room "1005" with uid
                    // 1005, the room icon is used; any other room id gets the follow icon.
                    holder.binding.itemLivingImage.setImageResource((if (in_room.toLong()==bean.uid) R.drawable.fangjian else R.drawable.gensui))
                }
            } else {
                holder.binding.itemLivingText.setVisibility(View.GONE)
                holder.binding.itemLivingBg.setVisibility(View.GONE)
                holder.binding.itemLivingImage.setVisibility(View.GONE)
                holder.binding.itemLivingAni.setVisibility(View.GONE)
            }
        } else {
            holder.binding.itemLivingText.setVisibility(View.GONE)
            holder.binding.itemLivingBg.setVisibility(View.GONE)
            holder.binding.itemLivingImage.setVisibility(View.GONE)
            holder.binding.itemLivingAni.setVisibility(View.GONE)
        }

        //俱乐部等级或守护标识
        if (!TextUtils.isEmpty(bean.to_user_club_name)) {
            //守护
            if (0 < bean.to_user_club_ward) {
                // A positive ward value replaces the level badge with the guard badge.
                holder.binding.itemClubBg.setVisibility(View.GONE)
                holder.binding.itemClubLevel.setVisibility(View.GONE)
                holder.binding.itemClubName.setVisibility(View.GONE)
                holder.binding.itemProtect.setVisibility(View.VISIBLE)
                holder.binding.itemProtectText.setVisibility(View.VISIBLE)
                // ward is 1-based here: ward 1 selects protectBg[0] and ward 2 selects
                // protectBg[1].
                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[bean.to_user_club_ward - 1])
                // The guard text joins the level and the name with a space, for example level "5"
                // and name "Fans" give "5 Fans".
                holder.binding.itemProtectText.setText(bean.to_user_club_level + " " + bean.to_user_club_name)
            } else {
                holder.binding.itemProtect.setVisibility(View.GONE)
                holder.binding.itemProtectText.setVisibility(View.GONE)
                holder.binding.itemClubBg.setVisibility(View.VISIBLE)
                holder.binding.itemClubLevel.setVisibility(View.VISIBLE)
                holder.binding.itemClubName.setVisibility(View.VISIBLE)
                // Without a guard, the level string is parsed to Int for both the background and
                // the text colour, so it is expected to hold digits here.
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(bean.to_user_club_level!!.toInt()))
                holder.binding.itemClubLevel.setText(bean.to_user_club_level)
                holder.binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(bean.to_user_club_level!!.toInt()))
                holder.binding.itemClubName.setText(bean.to_user_club_name)
            }
        } else {
            // With no club name, both the level badge and the guard badge are hidden.
            holder.binding.itemClubBg.setVisibility(View.GONE)
            holder.binding.itemClubLevel.setVisibility(View.GONE)
            holder.binding.itemClubName.setVisibility(View.GONE)
            holder.binding.itemProtect.setVisibility(View.GONE)
            holder.binding.itemProtectText.setVisibility(View.GONE)
        }
        holder.binding.itemNickname.setText(bean.nickname)
        holder.binding.itemExpText.setText(bean.to_user_club_exp_text)
        holder.binding.itemEndAtText.setText(bean.to_user_club_end_at_text)

        //通知提醒
        holder.binding.itemRemind.setImageResource((if (bean.to_user_club_notify== 1) R.drawable.xdxh_on else R.drawable.xdxh_off))

        //佩戴or取消佩戴
        holder.binding.itemBadgeBg.setBackground(context.getResources().getDrawable((if (bean.to_user_club_badge== 1) R.drawable.btn_gradient_2fe7b0_22dea5 else R.drawable.btn_gradient_ff725b)))
        // A badge value of 1 means the badge is worn, so the button offers to cancel wearing; any
        // other value offers to wear it.
        holder.binding.itemBadge.setText((if (bean.to_user_club_badge == 1) context.getResources().getString(R.string.cancel_wearing) else context.getResources().getString(R.string.wearing_badges)))

        //续费
        holder.binding.itemRenew.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                // Renewal passes only the owner uid and leaves the rest to fragment.joinClub.
                fragment.joinClub(bean.uid)
            }
        })

        //佩戴徽章
        holder.binding.itemBadgeBg.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                // Taking the badge off asks for confirmation first, while wearing it calls
                // badgeClub at once; both directions use the same fragment call.
                if (bean.to_user_club_badge== 1) {
                    var dialog = RoomCustomDialog()
                    var bundle = Bundle()
                    bundle.putString("title", context.getResources().getString(R.string.cancel_wearing))
                    bundle.putString("content", context.getResources().getString(R.string.confirm_cancel_wearing))
                    dialog.setArguments(bundle)
                    dialog.show(fragment.childFragmentManager, "RoomCustomDialog")
                    // The listener is attached after show; badgeClub runs only when the user
                    // presses yes.
                    dialog.setOnYesClickListener(object : OnYesClickListener {
                        override fun onYesClick() {
                            fragment.badgeClub(bean.uid)
                        }
                    })
                } else {
                    fragment.badgeClub(bean.uid)
                }
            }
        })

        //通知设置
        holder.binding.itemRemind.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                // Passes the whole bean rather than just the uid.
                fragment.clubNotify(bean)
            }
        })

        //头像进主页（会被下面的监听覆盖）
        holder.binding.itemAvatar.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                var intent: Intent =Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", bean.uid)
                context.startActivity(intent)
            }
        })

        //头像或进房
        holder.binding.itemAvatar.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                //如果有房间就进房
                if (null != in_room && !TextUtils.isEmpty(in_room) && 0L !=in_room.toLong()) {
                   // Uses the in_room captured during this bind and the same nonzero test as the
                   // living indicator, so a row showing that indicator enters the room; otherwise
                   // it falls back to the homepage with the "uid" extra.
                   RoomHelper.enterRoom(context, in_room, bean.uid)
                } else {
                    var intent: Intent =Intent(context, HomepageActivity::class.java)
                    intent.putExtra("uid", bean.uid)
                    context.startActivity(intent)
                }
            }
        })
    }
}
