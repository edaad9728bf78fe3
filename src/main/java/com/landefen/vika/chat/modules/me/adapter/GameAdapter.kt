/*
 * Lists the user's game entries, each with an icon, a nickname, a game name and an intro, and
 * offers edit and delete on each row. Edit opens an EditGameDialog in the fragment's child
 * fragment manager, with the bean passed as the serialized "item" argument. When the dialog
 * finishes, GameFragment.onRefresh reloads the list. Delete sends a request through the shared
 * Volley queue and, on a decoded success, removes the row locally. Once the list is empty, the
 * fragment is asked to refresh.
 */
package com.landefen.vika.chat.modules.me.adapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.GameListShowData
import com.landefen.vika.chat.modules.homepage.widget.EditGameDialog
import com.landefen.vika.chat.modules.me.fragment.GameFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemGameListBinding
import com.android.volley.toolbox.JsonObjectRequest

class GameAdapter(
    private val context: Context,
    private val mGameFragment: GameFragment
) :
    RecyclerView.Adapter<GameAdapter.ViewHolder>() {
    /**
     * addAll appends with no duplicate check, so adding the same list twice shows every entry
     * twice unless clear runs first.
     */
    private val mDatas: MutableList<GameListShowData.GameListBean> = ArrayList()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemGameListBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun clear() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    fun addAll(list: List<GameListShowData.GameListBean>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mDatas[position]
        ImageUtil.loadImage(holder.binding.itemImageview, bean.game_icon)
        holder.binding.itemNickname.text = bean.nickname
        holder.binding.itemGamename.text = bean.game_name
        holder.binding.itemLevel.text = bean.game_intro
        holder.binding.itemDelete.setOnClickListener { _ ->
            val id = bean.id
            deleteData(id, position)
        }
        holder.binding.itemEdit.setOnClickListener { _ ->
            val editGameDialog = EditGameDialog()
            val b = Bundle()
            b.putSerializable("item", bean)
            editGameDialog.arguments = b
            editGameDialog.show(mGameFragment.childFragmentManager, "EditGameDialog")
            // When the dialog finishes, the whole list is reloaded from the fragment rather than
            // this one row being patched.
            editGameDialog.setOnFinishListener {
                mGameFragment.onRefresh()
            }
        }
    }

    /**
     * 删除游戏信息
     */
    private fun deleteData(id: String, position: Int) {
        // No request is made for an empty id.
        if (TextUtils.isEmpty(id)) {
            return
        }
        // The id is passed to the delete endpoint as an extra query parameter.
        val url = ApiUtils.getApiUserGameDelete("&id=$id")
        val request = JsonObjectRequest(
            url,
            null,
            { response ->
                try {
                    // A row is removed only when decodeJson returns non-null and the position is
                    // still within the current list.
                    if (MySingleton.decodeJson(context, response) != null && mDatas.size > position) {
                        mDatas.removeAt(position)
                        notifyDataSetChanged()
                        // Once the last row is gone, control goes back to the fragment through
                        // onRefresh.
                        if (mDatas.size == 0) {
                            mGameFragment.onRefresh()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }) { }
        request.retryPolicy = DefaultRetryPolicy(
            5000,
            3,
            1.0f
        )
        val requestQueue = MySingleton.requestQueue
        // If requestQueue is null, nothing is sent and the row stays.
        requestQueue?.add(request)
    }

    class ViewHolder(val binding: ItemGameListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
