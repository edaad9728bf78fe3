/*
 * Shows user search results as RecyclerView rows. Each row has a gender icon, nickname, sign,
 * avatar with frame, a room or live badge, a club or protect badge, a noble badge and last-online
 * text. Callers fill it with clear and addAll. The row button calls addBlack, which sends a Volley
 * request with the row's uid. When the response decodes, addBlack notifies that row with the
 * payload "black", and the payload overload of onBindViewHolder then hides only the button. Row
 * taps open HomepageActivity. Avatar taps enter the user's room through RoomHelper when in_room is
 * nonzero, and otherwise open the homepage.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landefen.utils.ImageRes
import com.landefen.utils.ImageUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.NearData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemBlackSearchBinding
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest

import org.json.JSONObject

class BlackSearchAdapter(private val context: Context) : RecyclerView.Adapter<BlackSearchAdapter.ViewHolder>() {
    /**
     * Adapter positions index straight into this list, and only clear and addAll change it, so a
     * position stays valid until the next clear or addAll.
     */
    private val mDatas: MutableList<NearData.NearBean> = ArrayList()

    class ViewHolder(val binding: ItemBlackSearchBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBlackSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Notifies even when the list is already empty, so the whole list is redrawn either way.
     */
    fun clear(){
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces, so callers must call clear first to show a fresh result set; a
     * null list changes nothing and triggers no redraw.
     */
    fun addAll(list: List<NearData.NearBean>?){
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Without payloads this does a full bind. With payloads, only a "black" string has an effect:
     * it hides the button and leaves the rest of the row as last bound. Any other payload leaves
     * the row untouched.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()){
            onBindViewHolder(holder, position)
        }else{
            for (payload in payloads) {
                if (payload is String){
                    val bean: NearData.NearBean = mDatas[position]
                    if (TextUtils.equals(payload, "black")) {
                        holder.binding.itemBtn.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean: NearData.NearBean = mDatas[position]
        // Only gender 2 gets icon_grzy_nv; every other value, including 0, falls to icon_grzy_nan.
        if (bean.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }

        // Holders are reused, so a row whose button was hidden by the "black" payload must have it
        // shown again before it displays another user.
        holder.binding.itemBtn.visibility = View.VISIBLE

        holder.binding.itemNickname.text = bean.nickname
        holder.binding.itemSign.text = bean.sign
        ImageUtils.setAvatarFrame(bean.avatar_frame,bean.avatar_frame_pro,holder.binding.itemAvatarFrame,holder.binding.itemAvatarBg)
        ImageUtil.loadImage(holder.binding.itemAvatar, bean.avatar, false, true, 0f)
        val in_room = bean.in_room
        val is_live = bean.is_live
        // An empty in_room means not in a room; any other text must parse as an integer, so a
        // non-numeric value throws here.
        if (TextUtils.isEmpty(in_room) || in_room.toLong() == 0L) {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
        } else {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // is_live is checked only when the user is in a room; an empty or "0" value picks the
            // static room image, and any other text must parse as an integer or toInt throws.
            if (!TextUtils.isEmpty(is_live) && is_live.toInt() != 0) {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            } else {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                // Picks fangjian when the room id equals the user's own uid (uid 1001 with in_room
                // "1001") and gensui for any other room.
                holder.binding.itemLivingImage.setImageResource(if (in_room.toLong() == bean.uid) R.drawable.fangjian else R.drawable.gensui)
            }
        }

        // Three cases: with no club name all club and protect views are hidden; a positive
        // in_club_ward shows the protect badge; otherwise the club badge is shown, and
        // in_club_level must then be numeric text because it is parsed with toInt.
        if (TextUtils.isEmpty(bean.in_club_name)) {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        } else if (bean.in_club_ward > 0) {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.VISIBLE
            holder.binding.itemProtectText.visibility = View.VISIBLE
            // Ward 1 maps to protectBg[0], so in_club_ward must not exceed the size of protectBg.
            holder.binding.itemProtect.setImageResource(ImageRes.protectBg[bean.in_club_ward - 1])
            holder.binding.itemProtectText.text = bean.in_club_level.toString() + " " + bean.in_club_name
        } else {
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
            holder.binding.itemClubBg.visibility = View.VISIBLE
            holder.binding.itemClubLevel.visibility = View.VISIBLE
            holder.binding.itemClubName.visibility = View.VISIBLE
            holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(bean.in_club_level.toInt()))
            holder.binding.itemClubLevel.text = bean.in_club_level
            holder.binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(bean.in_club_level.toInt()))
            holder.binding.itemClubName.text = bean.in_club_name
        }

        if (bean.noble_level > 0) {
            // Noble level 1 maps to imageNoble[0], so noble_level must not exceed the array size.
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[bean.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }

        // Listeners are set again on every bind so that each one captures the bean now shown in
        // this reused holder.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", bean.uid)
            context.startActivity(intent)
        }

        holder.binding.itemBtn.setOnClickListener {
            // The position captured at bind time is the row addBlack later notifies when the
            // request succeeds.
            addBlack(bean.uid, position)
        }

        holder.binding.itemAvatar.setOnClickListener {
            // Repeats the badge test, so a user with no room badge opens the homepage and a user
            // with a badge enters the room.
            if (in_room == null || TextUtils.isEmpty(in_room) || in_room.toLong() == 0L) {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", bean.uid)
                context.startActivity(intent)
            } else {
                RoomHelper.enterRoom(context, in_room, bean.uid)
            }
        }

        holder.binding.itemDistance.text = bean.last_online_at_text
    }

    /**
     * Builds the query suffix from the uid (uid 42 gives "&uid=42") and lets ApiUtils form the
     * blacklist-create URL. With a null JSON body, Volley's JsonObjectRequest sends a GET.
     */
    private fun addBlack(uid: Long, position: Int) {
        val suffix = "&uid=$uid"
        val url = ApiUtils.getApiUserBlacklistCreate(suffix)
        val request = JsonObjectRequest(url, null,
            Response.Listener<JSONObject> { response ->
                // Failures while handling the response are ignored
                runCatching {
                    val bean = MySingleton.decodeJson(context, response)
                    // A non-null result from MySingleton.decodeJson counts as success; a null
                    // result leaves the button visible and shows no toast.
                    if (bean != null) {
                        notifyItemChanged(position, "black")
                        context.toast(context.resources.getString(R.string.toast_add_to_black_list))
                    }
                }
            }, Response.ErrorListener { error: VolleyError? -> })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        // When requestQueue is null, the safe call skips add and the request is never sent.
        MySingleton.requestQueue?.add(request)
    }
}
