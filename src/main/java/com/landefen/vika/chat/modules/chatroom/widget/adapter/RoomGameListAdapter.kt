package com.landefen.vika.chat.modules.chatroom.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.RoomGamePopupWindow
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ItemRoomGameListBinding
import kotlin.math.min

/**
 * Shows room game entries as icons, optionally as a slice of its list chosen by startIndex and
 * miniCount. Each tap runs the entry's custom action through RoomHelper.roomActionClick and then
 * dismisses pop, when one was given.
 */
class RoomGameListAdapter(
    private val context: Context,
    private val pop: RoomGamePopupWindow? = null,
    private val miniCount: Int = 0,
    private val startIndex: Int = 0
) : RecyclerView.Adapter<RoomGameListAdapter.ViewHolder>() {
    private var mDatas: MutableList<RoomStateInfo.RoomGameList>

    class ViewHolder(val binding: ItemRoomGameListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRoomGameListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * When both miniCount and startIndex are 0, the whole list is shown. Otherwise at most
     * miniCount rows are shown, starting at startIndex. Example: with 10 items, startIndex 8 and
     * miniCount 4, min(2, 4) gives 2 rows.
     */
    override fun getItemCount(): Int {
        return if (miniCount == 0 && startIndex == 0) mDatas.size else min(
            mDatas.size - startIndex, miniCount
        )
    }

    /**
     * The redraw is skipped when the list is already empty.
     */
    fun clear() {
        if (!mDatas.isEmpty()) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    fun addAll(list: List<RoomStateInfo.RoomGameList>?) {
        if (list != null) {
            mDatas.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, index: Int) {
        // The adapter index is offset by startIndex, so row 0 binds mDatas[startIndex]. With
        // startIndex 8, rows 0 and 1 read items 8 and 9.
        val position = startIndex + index
        val listBean = mDatas[position]
        holder.binding.apply {
            // The text after the last dot picks the view: "a.webp" goes to the animated webp view
            // and "a.png" to the plain image view. A null icon leaves both views as they were.
            listBean.icon?.split(".")?.let {
                if (it[it.size - 1].contains("webp")) {
                    webp.visibility = View.VISIBLE
                    icon.visibility = View.GONE
                    ImageUtil.setWebp(webp, listBean.icon)
                } else {
                    webp.visibility = View.GONE
                    icon.visibility = View.VISIBLE
                    ImageUtil.loadImage(icon, listBean.icon)
                }
            }

        }
        // The action runs first and the popup is dismissed afterwards. Nothing is dismissed when
        // pop is null.
        holder.binding.root.setOnClickListener {
            RoomHelper.roomActionClick(context, listBean.custom)
            pop?.popDismiss()
        }
    }

    init {
        this.mDatas = ArrayList<RoomStateInfo.RoomGameList>()
    }
}
