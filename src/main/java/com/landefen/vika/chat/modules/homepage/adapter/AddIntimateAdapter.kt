/*
 * Lists users as RecyclerView rows, each with a gender icon, nickname, sign, avatar and frame, an
 * in-room or live badge, a club or guard badge and a noble icon. The owner fills the list through
 * clear and addAll and sets the seat through updateSeat. Tapping a row opens HomepageActivity, and
 * tapping the avatar enters the user's room if there is one. The row button asks the server
 * whether the user is followed before opening IntimateCreateDialog with the uid and seat.
 */
package com.landefen.vika.chat.modules.homepage.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.landefen.vika.chat.model.FavListData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.homepage.IntimateCreateDialog
import com.landefen.vika.chat.modules.homepage.fragment.AddIntimateFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemAddIntimateBinding
import com.android.volley.toolbox.JsonObjectRequest
import kotlin.math.abs

class AddIntimateAdapter(private val context: Context, private val fragment: AddIntimateFragment) : RecyclerView.Adapter<AddIntimateAdapter.ViewHolder>() {

    /**
     * Rows in display order; addAll keeps out items equal to ones already held.
     */
    private val mDatas = mutableListOf<FavListData.FavListBean>()
    /**
     * Set by updateSeat and passed on to IntimateCreateDialog; null leaves the "seat" argument
     * out.
     */
    private var seat: Int? = 0

    class ViewHolder(itemBinding: ItemAddIntimateBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemAddIntimateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun updateSeat(seat: Int?) {
        this.seat = seat
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends only items not yet present, so repeats within list are skipped too, and signals one
     * inserted range. For example, with 3 held and a list of 4 where one is already held: count is
     * 3, size becomes 6, and notifyItemRangeInserted(3, 3) is called. The size never shrinks here,
     * so the difference is never negative.
     */
    fun addAll(list: List<FavListData.FavListBean>) {
        val count = mDatas.size
        for (item in list) {
            if (mDatas.contains(item)) continue
            mDatas.add(item)
        }
        if (count != mDatas.size)
            notifyItemRangeInserted(count, abs(mDatas.size - count))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]

        // gender 2 picks icon_grzy_nv; every other value, including unset ones, picks
        // icon_grzy_nan.
        if (data.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        holder.binding.itemNickname.text = data.nickname
        holder.binding.itemSign.text = data.sign
        ImageUtils.setAvatarFrame(data.avatar_frame, data.avatar_frame_pro, holder.binding.itemAvatarFrame, holder.binding.itemAvatarBg)
        ImageUtil.loadImage(holder.binding.itemAvatar, data.avatar, false, true)

        val inRoom = data.`in_room`
        val isLive = data.`is_live`
        // An empty or "0" in_room hides all the in-room views; any other value must parse as a
        // number or toLong throws.
        if (inRoom.isNullOrEmpty() || inRoom.toLong() == 0L) {
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
        } else {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE

            // With is_live empty or "0", a static image and the rooming text show; any other
            // number swaps in the looping webp and the living text. A non-numeric is_live makes
            // toInt throw.
            if (isLive.isNullOrEmpty() || isLive.toInt() == 0) {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_rooming)
                // The image compares in_room with the user's own uid: uid 100 with in_room "100"
                // gives fangjian, and with "205" gives gensui.
                holder.binding.itemLivingImage.setImageResource(if(inRoom.toLong() == data.uid) R.drawable.fangjian else R.drawable.gensui)
            } else {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text = context.resources.getString(R.string.rank_item_living)
            }
        }

        // With no club name, every club and guard view hides. A ward above 0 shows the guard badge
        // instead of the club badge, picked as protectBg[ward - 1] (ward 1 gives entry 0), with
        // text "level name", e.g. "5 Stars". Otherwise the club badge's background and text colour
        // come from in_club_level parsed as an Int.
        if (data.`in_club_name`.isNullOrEmpty()) {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE

            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        } else {
            if (data.`in_club_ward` > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE

                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[data.`in_club_ward` - 1])
                holder.binding.itemProtectText.text = "${data.`in_club_level`} ${data.`in_club_name`}"
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE

                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(data.`in_club_level`.toInt()))
                holder.binding.itemClubLevel.text = data.`in_club_level`
                holder.binding.itemClubLevel.setTextColor(ImageRes.getClubTextColor(data.`in_club_level`.toInt()))
                holder.binding.itemClubName.text = data.`in_club_name`
            }
        }

        // noble_level n shows imageNoble[n - 1]; 0 or below hides it.
        if (data.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[data.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            val intent = Intent(context, HomepageActivity::class.java)
            intent.putExtra("uid", data.uid)
            context.startActivity(intent)
        }

        // The avatar enters the user's room when in_room is a non-zero value, and otherwise opens
        // the homepage as the row does.
        holder.binding.itemAvatar.setOnClickListener{
            if (inRoom.isNullOrEmpty() || inRoom.toLong() == 0L) {
                val intent = Intent(context, HomepageActivity::class.java)
                intent.putExtra("uid", data.uid)
                context.startActivity(intent)
            } else {
                RoomHelper.enterRoom(context, inRoom, data.uid)
            }
        }

        // The button only checks follow status first; the dialog opens from requestUser's
        // response.
        holder.binding.itemBtn.setOnClickListener{
            requestUser(data.uid)
        }
    }


    /**
     * Fetches is_follow for uid; only a value of 1 opens IntimateCreateDialog, and anything else
     * shows a toast. The dialog is shown through the fragment's childFragmentManager so its
     * parentFragment is AddIntimateFragment, which IntimateCreateDialog relies on to dismiss the
     * outer dialog after a successful create. Network errors and a null decode do nothing.
     */
    private fun requestUser(uid: Long) {
        val apiUrl = ApiUtils.getApiUserInfo("is_follow&uid=${uid}")
        val request = JsonObjectRequest(apiUrl, null, { response ->
            try {
                MySingleton.decodeJson(context, response)?.let {
                    if (it.getInt("is_follow") == 1) {
                        val dialog = IntimateCreateDialog()
                        val args = Bundle()
                        args.putLong("uid", uid)
                        seat?.let {
                            args.putInt("seat", it)
                        }
                        dialog.arguments = args
                        dialog.show(fragment.childFragmentManager, "IntimateCreateDialog")
                    } else {
                        toast(context.resources.getString(R.string.toast_ta_not_fav))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, { error ->

        })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        val queue = MySingleton.requestQueue
        queue?.add(request)
    }


}
