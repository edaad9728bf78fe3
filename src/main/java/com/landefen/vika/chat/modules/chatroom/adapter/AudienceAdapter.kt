/*
 * Shows a room's audience list in a RecyclerView, with one row for each UserListData.UserListBean
 * held in the adapter's own mData list. Callers fill the rows with addAll, update or clear. update
 * compares the new list with mData by index and sends string payloads, one per changed field, so
 * only the changed parts of a row are redrawn. The payload branch of onBindViewHolder redraws just
 * those parts, while the full bind lays out the whole row. Each bind checks live-room clean mode
 * and picks either a reduced layout (score badge and a second avatar view) or the full one.
 * setClean sends a "clean" payload to every row so each row applies the layout for the current
 * mode.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.module.UserListData
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomAudienceListItemBinding

/**
 * context is used for string resources, and, when it is an AppCompatActivity, to open the rank
 * dialog from a nickname tap.
 */
class AudienceAdapter(private val context: Context) : RecyclerView.Adapter<AudienceAdapter.ViewHolder>() {
    /**
     * Backing list for every position: getItemCount, both binds and all mutators read or change
     * it, so it must stay in step with the notify calls that go out.
     */
    private val mData = mutableListOf<UserListData.UserListBean>()

    /**
     * Returns the live list itself, as getData does; edits made through it reach the RecyclerView
     * only if the caller also sends a notify call.
     */
    fun getMData(): MutableList<UserListData.UserListBean> {
        return mData
    }
    /**
     * Keeps the generated binding so both binds reach the row's views directly.
     */
    class ViewHolder(itemBinding: RoomAudienceListItemBinding): RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RoomAudienceListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    /**
     * Appends after the current last row and announces only the new range; e.g. with 5 rows and 3
     * new beans, positions 5 to 7 are inserted. An empty list makes addAll return false, so
     * nothing is sent.
     */
    fun addAll(list: List<UserListData.UserListBean>) {
        val oldPosition = mData.size
        if (mData.addAll(list)) {
            notifyItemRangeInserted(oldPosition, list.size)
        }
    }

