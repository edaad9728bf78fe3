/*
 * Turns a list of string keys into icon-and-label tiles for a room's "more" menu. Each tile's
 * drawable and text come from one of three sources: the RoomManager room state, flags read through
 * MMKVUtils, or this adapter's richLevel and transfer fields. Callers fill the list with addAll,
 * calling clear first to replace rather than append. The full bind draws every tile, but the rich
 * level and transfer tiles only show a loading label until their field is set and updateRichLevel
 * or updateTransfer sends a payload that repaints just that tile. Tapping any tile passes its key
 * to RoomMoreFragmentDialog.iconClick.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMoreFragmentDialog
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.databinding.ItemRoomMoreBinding

/**
 * Adapter whose items are plain string keys; the key alone decides which drawable, label and click
 * action a tile gets.
 */
class RoomMoreAdapter(
    private val context: Context,
    private val fragmentDialog: RoomMoreFragmentDialog,
) : RecyclerView.Adapter<RoomMoreAdapter.ViewHolder>() {

    /**
     * Keeps the inflated binding so both bind paths can reach iconIv and the icon label without
     * lookups.
     */
    class ViewHolder(itemBinding: ItemRoomMoreBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    /**
     * Keys in display order; changed only through clear and addAll, and read again at click time
     * by position.
     */
    private var mDatas = mutableListOf<String>()

    // 1 shows the rich level switch as on
    var richLevel = -1

    // 1 shows the transfer switch as on
    var transfer = -1

    /**
     * Every tile uses the same ItemRoomMoreBinding layout, so viewType is ignored; attachToParent
     * is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemRoomMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Skips the notify when already empty, so clearing an empty menu triggers no redraw.
     */
    fun clear() {
        if (mDatas.isEmpty()) return
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored. Items are appended to what is already held, so two calls without
     * clear in between show every key twice.
     */
    fun addAll(list: MutableList<String>?) {
        list ?: return
        // notifyDataSetChanged rebinds all tiles through the full bind, which resets the rich
        // level and transfer tiles to loading; call updateRichLevel or updateTransfer afterwards
        // to show their state again.
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Partial bind used when notifyItemChanged carries a payload. An empty payload list means a
     * full rebind was requested, so it falls through to the two-argument bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // RecyclerView may merge several pending payloads for one item into this list, so each
        // string is applied in turn and non-string payloads are skipped.
        for (value in payloads) {
            if (value !is String) continue
            // richLevel of 1 selects gengduo_dengji; any other value, including the default -1,
            // selects gengduo_dengji_close.
            if ("icon_rich_level" == value) {
                val drawable = context.resources.getDrawable(
                    if (richLevel == 1) R.drawable.gengduo_dengji else R.drawable.gengduo_dengji_close
                )
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text =
                    context.resources.getString(R.string.rich_powerful_level)
            } else if ("icon_transfer" == value) {
                val drawable = context.resources.getDrawable(
                    if (transfer == 1) R.drawable.gengduo_zhuan_kai else R.drawable.gengduo_zhuan_guan
                )
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.transform_badge)
            }
        }

    }

    /**
     * Full bind: picks the drawable and label for the key at this position. Toggle tiles read
     * their current state here, so a plain notifyItemChanged without a payload is enough to
     * refresh them.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With no room state the method returns before any view is touched or the click listener
        // is set, so the holder keeps whatever it last showed.
        val roomInfo = RoomManager.getRoomStateInfo() ?: return
        // Keys with no matching branch leave the views as they were but still get the click
        // listener below.
        when (mDatas[position]) {
            "icon_transfer" -> {
                // The transfer tile has no icon and shows loading text here; its real state is
                // drawn only by the "icon_transfer" payload from updateTransfer.
                holder.binding.iconIv.setImageDrawable(null)
                holder.binding.icon.text = context.resources.getString(R.string.list_loading)
            }

            "icon_performance" -> {
                val drawable = context.resources.getDrawable(R.drawable.gengduo_zhubohudong)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text =
                    context.resources.getString(R.string.setting_performance_anchor)
            }

            "icon_monster" -> {
                val drawable = context.resources.getDrawable(R.drawable.gengduo_danianshou)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.nian_beast)
            }

            "icon_effect_gone" -> {
                val drawable = context.resources.getDrawable(R.drawable.gengduo_lueguotexiao)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.effect_gone)
            }

            "icon_show_seat_level" -> {
                // room_show_seat_level equal to 1 selects gengduo_maiwei_off; any other value
                // selects gengduo_maiwei_on.
                val drawable = context.resources.getDrawable(
                    if (roomInfo.room_show_seat_level == 1) R.drawable.gengduo_maiwei_off else R.drawable.gengduo_maiwei_on
                )
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.paid_seats)
            }

            "icon_heart_signal" -> {
                // room_show_seat_score equal to 1 selects gengduo_xindong_guan; any other value
                // selects gengduo_xindong_kai.
                val drawable = context.resources.getDrawable(
                    if (roomInfo.room_show_seat_score == 1) R.drawable.gengduo_xindong_guan else R.drawable.gengduo_xindong_kai
                )
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.seat_score_info)
            }

            "icon_rich_level" -> {
                // Like the transfer tile, this one stays on the loading label until
                // updateRichLevel sends its payload.
                holder.binding.iconIv.setImageDrawable(null)
                holder.binding.icon.text = context.resources.getString(R.string.list_loading)
            }

            "icon_beauty" -> {
                val drawable = context.resources.getDrawable(R.drawable.gengduo_meiyan)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.meiyan)
            }

            "icon_background" -> {
                val drawable = context.resources.getDrawable(R.drawable.gengduo_xiugaibeijing)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.modify_background)
            }

            "icon_cover" -> {
                val drawable = context.resources.getDrawable(R.drawable.gengduo_xiugaibeijing)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.modify_cover)
            }

            "icon_room_sound" -> {
                // The drawable follows isMuteRoomAudio, but the label is sound in both states.
                val drawable = context.resources.getDrawable(
                    if (roomInfo.isMuteRoomAudio) R.drawable.gengduo_shengyin_close else R.drawable.gengduo_shengyin
                )
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.sound)
            }

            "icon_msg_gone" -> {
                val drawable = context.resources.getDrawable(R.drawable.gengduo_pingbixiaoxi)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.close_message)
            }

            "icon_blind_box" -> {
                val drawable = context.resources.getDrawable(R.drawable.gengduo_manghe)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.funny_box)
            }

            "icon_music" -> {
                // Anchors, and rooms whose roomCreateInAction is "talk", get gengduo_yinyue with
                // play_music. Every other user gets gengduo_dianbo with choose_a_song. The same
                // condition is evaluated again for the label, so drawable and text always match.
                val drawable = context.resources.getDrawable(
                    if (RoomManager.isAnchor() || roomInfo.roomCreateInAction == "talk")
                        R.drawable.gengduo_yinyue
                    else
                        R.drawable.gengduo_dianbo
                )
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(
                    if (RoomManager.isAnchor() || roomInfo.roomCreateInAction == "talk")
                        R.string.play_music
                    else
                        R.string.choose_a_song
                )
            }

            "icon_gift_effect" -> {
                // The gift effect, gift sound and combo sound tiles each map their stored
                // MMKVUtils flag straight to an on or off drawable, with a fixed label.
                val drawable = context.resources.getDrawable(
                    if (MMKVUtils.getGiftEffect()) R.drawable.gengduo_texiao else R.drawable.gengduo_texiao_off
                )
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.gift_effect)
            }

            "icon_gift_audio" -> {
                val drawable = context.resources.getDrawable(
                    if (MMKVUtils.getGiftLuxurySound()) R.drawable.gengduo_liwuyinxiao else R.drawable.gengduo_liwuyinxiao_close
                )
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.gift_sound)
            }

            "icon_gift_short_audio" -> {
                val drawable = context.resources.getDrawable(
                    if (MMKVUtils.getGiftComboSound()) R.drawable.gengduo_xiaoliwuyinxiao else R.drawable.gengduo_xiaoliwuyinxiao_off
                )
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.gift_short_volume)
            }

            "icon_clean" -> {
                // getRoomCleanMode is read twice, once for the drawable and once for the label.
                // True gives gengduo_jingdian with clean_classic_type; false gives
                // gengduo_jingjian with clean_simple_type.
                val drawable = context.resources.getDrawable(
                    if (MMKVUtils.getRoomCleanMode()) R.drawable.gengduo_jingdian else R.drawable.gengduo_jingjian
                )
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(
                    if (MMKVUtils.getRoomCleanMode()) R.string.clean_classic_type else R.string.clean_simple_type
                )
            }

            "icon_share" -> {
                val drawable = context.resources.getDrawable(R.drawable.gengduo_fenxiang)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text =
                    context.resources.getString(R.string.room_speek_dialog_setting_share)
            }

            "icon_edit" -> {
                val drawable = context.resources.getDrawable(R.drawable.gengduo_bianji)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.edit_my_info)
            }

            "icon_admin" -> {
                val drawable = context.resources.getDrawable(R.drawable.gengduo_guanliyuan)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.administrator)
            }

            "icon_font" -> {
                // Big mode is true when an anchor has the anchor font flag set; in every other
                // case it falls back to the general font flag. Example: an anchor with the anchor
                // flag false and the general flag true gets true from the fallback.
                val isBigMode =
                    if (RoomManager.isAnchor() && MMKVUtils.getRoomAnchorFontSizeBig()) true else MMKVUtils.getRoomFontSizeBig()
                val drawable = context.resources.getDrawable(
                    if (isBigMode) R.drawable.gengduo_dazi else R.drawable.gengduo_xiaozi
                )
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                // The label is the opposite of the state shown by the drawable: big mode shows
                // small_text_size, and normal mode shows big_text_size.
                holder.binding.icon.text = context.resources.getString(
                    if (isBigMode) R.string.small_text_size else R.string.big_text_size
                )
            }

            "icon_user_select" -> {
                val drawable = context.resources.getDrawable(R.drawable.gengduo_zhqh)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.switch_account)
            }

            "icon_bean_tips" -> {
                val drawable = context.resources.getDrawable(
                    if (MMKVUtils.getSettingTipsSwitch()) R.drawable.gengduo_tsy else R.drawable.gengduo_zhqh_off
                )
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.prompt_tone)
            }

            "icon_big_tips" -> {
                val drawable = context.resources.getDrawable(
                    if (MMKVUtils.getHaLiEffect()) R.drawable.gengduo_tishi else R.drawable.gengduo_tishi_off
                )
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.big_prompt)
            }

            "icon_big_bean_tips" -> {
                val drawable = context.resources.getDrawable(
                    if (MMKVUtils.getHaLiSound()) R.drawable.gengduo_tsy_b else R.drawable.gengduo_tsy_b_off
                )
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.binding.iconIv.setImageDrawable(drawable)
                holder.binding.icon.text = context.resources.getString(R.string.big_prompt_tone)
            }
        }

        // Replaces any earlier listener on each full bind. The key is read from mDatas when the
        // tap happens, using the position captured at bind time.
        holder.binding.root.setOnClickListener {
            fragmentDialog.iconClick(mDatas[position])
        }

    }

    /**
     * Finds the first "icon_rich_level" key and sends a payload so only that tile's icon and label
     * are repainted. Set richLevel before calling. If the key is absent, nothing is notified; if
     * it appears twice, only the first copy updates.
     */
    fun updateRichLevel() {
        val size = mDatas.size
        for (i in 0 until size) {
            if (TextUtils.equals(mDatas[i], "icon_rich_level")) {
                notifyItemChanged(i, "icon_rich_level")
                break
            }
        }
    }

    /**
     * Same scan for "icon_transfer", using the transfer field, which must be set before the call;
     * only the first match is refreshed.
     */
    fun updateTransfer() {
        val size = mDatas.size
        for (i in 0 until size) {
            if (TextUtils.equals(mDatas[i], "icon_transfer")) {
                notifyItemChanged(i, "icon_transfer")
                break
            }
        }
    }

}
