/*
 * Lists a broker's anchors as cards, each with its own nested list of flower-fee rows. The owning
 * fragment fills the adapter through addAll and empties it through clear, and mDatas is the only
 * list the adapter reads. onBindViewHolder turns one bean into the card's state. It picks the live
 * or room badge from in_room and is_live, a guild or guard badge from the club fields, and a noble
 * icon from noble_level. Click handlers open the anchor's homepage, a private chat, a room, or a
 * dialog, or they call back into the fragment for ranking and fee actions.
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
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.BrokerHostListData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.me.fragment.MyAnchorFragment
import com.landefen.vika.chat.modules.me.widget.MyAnchorDialog
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.ItemAnchorFlowerBinding
import com.landefen.vika.databinding.ItemMyAnchorBinding
import com.zl.recyclerviewext.BaseRvMultipleDataBindingAdapter
import com.zl.recyclerviewext.refreshData
import com.zl.recyclerviewext.vertical
import kotlin.math.abs

/**
 * The context starts activities and supplies resources and colors, and the fragment receives the
 * rank and fee callbacks.
 */
class MyAnchorAdapter(
    private val context: Context,
    private val fragment: MyAnchorFragment
) :
    RecyclerView.Adapter<MyAnchorAdapter.ViewHolder>() {
    /**
     * Holds the beans in display order. Positions passed to onBindViewHolder index straight into
     * this list.
     */
    private val mDatas: MutableList<BrokerHostListData.BrokerHostListBean> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMyAnchorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Removes every bean and redraws the whole list, for example before a fresh first page is
     * loaded.
     */
    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends only beans the list does not already contain, using the bean's equals. Because each
     * added bean is checked against the growing list, a repeat inside the same input list is also
     * skipped. Example: the list holds 5 beans and 3 arrive, one of them already held, so the list
     * grows to 7 and items 5 and 6 are reported as inserted.
     */
    fun addAll(list: List<BrokerHostListData.BrokerHostListBean>) {
        val indexCount = mDatas.size
        list.forEach {
            if (!mDatas.contains(it)) {
                mDatas.add(it)
            }
        }
        // When nothing new was added, no change is reported at all.
        if (indexCount != mDatas.size) {
            notifyItemRangeInserted(indexCount, abs(mDatas.size - indexCount))
        }
    }

    /**
     * Holders are recycled, so every branch below sets the visibility of each view it owns
     * explicitly. Otherwise a badge from the previously bound anchor would stay on screen.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        // A gender of 2 selects one sex icon, and any other value, including 0, selects the other.
        if (bean.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        holder.binding.itemNickname.text = bean.nickname
        holder.binding.itemSign.text = bean.broker_sign_end_at_txt
        ImageUtils.setAvatarFrame(
            bean.avatar_frame,
            bean.avatar_frame_pro,
            holder.binding.itemAvatarFrame,
            holder.binding.itemAvatarBg
        )

        val live_level = bean.live_level
        val wealth_level = bean.wealth_level
        UserUtils.userLiveLevel(holder.binding.itemUserLiveLevel, live_level)
        UserUtils.userLevel(holder.binding.itemUserLevel, wealth_level)
        // A level of 0 hides its badge after the badge has been filled.
        holder.binding.itemUserLiveLevel.visibility =
            if (live_level == 0) View.GONE else View.VISIBLE
        holder.binding.itemUserLevel.visibility = if (wealth_level == 0) View.GONE else View.VISIBLE

        ImageUtil.loadImage(holder.binding.itemAvatar, bean.avatar, isCircle = true)

        val in_room: String? = bean.in_room
        val is_live: String? = bean.is_live
        // An anchor counts as out of any room when in_room is null, empty or parses to 0. In that
        // case the button becomes the outlined chat button and all four live indicators are
        // hidden. The same test is repeated in the click handlers below, using the value captured
        // at bind time.
        if (in_room == null || TextUtils.isEmpty(in_room) || in_room.toLong() == 0L) {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_stroke_1_miancolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.mainColor))
            holder.binding.itemBtn.text = context.resources.getString(R.string.room_msg_chat_list)
        } else {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // An is_live that is null, empty or 0 means the anchor is in a room without streaming,
            // so a static icon is shown. The icon depends on whether in_room equals the anchor's
            // own uid (their own room) or another uid.
            if (is_live == null || TextUtils.isEmpty(is_live) || is_live.toInt() == 0) {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                holder.binding.itemLivingImage.setImageResource(
                    if (in_room.toLong() == bean.uid) R.drawable.fangjian else R.drawable.gensui
                )
            } else {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                // While streaming, a looping animation from the app assets replaces the static
                // icon.
                OtherUtils.setLoactionAssetWeb(
                    holder.binding.itemLivingAni,
                    "living_white_ani.webp"
                )
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            }
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.itemBtn.text = context.resources.getString(R.string.room_enter_in)
        }

        holder.binding.itemPoint.setBackgroundDrawable(
            ImageUtils.createBackground(
                null,
                "FF3758",
                0.5f, 12
            )
        )
        holder.binding.itemPoint.text = "权重:" + bean.live_point


        //工会和贵族
        if (!TextUtils.isEmpty(bean.in_club_name)) {
            // A guard ward above 0 replaces the guild badge with a guard badge. Ward 1 maps to
            // index 0 of protectBg, and the text joins the guild level and name.
            val club_ward = bean.in_club_ward
            if (club_ward > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE

                holder.binding.itemProtect.setImageResource(
                        ImageRes.protectBg[club_ward - 1]
                )
                holder.binding.itemProtectText.text = (bean.in_club_level + " " + bean.in_club_name)
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE

                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                //设置背景
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(bean.in_club_level.toInt()))
                holder.binding.itemClubLevel.text = (bean.in_club_level)
                //设置等级颜色
                holder.binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(bean.in_club_level.toInt()))
                holder.binding.itemClubName.text = (bean.in_club_name)
            }
        } else {
            // Without a guild name, neither the guild badge nor the guard badge is shown.
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }


        // Noble level 1 maps to index 0 of imageNoble, and 0 or below hides the icon.
        if (bean.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[bean.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }

        holder.binding.itemDistance.text = bean.day_live_length_text

        holder.binding.brokerFeeFlowerText.text = bean.broker_fee_flower_text
        holder.binding.lastWeekBrokerFeeFlowerText.text = bean.broker_fee_flower_sum

        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", bean.uid)
            context.startActivity(intent)
        }

        // Opens the per-anchor dialog with the nickname as its title and the uid. The dialog needs
        // an AppCompatActivity's fragment manager, so nothing happens for other contexts. The
        // local name shadows the adapter's fragment field inside this block.
        holder.binding.itemDistance.setOnClickListener {
            if (context is AppCompatActivity) {
                val fragment = MyAnchorDialog()
                val bundle = Bundle()
                bundle.putString("title", bean.nickname)
                bundle.putLong("uid", bean.uid)
                fragment.arguments = bundle
                fragment.show(
                    context.supportFragmentManager,
                    "MyAnchorDialog"
                )
            }
        }
        //在房间内则进入房间，否则打开私聊
        holder.binding.itemBtn.setOnClickListener {
            if (in_room == null || TextUtils.isEmpty(in_room) || in_room.toLong() == 0L) {
                NIMManger.startActivity(
                    context,
                    bean.uid,
                    bean.nickname,
                    bean.avatar
                )
            } else {
                RoomHelper.enterRoom(
                    context,
                    in_room,
                    bean.uid
                )
            }
        }
        // Tapping the avatar enters the room when the anchor is in one, and opens their homepage
        // otherwise.
        holder.binding.itemAvatar.setOnClickListener {
            if (in_room == null || TextUtils.isEmpty(in_room) || in_room.toLong() == 0L) {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", bean.uid)
                context.startActivity(intent)
            } else {
                RoomHelper.enterRoom(
                    context, in_room, bean.uid
                )
            }
        }

        // Rank viewing is delegated to the owning fragment, keyed by the anchor's uid.
        holder.binding.openRank.setOnClickListener { fragment.openRankDialog(bean.uid) }
        // The anchor's fee row collects the fee that this anchor has earned the broker.
        holder.binding.flowerLayout.setOnClickListener { fragment.inviteReceive(bean.uid) }

        // The nested fee list is hidden when the bean has no flower rows, whether the list is null
        // or empty.
        holder.binding.recyclerView.visibility = if (bean.broker_flower_list.isNullOrEmpty()) View.GONE else View.VISIBLE

        val recyclerView = holder.binding.recyclerView
        recyclerView.vertical(needDivider = true)
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.let {
            it.supportsChangeAnimations = false
            it.changeDuration = 0L
        }
        // The nested adapter is created once per holder and then reused across rebinds. If some
        // other adapter type were present, the cast below would throw.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = BaseRvMultipleDataBindingAdapter()
        }
        val flowerAdapter = recyclerView.adapter as? BaseRvMultipleDataBindingAdapter
            ?: throw RuntimeException("使用的适配器不支持多样式布局")
        // Runs on every bind and maps BrokerFlowerBean rows to the item_anchor_flower layout. Each
        // row is bound by assigning the bean to the layout's data-binding variable.
        flowerAdapter.registerItemLayout(
            recyclerView.context,
            R.layout.item_anchor_flower,
            BrokerHostListData.BrokerFlowerBean::class.java
        ) { binding: ItemAnchorFlowerBinding, data: BrokerHostListData.BrokerFlowerBean, _: Int ->
            //这里必须使用viewDataBinding
            binding.brokerFlowerBean = data
        }
        // Replaces the nested rows with this anchor's flower list.
        recyclerView.refreshData(bean.broker_flower_list)
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach every view without looking it up.
     */
    class ViewHolder(itemBinding: ItemMyAnchorBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemMyAnchorBinding = itemBinding
    }
}
