/*
 * Binds ranking entries into list rows, showing for each a rank badge, gender icon, nickname, sign
 * or text, avatar and frame, noble icon, a follow or prize button, room or live status, and a club
 * or guard badge. Data comes in through addAll, which appends and sets one display type for the
 * whole list, and clear empties it; both redraw every row. A follow tap goes through addFav, which
 * sends a Volley request and, when the response decodes, marks the entry followed, redraws and
 * tells RoomHelper. Prize taps go to the owning fragment, and row or avatar taps open a homepage
 * or enter a room.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import com.landefen.vika.chat.model.RankListBean
import com.landefen.vika.chat.modules.chatroom.fragment.RoomRankItemFragment
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomRankListItemBinding
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

/**
 * The context supplies colors and strings, starts activities, and its type (MainActivity or not)
 * picks the row text colors; mFragment receives the prize button clicks.
 */
class RoomRankItemAdapter(
    private val context: Context,
    private val mFragment: RoomRankItemFragment
) :
    RecyclerView.Adapter<RoomRankItemAdapter.ViewHolder>() {
    /**
     * Backing list for all rows; addAll appends to it and addFav changes its entries in place.
     */
    private var mDatas: MutableList<RankListBean.RankBean.ListBean> = ArrayList()
    /**
     * One value for the whole adapter, set by the most recent addAll; USER_LIST shows each entry's
     * sign, while OTHER or null shows its text.
     */
    private var type: Type? = null

    class ViewHolder(context: Context, itemBinding: ItemRoomRankListItemBinding) :
        RecyclerView.ViewHolder(
            itemBinding.root
        ) {
        val binding: ItemRoomRankListItemBinding = itemBinding

        /**
         * Colors are set once per holder here, only when the adapter's context is a MainActivity;
         * onBindViewHolder does not set nickname or sign colors again.
         */
        init {
            if (context is MainActivity) {
                itemBinding.itemNickname.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                itemBinding.itemSign.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white50
                    )
                )
                itemBinding.itemRank.setAlpha(0.2f)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemRoomRankListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Passes the adapter's context rather than parent.context, so the MainActivity check in
        // ViewHolder tests the context given to the adapter.
        return ViewHolder(context, itemBinding)
    }


    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        // Redraws only if there was something to remove.
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    enum class Type {
        USER_LIST, OTHER
    }

    fun addAll(listBeans: List<RankListBean.RankBean.ListBean>, type: Type?) {
        // Appends without clearing, so callers replace the data by calling clear first; the new
        // type applies to rows added earlier as well.
        mDatas.addAll(listBeans)
        this.type = type
        notifyDataSetChanged()
    }

    @SuppressLint("UseCompatLoadingForDrawables", "ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are recycled, so each branch below sets every view it touches to both its
        // visible and hidden state rather than relying on defaults.
        val bean = mDatas[position]
        holder.binding!!.itemRank.alpha = 0.3f
        holder.binding!!.itemRank.setText(bean.rank)
        // rank is a string; only "1", "2" and "3" get a medal image and their own color, and any
        // other value, including null, hides the image.
        if (TextUtils.equals(bean.rank, "1")) {  //第一名
            holder.binding!!.itemRankImage.visibility = View.VISIBLE
            holder.binding!!.itemRankImage.setImageResource(R.drawable.paihang_diyi)
            holder.binding!!.itemRank.setTextColor(context.resources.getColor(R.color.colorFF9D00))
        } else if (TextUtils.equals(bean.rank, "2")) { //第二名
            holder.binding!!.itemRankImage.visibility = View.VISIBLE
            holder.binding!!.itemRankImage.setImageResource(R.drawable.paihang_dier)
            holder.binding!!.itemRank.setTextColor(context.resources.getColor(R.color.color99ABBF))
        } else if (TextUtils.equals(bean.rank, "3")) { //第三名
            holder.binding!!.itemRankImage.visibility = View.VISIBLE
            holder.binding!!.itemRankImage.setImageResource(R.drawable.paihang_disan)
            holder.binding!!.itemRank.setTextColor(context.resources.getColor(R.color.colorD1B7A0))
        } else {
            holder.binding!!.itemRank.setTextColor(context.resources.getColor(R.color.colorFF305D))
            holder.binding!!.itemRankImage.visibility = View.GONE
        }
        // Gender 2 gets one icon; any other value, including 0, gets the other.
        if (bean.gender == 2) {
            holder.binding!!.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding!!.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        holder.binding!!.itemNickname.text = bean.nickname
        if (RoomRankItemAdapter.Type.USER_LIST == type) {
            holder.binding!!.itemSign.text = bean.sign
        } else {
            holder.binding!!.itemSign.text = bean.text
        }
        ImageUtils.setAvatarFrame(
            bean.avatar_frame,
            bean.avatar_frame_pro,
            holder.binding!!.itemAvatarFrame,
            holder.binding!!.itemAvatarBg
        )
        // noble_level is 1-based: level 1 reads imageNoble[0]; a level above the array size would
        // throw.
        if (bean.noble_level > 0) {
            holder.binding!!.itemNoble.setImageResource(ImageRes.imageNoble[bean.noble_level - 1])
            holder.binding!!.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding!!.itemNoble.visibility = View.GONE
        }

        //守护/关注
        if (TextUtils.isEmpty(bean.button_text)) {
            // With no button text the row shows the follow control, hidden for the signed-in
            // user's own entry.
            holder.binding!!.itemBtn.visibility = View.GONE
            if (bean.uid == MMKVUtils.uid) {
                holder.binding!!.itemFav.visibility = View.GONE
            } else {
                if (bean.is_fav == 0) {
                    displayTextFav(true, holder.binding!!.itemFav)
                    // Passes the list and the position bound now; addFav reads the entry at that
                    // position again when the response arrives.
                    holder.binding!!.itemFav.setOnClickListener { addFav(mDatas, position) }
                } else {
                    // displayTextFav disables the view, so a click listener left from a recycled
                    // row does not fire.
                    displayTextFav(false, holder.binding!!.itemFav)
                }
            }
        } else {
            holder.binding!!.itemFav.visibility = View.GONE
            // A server-supplied button replaces the follow control; button_click "1" makes it
            // fully opaque and clickable, and any other value makes it half transparent and
            // disabled.
            holder.binding!!.itemBtn.visibility = View.VISIBLE
            holder.binding!!.itemBtn.text = bean.button_text
            holder.binding!!.itemBtn.alpha = if ("1" == bean.button_click) 1.0f else 0.5f
            holder.binding!!.itemBtn.isEnabled = "1" == bean.button_click
            // Sends the entry's rank string to the fragment.
            holder.binding!!.itemBtn.setOnClickListener { mFragment.getPrize(bean.rank) }
        }


        ImageUtil.loadImage(
            holder.binding!!.itemAvatar,
            bean.avatar,
            false,
            true,
            0f
        )

        val in_room = bean.in_room
        val is_live = bean.is_live
        // in_room holds a room id as a string; empty or "0" means the user is not in a room. A
        // non-numeric value throws on toLong.
        if (TextUtils.isEmpty(in_room) || in_room.toLong() == 0L) {
            holder.binding!!.itemLivingText.visibility = View.GONE
            holder.binding!!.itemLivingBg.visibility = View.GONE
            holder.binding!!.itemLivingImage.visibility = View.GONE
            holder.binding!!.itemLivingAni.visibility = View.GONE
        } else {
            holder.binding!!.itemLivingText.visibility = View.VISIBLE
            holder.binding!!.itemLivingBg.visibility = View.VISIBLE

            // is_live is a numeric string; any non-zero value shows the live animation, while
            // null, empty or "0" shows the static room icon.
            if (is_live != null && !TextUtils.isEmpty(is_live) && is_live.toInt() != 0) {
                holder.binding!!.itemLivingImage.visibility = View.GONE
                holder.binding!!.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding!!.itemLivingAni, "living_white_ani.webp")
                holder.binding!!.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            } else {
                holder.binding!!.itemLivingImage.visibility = View.VISIBLE
                holder.binding!!.itemLivingAni.visibility = View.GONE
                holder.binding!!.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)

                // When the room id equals the entry's uid one drawable is used, otherwise the
                // other.
                holder.binding!!.itemLivingImage.setImageResource(
                    if (in_room.toLong() == bean.uid) R.drawable.fangjian else R.drawable.gensui
                )
            }
        }

        // 公会，主持
        if (TextUtils.isEmpty(bean.in_club_name)) {
            // An empty club name hides both the club badge and the guard badge.
            holder.binding!!.itemClubBg.visibility = View.GONE
            holder.binding!!.itemClubLevel.visibility = View.GONE
            holder.binding!!.itemClubName.visibility = View.GONE
            holder.binding!!.itemProtect.visibility = View.GONE
            holder.binding!!.itemProtectText.visibility = View.GONE
        } else if (bean.in_club_ward > 0) {
            holder.binding!!.itemClubBg.visibility = View.GONE
            holder.binding!!.itemClubLevel.visibility = View.GONE
            holder.binding!!.itemClubName.visibility = View.GONE
            holder.binding!!.itemProtect.visibility = View.VISIBLE
            holder.binding!!.itemProtectText.visibility = View.VISIBLE
            holder.binding!!.itemProtect.setImageResource(ImageRes.protectBg[bean.in_club_ward - 1])
            holder.binding!!.itemProtectText.text = bean.in_club_level + " " + bean.in_club_name
        } else {
            holder.binding!!.itemProtect.visibility = View.GONE
            holder.binding!!.itemProtectText.visibility = View.GONE
            // Without a ward level the club badge shows; in_club_level is parsed with toInt, so it
            // must be a numeric string.
            holder.binding!!.itemClubBg.visibility = View.VISIBLE
            holder.binding!!.itemClubLevel.visibility = View.VISIBLE
            holder.binding!!.itemClubName.visibility = View.VISIBLE
            holder.binding!!.itemClubBg.setImageResource(
                ImageRes.getClubBg(bean.in_club_level.toInt())
            )
            holder.binding!!.itemClubLevel.text = bean.in_club_level
            holder.binding!!.itemClubLevel.setTextColor(
                ImageRes.getClubTextColor(
                    bean.in_club_level.toInt()
                )
            )
            holder.binding!!.itemClubName.text = bean.in_club_name
        }
        // A row tap always opens the homepage, passing the entry's uid under "uid".
        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", bean.uid)
            context.startActivity(intent)
        }
        holder.binding!!.itemAvatar.setOnClickListener {
            // Uses the same "not in a room" test as the status block: an empty or zero room id
            // opens the homepage, any other id enters that room.
            if (TextUtils.isEmpty(in_room) || java.lang.Long.valueOf(in_room) == 0L) {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", bean.uid)
                context.startActivity(intent)
            } else {
                RoomHelper.enterRoom(context, in_room, bean.uid)
            }
        }
    }

    private fun addFav(list: List<RankListBean.RankBean.ListBean>, position: Int) {
        // Builds the query fragment from the target uid, for example uid 1005 gives
        // "&to_uid=1005".
        val params = "&to_uid=" + list[position].uid
        val apiUserFavCreate = ApiUtils.getApiUserFavCreate(params)
        // With a null request body, Volley's JsonObjectRequest sends a GET.
        val request = JsonObjectRequest(
            apiUserFavCreate,
            null,
            Response.Listener { response ->
                try {
                    // Success means decodeJson returned non-null; the entry then becomes followed,
                    // every row redraws so its button turns disabled, a toast shows and RoomHelper
                    // records the new follow. Exceptions thrown here are only printed.
                    if (MySingleton.decodeJson(context, response) != null) {
                        list[position].is_fav = (1)
                        notifyDataSetChanged()
                        context.toast(context.resources.getString(R.string.toast_fav_success))
                        RoomHelper.updateFavAnchorStatus(true, list[position].uid)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener {
                // On a network error the entry stays unfollowed and only the loading popup is
                // hidden.
                PopLoading.getInstance()
                    .hide(context)
            }
        )
        request.retryPolicy = DefaultRetryPolicy(
            5000,
            0,
            1.0f
        )
        // If the shared queue is null, the request is never sent and neither listener runs.
        MySingleton.requestQueue?.add(request)
    }

    private fun displayTextFav(flag: Boolean, view: TextView) {
        // True shows the enabled follow style; false shows the followed style, faded and disabled,
        // so the view cannot be tapped again.
        view.visibility = View.VISIBLE
        view.isEnabled = flag
        if (flag) {
            view.text = context.resources.getString(R.string.rank_item_fav)
            view.setBackgroundResource(R.drawable.shape_radius_100_stroke_ff623c)
            view.setTextColor(context.resources.getColor(R.color.colorFF623C))
        } else {
            view.text = context.resources.getString(R.string.rank_item_faved)
            view.setBackgroundResource(R.drawable.shape_radius_100_stroke_ff623c40)
            view.setTextColor(context.resources.getColor(R.color.colorFF623C_40))
        }
    }
}
