/*
 * Feeds a RecyclerView with a chat room's messages. Every message is kept in one full list, and a
 * copy filtered by showType supplies the positions and counts the view sees. The setData
 * overloads, clear and filterMsg rebuild that copy and send matching change notifications.
 * getItemViewType sorts each entry by its type string or entity class into one of five holder
 * kinds or a plain text holder, and onBindViewHolder passes it to the matching set… helper. Those
 * helpers size text from font preferences and the anchor role, draw badges from 1-based levels,
 * and open the user card on tap.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageRes
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.GameChatEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.GiftChatEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.PackGiftEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomBulletEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomHornEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomInEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomLiveUpEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomOperaEntity
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.compose.extra.dp2sp
import com.landefen.vika.databinding.ItemChatmsgBinding
import com.landefen.vika.databinding.ItemChatmsgGiftLogBinding
import com.landefen.vika.databinding.ItemChatmsgImageBinding
import com.landefen.vika.databinding.ItemChatmsgRoominBinding
import com.landefen.vika.databinding.ItemRoomMonsterSpeakBinding
import com.android.volley.toolbox.JsonObjectRequest

/**
 * Binding reads room state through RoomManager and font preferences through MMKVUtils each time a
 * row binds, so changes to those only show after a rebind. Checks such as "context !is
 * BaseRoomActivity" decide whether rows use the smaller out-of-room font sizes.
 */
class ChatMsgListAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every received message in arrival order, including null entries. The index arguments of the
     * second setData overload point into this list, not into the visible one.
     */
    private var allListMessage: MutableList<CommonChatEntity?> = mutableListOf()

    /**
     * The visible rows, rebuilt by updateMsgList from allListMessage each time the data or filter
     * changes. Adapter positions, getItemCount and all bind code index this list.
     */
    private var listMessage: MutableList<CommonChatEntity?> = mutableListOf()

    /**
     * Either "all", which keeps every entry, or a msg_type value that entries must equal to stay
     * visible.
     */
    private var showType: String = "all"

    /**
     * Skips the full refresh when both lists are already empty, so repeated clears cause no
     * redraw.
     */
    fun clear() {
        if (listMessage.size != 0 || allListMessage.size != 0) {
            listMessage.clear()
            allListMessage.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the whole history with a copy of the given list and redraws everything. A null list
     * leaves the current data and filter result untouched.
     */
    fun setData(list: List<CommonChatEntity?>?) {
        if (list == null) return
        allListMessage = list.toMutableList()
        updateMsgList()
        notifyDataSetChanged()
    }

    /**
     * Applies one change to the full list. A non -1 insertIndex replaces that entry; otherwise a
     * non -1 addIndex inserts before that index; otherwise the entity is appended. insertIndex is
     * checked first, so passing both only replaces. A null entity changes nothing.
     */
    fun setData(insertIndex: Int, addIndex: Int, itemChatEntity: CommonChatEntity?) {
        if (itemChatEntity == null) return
        if (insertIndex != -1) { //修改
            // insertIndex must lie in 0 until allListMessage.size, or the list set throws.
            allListMessage[insertIndex] = itemChatEntity
            updateMsgList()
            // Under "all" the filtered list mirrors the full list, so a full-list index is also
            // the adapter position and a single-row notify is exact. Under a filter, the index may
            // not match a visible row, and the changed entry may join or leave the filtered list,
            // so everything is redrawn.
            if (showType != "all") notifyDataSetChanged() else notifyItemRangeChanged(insertIndex, 1)
        } else if (addIndex != -1) { //插入
            // addIndex may range from 0 to allListMessage.size inclusive; with an index equal to
            // the size, the entity is appended.
            allListMessage.add(addIndex, itemChatEntity)
            updateMsgList()
            // Same reasoning as the replace branch: a one-row insert notification is only
            // position-accurate when nothing is filtered out.
            if (showType != "all") notifyDataSetChanged() else notifyItemRangeInserted(addIndex, 1)
        } else {
            // An appended message lands at the end of allListMessage and then passes through the
            // current showType filter; when it is filtered out, listMessage does not grow and no
            // insert is notified.
            val oldSize = listMessage.size
            allListMessage.add(itemChatEntity)
            updateMsgList()
            // The insert is reported at the previous size, which is the new last position.
            // Example: 4 visible messages become 5, and the insert is reported at position 4.
            if (listMessage.size > oldSize) notifyItemRangeInserted(oldSize, 1)
        }
    }

    /**
     * Each "listMessage.size > position" guard sends out-of-range positions to the default type.
     * The checks run in order, so the type strings win over the entity class: an entry whose type
     * is "room_text" uses the image layout even if it is a GiftChatEntity.
     */
    override fun getItemViewType(position: Int): Int {
        if (listMessage.size > position) {
            // These four type strings are the same set that setClean looks for, so every row that
            // setClean refreshes is bound by an ImageViewHolder.
            if (listMessage[position]?.type == "room_text"
                || listMessage[position]?.type == "user_fav"
                || listMessage[position]?.type == "bullet"
                || listMessage[position]?.type == "room_speaker"
            ) { //公屏消息、用户喜爱、飞屏、红尘
                return ITEM_TYPE_IMAGE_CONTENT
            }
        }
        if (listMessage.size > position) {
            // "room_in" messages, RoomOperaEntity and RoomLiveUpEntity share the Compose-based
            // room-other row. setRoomOtherMsg leaves that row empty for RoomLiveUpEntity.
            if (listMessage[position]?.type == "room_in" || listMessage[position] is RoomOperaEntity || listMessage[position] is RoomLiveUpEntity) { //进场、房间操作、直播升级
                return ITEM_TYPE_OTHERS
            }
        }
        // Class checks come after the type-string checks, so they only decide for entries that
        // none of the earlier conditions matched.
        if (listMessage.size > position && listMessage[position] is GiftChatEntity) {
            return ITEM_TYPE_GIFT_LOG
        } else if (listMessage.size > position && listMessage[position] is PackGiftEntity) {
            return ITEM_TYPE_PACK_GIFT_LOG
        } else if (listMessage.size > position && listMessage[position] is GameChatEntity) {
            return ITEM_TYPE_GAME_CHAT
        }
        // RecyclerView.Adapter's default returns 0, which matches none of the companion constants
        // and so reaches the else branch of onCreateViewHolder.
        return super.getItemViewType(position)
    }

    /**
     * Builds one holder per view type from getItemViewType. Gift and pack-gift rows share the same
     * layout binding but get separate holder classes, so onBindViewHolder can tell them apart. Any
     * unknown type, including the default 0, gets the plain text ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ITEM_TYPE_IMAGE_CONTENT -> {
                val itemBinding = ItemChatmsgImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ImageViewHolder(itemBinding)
            }
            ITEM_TYPE_OTHERS -> {
                val binding = ItemChatmsgRoominBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RoomOtherViewHolder(binding)
            }
            ITEM_TYPE_GIFT_LOG -> {
                val itemBinding = ItemChatmsgGiftLogBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                GiftLogViewHolder(itemBinding)
            }
            ITEM_TYPE_PACK_GIFT_LOG -> {
                val itemBinding = ItemChatmsgGiftLogBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                PackGiftLogViewHolder(itemBinding)
            }
            ITEM_TYPE_GAME_CHAT -> {
                val itemBinding = ItemRoomMonsterSpeakBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                GameChatViewHolder(itemBinding)
            }
            else -> {
                val itemBinding = ItemChatmsgBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                ViewHolder(itemBinding)
            }
        }

    /**
     * Calls with no payload fall through to the full bind. The only payload handled is the String
     * "clean" sent by setClean, and only for ImageViewHolder rows. Other payloads, or other
     * holders, leave the row as it is.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first queued payload is read, and any further payloads in the same pass are
            // ignored.
            val payload = payloads[0]
            if (payload is String && holder is ImageViewHolder) {
                val item = listMessage[position] ?: return
                if (TextUtils.equals(payload, "clean")) { //仅仅刷新qipao
                    // The black bubble needs all four conditions: a live room, clean mode switched
                    // on in MMKVUtils, the current user being the anchor, and a sender without
                    // noble level. Any noble sender keeps the noble bubble even in clean mode.
                    if (RoomManager.isLiveRoom() && MMKVUtils.getRoomCleanMode() && RoomManager.isAnchor() && item.noble_level == 0) { //黑色qipao
                        holder.binding.itemContentLayoutBg.setBackgroundResource(R.drawable.fayanqipao_hei2)
                    } else {
                        if (item.noble_level > 0) { //非黑色qipao
                            // Noble levels are 1-based while the bubble array is 0-based:
                            // noble_level 3 selects index 2. A level larger than the array length
                            // would throw.
                            holder.binding.itemContentLayoutBg.setBackgroundResource(
                                ImageRes.getImageNobleQiPao()[item.noble_level - 1]
                            )
                        } else {
                            holder.binding.itemContentLayoutBg.setBackgroundResource(R.drawable.fayanqipao)
                        }
                    }
                }
            }
        }
    }

    /**
     * Full bind. A null entry at the position binds nothing, so a recycled holder keeps its
     * previous content. Gift and pack-gift holders also return without binding when the entity
     * class does not match the holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //判空
        val item: CommonChatEntity = listMessage[position] ?: return
        when (holder) {
            is ImageViewHolder -> {
                setImageMsg(holder.binding, item)
            }
            is RoomOtherViewHolder -> {
                setRoomOtherMsg(holder, item, position)
            }
            is GiftLogViewHolder -> {
                if (item !is GiftChatEntity) return
                setGiftLogMsg(holder.binding, item)
            }
            is PackGiftLogViewHolder -> {
                if (item !is PackGiftEntity) return
                setPackGiftLogMsg(holder.binding, item)
            }
            is ViewHolder -> {
                setMsg(holder.binding, item)
            }
            is GameChatViewHolder -> {
                setGameChat(holder.binding, item)
            }
        }
    }

    /**
     * Walks the visible list and sends the "clean" payload to every bubble-type row. Those rows
     * then rebind only their bubble background through the payload overload, without redoing
     * avatars, badges or text.
     */
    fun setClean() {
        val size = listMessage.size
        for (index in 0 until size) {
            val entity = listMessage[index]
            if (entity != null) {
                if (entity.type == "room_text"
                    || entity.type == "user_fav"
                    || entity.type == "bullet"
                    || entity.type == "room_speaker"
                ) { //公屏消息、用户喜爱、飞屏、红尘
                    // Passing a payload lets RecyclerView hand it to the three-argument
                    // onBindViewHolder, so the other views of the row are not rebuilt.
                    notifyItemChanged(index, "clean")
                }
            }
        }
    }

    /**
     * Font sizes are read from preferences during binding, so a full rebind is what applies a
     * changed anchor font setting to rows already on screen.
     */
    fun updateAnchorFont() {
        notifyDataSetChanged()
    }

    /**
     * Changing the filter can move and remove any number of rows at once, so the whole list is
     * redrawn rather than diffed.
     */
    fun filterMsg(showType: String) {
        this.showType = showType
        updateMsgList()
        notifyDataSetChanged()
    }

    /**
     * Null entries have no msg_type, so they survive only when showType is "all". Example: with
     * showType "gift", an entry whose msg_type is "text" and a null entry are both dropped.
     */
    private fun updateMsgList() {
        listMessage =
            allListMessage.filter { it?.msg_type == showType || showType == "all" }
                .toMutableList()
    }

    /**
     * Each holder class only keeps its view binding, so bind code can reach the row's views
     * without looking them up.
     */
    class ImageViewHolder(itemBinding: ItemChatmsgImageBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    class RoomOtherViewHolder(itemBinding: ItemChatmsgRoominBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    class GiftLogViewHolder(itemBinding: ItemChatmsgGiftLogBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    class PackGiftLogViewHolder(itemBinding: ItemChatmsgGiftLogBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    class GameChatViewHolder(itemBinding: ItemRoomMonsterSpeakBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }


    /**
     * Binds the bubble-style row used for public text, favourites, bullets and speaker messages.
     * Each optional view is explicitly shown or hidden on every bind, because the holder may still
     * carry the state of a different message.
     */
    private fun setImageMsg(binding: ItemChatmsgImageBinding, item: CommonChatEntity) {
        binding.itemAgent.visibility = if (item.is_agent == 1) View.VISIBLE else View.GONE
        //显示房间信息
        val roomStateInfo = RoomManager.getRoomStateInfo()
        //判断房间聊天字体大小
        val roomAnchorFontSizeBig = MMKVUtils.getRoomAnchorFontSizeBig()
        val roomFontSizeBig = MMKVUtils.getRoomFontSizeBig()
        // Outside a BaseRoomActivity the text is fixed at 13sp. Inside a room, an anchor follows
        // the anchor font preference and anyone else the user preference, each giving 16sp when
        // set and 15sp when not.
        if (context !is BaseRoomActivity) {
            binding.itemNickname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            binding.itemContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        } else {
            if (RoomManager.isAnchor()) {
                if (roomAnchorFontSizeBig) {
                    binding.itemNickname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    binding.itemContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                } else {
                    binding.itemNickname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    binding.itemContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
            } else {
                if (roomFontSizeBig) {
                    binding.itemNickname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    binding.itemContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                } else {
                    binding.itemNickname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    binding.itemContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
            }
        }

        // 头像
        if (!TextUtils.isEmpty(item.avatar)) {
            ImageUtil.loadImage(
                binding.itemAvatar,
                item.avatar,
                isCircle = true
            )
        }
        binding.itemNickname.text = item.senderName

        val wealthLevel = item.wealth_level
        val liveLevel = item.live_level
        binding.itemXinai.visibility = if (item.is_join_club == 1) View.VISIBLE else View.GONE
        // The ward badge image is picked by ward_level - 1 from ImageRes.getRoomWard(), so
        // ward_level 1 uses the first image; 0 or below hides the badge.
        if (item.ward_level > 0) {
            binding.itemShouhu.visibility = View.VISIBLE
            ImageUtil.loadImage(
                binding.itemShouhu,
                ImageRes.getRoomWard()[item.ward_level - 1]
            )
        } else {
            binding.itemShouhu.visibility = View.GONE
        }
        //富豪等级 弹窗规则
        if (item.rich_level > 0) { //财富等级
            // Only a visible rich level badge gets a click handler, which calls requestRule. The
            // handler is removed when the badge is hidden, so a recycled row never opens the
            // dialog for a sender with no rich level.
            binding.richLevel.visibility = View.VISIBLE
            binding.richLevel.setImageResource(ImageRes.getRichLevel()[item.rich_level - 1])
            binding.richLevel.setOnClickListener { requestRule() }
        } else {
            binding.richLevel.visibility = View.GONE
            binding.richLevel.setOnClickListener(null)
        }
        //新人入房间
        binding.mengXin.visibility = if (item.is_new_join == 1) View.VISIBLE else View.GONE


        RoomHelper.updateAvatarBg(
            item.ward_level,
            item.avatar_frame,
            item.avatar_frame_pro,
            binding.itemWard,
            binding.itemAvatarFrame,
            binding.itemAvatarBg
        )

        // wealth_level 用户等级
        if (roomStateInfo != null && item.uid == roomStateInfo.id.toLong() && liveLevel > 0) {
            UserUtils.userLiveLevel(binding.itemLevel, liveLevel)
        } else {
            UserUtils.userLevel(binding.itemLevel, wealthLevel)
        }
        // A uid of 0 hides the level view altogether, whichever level was drawn into it above.
        binding.itemLevel.visibility =
            if (item.uid != 0L) View.VISIBLE else View.GONE

        // 性别
        binding.itemSex.setBackgroundResource(if (item.gender == 2) R.drawable.icon_grzy_nv else R.drawable.icon_grzy_nan)
        // The gender background is always set, but the view is only visible when gender is 2, so
        // no gender mark is shown for any other value.
        binding.itemSex.visibility = if (item.gender == 2) View.VISIBLE else View.GONE


        // A null spannable result is shown as empty text, which clears any content left over from
        // the row's previous message.
        binding.itemContent.text =
            if (item.getSpannableString(context) == null) "" else item.getSpannableString(context)

        // With a club name present, a positive in_club_ward shows the ward nameplate and hides the
        // club views; otherwise the club nameplate is shown and the ward views hidden. Without a
        // club name, all five views are hidden.
        if (!TextUtils.isEmpty(item.in_club_name)) {
            if (item.in_club_ward > 0) { //守护名牌
                binding.itemClubBg.visibility = View.GONE
                binding.itemClubLevel.visibility = View.GONE
                binding.itemClubName.visibility = View.GONE
                binding.itemProtect.visibility = View.VISIBLE
                binding.itemProtectText.visibility = View.VISIBLE
                ImageUtil.loadImage(
                    binding.itemProtect,
                    ImageRes.getProtectBg()[item.in_club_ward - 1]
                )
                // The nameplate text is the level string, a space, then the name; for example
                // level "5" and name "abc" give "5 abc".
                binding.itemProtectText.text = item.in_club_level + " " + item.in_club_name
            } else { //工会名牌
                binding.itemProtect.visibility = View.GONE
                binding.itemProtectText.visibility = View.GONE
                binding.itemClubBg.visibility = View.VISIBLE
                binding.itemClubLevel.visibility = View.VISIBLE
                binding.itemClubName.visibility = View.VISIBLE
                // in_club_level is a String that is parsed with toInt for both background and text
                // colour, so it must hold a plain integer or parsing throws.
                binding.itemClubBg.setImageResource(ImageRes.getClubBg(item.in_club_level.toInt()))
                binding.itemClubLevel.text = item.in_club_level
                binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(item.in_club_level.toInt()))
                binding.itemClubName.text = item.in_club_name
            }
        } else {
            binding.itemClubBg.visibility = View.GONE
            binding.itemClubLevel.visibility = View.GONE
            binding.itemClubName.visibility = View.GONE
            binding.itemProtect.visibility = View.GONE
            binding.itemProtectText.visibility = View.GONE
        }

        // expStage and incomeStage are 1-based indexes into their image arrays, so stage 2 uses
        // index 1; 0 or below hides the badge.
        if (item.expStage > 0) {     // 土豪阶层
            binding.itemExpstage.setImageResource(ImageRes.getTransferNumberUserLevel()[item.expStage - 1])
            binding.itemExpstage.visibility = View.VISIBLE
        } else {
            binding.itemExpstage.visibility = View.GONE
        }

        if (item.incomeStage > 0) { // 主播阶层
            binding.itemIncomestage.setImageResource(ImageRes.getTransferNumberUserLiveLevel()[item.incomeStage - 1])
            binding.itemIncomestage.visibility = View.VISIBLE
        } else {
            binding.itemIncomestage.visibility = View.GONE
        }

        //贵族
        if (item.noble_level > 0) {
            // The same noble image goes to both noble views, and the bubble background is chosen
            // from the noble bubble array by the same level - 1 index.
            binding.itemNoble.setImageResource(ImageRes.getImageNoble()[item.noble_level - 1])
            binding.itemNoble.visibility = View.VISIBLE
            binding.nobleImage.setImageResource(ImageRes.getImageNoble()[item.noble_level - 1])
            binding.nobleImage.visibility = View.VISIBLE
            binding.itemContentLayoutBg.setBackgroundResource(ImageRes.getImageNobleQiPao()[item.noble_level - 1])
        } else {
            binding.itemNoble.visibility = View.GONE
            binding.nobleImage.visibility = View.GONE
            binding.itemContentLayoutBg.setBackgroundResource(R.drawable.fayanqipao)
        }


        // The location marker is skipped for bullet and horn entities and for an empty room_id. It
        // is also hidden when the message is from the current room or is marked "broadcast", and
        // shown only for messages from another room.
        if (item !is RoomBulletEntity && item !is RoomHornEntity && item.room_id.isNotEmpty()) {
            // && binds tighter than ||, so a "broadcast" room_id hides the marker even when
            // roomStateInfo is null.
            if (roomStateInfo != null && item.room_id == roomStateInfo.id || TextUtils.equals(
                    item.room_id,
                    "broadcast"
                )
            ) {
                binding.itemTeam.visibility = View.GONE
            } else {
                binding.itemTeam.setImageResource(R.drawable.difang)
                binding.itemTeam.visibility = View.VISIBLE
            }
        } else {
            binding.itemTeam.visibility = View.GONE
        }
        //查看卡片
        binding.root.setOnClickListener {
            // A uid of 0 marks a sender without a user card, so taps on such rows do nothing.
            if (item.uid != 0L) {
                RoomHelper.showRoomUserCardDialog(item.uid)
            }
        }

        // Only "user_fav" changes the text colour; "room_text" and every other type that reaches
        // this method use white.
        val type = item.type

        // 公屏 消息内容
        if (type == "room_text") { //公聊消息
            binding.itemContent.setTextColor(context.resources.getColor(R.color.white))
        } else if (type == "user_fav") { //喜爱房间
            binding.itemContent.setTextColor(context.resources.getColor(R.color.mainColor))
        } else { //飞屏、红尘
            binding.itemContent.setTextColor(context.resources.getColor(R.color.white))
        }
        //标签
        if (binding.itemFlowlayout.childCount != 0) {
            // Tags are added on every bind, so views left from the previous item bound to this
            // holder are removed first; without this, tags would pile up as rows scroll.
            binding.itemFlowlayout.removeAllViews()
        }
        binding.itemHiden.visibility = if (item.is_stealth == 1) View.VISIBLE else View.GONE
        //判空 判空长度
        if (item.role != null && item.role.size != 0) {
            // Each role string adds at most one tag, in list order: "room_admin" and "super_admin"
            // get an image tag, and any other role adds nothing.
            val strings: List<String> = item.role
            for (string in strings) {
                //房管
                if (string == "room_admin") {
                    val imageView =
                        LayoutInflater.from(context)
                            .inflate(
                                R.layout.chat_msg_flow_image,
                                binding.itemFlowlayout,
                                false
                            ) as ImageView
                    imageView.setImageResource(R.drawable.fangguan)
                    binding.itemFlowlayout.addView(imageView)
                } else if (string == "super_admin") { //超管
                    val imageView =
                        LayoutInflater.from(context)
                            .inflate(
                                R.layout.chat_msg_flow_image,
                                binding.itemFlowlayout,
                                false
                            ) as ImageView
                    imageView.setImageResource(R.drawable.chaoguan)
                    binding.itemFlowlayout.addView(imageView)
                }
            }
        }
        //排名
        if (item.in_room_exp_rank in 1..9) {
            // Only ranks 1 through 9 get a rank tag; 0 and anything above 9 show none.
            val textView =
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.chat_msg_flow_text,
                        binding.itemFlowlayout,
                        false
                    ) as TextView
            textView.setBackgroundResource(R.drawable.icon_bang_bg)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            textView.setTextColor(context.resources.getColor(R.color.white))
            // The rank is appended straight after the character, so a rank of 3 gives the text
            // "榜3".
            textView.text = "榜" + item.in_room_exp_rank
            binding.itemFlowlayout.addView(textView)
        }
    }

    /**
     * Draws the entry-style row entirely in Compose: one Text made of an AnnotatedString, in which
     * badges sit as inline images between the styled sender name and the message content. position
     * is only passed through to the invite-mic content.
     */
    private fun setRoomOtherMsg(
        holder: RoomOtherViewHolder,
        item: CommonChatEntity,
        position: Int
    ) {
        val binding = holder.binding
        // RoomLiveUpEntity shares this view type but draws nothing here, so the recycled holder's
        // compose content is cleared.
        if (item is RoomLiveUpEntity) {
            binding.composeView.setContent {}
            return
        }

        // setContent replaces whatever composition the recycled ComposeView held, so each bind
        // starts from this message alone.
        binding.composeView.setContent {
            // 昵称 性别 用户等级 邀请上麦

            //判断房间聊天字体大小
            val roomAnchorFontSizeBig = MMKVUtils.getRoomAnchorFontSizeBig()
            val roomFontSizeBig = MMKVUtils.getRoomFontSizeBig()
            // Outside a BaseRoomActivity, both text styles use their smallest size, and the
            // invite-mic content is not drawn.
            val notInRoom = context !is BaseRoomActivity

            // Each appendInlineContent id reserves a slot that is filled by the entry with the
            // same key in inlineContentMap. An id missing from the map would leave its slot empty.
            // The order of the append calls is the order in which the badges appear.
            val annotatedString: AnnotatedString = buildAnnotatedString {
                // 富豪等级图片
                if (item.rich_level > 0) {
                    appendInlineContent(id = "rich_level")
                }
                // The name uses 13sp outside a room, and 16sp or 15sp inside one, chosen by the
                // anchor or user font preference like the view-based rows. The content style below
                // uses 12, 15 and 14sp in the same pattern.
                withStyle(
                    SpanStyle(
                        color = colorResource(R.color.colorFFEB3A),
                        fontSize = if (notInRoom) 13.sp else
                            if (RoomManager.isAnchor()) {
                                if (roomAnchorFontSizeBig) 16.sp else 15.sp
                            } else {
                                if (roomFontSizeBig) 16.sp else 15.sp
                            },
                        fontWeight = FontWeight.Bold,
                        shadow = Shadow(
                            color = colorResource(R.color.colorFF5C50),
                            offset = Offset(0f, 2f),
                            blurRadius = 2f
                        )
                    )
                ) {
                    append(item.senderName)
                }

                if (item.is_new_join == 1) { // 新人
                    appendInlineContent(id = "new_join")
                }
                if (item.gender == 2) { //性别
                    appendInlineContent(id = "gender")
                }
                if (item.is_join_club == 1) { // 爱心
                    appendInlineContent(id = "ai_xin")
                }

                //守护等级
                if (item.ward_level > 0) {
                    appendInlineContent(id = "ward_level")
                }

                if (item.noble_level > 0) { // 贵族 勋章
                    appendInlineContent(id = "noble_level")
                }

                if (item.expStage > 0) { // 财富阶层
                    appendInlineContent(id = "expStage")
                }

                if (item.incomeStage > 0) { // 主播阶层
                    appendInlineContent(id = "incomeStage")
                }

                // The wealth level slot is added for every sender, whereas all the other badges
                // depend on a positive level or a flag.
                appendInlineContent(id = "wealth_level") // 用户等级

                //守护 工会
                if (!TextUtils.isEmpty(item.in_club_name)) {
                    if (item.in_club_ward > 0) { //守护名牌
                        appendInlineContent(id = "club_ward")
                    } else { //工会名牌
                        appendInlineContent(id = "club_level")
                    }
                }

                // 消息内容
                withStyle(
                    SpanStyle(
                        color = colorResource(R.color.mainColor),
                        fontSize = if (notInRoom) 12.sp else
                            if (RoomManager.isAnchor()) {
                                if (roomAnchorFontSizeBig) 15.sp else 14.sp
                            } else {
                                if (roomFontSizeBig) 15.sp else 14.sp
                            },
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // The content is appended right after the badges, with no separating space
                    // added here.
                    append(item.content)
                }

                //邀请上麦
                if (item is RoomInEntity && RoomManager.isAnchor() && TextUtils.equals(
                        item.invite_mic,
                        "1"
                    )
                ) {
                    // The invite button appears only on a RoomInEntity whose invite_mic is exactly
                    // "1", and only when the current user is the anchor.
                    appendInlineContent(id = "invite_mic")
                }
            }

            // Placeholder sizes are given in dp and turned into text units by dp2sp, so badges
            // keep their intended box size whatever the text size. The content is centred
            // vertically on the text line, and each image is drawn inside its box.
            val inlineContentMap = mapOf(
                Pair( // 富豪等级
                    "rich_level",
                    InlineTextContent(
                        Placeholder(
                            width = 22f.dp2sp(),
                            height = 22f.dp2sp(),
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        // The adapter is handed over so that the rich level badge can reach
                        // adapter members such as requestRule.
                        RoomOtherRichLevelIcon(item, adapter = this@ChatMsgListAdapter)
                    },
                ),
                Pair( // 新人
                    "new_join",
                    InlineTextContent(
                        Placeholder(
                            width = 30f.dp2sp(),
                            height = 14f.dp2sp(),
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.new_join),
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )
                    },
                ),
                Pair( // 守护等级
                    "ward_level",
                    InlineTextContent(
                        Placeholder(
                            width = 28f.dp2sp(),
                            height = 24f.dp2sp(),
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        // These helpers return a composable that takes the alternate text String,
                        // which InlineTextContent hands to its content; it is passed on as it.
                        ChatOtherWardContent(item)(it)
                    },
                ),
                Pair( //用户贵族
                    "noble_level",
                    InlineTextContent(
                        Placeholder(
                            width = 28f.dp2sp(),
                            height = 22f.dp2sp(),
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        ChatOtherNobleContent(item)(it)
                    },
                ),
                Pair( // 爱心
                    "ai_xin",
                    InlineTextContent(
                        Placeholder(
                            width = 16f.dp2sp(),
                            height = 17f.dp2sp(),
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        ChatOtherAiXinContent(item)(it)
                    },
                ),
                Pair( // 财富阶层
                    "expStage",
                    InlineTextContent(
                        Placeholder(
                            width = 30f.dp2sp(),
                            height = 30f.dp2sp(),
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        ChatOtherExpStageContent(item)(it)
                    },
                ),
                Pair( // 主播阶层
                    "incomeStage",
                    InlineTextContent(
                        Placeholder(
                            width = 30f.dp2sp(),
                            height = 30f.dp2sp(),
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        ChatOtherIncomeStageContent(item)(it)
                    },
                ),
                Pair( //用户等级
                    "wealth_level",
                    InlineTextContent(
                        Placeholder(
                            width = 28f.dp2sp(),
                            height = 28f.dp2sp(),
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        ChatOtherWealthLevelContent(item)(it)
                    },
                ),
                Pair( // 性别
                    "gender",
                    InlineTextContent(
                        Placeholder(
                            width = 18f.dp2sp(),
                            height = 19f.dp2sp(),
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        ChatOtherGenderContent(item)(it)
                    },
                ),
                Pair( // 邀请上麦
                    "invite_mic",
                    InlineTextContent(
                        Placeholder(
                            width = 80f.dp2sp(),
                            height = 20f.dp2sp(),
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        // The placeholder for invite_mic is already reserved in the text, so
                        // outside a room its 80 by 20 box stays as empty space rather than
                        // collapsing.
                        if (!notInRoom) {
                            ChatOtherInviteMicContent(notInRoom, roomAnchorFontSizeBig, roomFontSizeBig, item, this@ChatMsgListAdapter, position)(it)
                        }
                    },
                ),

                Pair( // 守护标签
                    "club_ward",
                    InlineTextContent(
                        Placeholder(
                            width = 74f.dp2sp(),
                            height = 43f.dp2sp(),
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        RoomOtherWardLevel(item = item)
                    },
                ),
                Pair( // 工会标签
                    "club_level",
                    InlineTextContent(
                        Placeholder(
                            width = 49f.dp2sp(),
                            height = 16f.dp2sp(),
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        ChatOtherClubLevelContent(item)(it)
                    },
                ),
            )

            // Taps anywhere on the text open the sender's user card, except when uid is 0.
            Text(
                text = annotatedString,
                modifier = Modifier.clickable {
                    if (item.uid != 0L) {
                        RoomHelper.showRoomUserCardDialog(item.uid)
                    }
                },
                inlineContent = inlineContentMap
            )
        }
    }

    /**
     * Binds a gift record row. Badges follow the same 1-based indexing as the bubble rows, and all
     * four text views are set visible on every bind.
     */
    private fun setGiftLogMsg(
        binding: ItemChatmsgGiftLogBinding,
        item: GiftChatEntity
    ) {
        //判断房间聊天字体大小
        val roomAnchorFontSizeBig = MMKVUtils.getRoomAnchorFontSizeBig()
        val roomFontSizeBig = MMKVUtils.getRoomFontSizeBig()
        // Only the content, receiver and gift name views are resized; the sender nickname keeps
        // its layout size.
        if (context !is BaseRoomActivity) {
            binding.msgContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            binding.msgToNickname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            binding.msgGiftName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        } else {
            if (RoomManager.isAnchor()) {
                if (roomAnchorFontSizeBig) {
                    binding.msgContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    binding.msgToNickname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    binding.msgGiftName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                } else {
                    binding.msgContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    binding.msgToNickname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    binding.msgGiftName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
            } else {
                if (roomFontSizeBig) {
                    binding.msgContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    binding.msgToNickname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    binding.msgGiftName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                } else {
                    binding.msgContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    binding.msgToNickname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    binding.msgGiftName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
            }
        }
        if (item.noble_level > 0) {
            binding.itemNoble.setImageResource(ImageRes.getImageNoble()[item.noble_level - 1])
            binding.itemNoble.visibility = View.VISIBLE
        } else {
            binding.itemNoble.visibility = View.GONE
        }
        // A ward badge and the wealth level are mutually exclusive here: a positive ward_level
        // shows the ward image and hides the level view, and otherwise the level is drawn and the
        // ward image hidden.
        if (item.ward_level > 0) {
            binding.itemShouhu.visibility = View.VISIBLE
            ImageUtil.loadImage(
                binding.itemShouhu,
                ImageRes.getRoomWard()[item.ward_level - 1]
            )
            binding.msgLevel.visibility = View.GONE
        } else {
            binding.msgLevel.visibility = View.VISIBLE
            val wealth_level = item.wealth_level
            UserUtils.userLevel(binding.msgLevel, wealth_level)
            binding.itemShouhu.visibility = View.GONE
        }
        if (item.rich_level > 0) { //财富等级
            binding.richLevel.visibility = View.VISIBLE
            binding.richLevel.setImageResource(ImageRes.getRichLevel()[item.rich_level - 1])
        } else {
            binding.richLevel.visibility = View.GONE
        }

        binding.msgNickname.visibility = View.VISIBLE
        binding.msgContent.visibility = View.VISIBLE
        binding.msgToNickname.visibility = View.VISIBLE
        binding.msgGiftName.visibility = View.VISIBLE
        binding.msgNickname.text = item.senderName
        binding.msgContent.text = item.content
        binding.msgToNickname.text = item.getToUserName()
        // LinkMovementMethod makes clickable spans in the receiver text respond to taps.
        binding.msgToNickname.movementMethod = LinkMovementMethod.getInstance()
        binding.msgGiftName.text = item.getGiftContent()
        // Unlike the text rows, this handler does not check for uid 0 before opening the card.
        binding.msgNickname.setOnClickListener { RoomHelper.showRoomUserCardDialog(item.uid) }
    }

    /**
     * Same layout and sizing rules as setGiftLogMsg, for pack gifts.
     */
    private fun setPackGiftLogMsg(
        binding: ItemChatmsgGiftLogBinding,
        item: PackGiftEntity
    ) {
        //判断房间聊天字体大小
        val roomAnchorFontSizeBig = MMKVUtils.getRoomAnchorFontSizeBig()
        val roomFontSizeBig = MMKVUtils.getRoomFontSizeBig()
        if (context !is BaseRoomActivity) {
            binding.msgContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            binding.msgToNickname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            binding.msgGiftName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        } else {
            if (RoomManager.isAnchor()) {
                if (roomAnchorFontSizeBig) {
                    binding.msgContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    binding.msgToNickname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    binding.msgGiftName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                } else {
                    binding.msgContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    binding.msgToNickname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    binding.msgGiftName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
            } else {
                if (roomFontSizeBig) {
                    binding.msgContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    binding.msgToNickname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    binding.msgGiftName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                } else {
                    binding.msgContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    binding.msgToNickname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    binding.msgGiftName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
            }
        }
        if (item.noble_level > 0) {
            binding.itemNoble.setImageResource(ImageRes.getImageNoble()[item.noble_level - 1])
            binding.itemNoble.visibility = View.VISIBLE
        } else {
            binding.itemNoble.visibility = View.GONE
        }
        if (item.ward_level > 0) {
            binding.itemShouhu.visibility = View.VISIBLE
            ImageUtil.loadImage(
                binding.itemShouhu,
                ImageRes.getRoomWard()[item.ward_level - 1]
            )
            binding.msgLevel.visibility = View.GONE
        } else {
            binding.msgLevel.visibility = View.VISIBLE
            val wealth_level = item.wealth_level
            UserUtils.userLevel(binding.msgLevel, wealth_level)
            binding.itemShouhu.visibility = View.GONE
        }
        if (item.rich_level > 0) { //财富等级
            binding.richLevel.visibility = View.VISIBLE
            binding.richLevel.setImageResource(ImageRes.getRichLevel()[item.rich_level - 1])
        } else {
            binding.richLevel.visibility = View.GONE
        }

        binding.msgNickname.visibility = View.VISIBLE
        binding.msgContent.visibility = View.VISIBLE
        binding.msgToNickname.visibility = View.VISIBLE
        binding.msgGiftName.visibility = View.VISIBLE
        binding.msgNickname.text = item.senderName
        binding.msgContent.text = item.content
        // Receiver text comes from getSenderToName, and no movement method is set, so spans in it
        // are not made tappable here.
        binding.msgToNickname.text = item.getSenderToName()
        binding.msgGiftName.text = item.getGiftContent()
        // The whole row opens the sender's card, whereas gift rows react only on the nickname.
        binding.root.setOnClickListener { RoomHelper.showRoomUserCardDialog(item.uid) }
    }

    /**
     * Renders a game message in Compose. An entity of another class, or one without msgData,
     * returns before setContent, so the ComposeView is left unchanged.
     */
    private fun setGameChat(binding: ItemRoomMonsterSpeakBinding, item: CommonChatEntity) {
        //判空
        if (item !is GameChatEntity) return
        val msg = item.msgData ?: return

        binding.composeView.setContent {
            gameChatContent(msg, adapter = this)
        }
    }


    /**
     * Binds the plain text row used for every type not routed elsewhere. It sets the font size,
     * the spannable text, a per-item colour and the click rule for the user card.
     */
    private fun setMsg(binding: ItemChatmsgBinding, item: CommonChatEntity) {
        //判断房间聊天字体大小
        val roomAnchorFontSizeBig = MMKVUtils.getRoomAnchorFontSizeBig()
        val roomFontSizeBig = MMKVUtils.getRoomFontSizeBig()
        if (context !is BaseRoomActivity) {
            binding.sendcontext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        } else {
            if (RoomManager.isAnchor()) {
                if (roomAnchorFontSizeBig) {
                    binding.sendcontext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                } else {
                    binding.sendcontext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
            } else {
                if (roomFontSizeBig) {
                    binding.sendcontext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                } else {
                    binding.sendcontext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
            }
        }

        //设置消息内容
        binding.sendcontext.text =
            if (item.getSpannableString(context) == null) "" else item.getSpannableString(context)
        // textColor holds a colour resource id, which is resolved here through the context's
        // resources.
        binding.sendcontext.setTextColor(context.resources.getColor(item.textColor))
        binding.sendcontext.movementMethod = LinkMovementMethod.getInstance()
        //查看卡片
        binding.sendcontext.setOnClickListener {
            // The card opens only for a positive uid whose type is neither "start_live" nor
            // "text", compared ignoring case. For example, a "START_LIVE" message from uid 7 does
            // nothing when tapped.
            if (item.uid > 0 && item.type.equals("start_live", true)) {
            } else {
                if (item.uid > 0 && !item.type.equals("text", true)) {
                    RoomHelper.showRoomUserCardDialog(item.uid)
                }
            }
        }
    }


    /**
     * Counts only the visible rows, so filtered-out messages have no position.
     */
    override fun getItemCount(): Int = listMessage.size

    /**
     * The id equals the adapter position, so it belongs to whichever message is at that index at
     * the time.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    //请求等级规则
    fun requestRule() {
        // Loads the rich level rule text and shows it in a RankRuleDialog. It returns at once when
        // isFastDoubleClick reports true, which stops repeated taps from each starting a request.
        if (OtherUtils.isFastDoubleClick()) {
            return
        }
        // The rule text is read from the "rich_level_intro" key of the decoded response, which is
        // the same name passed to the URL helper.
        val url = ApiUtils.getApiUserInfo("rich_level_intro")
        val request = JsonObjectRequest(url, null, { response ->
            try {
                // When decodeJson returns null, no dialog is shown. A missing key makes getString
                // throw, and the exception is caught and printed below.
                val json = MySingleton.decodeJson(context, response)
                if (json != null) {
                    val ruleText = json.getString("rich_level_intro")
                    val rankRuleDialog = RankRuleDialog(context, ruleText)
                    rankRuleDialog.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {})
        //设置超时属性
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        // The safe call means that when no request queue is available, the request is silently not
        // sent.
        MySingleton.getRequestQueue()?.add(request)
    }

    /**
     * Holder for the plain text row that onCreateViewHolder uses for any view type it does not
     * otherwise match.
     */
    class ViewHolder(itemBinding: ItemChatmsgBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }


    /**
     * The view type ids are distinct from each other and from the default 0 that getItemViewType
     * falls back to, so every class of row maps to exactly one layout.
     */
    companion object {
        private const val ITEM_TYPE_IMAGE_CONTENT = 1001

        private const val ITEM_TYPE_OTHERS = 1002

        private const val ITEM_TYPE_GIFT_LOG = 1003

        private const val ITEM_TYPE_PACK_GIFT_LOG = 1004

        private const val ITEM_TYPE_GAME_CHAT =  1005


    }

}
