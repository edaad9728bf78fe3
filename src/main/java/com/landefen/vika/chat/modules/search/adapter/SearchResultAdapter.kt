/*
 * A RecyclerView adapter that shows user search results (NearData.NearBean). For each row, binding
 * sets the gender icon, the in-room or live badge, the action button, the club or guard badge, the
 * noble badge and the distance line. Taps either enter the user's room, add the user as a favorite
 * through a Volley request, open a chat, or open the user's homepage, depending on in_room and
 * is_fav. A successful favorite sets is_fav to 1 and refreshes the list, so the button switches to
 * the chat label.
 */
package com.landefen.vika.chat.modules.search.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageRes
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.NearData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemSearchResultBinding
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

class SearchResultAdapter(private val context: Context) : RecyclerView.Adapter<SearchResultAdapter.ViewHolder>() {
    /**
     * Changed only through clear, addAll and the is_fav update in fav.
     */
    private val mData: MutableList<NearData.NearBean> = mutableListOf()

    class ViewHolder(itemBinding: ItemSearchResultBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemSearchResultBinding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSearchResultBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    fun clear(){
        mData.clear();
        notifyDataSetChanged();
    }

    fun addAll(list: List<NearData.NearBean>) {
        // The old size is where the new rows start. With 5 rows and 3 added, this notifies an
        // insert at (5, 3). Appending an empty list returns false, so no notification is sent.
        val size = mData.size
        if (mData.addAll(list)) {
            notifyItemRangeInserted(size, list.size)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val nearBean = mData[position]
        // Only gender 2 uses icon_grzy_nv; any other value uses icon_grzy_nan.
        if (nearBean.gender == 2) {
            holder.binding.run {
                itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
            }
        } else {
            holder.binding.run {
                itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
            }
        }

        // Read once per bind; the click handlers below use these captured values.
        var in_room: String? = nearBean.in_room;
        var is_live: String? = nearBean.is_live

        holder.binding.run {
            itemNickname.text = nearBean.nickname
            itemSign.text = nearBean.sign

            ImageUtil.loadImage(itemAvatar, nearBean.avatar, false, true)

            // A user counts as in a room when in_room is non-empty and parses to a non-zero Long,
            // so "0" shows no badge.
            if (in_room != null && !TextUtils.isEmpty(in_room) && in_room.toLong() != 0L) {
                itemLivingText.visibility = View.VISIBLE
                itemLivingBg.visibility = View.VISIBLE
                itemLivingImage.visibility = View.VISIBLE

                // A non-zero is_live shows the living text. Zero or empty shows the rooming text,
                // with fangjian if in_room equals the user's own uid (uid 42, in_room "42") and
                // gensui otherwise (in_room "77").
                if (!TextUtils.isEmpty(is_live)) {
                    if (is_live!!.toInt() != 0) {
                        itemLivingText.text = context.resources.getString(R.string.rank_item_living)
                        itemLivingImage.setImageResource(R.drawable.zhibofuhao)
                    } else {
                        itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                        itemLivingImage.setImageResource(if (in_room.toLong() == nearBean.uid) R.drawable.fangjian else R.drawable.gensui)
                    }
                } else {
                    itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                    itemLivingImage.setImageResource(if (in_room.toLong() == nearBean.uid) R.drawable.fangjian else R.drawable.gensui)
                }

                // In-room rows get a filled button with white text and the enter label. Other rows
                // get an outlined button whose label depends on is_fav.
                itemBtn.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor)
                itemBtn.setTextColor(context.resources.getColor(R.color.white))
                holder.binding.itemBtn.text = context.resources.getString(R.string.room_enter_in)
            } else {
                itemLivingText.visibility = View.GONE
                itemLivingBg.visibility = View.GONE
                itemLivingImage.visibility = View.GONE

                itemBtn.setBackgroundResource(R.drawable.shape_radius_100_stroke_1_miancolor)
                itemBtn.setTextColor(context.resources.getColor(R.color.mainColor))

                // This branches on is_fav the same way the button click handler does: 0 means add
                // to favorites, any other value means chat.
                if (nearBean.is_fav == 0) {
                    itemBtn.text = context.resources.getString(R.string.room_add_fav_1)
                } else {
                    itemBtn.text = context.resources.getString(R.string.room_msg_chat_list)
                }
            }
        }

        // The club area is shown only when in_club_name is non-empty. A positive in_club_ward
        // switches to the guard badge, which is indexed from ward minus one: ward 1 uses
        // protectBg[0]. Its text is the level, a space, then the name, e.g. "5" and "Fans" give "5
        // Fans".
        if (!TextUtils.isEmpty(nearBean.in_club_name)) {
            if (nearBean.in_club_ward > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE

                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE

                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[nearBean.in_club_ward - 1])
                holder.binding.itemProtectText.text = nearBean.in_club_level + " " + nearBean.in_club_name
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE

                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE

                // in_club_level is parsed as an Int to choose both the background and the text
                // color.
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(nearBean.in_club_level.toInt()))
                holder.binding.itemClubLevel.text = nearBean.in_club_level
                holder.binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(nearBean.in_club_level.toInt()))
                holder.binding.itemClubName.text = nearBean.in_club_name
            }
        } else {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE

            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        }

        if (nearBean.noble_level > 0) {
            // Indexed from level minus one, so noble_level 3 uses imageNoble[2].
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[nearBean.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }

        holder.binding.root.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            // The uid is passed as a Long extra under the key "uid".
            intent.putExtra("uid", nearBean.uid)
            context.startActivity(intent)
        }

        holder.binding.itemBtn.setOnClickListener {
            // Uses the same in-room test as the binding above, so the label shown matches the
            // action taken.
            if (in_room != null && !TextUtils.isEmpty(in_room) && in_room.toLong() != 0L) {
                RoomHelper.enterRoom(context, in_room, nearBean.uid)
            } else {
                if (nearBean.is_fav == 0) {
                    // The bound position tells fav which row to mark once the request succeeds.
                    fav(nearBean.uid, position);
                } else {
                    NIMManger.startActivity(context, nearBean.uid, nearBean.nickname, nearBean.avatar)
                }
            }
        }

        holder.binding.itemAvatar.setOnClickListener {
            if (in_room != null && !TextUtils.isEmpty(in_room) && in_room.toLong() != 0L) {
                RoomHelper.enterRoom(context, in_room, nearBean.uid)
            } else {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", nearBean.uid)
                context.startActivity(intent)
            }
        }

        // An empty distance_text shows only the last-online text. Otherwise the two are joined by
        // "·", e.g. "1.2km·3 min".
        if (TextUtils.isEmpty(nearBean.distance_text)) {
            holder.binding.itemDistance.text = nearBean.last_online_at_text
        } else {
            holder.binding.itemDistance.text = nearBean.distance_text + "·" + nearBean.last_online_at_text
        }
    }

    private fun fav(uid: Long, position: Int) {
        // The query fragment "&to_uid=<uid>" is passed to ApiUtils to build the request URL.
        val params = "&to_uid=$uid"
        val url = ApiUtils.getApiUserFavCreate(params)
        // Volley's JsonObjectRequest sends a GET when the body argument is null.
        val request = JsonObjectRequest(
            url,
            null,
            Response.Listener { response ->
                try {
                    var resultData = MySingleton.decodeJson(context, response);
                    // A non-null result from decodeJson is treated as success; a null result
                    // leaves the row unchanged.
                    if (resultData != null) {
                        mData[position].is_fav = 1

                        // A full refresh rebinds the row, so its button now shows the chat label
                        // and opens a chat when tapped.
                        notifyDataSetChanged()

                        context.toast(context.resources.getString(R.string.toast_fav_success))
                        RoomHelper.updateFavAnchorStatus(true, uid)
                    }
                } catch (e: Exception) {
                    // An exception is only printed; if it is thrown before is_fav is set, the row
                    // keeps its add-to-favorites label.
                    e.printStackTrace()
                }
            },
            Response.ErrorListener {
                // On a network error the loading popup is hidden; is_fav is not changed and no
                // toast is shown.
                PopLoading.getInstance().hide(context)
            })
        request.setRetryPolicy(DefaultRetryPolicy(5000, 0, 1f))
        val requestQueue = MySingleton.requestQueue
        // If the shared queue is null, the request is never sent and nothing happens.
        requestQueue?.add(request)
    }

    override fun getItemCount(): Int {
        return mData.size
    }
}
