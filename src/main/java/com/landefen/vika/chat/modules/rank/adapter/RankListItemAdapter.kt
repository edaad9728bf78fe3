/*
 * Renders a ranking list as RecyclerView rows and reacts to taps on them. addAll swaps in the row
 * data and redraws. onBindViewHolder fills each row with the rank badge, gender and noble icons,
 * the room or live status and one action area. The action area is a prize button, a rules link or
 * a follow button, chosen from the row's fields. Taps open a homepage, enter a room, hand a prize
 * claim to the fragment, or call addFav. addFav sends a follow request and, on a decoded reply,
 * marks the row as followed and redraws.
 */
package com.landefen.vika.chat.modules.rank.adapter

import android.content.Context
import android.content.Intent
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
import com.landefen.vika.chat.model.RankListBean
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import com.landefen.vika.chat.modules.rank.fragment.RankItemFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRankListItemBinding
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest

import org.json.JSONObject

import java.util.ArrayList

/**
 * mClickLink is only passed unchanged to mFragment.getPrize, and mRankBean only supplies the intro
 * text for RankRuleDialog.
 */
class RankListItemAdapter(
    private val context: Context,
    private val mClickLink: String,
    private val mFragment: RankItemFragment,
    private val mRankBean: RankListBean.RankBean
) : RecyclerView.Adapter<RankListItemAdapter.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until addAll is called.
     */
    private var mDatas: MutableList<RankListBean.RankBean.ListBean> = ArrayList()

    class ViewHolder(val binding: ItemRankListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRankListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun addAll(listBeans: List<RankListBean.RankBean.ListBean>) {
        // The given list object itself becomes the backing list, so addFav later writes is_fav
        // into the caller's row objects; notifyDataSetChanged then redraws every row.
        mDatas = listBeans as MutableList<RankListBean.RankBean.ListBean>
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        // Every rank label is drawn at 30% opacity, whatever its colour.
        holder.binding.itemRank.alpha = 0.3f
        holder.binding.itemRank.text = bean.rank
        // Ranks are compared as strings: "1", "2" and "3" get a medal image and colour; any other
        // value, such as "4" or null, takes the last branch and hides the image.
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
        // Gender 2 is shown with the female icon
        if (bean.gender == 2) {
            holder.binding.itemSex.visibility = View.VISIBLE
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            // Any gender other than 2 hides the icon, so no icon is shown for other values.
            holder.binding.itemSex.visibility = View.GONE
        }
        holder.binding.itemNickname.text = bean.nickname
        holder.binding.itemSign.text = bean.text
        ImageUtils.setAvatarFrame(bean.avatar_frame, bean.avatar_frame_pro, holder.binding.itemAvatarFrame,holder.binding.itemAvatarBg)
        // noble_level is one-based against the image array: level 3 uses imageNoble[2], and a
        // level of 0 or below hides the badge.
        if (bean.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[bean.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }
        // An empty button_text picks the rules or follow area, otherwise the prize button. Each
        // branch sets the visibility of itemBtn, itemFav and itemRule, so a recycled holder never
        // keeps the previous row's action views.
        if (TextUtils.isEmpty(bean.button_text)) {
            holder.binding.itemBtn.visibility = View.GONE
            // A row whose uid matches the stored uid from MMKVUtils shows the rules link instead
            // of a follow button.
            if (bean.uid == MMKVUtils.getUid()) {
                holder.binding.itemFav.visibility = View.GONE
                holder.binding.itemRule.visibility = View.VISIBLE
                holder.binding.itemRule.setOnClickListener {
                    RankRuleDialog(
                        context,
                        mRankBean.intro
                    ).show()
                }
            } else {
                holder.binding.itemRule.visibility = View.GONE
                // Only is_fav == 0 gets an enabled follow button; any other value shows the
                // disabled followed style through displayTextFav(false).
                if (bean.is_fav == 0) {
                    displayTextFav(true, holder.binding.itemFav)
                    holder.binding.itemFav.setOnClickListener(View.OnClickListener {
                        // The position captured at bind time is used to find the row again when
                        // the request returns.
                        addFav(mDatas, position)
                    })
                } else {
                    displayTextFav(false, holder.binding.itemFav)
                }
            }
        } else {
            holder.binding.itemFav.visibility = View.GONE
            holder.binding.itemRule.visibility = View.GONE
            holder.binding.itemBtn.visibility = View.VISIBLE
            holder.binding.itemBtn.text = bean.button_text
            // button_click "1" gives a full-opacity, enabled button; any other value, for example
            // "0", gives 50% opacity and disables it.
            holder.binding.itemBtn.alpha = if (("1" == bean.button_click)) 1f else 0.5f
            holder.binding.itemBtn.isEnabled = ("1" == bean.button_click)
            // The claim is delegated to the fragment with this row's rank and the adapter's link.
            holder.binding.itemBtn.setOnClickListener { mFragment.getPrize(bean.rank, mClickLink) }
        }
        ImageUtil.loadImage(holder.binding.itemAvatar, bean.avatar, isCircle = true)
        val in_room = bean.in_room
        val is_live = bean.is_live
        // An empty in_room or "0" means the user is in no room. Any other value must parse as a
        // long, and is later read as the room id.
        if (TextUtils.isEmpty(in_room) || java.lang.Long.parseLong(
                in_room!!
            ) == 0L
        ) {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
        } else {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // A null, empty or "0" is_live shows the static icon with the rooming text; any other
            // number shows the animated webp with the living text.
            if (is_live == null || TextUtils.isEmpty(is_live) || Integer.parseInt(is_live) == 0) {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text =
                    context.resources.getString(R.string.rank_item_rooming)
                // When the room id equals the row's own uid, the user is in their own room and
                // gets the fangjian image; otherwise gensui is shown.
                holder.binding.itemLivingImage.setImageResource(if (in_room.toLong() == bean.uid) R.drawable.fangjian else R.drawable.gensui)
            } else {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text =
                    context.resources.getString(R.string.rank_item_living)
            }
        }
        // Tapping anywhere on the row opens HomepageActivity for this row's uid, passed under the
        // "uid" extra.
        holder.itemView.setOnClickListener {
            val intent = Intent(
                context,
                HomepageActivity::class.java
            )
            intent.putExtra("uid", bean.uid)
            context.startActivity(intent)
        }
        holder.binding.itemAvatar.setOnClickListener {
            // This is the same in-room test as the status block. A row showing a room status
            // enters that room by its id, and any other row opens the homepage.
            if (in_room == null || TextUtils.isEmpty(in_room) || in_room.toLong() == 0L) {
                // 不在房间时
                val intent = Intent(
                    context,
                    HomepageActivity::class.java
                )
                intent.putExtra("uid", bean.uid)
                context.startActivity(intent)
            } else {
                // 在房间
                RoomHelper.enterRoom(context, in_room, bean.uid)
            }
        }
    }

    /**
     * Builds the follow request by appending to_uid for the row's user to the API URL. With a null
     * body, this Volley request is sent as a GET.
     */
    private fun addFav(list: List<RankListBean.RankBean.ListBean>, position: Int) {
        val data = "&to_uid=" + list[position].uid
        val request = JsonObjectRequest(
            ApiUtils.getApiUserFavCreate(data),
            null,
            Response.Listener<JSONObject> { response ->
                try {
                    val t = MySingleton.decodeJson(
                        context, response
                    )
                    // When decodeJson gives null, the row keeps its follow button and no toast
                    // appears.
                    if (t == null) {
                        return@Listener
                    }
                    // This writes to the same bean objects that onBindViewHolder reads, so the
                    // redraw shows the followed style. RoomHelper is then told that this uid is
                    // now followed.
                    list[position].is_fav = 1
                    notifyDataSetChanged()
                    context.toast(context.resources.getString(R.string.toast_fav_success))
                    RoomHelper.updateFavAnchorStatus(true, list[position].uid)
                } catch (e: Exception) {
                    // A failure while handling the reply is only logged; the row state may be
                    // partly updated.
                    e.printStackTrace()
                }
            },
            object : Response.ErrorListener {
                override fun onErrorResponse(e: VolleyError?) {
                    // On a network error the shared loading popup for this context is hidden, and
                    // the row is left unchanged.
                    PopLoading.getInstance().hide(context)
                }
            }
        )
        request.retryPolicy =
            DefaultRetryPolicy(5000, 0, 1.0f)
        // If getRequestQueue returns null, the safe call skips add and no request is sent.
        MySingleton.getRequestQueue()?.add<JSONObject>(request)
    }

    /**
     * true gives the enabled follow label in solid colours; false gives the disabled followed
     * label with the faded background and 40-suffixed colour.
     */
    private fun displayTextFav(flag: Boolean, view: TextView) {
        view.visibility = View.VISIBLE
        view.isEnabled = (flag)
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