    /**
     * Reconciles mData with list in one pass by position rather than by user: beans at matching
     * indexes are compared field by field, extra trailing beans are appended, and surplus old rows
     * are removed.
     */
    fun update(list: List<UserListData.UserListBean>) {
        try {
            // i becomes the first index past the current data when the new list is longer, otherwise stays -1
            var i = -1
            // Once i is set, later indexes are skipped here; the tail from i onward is appended in
            // a single step below.
            list.forEachIndexed { index, newBean ->
                if (i == -1) {
                    if (index < mData.size) {
                        val oldBean = mData[index]
                        // A different user at the same position counts as a new row, so it gets a
                        // change with no payload and is rebound fully.
                        if (oldBean.uid != newBean.uid) {
                            mData[index] = newBean
                            notifyItemChanged(index)
                        }else {
                            // Same user: each differing field replaces the bean and sends its own
                            // payload, so one row can get several notifications; e.g. a changed
                            // avatar and score send "avatar" and "score", which the payload bind
                            // handles one after another.
                            if (!TextUtils.equals(oldBean.avatar, newBean.avatar)) {
                                mData[index] = newBean
                                notifyItemChanged(index,"avatar")
                            }

                            if (!TextUtils.equals(oldBean.user_game_icon, newBean.user_game_icon)) {
                                mData[index] = newBean
                                notifyItemChanged(index,"user_game_icon")
                            }

                            if (oldBean.wealth_level != newBean.wealth_level) {
                                mData[index] = newBean
                                notifyItemChanged(index,"wealth_level")
                            }

                            if (!TextUtils.equals(oldBean.score, newBean.score)) {
                                mData[index] = newBean
                                notifyItemChanged(index,"score")
                            }

                            if (oldBean.noble_level != newBean.noble_level) {
                                mData[index] = newBean
                                notifyItemChanged(index,"noble")
                            }

                            if (oldBean.ward_level != newBean.ward_level) {
                                mData[index] = newBean
                                notifyItemChanged(index,"ward_level")
                            }

                            // The frame and the pro frame share one payload because the payload
                            // bind redraws both through RoomHelper.updateAvatarBg, the same redraw
                            // ward_level uses.
                            if (!TextUtils.equals(oldBean.avatar_frame, newBean.avatar_frame) || !TextUtils.equals(oldBean.avatar_frame_pro, newBean.avatar_frame_pro)) {
                                mData[index] = newBean
                                notifyItemChanged(index,"avatar_frame")
                            }
                        }
                    } else {
                        // The first index past the old data; e.g. 3 old rows and 5 new beans set i
                        // to 3.
                        i = index
                    }
                }
            }

            // Continuing the example, beans 3 and 4 are appended and positions 3 to 4 are
            // announced as inserted.
            if (i != -1) {
                val oldSize = mData.size
                mData.addAll(list.subList(i, list.size))
                val newSize = mData.size
                // i is 0 only when mData was empty before the call, so the whole set is refreshed
                // instead of a range insert.
                if (i == 0) {
                    notifyDataSetChanged()
                } else {
                    notifyItemRangeInserted(i,newSize - oldSize)
                }
            }
            // True only when the new list is shorter, since the append above leaves mData at least
            // as long as list; e.g. 5 old rows and 2 new beans remove positions 2 to 4.
            if (list.size < mData.size) {
                val newSize = list.size
                val oldSize = mData.size
                mData.subList(newSize, oldSize).clear()
                notifyItemRangeRemoved(newSize,oldSize - newSize)
            }
        } catch (e: Exception) {
            // Any exception during the comparison falls back to replacing the whole list and
            // refreshing every row.
            clear()
            mData.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Same live list as getMData.
     */
    fun getData(): MutableList<UserListData.UserListBean> {
        return mData
    }
    /**
     * Empties mData and refreshes every row; the fallback in update also uses it before refilling.
     */
    fun clear() {
        mData.clear()
        notifyDataSetChanged()
    }

    /**
     * An empty payload list means a full rebind; otherwise each String payload redraws only its
     * part of the row, and payloads of other types are ignored.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder,position)
        }else {
            payloads.forEach {
                if (it is String) {
                    // The bean is read from mData at bind time, so it already holds the values
                    // update stored before notifying.
                    val bean = mData[position]
                    when(it) {
                        "avatar" -> {
                            val avatar = bean.avatar
                            // For the user whose uid equals MMKVUtils.uid, a changed avatar is
                            // also saved to MMKVUtils, which the full bind reads instead of
                            // bean.avatar for that user.
                            if (bean.uid == MMKVUtils.uid && !TextUtils.equals(MMKVUtils.userAvatar, avatar)) {
                                avatar?.let { MMKVUtils.saveUserAvatar(it) }
                            }

                            if (!TextUtils.isEmpty(avatar)) {
                                // An empty avatar leaves the previous image in place, and only
                                // itemAvatar is reloaded here; itemAvatarClean keeps the image
                                // from the last full bind.
                                ImageUtil.loadImage(holder.binding.itemAvatar,avatar,false,true)
                            }
                        }
                        "ward_level", "avatar_frame" -> {
                            // Ward badge, frame and background are redrawn from the three fields
                            // together; in live-room clean mode the frame is then hidden again so
                            // the reduced layout stays.
                            RoomHelper.updateAvatarBg(
                                bean.ward_level,
                                bean.avatar_frame,
                                bean.avatar_frame_pro,
                                holder.binding.itemWard,
                                holder.binding.itemAvatarFrame,
                                holder.binding.itemAvatarBg
                            )
                            if (RoomManager.isLiveRoom() && MMKVUtils.roomCleanMode) {
                                holder.binding.itemAvatarFrame.visibility = View.GONE
                            }
                        }
                        "noble" -> {
                            // noble_level counts from 1 while ImageRes.imageNoble is indexed from
                            // 0, so level 3 shows imageNoble[2]; 0 or below hides the badge.
                            if (bean.noble_level > 0) {
                                holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[bean.noble_level - 1])
                                holder.binding.itemNoble.visibility = View.VISIBLE
                            } else {
                                holder.binding.itemNoble.visibility = View.GONE
                            }
                        }
                        "score" -> {
                            // nickname and score always get the same text, and clean mode decides
                            // which one is visible. A null or empty score shows the
                            // room_user_rank_text string instead.
                            if (TextUtils.isEmpty(bean.score)) {
                                holder.binding.nickname.text = context.resources.getString(R.string.room_user_rank_text)
                                holder.binding.score.text = context.resources.getString(R.string.room_user_rank_text)
                            }else {
                                holder.binding.nickname.text = bean.score
                                holder.binding.score.text = bean.score
                            }
                        }
                        "user_game_icon" -> {
                            // The game icon is shown only outside clean mode, when roomStateInfo
                            // exists, its is_cn is not 1 and the bean has a non-empty icon; every
                            // other case hides it.
                            if (RoomManager.isLiveRoom() && MMKVUtils.roomCleanMode) {
                                holder.binding.itemGame.visibility = View.GONE
                            }else {
                                RoomManager.roomStateInfo?.let {
                                    if (it.is_cn != 1) {
                                        if (bean.user_game_icon.isNullOrEmpty()) {
                                            holder.binding.itemGame.visibility = View.GONE
                                        }else {
                                            ImageUtil.loadImage(holder.binding.itemGame,bean.user_game_icon)
                                            holder.binding.itemGame.visibility = View.VISIBLE
                                        }
                                    }else {
                                        holder.binding.itemGame.visibility = View.GONE
                                    }
                                }?:let {
                                    holder.binding.itemGame.visibility = View.GONE
                                }
                            }
                        }

                        "clean" -> {
                            // Sent by setClean. It sets the row's visibility and backgrounds again
                            // for the current mode, repeating the layout part of the full bind, so
                            // rows switch mode without reloading avatars or setting click
                            // listeners again.
                            if (RoomManager.isLiveRoom() && MMKVUtils.roomCleanMode) {
                                holder.binding.nickname.visibility = View.GONE
                                holder.binding.itemNoble.visibility = View.GONE
                                holder.binding.itemGame.visibility = View.GONE
                                holder.binding.itemWard.visibility = View.GONE
                                holder.binding.itemAvatar.visibility = View.GONE
                                holder.binding.itemAvatarBg.visibility = View.GONE
                                holder.binding.itemAvatarFrame.visibility = View.GONE

                                holder.binding.score.visibility = View.VISIBLE
                                holder.binding.itemAvatarClean.visibility = View.VISIBLE
                                // Rank styling follows adapter position: positions 0, 1 and 2 each
                                // get their own badge background, and every later position shares
                                // a fourth.
                                when(position) {
                                    0 -> {
                                        holder.binding.score.setBackgroundDrawable(ImageUtils.createBackground("b3FFC21D", null, 0f, 7))
                                    }
                                    1 -> {
                                        holder.binding.score.setBackgroundDrawable(ImageUtils.createBackground("b34FBEFF", null, 0f, 7))
                                    }
                                    2 -> {
                                        holder.binding.score.setBackgroundDrawable(ImageUtils.createBackground("b3E79362", null, 0f, 7))
                                    }
                                    else -> {
                                        holder.binding.score.setBackgroundDrawable(ImageUtils.createBackground("33000000", null, 0f, 7))
                                    }
                                }
                            }else {
                                // Full layout: the same position rule picks the background
                                // resource for nickname.
                                when(position) {
                                    0 -> {
                                        holder.binding.nickname.setBackgroundResource(R.drawable.shape_radius_100_ffc146_ff9f1a_stroke_white30)
                                    }
                                    1 -> {
                                        holder.binding.nickname.setBackgroundResource(R.drawable.shape_radius_100_8596ff_6379ff_stroke_white30)
                                    }
                                    2 -> {
                                        holder.binding.nickname.setBackgroundResource(R.drawable.shape_radius_100_ff916e_fa6f44_stroke_white30)
                                    }
                                    else -> {
                                        holder.binding.nickname.setBackgroundResource(R.drawable.shape_radius_100_fc7199_ff5183_stroke_white30)
                                    }
                                }
                                // Same game icon rule as the user_game_icon payload.
                                RoomManager.roomStateInfo?.let {
                                    if (it.is_cn != 1) {
                                        if (bean.user_game_icon.isNullOrEmpty()) {
                                            holder.binding.itemGame.visibility = View.GONE
                                        }else {
                                            ImageUtil.loadImage(holder.binding.itemGame,bean.user_game_icon)
                                            holder.binding.itemGame.visibility = View.VISIBLE
                                        }
                                    }else {
                                        holder.binding.itemGame.visibility = View.GONE
                                    }
                                }?:let {
                                    holder.binding.itemGame.visibility = View.GONE
                                }
                                // Same noble index rule as the noble payload.
                                if (bean.noble_level > 0) {
                                    holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[bean.noble_level - 1])
                                    holder.binding.itemNoble.visibility = View.VISIBLE
                                } else {
                                    holder.binding.itemNoble.visibility = View.GONE
                                }
                                holder.binding.nickname.visibility = View.VISIBLE
                                holder.binding.itemAvatar.visibility = View.VISIBLE
                                holder.binding.itemAvatarFrame.visibility = View.VISIBLE

                                holder.binding.score.visibility = View.GONE
                                holder.binding.itemAvatarClean.visibility = View.GONE
                                RoomHelper.updateAvatarBg(
                                    bean.ward_level,
                                    bean.avatar_frame,
                                    bean.avatar_frame_pro,
                                    holder.binding.itemWard,
                                    holder.binding.itemAvatarFrame,
                                    holder.binding.itemAvatarBg
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Full bind: loads avatars and the score text, sets click listeners, then applies either the
     * clean-mode layout or the full layout.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]
        var avatar = bean.avatar
        // For the user whose uid equals MMKVUtils.uid, the saved avatar takes precedence over the
        // bean's; the avatar payload keeps that saved value current.
        if (bean.uid == MMKVUtils.uid) {
            avatar = MMKVUtils.userAvatar
        }

        // Both avatar views get the same image, so a later switch of mode needs no reload; with no
        // avatar both are cleared so a recycled holder shows no old picture.
        if (!TextUtils.isEmpty(avatar)) {
            ImageUtil.loadImage(holder.binding.itemAvatar,avatar,false,true)
            ImageUtil.loadImage(holder.binding.itemAvatarClean,avatar,false,true)
        } else {
            holder.binding.itemAvatar.setImageDrawable(null)
            holder.binding.itemAvatarClean.setImageDrawable(null)
        }

        if (TextUtils.isEmpty(bean.score)) {
            holder.binding.nickname.text = context.resources.getString(R.string.room_user_rank_text)
            holder.binding.score.text = context.resources.getString(R.string.room_user_rank_text)
        }else {
            holder.binding.nickname.text = bean.score
            holder.binding.score.text = bean.score
        }

        // Each listener captures this bind's bean, so a tap opens the card for the uid that was
        // shown when the row was bound.
        holder.binding.itemAvatarClean.setOnClickListener {
            RoomHelper.showRoomUserCardDialog(bean.uid)
        }

        holder.binding.itemAvatar.setOnClickListener {
            RoomHelper.showRoomUserCardDialog(bean.uid)
        }

        holder.binding.nickname.setOnClickListener {
            // The rank dialog opens only when context is an AppCompatActivity; otherwise a
            // nickname tap does nothing.
            if (context is AppCompatActivity) {
                RoomHelper.clickRoomRankDialog(context,"in_room_exp")
            }
        }
        // Reduced layout for live rooms in clean mode: of the views set here, only the score badge
        // and itemAvatarClean stay visible.
        if (RoomManager.isLiveRoom() && MMKVUtils.roomCleanMode) {
            holder.binding.nickname.visibility = View.GONE
            holder.binding.itemNoble.visibility = View.GONE
            holder.binding.itemGame.visibility = View.GONE
            holder.binding.itemWard.visibility = View.GONE
            holder.binding.itemAvatar.visibility = View.GONE
            holder.binding.itemAvatarBg.visibility = View.GONE
            holder.binding.itemAvatarFrame.visibility = View.GONE

            holder.binding.score.visibility = View.VISIBLE
            holder.binding.itemAvatarClean.visibility = View.VISIBLE
            when(position) {
                0 -> {
                    holder.binding.score.setBackgroundDrawable(ImageUtils.createBackground("b3FFC21D", null, 0f, 7))
                }
                1 -> {
                    holder.binding.score.setBackgroundDrawable(ImageUtils.createBackground("b34FBEFF", null, 0f, 7))
                }
                2 -> {
                    holder.binding.score.setBackgroundDrawable(ImageUtils.createBackground("b3E79362", null, 0f, 7))
                }
                else -> {
                    holder.binding.score.setBackgroundDrawable(ImageUtils.createBackground("33000000", null, 0f, 7))
                }
            }
        }else {
            when(position) {
                0 -> {
                    holder.binding.nickname.setBackgroundResource(R.drawable.shape_radius_100_ffc146_ff9f1a_stroke_white30)
                }
                1 -> {
                    holder.binding.nickname.setBackgroundResource(R.drawable.shape_radius_100_8596ff_6379ff_stroke_white30)
                }
                2 -> {
                    holder.binding.nickname.setBackgroundResource(R.drawable.shape_radius_100_ff916e_fa6f44_stroke_white30)
                }
                else -> {
                    holder.binding.nickname.setBackgroundResource(R.drawable.shape_radius_100_fc7199_ff5183_stroke_white30)
                }
            }
            RoomManager.roomStateInfo?.let {
                if (it.is_cn != 1) {
                    if (bean.user_game_icon.isNullOrEmpty()) {
                        holder.binding.itemGame.visibility = View.GONE
                    }else {
                        ImageUtil.loadImage(holder.binding.itemGame,bean.user_game_icon)
                        holder.binding.itemGame.visibility = View.VISIBLE
                    }
                }else {
                    holder.binding.itemGame.visibility = View.GONE
                }
            }?:let {
                holder.binding.itemGame.visibility = View.GONE
            }
            if (bean.noble_level > 0) {
                holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[bean.noble_level - 1])
                holder.binding.itemNoble.visibility = View.VISIBLE
            } else {
                holder.binding.itemNoble.visibility = View.GONE
            }
            holder.binding.nickname.visibility = View.VISIBLE
            holder.binding.itemAvatar.visibility = View.VISIBLE
            holder.binding.itemAvatarFrame.visibility = View.VISIBLE

            holder.binding.score.visibility = View.GONE
            holder.binding.itemAvatarClean.visibility = View.GONE
            // updateAvatarBg runs after itemAvatarFrame is made visible above, so any visibility
            // it sets on the frame is the one that lasts.
            RoomHelper.updateAvatarBg(
                bean.ward_level,
                bean.avatar_frame,
                bean.avatar_frame_pro,
                holder.binding.itemWard,
                holder.binding.itemAvatarFrame,
                holder.binding.itemAvatarBg
            )
        }
    }

    /**
     * Sends a "clean" payload for every row so each applies the layout for the current clean-mode
     * setting; an empty list sends nothing.
     */
    fun setClean() {
        for (index in 0 until mData.size) {
            notifyItemChanged(index,"clean")
        }
    }

    /**
     * The row count follows mData, which is why every change to the list above goes with a notify
     * call.
     */
    override fun getItemCount(): Int {
        return mData.size
    }
}
