/*
 * Lists the users waiting to go on mic inside a ConnectDialogFragment, binding gender, noble
 * badge, nickname, sign, wealth level and avatar for each row. Accept asks BaseRoomHelper to agree
 * to that user's request and closes the dialog. Refuse sends a request to the room's end-want-talk
 * API and, when the reply decodes to non-null, asks the fragment to reload through initData. The
 * owner refreshes the rows by calling clear and then addAll.
 */
package com.landefen.vika.chat.modules.chatroom.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.ImageRes
import com.landefen.vika.R
import com.landefen.vika.chat.customview.NoDoubleClickListener
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.WantTalkUserListData
import com.landefen.vika.chat.modules.chatroom.fragment.ConnectDialogFragment
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.ItemRoomMicNewListBinding
import com.android.volley.toolbox.JsonObjectRequest

class MicListAdapter(private val context: Context, private val fragment: ConnectDialogFragment) :
    RecyclerView.Adapter<MicListAdapter.ViewHolder>() {

    /**
     * Rows in the order they were appended; addAll does not filter duplicates.
     */
    private val mDatas = mutableListOf<WantTalkUserListData.WantTalkUserListBean>()

    class ViewHolder(itemBinding: ItemRoomMicNewListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemRoomMicNewListBinding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = ItemRoomMicNewListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemView)
    }


    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(list: List<WantTalkUserListData.WantTalkUserListBean>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDatas[position]
        // Gender 2 selects the female icon; any other value, including 0, shows the male icon.
        if (data.gender == 2)
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nv)
        else
            holder.binding.itemSex.setBackgroundResource(R.drawable.icon_grzy_nan)

        // Levels start at 1 while the badge array starts at 0, so level 3 uses
        // ImageRes.imageNoble[2]; a level of 0 or below hides the badge.
        if (data.noble_level > 0) {
            holder.binding.itemNoble.setImageResource(ImageRes.imageNoble[data.noble_level - 1])
            holder.binding.itemNoble.visibility = View.VISIBLE
        } else {
            holder.binding.itemNoble.visibility = View.GONE
        }

        holder.binding.itemNickname.text = data.nickname
        holder.binding.itemSign.text = data.sign
        UserUtils.userLevel(holder.binding.itemUserLevel, data.wealth_level)

        ImageUtil.loadImage(holder.binding.itemAvatar, data.avatar, isCircle = true)

        // The click handlers capture this row's data at bind time, so the uid sent is the one this
        // row showed when it was bound.
        holder.binding.itemAccept.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View) {
                // Does nothing if the list has been cleared since the row was bound.
                if (mDatas.isNotEmpty()) {
                    BaseRoomHelper.requestAgreeUserApplyMic(data.uid)
                    fragment.dismiss()
                }
            }
        })
        holder.binding.itemRefuse.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View) {
                if (mDatas.isNotEmpty()) {
                    cancelRequestMic(data.uid)
                }
            }
        })
    }


    //拒绝上麦
    private fun cancelRequestMic(uid: Long) {
        // Without room state there is no room id, so no request is sent.
        val roomInfoBean = RoomManager.getRoomStateInfo() ?: return
        val roomId = roomInfoBean.id
        // The query is passed as a fragment, e.g. room 12 and uid 34 give "&id=12&uid=34".
        val url = ApiUtils.getApiRoomEndWantTalk("&id=$roomId&uid=$uid")
        val request = JsonObjectRequest(url, null, {
            try {
                val response = MySingleton.decodeJson(context, it)
                if (response != null) {
                    // The list is reloaded only when the reply decodes; parse errors are printed
                    // and leave the list unchanged.
                    fragment.initData()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {
            MySingleton.showVolleyError(context, it)
        })

        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1F)
        MySingleton.addToRequestQueue(request)
    }

}
