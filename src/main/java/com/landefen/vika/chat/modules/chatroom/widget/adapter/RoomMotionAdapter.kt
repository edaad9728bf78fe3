/*
 * Lists motions as rows showing a name and cover image. Tapping a row first records its id in the
 * locally stored recent-motion list, then sends the motion to the server. The to_uid given to the
 * constructor picks the target: a nonzero value sends the motion to that user, and zero sends it
 * to the current room. A reply that decodes without an exception closes the dialog that owns the
 * list. addAll appends, so a caller replaces the rows by calling clear first.
 */
package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landefen.utils.MMKVUtils
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.MotionListData
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMotionDialog
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomMotionListBinding
import com.android.volley.toolbox.JsonObjectRequest

import java.util.ArrayList

class RoomMotionAdapter(
        private val context: Context,
        private val dialog: RoomMotionDialog,
        private val to_uid: Long = 0L): RecyclerView.Adapter<RoomMotionAdapter.ViewHolder>() {
    /**
     * Holds the rows in display order; clear and addAll change it and then redraw every row.
     */
    private val mDatas = ArrayList<MotionListData.MotionListBean>()

    class ViewHolder(itemBinding: ItemRoomMotionListBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemRoomMotionListBinding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRoomMotionListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()

        notifyDataSetChanged()
    }

    /**
     * A null list is ignored and nothing is redrawn; otherwise the items go after the existing
     * rows, with no check for duplicates.
     */
    fun addAll(list: List<MotionListData.MotionListBean>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val new_Bean = mDatas[position]
        holder.binding.itemName.text = new_Bean.name.toString()

        ImageUtil.loadImage(holder.binding.itemIcon, new_Bean.cover)

        //点击事件,发送表情动作
        holder.itemView.setOnClickListener {
            // The recent list is updated before the request is queued, so a motion counts as used
            // even if sending it fails.
            addRecentMotion(new_Bean.id)
            sendMotion(new_Bean.id)
        }
    }

    private fun sendMotion(id: String) {

        // With to_uid equal to 0 the room id is needed; if RoomManager.roomStateInfo is null the
        // method returns and no request is made.
        val url = if (to_uid != 0L)
            ApiUtils.getApiMsgMotion("&to_uid=$to_uid&motion_id=$id")
        else ApiUtils.getApiRoomMotion("&id=${(RoomManager.roomStateInfo ?: return).id}&motion_id=$id")

        // A null body makes Volley send a GET; the empty trailing lambda is the error listener, so
        // failures leave the dialog open.
        val stringRequest = JsonObjectRequest(url, null,
                { response ->

                    try {
                        //数据解码
                        MySingleton.decodeJson(context, response)

                        // The dialog is dismissed only after decodeJson returns without throwing.
                        dialog.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        ) {}
        stringRequest.retryPolicy = DefaultRetryPolicy(5000, 0, 1f)
        // Access the RequestQueue through your singleton class.
        MySingleton.requestQueue?.add(stringRequest)
    }

    private fun addRecentMotion(id: String){
        /**
         *  最近使用
         */
        val recentlyMotion = MMKVUtils.recentUsedMotion
        // The stored value is a comma-separated list of ids, oldest first, holding at most 15.
        if (!recentlyMotion.isNullOrEmpty()){
            val list = recentlyMotion.split(",").toMutableList()

            // An id that is already stored keeps its place and the same string is saved again; it
            // is not moved to the end.
            if (!list.contains(id)) {
                // With 15 ids stored, the oldest at index 0 is dropped before the new id is
                // appended, so the count stays at 15.
                if (list.size >= 15) {
                    list.removeAt(0)
                }

                list.add(id)
            }

            // Joins the ids back with commas and no trailing comma, so ["a","b"] is saved as
            // "a,b".
            val buffer = StringBuilder()
            for (i in list.indices) {
                val s = list[i]
                buffer.append(s)
                if (i != list.size - 1) {
                    buffer.append(",")
                }
            }
            MMKVUtils.saveRecentUsedMotion(buffer.toString())
        }else{
            // An empty or missing value starts the list with this id alone.
            MMKVUtils.saveRecentUsedMotion(id)
        }
    }
}
