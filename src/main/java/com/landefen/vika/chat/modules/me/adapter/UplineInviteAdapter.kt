/*
 * Shows a list of DownlineMake records as rows, each with avatar, gender icon, level badges, room
 * status, a club or guard badge, a noble badge and an invite progress bar. The owning fragment
 * fills the list through clear and addAll. onBindViewHolder turns each record's strings and
 * numbers into view states and click handlers. A row whose percent parses to 100 has a tappable
 * progress bar, which opens a ConfirmDialog. Confirming calls doRoomMakeDownline, which sends a
 * Volley request and, on a decoded response, asks the fragment to refresh.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.landefen.middleware.OnClickConfirmListener
import com.landefen.utils.ImageRes
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.DownlineMake
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.me.fragment.UplineInviteFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.ItemUplineInviteBinding
import com.android.volley.toolbox.JsonObjectRequest

/**
 * The fragment is held only so that a successful request in doRoomMakeDownline can call its
 * onRefresh; all resources and navigation go through context.
 */
class UplineInviteAdapter(private val context: Context, private val fragment: UplineInviteFragment) :
    RecyclerView.Adapter<UplineInviteAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemUplineInviteBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Backing list for the rows, changed only by clear and addAll so that each change is matched
     * by an adapter notification.
     */
    private val mDatas: MutableList<DownlineMake> = ArrayList<DownlineMake>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemUplineInviteBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = mDatas.size

    /**
     * Empties the list and redraws everything; used before a fresh load, since addAll only
     * appends.
     */
    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends only records not already present, as judged by DownlineMake equality through
     * contains, so duplicates inside the incoming list are skipped as well. For example, with 3
     * rows and an incoming list of 4 where one is already shown, startP is 3 and the size becomes
     * 6, so rows 3 to 5 are announced. When nothing new arrives, no notification is sent.
     */
    fun addAll(list: List<DownlineMake>) {
        val startP = mDatas.size
        for (info in list) {
            if (!mDatas.contains(info)) {
                mDatas.add(info)
            }
        }
        if (startP != mDatas.size) {
            notifyItemRangeInserted(startP, Math.abs(mDatas.size - startP))
        }
    }



    /**
     * Rows are recycled, so every branch below sets visibility both ways rather than relying on
     * the layout defaults; otherwise a previous record's badges would stay visible.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dInfo = mDatas[position]
        // Gender 2 selects one icon; any other value, including 0, falls to the other.
        if (dInfo.gender == 2) {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        } else {
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)
        }
        holder.binding.itemNickname.text = dInfo.nickname

        holder.binding.itemSign.text = dInfo.downline_make_score_text

        val liveLevel = dInfo.live_level
        val wealthLevel = dInfo.wealth_level
        UserUtils.userLiveLevel(holder.binding.itemUserLiveLevel, liveLevel)
        UserUtils.userLevel(holder.binding.itemUserLevel, wealthLevel)
        // A level of 0 hides the badge that UserUtils has just filled.
        holder.binding.itemUserLiveLevel.visibility = if (liveLevel == 0) View.GONE else View.VISIBLE
        holder.binding.itemUserLevel.visibility = if (wealthLevel == 0) View.GONE else View.VISIBLE
        ImageUtil.loadImage(
            holder.binding.itemAvatar,
            dInfo.avatar,
            false,
            true,
            0f
        )

        val in_room = dInfo.in_room
        val is_live = dInfo.is_live
        // in_room is a numeric string; a non-empty value other than 0 means the user is in a room.
        // This same check is repeated in the button and avatar handlers below.
        if (in_room != null && !TextUtils.isEmpty(in_room) && in_room.toLong() != 0L) {
            holder.binding.itemLivingText.visibility = View.VISIBLE
            holder.binding.itemLivingBg.visibility = View.VISIBLE
            // A non-zero is_live shows the animated webp and the living label; otherwise a static
            // image and the rooming label are shown.
            if (is_live != null && !TextUtils.isEmpty(is_live) && is_live.toInt() != 0) {
                holder.binding.itemLivingImage.visibility = View.GONE
                holder.binding.itemLivingAni.visibility = View.VISIBLE
                OtherUtils.setLoactionAssetWeb(holder.binding.itemLivingAni, "living_white_ani.webp")
                holder.binding.itemLivingText.text =
                    context.resources.getString(R.string.rank_item_living)

            } else {
                holder.binding.itemLivingImage.visibility = View.VISIBLE
                holder.binding.itemLivingAni.visibility = View.GONE
                holder.binding.itemLivingText.text =
                    context.resources.getString(R.string.rank_item_rooming)
                // The icon depends on whether the room id equals the user's own uid: with uid 500,
                // in_room "500" gives fangjian and "700" gives gensui.
                holder.binding.itemLivingImage.setImageResource(if (in_room.toLong() == dInfo.uid) R.drawable.fangjian else R.drawable.gensui)

            }
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_solid_maincolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.itemBtn.text =
                context.resources.getString(R.string.room_enter_in)

        } else {
            // When the user is not in a room, all room indicators are hidden and the button
            // switches to the outlined style with the chat label.
            holder.binding.itemLivingText.visibility = View.GONE
            holder.binding.itemLivingBg.visibility = View.GONE
            holder.binding.itemLivingImage.visibility = View.GONE
            holder.binding.itemLivingAni.visibility = View.GONE
            holder.binding.itemBtn.setBackgroundResource(R.drawable.shape_radius_100_stroke_1_miancolor)
            holder.binding.itemBtn.setTextColor(context.resources.getColor(R.color.mainColor))
            holder.binding.itemBtn.text =
                context.resources.getString(R.string.room_msg_chat_list)
        }

        if (TextUtils.isEmpty(dInfo.in_club_name)) {
            holder.binding.itemClubBg.visibility = View.GONE
            holder.binding.itemClubLevel.visibility = View.GONE
            holder.binding.itemClubName.visibility = View.GONE
            holder.binding.itemProtect.visibility = View.GONE
            holder.binding.itemProtectText.visibility = View.GONE
        } else {
            // A positive ward value replaces the club badge with a guard badge; ImageRes.protectBg
            // is indexed from zero, so ward 1 uses its first entry.
            if (dInfo.in_club_ward > 0) {
                holder.binding.itemClubBg.visibility = View.GONE
                holder.binding.itemClubLevel.visibility = View.GONE
                holder.binding.itemClubName.visibility = View.GONE
                holder.binding.itemProtect.visibility = View.VISIBLE
                holder.binding.itemProtectText.visibility = View.VISIBLE
                holder.binding.itemProtect.setImageResource(ImageRes.protectBg[dInfo.in_club_ward - 1])
                holder.binding.itemProtectText.text =
                    dInfo.in_club_level.toString() + " " + dInfo.in_club_name
            } else {
                holder.binding.itemProtect.visibility = View.GONE
                holder.binding.itemProtectText.visibility = View.GONE
                holder.binding.itemClubBg.visibility = View.VISIBLE
                holder.binding.itemClubLevel.visibility = View.VISIBLE
                holder.binding.itemClubName.visibility = View.VISIBLE
                // in_club_level is a string, so it is parsed to Int to pick the background and the
                // text colour, and shown as-is.
                holder.binding.itemClubBg.setImageResource(ImageRes.getClubBg(dInfo.in_club_level.toInt()))
                holder.binding.itemClubLevel.text = dInfo.in_club_level
                holder.binding.itemClubLevel.setTextColor(
                    ImageRes.getClubTextColor(
                        dInfo.in_club_level.toInt()
                    )
                )
                holder.binding.itemClubName.text = dInfo.in_club_name
            }
        }

        // noble_level is one-based in the same way, so level 1 maps to imageNoble[0].
        if (dInfo.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[dInfo.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }


        // Tapping anywhere else on the row opens the homepage, with uid passed as a Long extra.
        holder.itemView.setOnClickListener {
            Intent(context, HomepageActivity::class.java).apply {
                putExtra("uid", dInfo.uid)
                context.startActivity(this)
            }
        }


        // Only the integer part of the percent string is kept: "37.5" gives 37, "100.00" gives
        // 100, and a null value gives 0.
        val perStr = dInfo.downline_make_percent?.split(".")
        val percentInt = if (perStr != null) perStr[0].toInt() else 0
        // 0- 100
        if (percentInt == 0) {
            // At zero percent, progress views are hidden and the avatar background and action
            // button are shown; any other value does the reverse.
            holder.binding.itemProgress.visibility = View.GONE
            holder.binding.itemProgressText.visibility = View.GONE
            holder.binding.itemInviteProgress.visibility = View.GONE
            holder.binding.itemInviteProgressText.visibility = View.GONE

            holder.binding.itemAvatarBg.visibility = View.VISIBLE
            holder.binding.itemBtn.visibility = View.VISIBLE
        } else {
            holder.binding.itemProgress.visibility = View.VISIBLE
            holder.binding.itemProgressText.visibility = View.VISIBLE
            holder.binding.itemInviteProgress.visibility = View.VISIBLE
            holder.binding.itemInviteProgressText.visibility = View.VISIBLE
            holder.binding.itemAvatarBg.visibility = View.GONE

            holder.binding.itemBtn.visibility = View.GONE

            holder.binding.itemProgressText.text = "${dInfo.downline_make_percent}%"
            holder.binding.itemProgress.progress = percentInt
            holder.binding.itemInviteProgress.progress = percentInt
            // The bar is enabled only at exactly 100, and a disabled view does not fire its click
            // listener, so the confirm dialog below can only be reached at full progress.
            holder.binding.itemInviteProgress.isEnabled = percentInt == 100
        }

        // The dialog needs supportFragmentManager, so nothing happens when context is not an
        // AppCompatActivity. The bundle passes the uid as a string along with the texts and rule
        // key the dialog shows.
        holder.binding.itemInviteProgress.setOnClickListener {
            if (context is AppCompatActivity) {
                val dialog = ConfirmDialog()
                val bundle = Bundle()
                bundle.putString("uid", dInfo.uid.toString())
                bundle.putString("title", "正在收Ta为徒")
                bundle.putString("rule", "downline_make_intro")
                bundle.putString("progress", "100")
                bundle.putString("confirm", "完成收徒")
                bundle.putString("cancel", "我再想想")
                dialog.arguments = bundle
                dialog.show(context.supportFragmentManager, "ConfirmDialog")
                dialog.setOnClickConfirmListener(object : OnClickConfirmListener {
                    override fun onclick() {
                        // Runs only when the user confirms in the dialog; the cancel choice leaves
                        // the list unchanged.
                        doRoomMakeDownline(dInfo.uid)
                    }
                })
            }

        }
        // in_room is captured at bind time, so the button acts on the state of the last bind. It
        // enters the room when the user is in one, otherwise it opens a chat with the user's uid,
        // nickname and avatar.
        holder.binding.itemBtn.setOnClickListener { _: View? ->
            if (in_room != null && !TextUtils.isEmpty(in_room) && in_room.toLong() != 0L) {
                RoomHelper.enterRoom(context, in_room, dInfo.uid)
            } else {
                NIMManger.startActivity(
                    context,
                    dInfo.uid,
                    dInfo.nickname,
                    dInfo.avatar
                )
            }
        }
        // The avatar follows the same room rule, but falls back to the homepage instead of chat.
        holder.binding.itemAvatar.setOnClickListener { _: View? ->
            if (in_room != null && !TextUtils.isEmpty(in_room) && in_room.toLong() != 0L) {
                RoomHelper.enterRoom(context, in_room, dInfo.uid)
            } else {
                Intent(context, HomepageActivity::class.java).apply {
                    putExtra("uid", dInfo.uid)
                    context.startActivity(this)
                }
            }

        }


        // Shown as text exactly as received, with no formatting here.
        holder.binding.itemLastOnline.text = dInfo.downline_make_end_at_text

    }

    /**
     * to_uid is appended to the URL as a query fragment. A null body makes JsonObjectRequest send
     * a GET.
     */
    internal fun doRoomMakeDownline(to_uid: Long) {
        val url = ApiUtils.getApiRoomMakeDownline("&to_uid=${to_uid}")

        val jsonobj = JsonObjectRequest(url, null, { response ->
            try {
                // decodeJson returns null when the response is not accepted, and in that case the
                // list is left as it is. Exceptions thrown while handling the response are only
                // printed.
                val responseData = MySingleton.decodeJson(
                    context, response
                )
                if (responseData != null) {
                    // Reloading through the fragment, rather than editing mDatas here, keeps the
                    // list in step with the server after the change.
                    fragment.onRefresh()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) { error ->
            MySingleton.showVolleyError(
                AppHelper.mContext,
                error
            )
        }
        // Uses the project's DefaultRetryPolicy with the values 5000, 3 and 1f.
        jsonobj.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        // requestQueue is nullable; if it is null, the safe call skips the request and no callback
        // ever runs.
        MySingleton.requestQueue?.add(jsonobj)


    }
}
