/*
 * Feeds a home-screen grid of live rooms, with an optional announcement row placed among the room
 * rows. Room rows and announcement banners sit in two separate lists. A row whose uid is 0 is
 * taken as the announcement slot, and a blank IndexUserData() is inserted as that placeholder.
 * getItemViewType uses this uid check to choose between the two holders. addAll appends only rooms
 * not already present and sends precise insert notifications, while clear and addEmptyListAnn
 * redraw the whole list.
 */
package com.landefen.vika.chat.modules.index.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import coil.load
import com.landefen.utils.ImageRes
import com.landefen.utils.OtherUtils
import com.landefen.utils.ScreenUtil
import com.landefen.utils.ext.getDp
import com.landefen.vika.R
import com.landefen.vika.chat.customview.NoDoubleClickListener
import com.landefen.vika.chat.model.IndexUserData
import com.landefen.vika.chat.model.IndexVoiceData
import com.landefen.vika.chat.model.LiveBannerData.AnnListBean
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.IncludeItemPartyTalkUserBinding
import com.landefen.vika.databinding.ItemLiveAnnBinding
import com.landefen.vika.databinding.ItemLiveViewBinding
import com.zl.recyclerviewext.BaseRvMultipleDataBindingAdapter
import com.zl.recyclerviewext.horizontal
import com.zl.recyclerviewext.refreshData
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Room rows and the announcement slot share one list, so positions count both kinds of row.
 */
class IndexLiveChildAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    companion object {
        private const val ITEM_TYPE_ANN = 1001
        private const val ITEM_TYPE_NORMAL = 1002
    }

    private val mDatas: MutableList<IndexUserData> = mutableListOf()
    /**
     * Banner entries shown by the single announcement row; each call with a non-empty list appends
     * to it and adds another placeholder row.
     */
    private val annList: MutableList<AnnListBean> = mutableListOf()

    fun clear() {
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
        }
        if (annList.isNotEmpty()) {
            annList.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * Searches only the first seven rows (indices 0 to 6) for the uid-0 slot and gives -1 once
     * index 6 is a room or nothing is found.
     */
    fun getAnnViewPosition(): Int {
        for (i in mDatas.indices) {
            if (mDatas[i].uid == 0L) {
                return i
            } else if (i > 5) {
                return -1
            }
        }
        return -1
    }

    /**
     * Used when there are no rooms to show: the placeholder is appended at the end, so with an
     * empty list it becomes row 0.
     */
    fun addEmptyListAnn(annList: List<AnnListBean>?) {
        if (annList?.isNotEmpty() == true) {
            this.annList.addAll(annList)
            this.mDatas.add(IndexUserData())
            notifyDataSetChanged()
        }
    }

    /**
     * oldTime holds the row count before this call and marks where the appended rooms start in the
     * notifications. Rooms are skipped when the list already holds an equal item. Example: with 6
     * rows and 2 new rooms there are 8 rows, and the slot goes in at 4. That sends an insert at 4,
     * then 2 rows from index 7. With 2 rows and 3 new rooms the slot also lands at 4, but that is
     * past the old rows, so one range of 4 from index 2 covers it.
     */
    fun addAll(list: List<IndexUserData>, annList: List<AnnListBean>?) {
        var oldTime = mDatas.size
        for (data in list) {
            if (!mDatas.contains(data)) {
                mDatas.add(data)
            }
        }
        if (annList?.isNotEmpty() == true) {
            this.annList.addAll(annList)
            // The announcement row goes at index 4 once four rooms exist, otherwise at the top.
            val annIndex = if (this.mDatas.size >= 4) 4 else 0
            mDatas.add(annIndex, IndexUserData())
            if (annIndex < oldTime) {
                // Put among the rows shown before, it is reported at its own index, and the rooms
                // appended behind those one position further on.
                notifyItemInserted(annIndex)
                oldTime++
            }
        }
        val newTime = mDatas.size
        if (oldTime != newTime) {
            // abs only guards the count; the list only grows here, so newTime is never below
            // oldTime.
            notifyItemRangeInserted(oldTime, abs(newTime - oldTime))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (mDatas[position].uid == 0L) ITEM_TYPE_ANN else ITEM_TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_ANN) {
            AnnViewHolder(ItemLiveAnnBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            ViewHolder(ItemLiveViewBinding.inflate(LayoutInflater.from(parent.context), parent, false), context)
        }
    }

    /**
     * The holder type, not the data, picks the binder, so a uid-0 row always gets the announcement
     * layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mDatas[position]
        if (holder is AnnViewHolder) {
            annHolder(holder.binding)
        } else if (holder is ViewHolder) {
            normalHolder(holder.binding, data, position)
        }
    }

    /**
     * Every announcement slot shows the whole banner list, and the view hides when the list is
     * empty.
     */
    private fun annHolder(binding: ItemLiveAnnBinding) {
        if (annList.isNotEmpty()) {
            binding.annview.visibility = View.VISIBLE
            binding.annview.init(annList)
        } else {
            binding.annview.visibility = View.GONE
        }
    }

    /**
     * Rebinds every field on each call, because recycled holders keep values from earlier rows.
     */
    private fun normalHolder(binding: ItemLiveViewBinding, item: IndexUserData, position: Int) {
        binding.itemNickname.text = item.room_title
        ImageUtil.loadImage(binding.itemAvatar, item.avatar, isCircle = true)
        ImageUtil.loadImage(binding.itemCover, item.room_cover, roundCorner = 10F)
        // Clicks within 2000 ms of the last one are dropped, so one tap enters the room only once;
        // the room cover is saved before entering.
        binding.itemCover.setOnClickListener(object : NoDoubleClickListener(2000) {
            override fun onNoDoubleClick(v: View) {//跳转房间
                RoomManager.updateRoomCover(item.room_cover)
                RoomHelper.enterRoom(
                    context,
                    item.uid.toString(),
                    0L,
                    false,
                    null,
                    false,
                    null
                )
            }

        })
        binding.onlineNumberTv.text = item.online_count

        if (TextUtils.isEmpty(item.list_note)) {
            binding.itemNote.visibility = View.GONE
        } else {
            binding.itemNote.visibility = View.VISIBLE
            binding.itemNote.text = item.list_note
            // The note background cycles through the first six entries by position, for example
            // position 7 uses entry 1.
            binding.itemNote.setBackgroundResource(ImageRes.listNoteBg[position % 6])
        }
        if (item.area_pic?.isNotEmpty() == true) {
            binding.countryFlag.load(OtherUtils.getFileDomainUrl(item.area_pic))
            binding.countryFlag.visibility = View.VISIBLE
        } else {
            binding.countryFlag.visibility = View.GONE
        }
        setTips(item.list_tips, binding)
        val listTalkUser = item.list_talk_user
        if (listTalkUser.isNullOrEmpty()) {
            binding.talkRecyclerView.visibility = View.GONE
        } else {
            binding.talkRecyclerView.visibility = View.VISIBLE
            val talkRecyclerView = binding.talkRecyclerView
            // The nested list keeps its adapter across recycling, so that adapter is created only
            // once per view.
            talkRecyclerView.horizontal()
            (talkRecyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false
                changeDuration = 0L
            }
            if (talkRecyclerView.adapter == null) {
                talkRecyclerView.adapter = BaseRvMultipleDataBindingAdapter()
            }
            // 只有多样式适配器才能注册麦上用户布局
            val talkAdapter = talkRecyclerView.adapter as? BaseRvMultipleDataBindingAdapter
                ?: throw RuntimeException("使用的适配器不支持多样式布局")
            // Runs on every bind; the layout callback pads the first avatar by 10dp from the
            // guideline and the rest by 6dp.
            talkAdapter.registerItemLayout(
                talkRecyclerView.context,
                R.layout.include_item_party_talk_user,
                IndexVoiceData.ListTalkUserBean::class.java
            ) { binding1: IncludeItemPartyTalkUserBinding, item: IndexVoiceData.ListTalkUserBean, index: Int ->
                binding1.guide.setGuidelineBegin(
                    getDp(if (index == 0) 10f else 6f).roundToInt()
                )
                ImageUtil.loadImage(binding1.itemTalkUser1, item.avatar, isCircle = true)
            }
            talkRecyclerView.refreshData(listTalkUser)
        }
        // is_pk is compared as the string "1".
        binding.pkImage.visibility = if (item.is_pk == "1") View.VISIBLE else View.GONE
    }

    /**
     * Fills up to four tip labels in order and hides each one with no text; tips after the fourth
     * are not shown.
     */
    private fun setTips(tips: List<String>?, binding: ItemLiveViewBinding) {
        if (!tips.isNullOrEmpty()) {
            binding.itemTips1.text = tips[0]
            binding.itemTips1.visibility = View.VISIBLE
            binding.itemTips1.background = ImageUtil.createBackground("7F000000", radius = 4f)
            if (tips.size > 1) {
                binding.itemTips2.text = tips[1]
                binding.itemTips2.visibility = View.VISIBLE
                binding.itemTips2.background =
                    ImageUtil.createBackground("7F000000", radius = 4f)
            } else {
                binding.itemTips2.visibility = View.GONE
            }
            if (tips.size > 2) {
                binding.itemTips3.text = tips[2]
                binding.itemTips3.visibility = View.VISIBLE
                binding.itemTips3.background =
                    ImageUtil.createBackground("7F000000", radius = 4f)
            } else {
                binding.itemTips3.visibility = View.GONE
            }
            if (tips.size > 3) {
                binding.itemTips4.text = tips[3]
                binding.itemTips4.visibility = View.VISIBLE
                binding.itemTips4.background =
                    ImageUtil.createBackground("7F000000", radius = 4f)
            } else {
                binding.itemTips4.visibility = View.GONE
            }
        } else {
            binding.itemTips1.visibility = View.GONE
            binding.itemTips2.visibility = View.GONE
            binding.itemTips3.visibility = View.GONE
            binding.itemTips4.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    class AnnViewHolder(itemBinding: ItemLiveAnnBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    class ViewHolder(itemBinding: ItemLiveViewBinding, context: Context) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
        /**
         * Two covers per screen width after 32dp of margin. At a width of 1080 px and density 3
         * this gives (1080 − 96) / 2 = 492 px, and the row is 10dp taller (522 px).
         */
        var avatarSize = (ScreenUtil.getDisplayWidth() - getDp(32f)) / 2

        init {
            //设置封面点击前景
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemBinding.itemCover.foreground = context.resources.getDrawable(R.drawable.avatar_click_corner_10)
            }
            itemBinding.itemCover.layoutParams.apply {
                this as ConstraintLayout.LayoutParams
                width = avatarSize.roundToInt()
                height = avatarSize.roundToInt()
            }
            itemBinding.root.layoutParams.apply {
                height = (avatarSize + getDp(10f)).roundToInt()
            }
            // The info strip behind the text gets a top-to-bottom gradient between the two
            // colours, with rounded bottom corners that match the 10-radius cover.
            itemBinding.itemInfoBg.background = ImageUtil.createGradient(
                "00000000",
                "4D000000",
                radiusLeftBottom = 10f,
                radiusRightBottom = 10f,
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            )
        }
    }
}
