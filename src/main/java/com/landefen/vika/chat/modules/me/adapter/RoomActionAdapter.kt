/*
 * Shows a paged ranking list of users, where each row has a rank badge, level, club and noble
 * badges, a live-room status, either a fav button or a prize-claim button, and a rotating strip of
 * prize images. Data enters through addAll into a full list, and only a first page of up to ten
 * items is copied into the displayed list. showNext copies later pages of ten. Prize rotation runs
 * on one shared Handler. A full bind queues a one-second tick for its row, the tick triggers a
 * partial rebind with payload "pic", and that rebind advances the switcher and queues the next
 * tick. destroy drops every pending tick, and clear calls it before emptying both lists.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.RankMatchListData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.me.fragment.RoomActionFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.ItemRankActionItemBinding
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.ArrayList

class RoomActionAdapter(private val context: Context, private val mFragment: RoomActionFragment) : RecyclerView.Adapter<RoomActionAdapter.ViewHolder>() {

    /**
     * Holds every item passed to addAll. Only the prefix copied into mNeedShowData is bound, so
     * positions used by listeners and handler ticks index mNeedShowData.
     */
    private var mDatas: MutableList<RankMatchListData.ListBean> = ArrayList()
    // 展示用的数据列表
    private val mNeedShowData: MutableList<RankMatchListData.ListBean> = java.util.ArrayList()
    /**
     * Created lazily in onCreateViewHolder. Until then, the handler?. sends in the bind methods
     * are skipped.
     */
    private var handler: MyHandler? = null
    /**
     * Number of mDatas items already copied into mNeedShowData. showNext resumes copying from this
     * index.
     */
    private var indexRange = 0
    /**
     * Page size used both for addAll's first page and for every showNext.
     */
    private val addItemNumber = 10

    /**
     * The switcher's fade animations are set once per holder, so every showNext on it cross-fades
     * between its two image children.
     */
    class ViewHolder(itemBinding: ItemRankActionItemBinding, private val context: Context) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemRankActionItemBinding

        init {
            binding = itemBinding
            binding.itemGiftSwitcher.setInAnimation(context, R.anim.anim_enter_alpha_show)
            binding.itemGiftSwitcher.setOutAnimation(context, R.anim.anim_exit_alpha_hide)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mNeedShowData[position]
        holder.binding.itemRank.alpha = 0.3f
        holder.binding.itemRank.text = bean.rank
        // Ranks "1" to "3" get a medal image and their own colour. Any other value, including
        // null, since TextUtils.equals accepts null, hides the medal.
        if (TextUtils.equals(bean.rank, "1")) {
            holder.binding.itemRankImage.visibility = View.VISIBLE
            holder.binding.itemRankImage.setImageResource(R.drawable.paihang_diyi)
            holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.colorFF9D00))
        } else if (TextUtils.equals(bean.rank, "2")) {
            holder.binding.itemRankImage.visibility = View.VISIBLE
            holder.binding.itemRankImage.setImageResource(R.drawable.paihang_dier)
            holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.color99ABBF))
        } else if (TextUtils.equals(bean.rank, "3")) {
            holder.binding.itemRankImage.visibility = View.VISIBLE
            holder.binding.itemRankImage.setImageResource(R.drawable.paihang_disan)
            holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.colorD1B7A0))
        } else {
            holder.binding.itemRank.setTextColor(context.resources.getColor(R.color.colorFF305D))
            holder.binding.itemRankImage.visibility = View.GONE
        }
        // Only gender 2 gets the icon_grzy_nv background. Every other value falls to
        // icon_grzy_nan.
        if (bean.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        holder.binding.itemNickname.text = bean.nickname
        holder.binding.itemSubDescrible.text = bean.text
        ImageUtils.setAvatarFrame(bean.avatar_frame, bean.avatar_frame_pro, holder.binding.itemAvatarFrame, holder.binding.itemAvatarBg)
        // With no club name the whole club area is hidden. With a club, a ward above 0 shows the
        // ward badge in place of the club level badge.
        if (!TextUtils.isEmpty(bean.in_club_name)) {
            if (bean.in_club_ward > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                // Ward is 1-based here: ward 1 picks protectBg[0].
                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[bean.in_club_ward - 1])
                holder.binding.itemProtectText.text = bean.in_club_level + " " + bean.in_club_name
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE
                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                // in_club_level goes through toInt, so it must be numeric text on this path.
                // Otherwise NumberFormatException is thrown out of the bind.
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(bean.in_club_level.toInt()))
                holder.binding.itemClubLevel.text = bean.in_club_level
                holder.binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(bean.in_club_level.toInt()))
                holder.binding.itemClubName.text = bean.in_club_name
            }
        } else {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }
        if (bean.noble_level > 0) {
            // noble_level is 1-based: level 3 picks imageNoble[2].
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[bean.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }
        val live_level = bean.live_level
        val wealth_level = bean.wealth_level
        UserUtils.userLiveLevel(holder.binding.itemUserLiveLevel, live_level)
        UserUtils.userLevel(holder.binding.itemUserLevel, wealth_level)
        // A level of 0 hides the badge, after UserUtils has already been given the view.
        holder.binding.itemUserLiveLevel.visibility = if (live_level == 0) View.GONE else View.VISIBLE
        holder.binding.itemUserLevel.visibility = if (wealth_level == 0) View.GONE else View.VISIBLE

        // A non-empty button_text makes this a prize row: the fav button is hidden and the claim
        // button is shown. Otherwise the fav rules below apply.
        if (TextUtils.isEmpty(bean.button_text)) {
            holder.binding.itemBtn.visibility = View.GONE
            // The current user's own row never shows the fav button.
            if (bean.uid == MMKVUtils.getUid()) {
                holder.binding.itemFav.visibility = View.GONE
            } else {
                if (TextUtils.isEmpty(bean.is_fav)) {
                    holder.binding.itemFav.visibility = View.GONE
                } else {
                    // is_fav "0" shows the active button. Any other number shows the disabled
                    // faved look. Non-numeric text throws from toInt.
                    if (bean.is_fav.toInt() == 0) {
                        displayTextFav(true, holder.binding.itemFav)
                        // The position is captured at bind time. A listener left from an earlier
                        // bind stays attached, but displayTextFav(false) disables the view, so it
                        // gets no clicks.
                        holder.binding.itemFav.setOnClickListener {
                            addFav(
                                mNeedShowData,
                                position
                            )
                        }
                    } else {
                        displayTextFav(false, holder.binding.itemFav)
                    }
                }
            }
        } else {
            holder.binding.itemFav.visibility = View.GONE
            holder.binding.itemBtn.visibility = View.VISIBLE
            holder.binding.itemBtn.text = bean.button_text
            // Only button_click "1" enables the claim button. Any other value leaves it disabled
            // at half alpha.
            holder.binding.itemBtn.alpha = if ("1" == bean.button_click) 1.0f else 0.5f
            holder.binding.itemBtn.isEnabled = "1" == bean.button_click
            holder.binding.itemBtn.setOnClickListener { mFragment.getPrize(bean.rank) }
        }

        ImageUtil.loadImage(holder.binding.itemAvatar, bean.avatar, false, true, 0.0f)

        val isLive = bean.is_live
        val isRoom = bean.in_room
        // A non-empty, non-zero in_room marks the user as in a room. toLong throws if it is not
        // numeric.
        if (!TextUtils.isEmpty(isRoom) && isRoom.toLong() != 0L) {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            if (isLive != null && !TextUtils.isEmpty(isLive) && isLive.toInt() != 0) {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            } else {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                // When in_room equals the row's own uid, fangjian is shown. Otherwise gensui is
                // shown.
                holder.binding.itemLivingImage.setImageResource(if (isRoom.toLong() == bean.uid) R.drawable.fangjian else R.drawable.gensui)
            }
        } else {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
        }

        if (bean.prize_list != null && !bean.prize_list.isEmpty()) {
            holder.binding.itemGiftBg.visibility = View.VISIBLE
            holder.binding.itemGiftSwitcher.visibility = View.VISIBLE
            // a full bind always starts again from the first prize
            if (holder.binding.itemGiftSwitcher.displayedChild == 0) {
                // Loads into whichever child is currently displayed, so a rebind replaces the
                // visible image without running the switch animation.
                ImageUtil.loadImageBitmap(context, bean.prize_list[0].pic) {
                    holder.binding.itemGift.setImageDrawable(BitmapDrawable(it))
                }
            } else {
                ImageUtil.loadImageBitmap(context, bean.prize_list[0].pic) {
                    holder.binding.itemGift1.setImageDrawable(BitmapDrawable(it))
                }
            }
            // The tag holds the prize index that the next tick will show. Setting it to 1 makes
            // the first tick show prize_list[1].
            holder.binding.itemGiftSwitcher.tag = 1
            // A single prize cancels any tick pending for this position, so the strip stays still.
            if (bean.prize_list.size == 1) {
                if (handler != null && handler!!.hasMessages(MESSAGE_WHAT_START_SCROLL + position)) {
                    handler?.removeMessages(MESSAGE_WHAT_START_SCROLL+ position)
                }
            } else if (handler == null || !handler!!.hasMessages(MESSAGE_WHAT_START_SCROLL + position)) {
                val next = Message.obtain()
                next.what = MESSAGE_WHAT_START_SCROLL + position
                next.arg1 = position
                handler?.sendMessageDelayed(next, 1000)
            }
            // Tapping the strip hands the whole prize list to the fragment.
            holder.binding.itemGiftSwitcher.setOnClickListener { mFragment.showGiftView(bean.prize_list) }
        } else {
            // With no prizes, any tick still queued for this position, for example from a recycled
            // holder, is removed.
            if (handler != null && handler!!.hasMessages(MESSAGE_WHAT_START_SCROLL + position)) {
                handler?.removeMessages(MESSAGE_WHAT_START_SCROLL + position)
            }
            holder.binding.itemGiftSwitcher.visibility = View.GONE
            holder.binding.itemGiftBg.visibility = View.GONE
        }

        // A row click always opens the homepage. The avatar click below enters the room instead
        // when in_room is set.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", bean.uid)
            context.startActivity(intent)
        }
        holder.binding.itemAvatar.setOnClickListener {
            if (isRoom == null || TextUtils.isEmpty(isRoom) || isRoom.toLong() == 0L) {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", bean.uid)
                context.startActivity(intent)
            } else {
                RoomHelper.enterRoom(context, isRoom, bean.uid)
            }
        }
    }

    /**
     * Empty payloads fall back to the full bind. A "pic" payload only advances the prize strip,
     * and any other payload changes nothing.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) onBindViewHolder(holder, position) else {
            if (payloads[0] is String) {
                val bean = mNeedShowData[position]
                if (TextUtils.equals(payloads[0] as String, "pic")) {
                    val tag_ = holder.binding.itemGiftSwitcher.tag
                    // The tag was set to an Int by the full bind or by the previous tick. Ticks
                    // are only queued for rows that have prizes, so it is present here.
                    var index = tag_ as Int
                    // Wraps the index: with 3 prizes, a tag of 3 becomes 0.
                    if (index >= bean.prize_list.size) {
                        index = 0
                    }
                    // The switcher flips first, and the image is then loaded into the child that
                    // is now displayed. The load is asynchronous, so the picture may arrive during
                    // the fade.
                    holder.binding.itemGiftSwitcher.showNext()
                    if (holder.binding.itemGiftSwitcher.displayedChild == 0) {
                        if (index < bean.prize_list.size) {
                            ImageUtil.loadImageBitmap(context, bean.prize_list[index].pic) {
                                holder.binding.itemGift.setImageDrawable(BitmapDrawable(it))
                            }
                        }
                    } else {
                        if (index < bean.prize_list.size) {
                            ImageUtil.loadImageBitmap(context, bean.prize_list[index].pic) {
                                holder.binding.itemGift1.setImageDrawable(BitmapDrawable(it))
                            }
                        }
                    }
                    // With 3 prizes the tags go 1, 2, 3→0, 1, ..., so the strip cycles prize 1, 2,
                    // 0, 1, ... at one per second.
                    holder.binding.itemGiftSwitcher.tag = ++index
                    // Re-queuing keeps the chain running. It stops only when destroy, clear, or a
                    // full bind with one prize or none removes the message.
                    if (handler == null || !handler!!.hasMessages(MESSAGE_WHAT_START_SCROLL + position)) {
                        val message = Message.obtain()
                        message.what = MESSAGE_WHAT_START_SCROLL + position
                        message.arg1 = position
                        handler?.sendMessageDelayed(message, 1000)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The handler is created once and shared by every holder, so all queued ticks live on
        // the one handler that destroy() clears.
        if (handler == null) handler = MyHandler(this)
        val itemBinding = ItemRankActionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding, context)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        // Does nothing when there is no data. Otherwise it stops all ticks first, so no queued
        // tick names a position in the emptied list.
        if (!mDatas.isEmpty()) {
            destroy()
            mDatas.clear()
            mNeedShowData.clear()
            indexRange = 0
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(data: List<RankMatchListData.ListBean>?) {
        data?.apply {
            this@RoomActionAdapter.mDatas.addAll(this)
            // Shows at most ten items of this batch. indexRange becomes 10 even for a shorter
            // batch: with 4 items the check in showNext (10 < 4) fails, and nothing more is shown.
            this@RoomActionAdapter.mNeedShowData.addAll(this.subList(0, Math.min(addItemNumber, this.size)))
            this@RoomActionAdapter.indexRange = addItemNumber
            this@RoomActionAdapter.notifyDataSetChanged()
        }
    }


    override fun getItemCount(): Int {
        return mNeedShowData.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showNext() {
        // Example with 25 items after addAll: the first call copies 10..19 and indexRange becomes
        // 20. The second copies 20..24 (min = 5) and it becomes 25. After that the check fails.
        if (indexRange < mDatas.size) {
            val min = Math.min(addItemNumber, mDatas.subList(indexRange, mDatas.size).size)
            mNeedShowData.addAll(mDatas.subList(indexRange, indexRange + min))
            // The insertion starts at the old indexRange, which equals the old displayed size
            // after a single addAll of at least ten items.
            this@RoomActionAdapter.notifyItemRangeInserted(indexRange, min)
            indexRange += min
        }
    }

    /**
     * Requests a fav for lists[i].uid. On a decoded response it sets is_fav to "1" and refreshes
     * every row, so this button rebinds disabled, then shows a toast and updates RoomHelper.
     * Exceptions while handling the response are printed and swallowed.
     */
    private fun addFav(lists: List<RankMatchListData.ListBean>, i: Int) {
        val url = ApiUtils.getApiUserFavCreate("&to_uid=${lists[i].uid}")
        val jsonObjectRequest = JsonObjectRequest(url, null, { response: JSONObject? ->
            try {
                val bean = MySingleton.decodeJson(context, response)
                // A null decode result leaves the row and is_fav unchanged.
                if (bean != null) {
                    lists[i].is_fav = "1"
                    notifyDataSetChanged()
                    context.toast(context.resources.getString(R.string.toast_fav_success))
                    //收藏更新
                    RoomHelper.updateFavAnchorStatus(true, lists[i].uid)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, { _: VolleyError? -> PopLoading.getInstance().hide(context) })
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(5000, 0, 1.0f)
        // If the queue is null, the request is not sent and nothing reports it.
        MySingleton.getRequestQueue()?.add(jsonObjectRequest)
    }

    /**
     * Always makes the view visible. true shows the enabled fav style, and false shows the
     * disabled faved style with the faded colour and stroke.
     */
    private fun displayTextFav(isShow: Boolean, favTextView: TextView) {
        favTextView.visibility = View.VISIBLE
        favTextView.isEnabled = isShow
        if (isShow) {
            favTextView.text = context.resources.getString(R.string.rank_item_fav)
            favTextView.setBackgroundResource(R.drawable.shape_radius_100_stroke_ff623c)
            favTextView.setTextColor(context.resources.getColor(R.color.colorFF623C))
        } else {
            favTextView.text = context.resources.getString(R.string.rank_item_faved)
            favTextView.setBackgroundResource(R.drawable.shape_radius_100_stroke_ff623c40)
            favTextView.setTextColor(context.resources.getColor(R.color.colorFF623C_40))
        }
    }

    /**
     * Uses a "pic" payload, not a full rebind, so the switcher's tag index and displayed child
     * carry over to the next image.
     */
    private fun next(position: Int) {
        notifyItemChanged(position, "pic")
    }

    /**
     * Holds the adapter through a WeakReference, so delayed messages do not keep it reachable.
     * Once it is collected, ticks are ignored. The no-argument Handler uses the creating thread's
     * Looper, here the thread running onCreateViewHolder.
     */
    private class MyHandler(adapter: RoomActionAdapter?) : Handler() {
        private val mAdapter: WeakReference<RoomActionAdapter?> = WeakReference(adapter)
        override fun handleMessage(msg: Message) {
            val adapter = mAdapter.get()
            if (adapter == null) return
            val position = msg.arg1
            // Only a message whose what equals 1001 plus its arg1, as queued by the bind methods,
            // advances a row.
            if (msg.what == MESSAGE_WHAT_START_SCROLL + position) {
                adapter.next(position)
            }
        }
    }

    /**
     * Removes every pending tick and callback, stopping all rotations. A row only starts rotating
     * again when it is rebound.
     */
    fun destroy() {
        handler?.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Base message id. The row position is added to it, so each row's tick can be checked and
         * removed on its own.
         */
        const val MESSAGE_WHAT_START_SCROLL = 1001
        const val MESSAGE_WHAT_DELAYED = 1000
    }
}
